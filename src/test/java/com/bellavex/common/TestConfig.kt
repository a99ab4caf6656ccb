package com.bellavex.common

import com.bellavex.common.model.BaseConfig

/**
 * The settings a customer build gives the common part (the app's own AppModule is not in this part).
 */
class TestConfig : BaseConfig {
    override fun getApplicationID() = "com.bellavex.customer"
    override fun getNotificationChannelName() = "Bellavex"
    override fun isFromStaff() = false
    override fun getType() = ""
    override fun getEndPoint() = "http://203.0.113.10:5000/api/v1/"
}
