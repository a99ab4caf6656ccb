/*
 * Reloads available times for the selected date when a slot update arrives for the same category
 * and the same date, unless the update names a different city.
 */
package com.bellavex.common.feature.order.book.details

import com.bellavex.common.model.UpdateOrderSlotData
import com.bellavex.common.utils.Utils

class OrderSlotUpdateHandler(
    private val detailsViewModel: BookOrderDetailsViewModel
) : (UpdateOrderSlotData) -> Unit {
    override fun invoke(item: UpdateOrderSlotData) {
        val date = detailsViewModel.dateSelected.value ?: return
        date.date?.let {
            if (item.catId == detailsViewModel.mOrderViewModel.category?.id) {
                if (Utils.isSameDate(it, item.date)) {
                    // Skips the reload only when both cities are known and differ; if either side
                    // has no city, the reload still happens.
                    val isNotSameAreaOrCityId = detailsViewModel.mOrderViewModel.selectedArea?.city != null && item.city != null && detailsViewModel.mOrderViewModel.selectedArea?.city?.id != item.city
                    if (isNotSameAreaOrCityId) {
                        return@let
                    }
                    detailsViewModel.getAvailableTime(date)
                }
            }
        }
    }
}
