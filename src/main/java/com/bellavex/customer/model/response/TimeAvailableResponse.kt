/*
 * BaseResponse whose Data pairs a date string with a list of hour strings, both nullable.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse

class TimeAvailableResponse : BaseResponse<TimeAvailableResponse.Data>(){
    class Data{
        val date:String? = null
        val listHour: ArrayList<String>? = null
    }
}
