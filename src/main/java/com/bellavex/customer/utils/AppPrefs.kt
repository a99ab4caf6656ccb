package com.bellavex.customer.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bellavex.common.model.Subscription
import com.bellavex.customer.model.Banner
import javax.inject.Singleton

@Singleton
class AppPrefs(private val context: Context) {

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
    fun isFirstUser() = pref.getInt(KEY_FIRST, 1) != 10

    // Permission
    fun getAskedPermission(): Boolean = pref.getBoolean(KEY_ASKED_PERMISSION, false)
    fun setAskedPermission(status: Boolean) = pref.edit().putBoolean(KEY_ASKED_PERMISSION, status).apply()

    // Deeplink
    fun getDeepLink() = pref.getString(KEY_DEEP_LINK, null)
    fun setDeepLink(deepLink: String?) = pref.edit().putString(KEY_DEEP_LINK, deepLink).apply()

    fun getPromoCode() = pref.getString(KEY_PROMO_CODE, null)
    fun setPromoCode(promoCode: String?) = pref.edit().putString(KEY_PROMO_CODE, promoCode).apply()

    fun getDeepLinkParams(): Banner? = Gson().fromJson(pref.getString(KEY_DEEP_LINK_PARAMS, null), Banner::class.java)
    fun setDeepLinkParams(deepLinkParams: Banner?) = pref.edit().putString(
        KEY_DEEP_LINK_PARAMS,
        Gson().toJson(deepLinkParams)
    ).apply()

    fun getDeepLinkSubscriptionActionParams(): Subscription? = Gson().fromJson(
        pref.getString(KEY_DEEP_LINK_SUBSCRIPTION_ACTION_PARAMS, null),
        Subscription::class.java
    )

    fun setDeepLinkSubscriptionActionParams(deepLinkSubscriptionActionParams: Subscription?) = pref.edit().putString(
        KEY_DEEP_LINK_SUBSCRIPTION_ACTION_PARAMS,
        Gson().toJson(deepLinkSubscriptionActionParams)
    ).apply()
}
