package com.bellavex.customer.ui.login.sign_up.model

import com.bellavex.common.model.Customer
import com.bellavex.common.model.response.BaseResponse

/**
 * Reply of sign-up and code verification: the session's tokens and the signed-in customer. Sign-up always holds one;
 * for a number not yet signed up, verification's reply holds none and Gson leaves it null, which is why the code
 * screen reads it as optional.
 */
class SignUpResponse : BaseResponse<SignUpResponse.Data>() {
    class Data {
        var token: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        var customer: Customer = Customer()
    }
}
