/*
 * RxJava success consumer for a location-support response: it ignores the returned area and only
 * runs the callback given at construction.
 */
package com.bellavex.common.feature.recovery

import com.bellavex.common.model.Area
import com.bellavex.common.model.response.BaseResponse
import io.reactivex.functions.Consumer

internal class LocationSupportSuccessConsumer(private val onSuccess: () -> Unit) :
    Consumer<BaseResponse<Area>> {

    override fun accept(response: BaseResponse<Area>) {
        this.onSuccess.invoke()
    }
}
