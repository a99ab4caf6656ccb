/*
 * Shared base for the subscription-flow fragments, which all read and write the single
 * SubscriptionViewModel owned by the host SubscriptionActivity, so the flow's screens share one
 * state. On resume each fragment reports a stage name to the activity's cart bottom bar.
 * onLocationChange stores the timezone and area for a chosen address in that shared model, then
 * logs the selection to analytics. The host must be a SubscriptionActivity, or the cast throws.
 */
package com.bellavex.common.feature.subscription

import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TimezoneMapper
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.utils.Utils
import com.segment.analytics.Analytics
import javax.inject.Inject

abstract class BaseSubscriptionFragment<VM : TemplateViewModel> :
    BaseFragment<VM>() {

    @Inject
    lateinit var analytics: Analytics

    override fun onResume() {
        super.onResume()

        // The list screen reports an empty stage; other screens report their class name
        getParentActivity().onChangeCartBottomBarStage(
            when (this) {
                is SubscriptionListFragment -> ""
                else -> getDefault(this::class.simpleName)
            }
        )
    }

    open fun getParentActivity(): SubscriptionActivity = activity as SubscriptionActivity

    /**
     * Looked up through the activity on every access and never cached, so it is only usable while
     * the fragment is attached.
     */
    val baseViewModel: SubscriptionViewModel get() = getParentActivity().viewModel

    open fun onLocationChange(address: Address, selectedArea: Area?) {
        val latLng = address.location?.location

        with(baseViewModel) {
            // Missing coordinates pass through getDefault rather than reaching the timezone lookup
            // as null.
            selectedTimeZoneId =
                TimezoneMapper.latLngToTimezoneString(
                    getDefault(latLng?.latitude),
                    getDefault(latLng?.longitude)
                )

            // Needs the explicit this because the parameter of the same name shadows the view
            // model property inside with.
            this.selectedArea = selectedArea

            Utils.analyticsLocationSelected(
                analytics,
                getAnalyticsSubscriptionProperties(),
                address
            )
        }
    }
}
