/*
 * BaseResponse whose payload is a nested Data holder of two nullable strings, returned by
 * LoginRepository.login.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse

class LoginReponse : BaseResponse<LoginReponse.Data>(){
    class Data{
        var cpp_phone : String? = null
        var cpp_code : String? = null
    }
}
