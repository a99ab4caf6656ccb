/*
 * Opens the review dialog for an order only when both the fragment manager and the order are
 * non-null; the callbacks are passed on and may be null.
 */
package com.bellavex.common.utils

import androidx.fragment.app.FragmentManager
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog
import com.bellavex.common.model.OrderData

object OrderUtils {

    fun showRatingNinjaDialog(fm: FragmentManager?, orderData: OrderData?, onRatingSuccess: ((Int) -> Unit)? = null, onClose: (() -> Unit)? = null) {
        if (fm != null && orderData != null) {
            SendReviewFragmentDialog(order = orderData, onSuccess = onRatingSuccess, onClose = onClose).show(fm, null)
        }
    }
}
