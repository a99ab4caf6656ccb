package com.bellavex.customer.ui.login.sign_up.model

import com.bellavex.common.model.Customer
import com.bellavex.common.model.response.BaseResponse

/**
 * Reply of sign-up and code verification: the session's tokens and the signed-in customer.
 */
class SignUpResponse : BaseResponse<SignUpResponse.Data>() {
    class Data {
        var token: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        lateinit var customer: Customer
    }
}
