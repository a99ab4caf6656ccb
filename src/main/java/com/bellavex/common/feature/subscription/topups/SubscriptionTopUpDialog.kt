/*
 * Shows a dialog that lists subscription services as top-ups and summarises the ones picked. The
 * host calls setServices to join services with their top-up prices and fill the adapter, and the
 * adapter reports selection changes through onTopUpChanged. Each change rebuilds the summary rows
 * and updates the Done button. The subscription name and discount stored by setServices are
 * written into the description only once, during initViewModel. Done passes the adapter's
 * selection to onClick and dismisses the dialog first unless isCharge is set.
 */
package com.bellavex.common.feature.subscription.topups

import android.graphics.Paint
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.customize.ClickableHtmlTextView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.GridSpacingItemDecoration

/**
 * isCharge keeps the dialog open after Done, isContinue picks the button label, and onClick
 * receives the selection when Done is pressed.
 */
class SubscriptionTopUpDialog(
    private val isCharge: Boolean = false,
    private val isContinue: Boolean = false,
    private val onClick: ((List<Subscription.SubscriptionService>) -> Unit)? = null
) : BaseFragmentDialog<TopupViewModel>() {

    /**
     * Filled by setServices and read once in initViewModel; stays empty if no subscription is
     * given.
     */
    private var subName = ""
    /**
     * Discount held as text without the percent sign, which is appended when the description is
     * formatted.
     */
    private var topUpDisCount = ""
    /**
     * Created on first use, so setServices can fill it before the view exists; the same instance
     * is later attached to rvService.
     */
    private val mAdapter: TopUpsServiceAdapter by lazy {
        TopUpsServiceAdapter(::onTopUpChanged)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_topups
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        // Any exception from the selection check or the delayed post is caught and discarded here.
        kotlin.runCatching {
            if (mAdapter.hasSelected()) {
                // Reveals the detail panel after 500 ms if a selection already exists; if the view
                // is still null then, nothing happens.
                Handler().postDelayed(
                    {
                        view?.findViewById<LinearLayout>(R.id.llAdditionalsDetail)
                            ?.visible()
                    },
                    500
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<AppCompatImageView>(R.id.ib_close).setOnDelayClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btn_done)?.apply {
            this.text = if (isContinue) getString(R.string.text_continue) else getString(R.string.text_done)
            this.setOnDelayClickListener {
                // With isCharge set the dialog stays open after Done and must be dismissed
                // elsewhere.
                if (!isCharge) {
                    dismiss()
                }
                // Receives the adapter's full selection, not the filtered topUpsSelected list used
                // for the summary.
                onClick?.invoke(mAdapter.getItemSelected())
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvService).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            // One column with 12 dp spacing between rows.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    Utils.convertDpToPx(12),
                    false
                )
            )
        }
        // Draws the summary for services preselected by setServices without waiting for user
        // input.
        onTopUpChanged(mAdapter.getItemSelected())
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        requireView().findViewById<TextView>(R.id.tv_description).apply {
            // The name gets its first letter uppercased and the discount gets a percent sign, e.g.
            // "25" becomes "25%".
            this?.text = getString(R.string.since_you_re_a_subscriber_you_re_entitled_to_25_discount, subName.firstTextUpperCase(), "$topUpDisCount%")
        }
    }

    private fun onTopUpChanged(selected: List<Subscription.SubscriptionService>) {
        // Only services with a positive remaining count produce summary rows.
        val topUpsSelected = selected.filter { it.tCountRemaining.getDefault() > 0 }
        val isVisibleAdditionalsDetail = if (topUpsSelected.isNotEmpty()) View.VISIBLE else View.GONE
        val llAdditionals = requireView().findViewById<LinearLayout>(R.id.llAdditionals)
        // Rows are rebuilt from scratch on every call, so old rows are cleared first.
        llAdditionals.removeAllViews()
        selected.forEach {
            if (it.tCountRemaining.getDefault() > 0) {
                val viewAdditionals = layoutInflater.inflate(R.layout.item_additional, llAdditionals, false)
                viewAdditionals.findViewById<TextView>(R.id.tvServiceCount).text = it.tCountRemaining.getDefault().toString() + "x"
                viewAdditionals.findViewById<TextView>(R.id.tvService).text = it.service?.serviceName
                // Old total is originalPrice times tCountRemaining, e.g. 50 × 3 gives 150.0 before
                // formatting.
                viewAdditionals.findViewById<ClickableHtmlTextView>(R.id.tvOldPrice).text =
                    getString(R.string.price_format_strike, Utils.formatPriceWithoutCurrency((it.originalPrice.getDefault().toDouble() * it.tCountRemaining).toString()))
                viewAdditionals.findViewById<ClickableHtmlTextView>(R.id.tvOldPrice).apply {
                    // Adds strike-through while keeping the existing paint flags.
                    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                viewAdditionals.findViewById<TextView>(R.id.tvNewPrice).apply {
                    // New total uses the unit price instead, e.g. 40 × 3 shows "AED" followed by
                    // the formatted 120.0.
                    this.text = "AED ${Utils.formatPriceWithoutCurrency((it.price.getDefault().toDouble() * it.tCountRemaining).toString())}"
                }
                requireView().findViewById<LinearLayout>(R.id.llAdditionals).addView(viewAdditionals)
            }
        }
        // The panel is visible only when at least one row was added above.
        requireView().findViewById<LinearLayout>(R.id.llAdditionalsDetail).visibility = isVisibleAdditionalsDetail
        requireView().findViewById<Button>(R.id.btn_done).apply {
            // With rows present Done is enabled; otherwise it is enabled only if some selected
            // service still has top-ups remaining.
            isEnabled = if (topUpsSelected.isEmpty()) selected.any { it.getTopUpsRemaining() > 0 } else true
        }
    }

    /**
     * Keeps only services whose slug matches an entry in tServices, copying that entry's prices
     * and limit onto them; the first match wins on duplicate slugs, and the same list is given to
     * the adapter and returned.
     */
    fun setServices(services: List<Subscription.SubscriptionService>, tServices: ArrayList<Subscription.SubscriptionService>, isEditSubscription: Boolean = false, subscription: Subscription? = null): ArrayList<Subscription.SubscriptionService> {
        val output = arrayListOf<Subscription.SubscriptionService>()
        // Null slugs are excluded so they cannot match a tService whose slug is also null.
        services.copyObject<Array<Subscription.SubscriptionService>>().filter { it.service?.slug != null }.forEach {
            val tService = tServices.find { t -> t.service?.slug == it.service?.slug }
            if (tService != null) {
                it.price = tService.price
                it.originalPrice = tService.originalPrice
                it.limitTopUps = tService.limitTopUps
                // When editing, the existing remaining count and selection are kept; otherwise the
                // count is reset and services with a positive tCount are preselected.
                if (!isEditSubscription) {
                    it.tCountRemaining = it.getTopUpsRemaining()
                    if (it.tCount.getDefault() > 0) {
                        it.isSelected = true
                    }
                }
                output.add(it)
            }
        }
        subName = subscription?.name?.toString().orEmpty()
        topUpDisCount = subscription?.topUpDiscount?.toString().getDefault()
        this@SubscriptionTopUpDialog.mAdapter.updateAdapter(output)
        return output
    }
}
