/*
 * Persists app settings and cached data in one private SharedPreferences file, and every property
 * reads or writes its own key on each access rather than keeping values in fields. Strings and
 * booleans are stored directly, while objects and lists become JSON through a new Gson per call.
 * List keys default to an empty JSON array. The car helpers read the stored list, change each
 * car's isSelected flag and, apart from listCarUnSelected, write the whole list back. Every write
 * uses apply(), so the in-memory value changes at once and the disk write follows in the
 * background.
 */
package com.bellavex.common.data.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.Car
import com.bellavex.common.model.Card
import com.bellavex.common.model.Category
import com.bellavex.common.model.Customer
import com.bellavex.common.model.PushNotification
import com.bellavex.common.model.Token
import com.bellavex.common.utils.Utils
import java.util.Calendar
import javax.inject.Inject

class ConfigurationPrefs @Inject constructor(private val context: Context, private val baseConfig: BaseConfig) :
    IConfigurationPrefs {

    /**
     * Opened lazily on first property access, so constructing this class does not touch storage;
     * the file is named by baseConfig.applicationID and MODE_PRIVATE keeps it to this app.
     */
    private val pref: SharedPreferences by lazy {
        context.getSharedPreferences(baseConfig.applicationID, Context.MODE_PRIVATE)
    }

    /**
     * The string values, not the constant names, are the stored keys: KEY_LANGUAGE_DATA maps to
     * "KEY_LANGUAGE" and KEY_FORCE_UPDATE_SKIPPED to "KEY_FORCE_UPDATE_SKIP", and changing any
     * value would leave data saved under the old key unread.
     */
    companion object {
        private const val KEY_APP_TOKEN = "KEY_APP_TOKEN"
        private const val KEY_LAST_TOKEN = "KEY_LAST_TOKEN"
        private const val KEY_LATEST_VERIFY_PHONE = "KEY_LATEST_VERIFY_PHONE"
        private const val KEY_LAST_VERSION_CODE = "KEY_LAST_VERSION_CODE"
        private const val KEY_IS_SUBSCRIBED = "KEY_IS_SUBSCRIBED"
        private const val KEY_IS_STAFF_ROLE = "KEY_IS_STAFF_ROLE"
        private const val KEY_IS_ENGAGE_DENIED = "KEY_IS_ENGAGE_DENIED"
        private const val KEY_LANGUAGE_DATA = "KEY_LANGUAGE"
        private const val KEY_USER_INFO = "KEY_USER_INFO"
        private const val KEY_LIST_LAST_USER_INFO = "KEY_LIST_LAST_USER_INFO"
        private const val KEY_LAST_DATE_OPEN_IN_APP_REVIEW = "KEY_LAST_DATE_OPEN_IN_APP_REVIEW"
        private const val KEY_LIST_CAR = "KEY_LIST_CAR"
        private const val KEY_LIST_CATEGORY = "KEY_LIST_CATEGORY"
        private const val KEY_NOTIFICATION_DATA = "KEY_NOTIFICATION_DATA"
        private const val KEY_FORCE_UPDATE_SKIPPED = "KEY_FORCE_UPDATE_SKIP"
        private const val KEY_FORCE_UPDATE_VERSION = "KEY_FORCE_UPDATE_VERSION"
        private const val KEY_ADDRESSES = "KEY_ADDRESSES"
        private const val KEY_LIST_CARD = "KEY_LIST_CARD"
    }

    override var appToken: Token?
        get() {
            // A missing key gives a null string, which Gson turns into a null token; a null set is
            // stored as the JSON text null and also reads back as null.
            return Gson().fromJson(pref.getString(KEY_APP_TOKEN, null), Token::class.java)
        }
        set(data) {
            pref.edit().putString(KEY_APP_TOKEN, Gson().toJson(data)).apply()
        }

    override var lastToken: String?
        get() {
            // Never returns null despite the nullable type: an absent key yields an empty string.
            return pref.getString(KEY_LAST_TOKEN, "").orEmpty()
        }
        set(lastToken) {
            pref.edit().putString(KEY_LAST_TOKEN, lastToken).apply()
        }

    override var language: String
        get() {
            // Falls back to Utils.languageDefault() when nothing is stored, including after
            // clear(); the elvis only satisfies the non-null type.
            return pref.getString(KEY_LANGUAGE_DATA, Utils.languageDefault()) ?: Utils.languageDefault()
        }
        set(lang) {
            pref.edit().putString(KEY_LANGUAGE_DATA, lang).apply()
        }

    override var latestVerifyPhone: String?
        get() {
            return pref.getString(KEY_LATEST_VERIFY_PHONE, null)
        }
        set(phone) {
            pref.edit().putString(KEY_LATEST_VERIFY_PHONE, phone).apply()
        }

    /**
     * The getter always returns true or false despite the nullable type, false when unset; a null
     * set goes through getDefault before storing.
     */
    override var isAlreadySubscribed: Boolean?
        get() = pref.getBoolean(KEY_IS_SUBSCRIBED, false)
        set(value) {
            pref.edit().putBoolean(KEY_IS_SUBSCRIBED, value.getDefault()).apply()
        }

    override var isStaffRole: Boolean?
        get() = pref.getBoolean(KEY_IS_STAFF_ROLE, false)
        set(value) {
            pref.edit().putBoolean(KEY_IS_STAFF_ROLE, value.getDefault()).apply()
        }

    override var isEngageDenied: Boolean?
        get() = pref.getBoolean(KEY_IS_ENGAGE_DENIED, false)
        set(value) {
            pref.edit().putBoolean(KEY_IS_ENGAGE_DENIED, value.getDefault()).apply()
        }

    override var pushNotification: PushNotification?
        get() {
            return Gson().fromJson(
                pref.getString(KEY_NOTIFICATION_DATA, null),
                PushNotification::class.java
            )
        }
        set(data) {
            pref.edit().putString(KEY_NOTIFICATION_DATA, Gson().toJson(data)).apply()
        }

    override var userInfo: Customer?
        get() {
            return Gson().fromJson(pref.getString(KEY_USER_INFO, null), Customer::class.java)
        }
        set(data) {
            pref.edit().putString(KEY_USER_INFO, Gson().toJson(data)).apply()
        }

    override var lastDateOpenInAppReview: Calendar?
        get() {
            return Gson().fromJson(
                pref.getString(KEY_LAST_DATE_OPEN_IN_APP_REVIEW, null),
                Calendar::class.java
            )
        }
        set(data) {
            pref.edit().putString(KEY_LAST_DATE_OPEN_IN_APP_REVIEW, Gson().toJson(data)).apply()
        }

    override var cars: ArrayList<Car>?
        get() {
            // The "[]" fallback makes an absent key return an empty list rather than null, and the
            // setter stores null as an empty array; each call builds fresh Car objects, so changes
            // to them are lost unless assigned back.
            return Gson().fromJson(pref.getString(KEY_LIST_CAR, "[]"), Array<Car>::class.java)
                .toCollection(arrayListOf())
        }
        set(data) {
            pref.edit().putString(KEY_LIST_CAR, Gson().toJson(data ?: arrayListOf<Car>())).apply()
        }

    /**
     * Returns the list with every car unselected without saving it: for stored A (selected) and B,
     * both come back unselected while storage still marks A.
     */
    override fun listCarUnSelected(): ArrayList<Car> {
        (this.cars ?: arrayListOf()).also {
            it.forEach { car ->
                car.isSelected = false
            }
            return it
        }
    }

    /**
     * Carries stored selection onto the replacement list by id, then saves it: with stored A
     * selected, a new list A' and C gets A' selected and C left as passed; a null list saves as
     * empty.
     */
    override fun onResetCars(list: ArrayList<Car>?) {
        val selected = this.cars?.filter { it.isSelected }
        list?.forEach { car ->
            if (selected?.firstOrNull { it.id == car.id } != null) {
                car.isSelected = true
            }
        }
        this.cars = list
    }

    /**
     * Each stored car ends up selected exactly when its id is in selected, then the list is saved;
     * a null selected clears all, and unknown cars are not added.
     */
    override fun onSetBookNowCars(selected: ArrayList<Car>?) {
        (this.cars ?: arrayListOf()).also {
            it.forEach { car ->
                car.isSelected = selected?.find { selectedCar -> selectedCar.id == car.id } != null
            }
            this.cars = it
        }
    }

    override var lastVersionCode: String?
        get() {
            return pref.getString(KEY_LAST_VERSION_CODE, null)
        }
        set(token) {
            pref.edit().putString(KEY_LAST_VERSION_CODE, token).apply()
        }

    override var lastUserInfos: ArrayList<Customer>?
        get() {
            return Gson().fromJson(
                pref.getString(KEY_LIST_LAST_USER_INFO, "[]"),
                Array<Customer>::class.java
            ).toCollection(arrayListOf())
        }
        set(data) {
            pref.edit().putString(KEY_LIST_LAST_USER_INFO, Gson().toJson(data ?: arrayListOf<Customer>())).apply()
        }

    override var categories: ArrayList<Category>?
        get() {
            return Gson().fromJson(
                pref.getString(KEY_LIST_CATEGORY, "[]"),
                Array<Category>::class.java
            ).toCollection(arrayListOf())
        }
        set(data) {
            pref.edit().putString(KEY_LIST_CATEGORY, Gson().toJson(data ?: arrayListOf<Category>())).apply()
        }

    override var forceUpdateVersion: String?
        get() = pref.getString(KEY_FORCE_UPDATE_VERSION, null)
        set(data) {
            pref.edit().putString(KEY_FORCE_UPDATE_VERSION, data).apply()
        }

    override var forceUpdateSkipped: Boolean
        get() = pref.getBoolean(KEY_FORCE_UPDATE_SKIPPED, false)
        set(data) {
            pref.edit().putBoolean(KEY_FORCE_UPDATE_SKIPPED, data).apply()
        }

    override var addresses: ArrayList<Address>?
        get() = Gson().fromJson(
            pref.getString(KEY_ADDRESSES, "[]"),
            Array<Address>::class.java
        ).toCollection(arrayListOf())
        set(data) {
            pref.edit().putString(KEY_ADDRESSES, Gson().toJson(data ?: arrayListOf<Address>())).apply()
        }

    override var cards: ArrayList<Card>?
        get() {
            return Gson().fromJson(pref.getString(KEY_LIST_CARD, "[]"), Array<Card>::class.java)
                .toCollection(arrayListOf())
        }
        set(data) {
            pref.edit().putString(KEY_LIST_CARD, Gson().toJson(data ?: arrayListOf<Card>())).apply()
        }
    
    override fun getDefaultCard(id: String?): Card? {
        return cards?.run {
            // cards never returns null, so the run block always executes, and an empty list yields
            // null.
            if (isNotEmpty() == true) {
                // Priority is the card with the requested id, else one flagged isDefault, else the
                // first; for [X, Y (default)] and id Z the result is Y.
                firstOrNull { it.id == id } ?: firstOrNull { it.isDefault == true }
                ?: firstOrNull()
            } else {
                null
            }
        }
    }

    override fun hasApiToken(): Boolean {
        return !appToken?.token.isNullOrEmpty()
    }

    override fun hasRefreshTokenInfo(): Boolean {
        // Reads appToken once and needs a non-empty token, a non-empty refresh token and a
        // non-null expiresIn; no stored token reaches the false return.
        appToken?.also {
            return !it.token.isNullOrEmpty()
                    && !it.refreshToken.isNullOrEmpty()
                    && it.expiresIn != null
        }
        return false
    }

    override fun clear() {
        // Removes every key in this file, so language returns to its default and the list getters
        // to empty lists.
        pref.edit().clear().apply()
    }
}
