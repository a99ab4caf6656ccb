/*
 * Adapts the shared order payment screen to the shop flow: it always shows the special view, shows
 * the toolbar and hides the order-note views at setup, and uses the host as the place-order view
 * only when it is a ShopActivity. Continuing stops early when isShowPaymentMethodNotSelected() is
 * true or checkUserInfo() fails; otherwise the view model confirms the charge, and its callback
 * opens order detail and then calls onEngageRequestChallenge().
 */
package com.bellavex.customer.ui.shop.payment

import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.customer.R
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment

class ShopPaymentFragment : OrderPaymentFragment() {

  companion object {

    /**
     * Navigates straight to the given destination id, passing no arguments.
     */
    fun navigate(navController: NavController, @IdRes destinationId: Int) {
      navController.navigate(destinationId)
    }
  }

  /**
   * region Override methods
   */

  override val isShowSpecialView: Boolean get() {
    return true
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume so the host's cart bottom bar matches this step.
    getParentActivity()?.onChangeCartBottomBarStage()
  }

  override fun getParentActivity(): IPlaceOrderView? {
    // as? yields null under any other activity, so every ?. call on the result is skipped.
    return activity as? ShopActivity
  }

  override fun initView() {
    super.initView()
    getToolBar()?.visible()
    getCardOrderNote()?.gone()
    getTextViewOrderNote()?.gone()
  }

  override fun onContinueClicked() {
    if (isShowPaymentMethodNotSelected()) return

    if (checkUserInfo()) {
      // With a null baseViewModel nothing happens; on success, navigation runs before the
      // challenge step.
      baseViewModel?.confirmCharge {
        onSuccessChargeOrder()
        onEngageRequestChallenge()
      }
    }
  }

  override fun onSuccessChargeOrder() {
    // Navigate to the order detail page
    if (navController.currentDestination?.id == R.id.shopPaymentFragment) {
      ShopOrderDetailFragment.navigate(navController)
    }
  }

  /**
   * endregion
   */
}
