/*
 * Groups app-wide event payloads as classes nested in SystemEvent; a listener selects one by its
 * class, so classes without fields act as pure signals.
 */
package com.bellavex.common.utils.event

import android.os.Parcelable
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseApplication
import com.bellavex.common.model.Car
import com.bellavex.common.model.Customer
import com.bellavex.common.model.SocketData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.TrackingMap
import com.bellavex.common.model.UpdateOrderSlotData

class SystemEvent {
    /**
     * Each constant carries a fixed Int code: ADD_CAR is 1 and EDIT_CAR is 2.
     */
    enum class ModifyCarType(val value: Int) {
        ADD_CAR(1),
        EDIT_CAR(2)
    }

    data class LoginEvent(val isLogin: Boolean, val user: Customer?)

    /**
     * A plain class, not a data class, so two instances never compare equal and only its type
     * carries meaning.
     */
    class OnChangeLanguage

    class StartLogin

    data class ModifyCarEvent(val type: ModifyCarType, val car: Car)

    data class ModifyAddressEvent(val address: Address)

    data class PushNotification(val data: String)

    data class ModifyTotalNotification(val count: Int)

    data class SubscriptionSuccess(val subscription: Subscription?)

    data class UpdateOrderSlotEvent(val updateOrderSlotData: UpdateOrderSlotData?)

    data class ChangeApplicationStatusEvent(val baseApplication: BaseApplication)

    /**
     * T is bounded by Parcelable, so only Parcelable payloads can be wrapped.
     */
    data class ChangeStatusOrder<T : Parcelable>(val socketData: SocketData<T>)

    data class ChangeTrackingLocation(val socketData: SocketData<TrackingMap>)

    class ChangeTotalNotification

    class OnChangeSearchLocation(val boolean: Boolean)
}
