/*
 * Wraps one private SharedPreferences file behind typed accessors for a first-launch marker, a
 * permission-asked flag, a pending deep link and promo code, and two deep-link payload objects
 * stored as Gson JSON. Every setter writes with apply(), so the next getter sees the new value at
 * once while the disk write finishes later. The deep-link fields are filled by the Branch parsing
 * helper in Utils.
 */
package com.bellavex.customer.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bellavex.common.model.Subscription
import com.bellavex.customer.model.Banner
import javax.inject.Singleton

@Singleton
class AppPrefs(private val context: Context) {

    /**
     * The file is opened on first use rather than in the constructor, so the Context must still be
     * usable when a property is first read or written.
     */
    private val pref: SharedPreferences by lazy {
        context.getSharedPreferences("com.sample.kenocustomer", Context.MODE_PRIVATE)
    }

    companion object {
        private const val KEY_FIRST = "KEY_FIRST"
        private const val KEY_ASKED_PERMISSION = "KEY_ASKED_PERMISSION"
        private const val KEY_DEEP_LINK = "KEY_DEEP_LINK"
        private const val KEY_PROMO_CODE = "KEY_PROMO_CODE"
        private const val KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN"
        private const val KEY_DEEP_LINK_PARAMS = "KEY_DEEP_LINK_PARAMS"
        private const val KEY_DEEP_LINK_SUBSCRIPTION_ACTION_PARAMS = "KEY_DEEP_LINK_SUBSCRIPTION_ACTION_PARAMS"
    }

    // First
    fun saveFirstUser() = pref.edit().putInt(KEY_FIRST, 10).apply()
    /**
     * Returns true until saveFirstUser stores 10, and the default of 1 keeps a fresh install
     * reporting true.
     */
    fun isFirstUser() = pref.getInt(KEY_FIRST, 1) != 10

    // Permission
    var askedPermission: Boolean
        get() = pref.getBoolean(KEY_ASKED_PERMISSION, false)
        set(status) = pref.edit().putBoolean(KEY_ASKED_PERMISSION, status).apply()

    // Deeplink
    var deepLink: String?
        get() = pref.getString(KEY_DEEP_LINK, null)
        set(deepLink) = pref.edit().putString(KEY_DEEP_LINK, deepLink).apply()

    var promoCode: String?
        get() = pref.getString(KEY_PROMO_CODE, null)
        set(promoCode) = pref.edit().putString(KEY_PROMO_CODE, promoCode).apply()

    /**
     * Stored as JSON. A missing key hands fromJson a null string, which returns null. Setting null
     * stores the text null, which also reads back as null.
     */
    var deepLinkParams: Banner?
        get() = Gson().fromJson(pref.getString(KEY_DEEP_LINK_PARAMS, null), Banner::class.java)
        set(deepLinkParams) = pref.edit().putString(
        KEY_DEEP_LINK_PARAMS,
        Gson().toJson(deepLinkParams)
    ).apply()

    var deepLinkSubscriptionActionParams: Subscription?
        get() = Gson().fromJson(
        pref.getString(KEY_DEEP_LINK_SUBSCRIPTION_ACTION_PARAMS, null),
        Subscription::class.java
    )

        set(deepLinkSubscriptionActionParams) = pref.edit().putString(
        KEY_DEEP_LINK_SUBSCRIPTION_ACTION_PARAMS,
        Gson().toJson(deepLinkSubscriptionActionParams)
    ).apply()
}
