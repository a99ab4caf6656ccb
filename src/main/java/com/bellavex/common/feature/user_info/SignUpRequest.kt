/*
 * Holds the user's profile fields for sign-up, which are fixed once the object is built.
 */
package com.bellavex.common.feature.user_info

/**
 * The device, app and invite fields are mutable so they can be filled in after construction;
 * deviceType defaults to Android.
 */
class SignUpRequest(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val countryCode: String? = null,
    val city: String? = null,

    var deviceUID: String? = null,
    var deviceModel: String? = null,
    var deviceToken: String? = null,
    var deviceType: String? = "Android",
    var osVersion: String? = null,
    var appVersion: String? = null,
    var inviteCode: String? = null
)
