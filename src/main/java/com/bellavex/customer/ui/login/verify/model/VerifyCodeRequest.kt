/*
 * Holds a phone number and code together with device and app details, all nullable, with
 * deviceType defaulting to "Android".
 */
package com.bellavex.customer.ui.login.verify.model

class VerifyCodeRequest(
    var phone: String? = null,

    var code: String? = null,

    var deviceUID: String? = null,

    var deviceModel: String? = null,

    var deviceToken: String? = null,

    var deviceType: String? = "Android",

    var osVersion: String? = null,

    var appVersion: String? = null
)
