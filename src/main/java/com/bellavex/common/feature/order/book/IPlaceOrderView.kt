/*
 * Exposes the parent view model, continue-button state and cart bottom bar label updates.
 */
package com.bellavex.common.feature.order.book

interface IPlaceOrderView {
    fun getParentViewModel(): IPlaceOrderViewModel?

    fun onChangeContinueStatus(status: Boolean)

    fun isEnableContinueButton(): Boolean

    fun onChangeCartBottomBarStage(label: String = "")
}
