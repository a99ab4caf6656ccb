/*
 * Declares the stored settings, cached lists and car, card and token helpers that
 * ConfigurationPrefs implements over SharedPreferences.
 */
package com.bellavex.common.data.preference

import com.bellavex.common.model.Address
import com.bellavex.common.model.Car
import com.bellavex.common.model.Card
import com.bellavex.common.model.Category
import com.bellavex.common.model.Customer
import com.bellavex.common.model.PushNotification
import com.bellavex.common.model.Token
import java.util.Calendar

interface IConfigurationPrefs {
    var appToken: Token?
    var lastToken: String?
    var language: String
    var latestVerifyPhone: String?
    var isAlreadySubscribed: Boolean?
    var isStaffRole: Boolean?
    var isEngageDenied: Boolean?
    var pushNotification: PushNotification?
    var userInfo: Customer?
    var lastDateOpenInAppReview: Calendar?
    var cars: ArrayList<Car>?
    var lastVersionCode: String?
    var lastUserInfos: ArrayList<Customer>?
    var categories: ArrayList<Category>?
    var forceUpdateVersion: String?
    var forceUpdateSkipped: Boolean
    var addresses: ArrayList<Address>?
    var cards: ArrayList<Card>?

    fun listCarUnSelected(): ArrayList<Car>
    /**
     * onResetCars and onSetBookNowCars both save the list they produce, unlike listCarUnSelected,
     * which only returns one.
     */
    fun onResetCars(list: ArrayList<Car>?)
    fun onSetBookNowCars(selected: ArrayList<Car>?)
    fun getDefaultCard(id: String?): Card?

    fun hasApiToken(): Boolean
    /**
     * Stricter than hasApiToken: it also needs a refresh token and an expiry.
     */
    fun hasRefreshTokenInfo(): Boolean
    /**
     * Wipes every stored value, not only the login data.
     */
    fun clear()
}
