/*
 * Binds BaseResponse to a list of ModelResponse entries, each giving a model, its car type and
 * year list.
 */
package com.bellavex.common.model.response

import com.google.gson.annotations.SerializedName

class ModelYearCarResponse : BaseResponse<List<ModelYearCarResponse.ModelResponse>>() {
    class ModelResponse {
        /**
         * Gson fills id from the _id key; private setters leave callers read-only access.
         */
        @SerializedName("_id")
        var id: String? = null
            private set
        var model: String? = null
            private set
        @SerializedName("car_type")
        var carType: String? = null
            private set
        var year: ArrayList<Int>? = null
            private set
    }
}
