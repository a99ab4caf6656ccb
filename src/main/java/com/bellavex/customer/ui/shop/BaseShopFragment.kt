/*
 * Base for fragments that must be hosted in ShopActivity. They share the activity's ShopViewModel,
 * refresh its cart bottom bar on each resume and pass location confirmation to it.
 */
package com.bellavex.customer.ui.shop

import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.segment.analytics.Analytics
import javax.inject.Inject

abstract class BaseShopFragment<V : TemplateViewModel> : BaseFragment<V>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * The cast runs on every access, so using this while detached or in another activity throws.
     */
    val parentActivity: ShopActivity
        get() = activity as ShopActivity

    protected val baseViewModel: ShopViewModel
        get() = parentActivity.viewModel

    override fun onResume() {
        super.onResume()
        (parentActivity as IPlaceOrderView).onChangeCartBottomBarStage()
    }

    fun startConfirmLocation() {
        parentActivity.onConfirmLocation()
    }

    /**
     * Subclasses that override this should call super to keep the analytics event.
     */
    open fun onLocationConfirmed() {
        analytics.track("Location Selected")
    }
}
