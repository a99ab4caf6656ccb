/*
 * Shows subscription services as selectable RecyclerView rows. Each bind rebuilds a row's check
 * circle, tick, remaining-count title and include note from the shared mServices list. A row click
 * toggles its service and cascades the toggle to services named in its usable-include slug lists.
 * It then collects the selected slugs, decides which service shows its include note, redraws every
 * row with notifyDataSetChanged and calls onItemClick. Selection lives on the list items
 * themselves, so a click on one row can change others.
 */
package com.bellavex.common.feature.subscription.adapter

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils

class ServiceSubscriptionAdapter(
    var mServices: ArrayList<Subscription.SubscriptionService>,
    var isNewSub: Boolean? = false,
    private val onItemClick: () -> Unit,
    private val onShowServiceInfoClick: (Service) -> Unit,
    var prefs: IConfigurationPrefs? = null,
) :
    RecyclerView.Adapter<ServiceSubscriptionAdapter.ServiceViewHolder>() {

    /**
     * At most one service gets its include note shown. If the selected slugs hold the interiorsafe
     * slug, only that service shows it; otherwise if they hold super-keno-shine, only that one
     * does; otherwise none does. For example, with both slugs selected, only the interiorsafe
     * service shows its note.
     */
    private fun setShowDesc(selectedList: ArrayList<String>) {
        for (s in mServices) {
            if (selectedList.contains("interiorsafe\u00ae-cleaning")) {
                s.service?.isShowIncludeDesc = s.service?.slug == "interiorsafe\u00ae-cleaning"
            } else if (selectedList.contains("super-keno-shine") && !selectedList.contains(
                    "interiorsafe\u00ae-cleaning"
                )
            ) {
                s.service?.isShowIncludeDesc = s.service?.slug == "super-keno-shine"
            } else {
                // A null service field is skipped by the safe call here and in the branches above.
                s.service?.isShowIncludeDesc = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_schedule_subscription, parent, false)
        )
    }

    override fun getItemCount(): Int = mServices.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ServiceViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(position: Int) {
            val service = mServices[position]
            itemView.apply {
                // In the new-subscription layout the root's direction is set opposite to the
                // device direction, and the name and note text align to the view end. The padding
                // is wider on the left in LTR and on the right otherwise. For example, in LTR the
                // name gets 16dp left and 8dp right.
                if (isNewSub.getDefault()) {
                    findViewById<ConstraintLayout>(R.id.root_view)?.layoutDirection =
                        if (Utils.isLTR(context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    findViewById<ConstraintLayout>(R.id.root_view)?.setPadding(
                        0, 16.getDp(), 0, 0
                    )
                    findViewById<AppCompatTextView>(R.id.tv_service_name)?.run {
                        gravity = Gravity.END
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                        setPadding(
                            if (Utils.isLTR(context)) 16.getDp() else 8.getDp(),
                            2,
                            if (Utils.isLTR(context)) 8.getDp() else 16.getDp(),
                            0
                        )
                    }
                    findViewById<AppCompatTextView>(R.id.tvNote)?.run {
                        gravity = Gravity.END
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                        setPadding(
                            if (Utils.isLTR(context)) 47.getDp() else 8.getDp(),
                            0,
                            if (Utils.isLTR(context)) 8.getDp() else 47.getDp(),
                            0
                        )
                    }
                }

                //  Update the name of the service to include the number of remaining times.
                val title = context.getString(
                    R.string.text_Remaining,
                    (service.remaining ?: service.defaultRemaining).toString()
                )
                // The count is remaining when non-null, else defaultRemaining. So remaining null
                // with defaultRemaining 3 puts 3 into the remaining string, shown in a coloured
                // font tag after the bold service name.
                val textStr = ("<b>" + service.service?.getServiceNameInHtml() + "</b> <font color='#FF525D'>" + (if (title.isNotEmpty()) title else "") + "</font>").trim()

                findViewById<AppCompatTextView>(R.id.tv_service_name)?.setHtmlText(textStr)
                val usableIncludeSlugSelected = service.service?.getUsableIncludeSlugSelected() ?: arrayListOf()
                val usableIncludeSlugUnSelected = service.service?.getUsableIncludeSlugUnSelected()
                // A row is usable only when it is not disabled, is already selected or has a count
                // above zero, and none of the services listed in its selected-include slugs has
                // defaultRemaining of zero or less. An unselected row with a count of 0 gets the
                // grey circle, and its clicks are ignored.
                val enable = !service.isDisabled && (service.isSelected || (service.remaining
                    ?: service.defaultRemaining) > 0) && !mServices.any { (usableIncludeSlugSelected.contains(it.service?.slug) && it.defaultRemaining <= 0) }
                findViewById<RelativeLayout>(R.id.rl_check)?.setBackgroundResource(if (enable) R.drawable.bg_select_service else R.drawable.circle_grey)
                // The root's selected state and the tick both follow service.isSelected, which
                // clicks on other rows can change.
                findViewById<ConstraintLayout>(R.id.root_view)?.isSelected = service.isSelected
                findViewById<AppCompatImageView>(R.id.iv_select)?.visible(service.isSelected)
                service.service?.let { s ->
                    findViewById<AppCompatImageView>(R.id.ivInfo)?.setOnDelayClickListener {
                        onShowServiceInfoClick(s)
                    }
                }
                findViewById<AppCompatTextView>(R.id.tvNote)?.apply {
                    // isShowIncludeDesc is only set by setShowDesc during a click, so before any
                    // click the note keeps whatever value the model already holds.
                    visible(service.service?.isShowIncludeDesc.getDefault())
                    text = Html.fromHtml(service.service?.getIncludeDesc(context).getDefault())
                }
                setOnClickListener {
                    // Selecting this service also selects every item whose slug is in its
                    // selected-include list. Unselecting it unselects every item in its
                    // unselected-include list. Each item still selected afterwards adds its slug,
                    // so the list covers the whole selection and not just this row.
                    fun updateSelectedList(selectedList: ArrayList<String>) {
                        service.isSelected = !service.isSelected
                        mServices.forEach {
                            val slug = it.service?.slug
                            if (service.isSelected && usableIncludeSlugSelected.contains(
                                    slug
                                )
                            ) {
                                it.isSelected = service.isSelected
                            } else if (!service.isSelected && usableIncludeSlugUnSelected?.contains(
                                    slug
                                ).getDefault()
                            ) {
                                it.isSelected = service.isSelected
                            }
                            if (it.isSelected) selectedList.add(slug.getDefault())
                        }
                        setShowDesc(selectedList)
                        notifyDataSetChanged()
                        onItemClick.invoke()
                    }


                    if (!enable) return@setOnClickListener
                    val list = arrayListOf<String>()
                    // A selected non-default service can always be unselected. Any other toggle
                    // needs a count above zero, so a selected default service with 0 remaining
                    // stays selected even though it is enabled.
                    if (!isTrue(service.service?.isDefault) && service.isSelected) {
                        updateSelectedList(list)
                    } else {
                        if ((service.remaining ?: service.defaultRemaining) > 0) {
                            updateSelectedList(list)
                        }
                    }
                }

                // Rows after the first get 20dp of top padding only when prefs has non-empty
                // categories. A null prefs counts as no categories.
                val hasCategories =
                    !(prefs?.categories.isNullOrEmpty())
                setPadding(
                    0,
                    if (position != 0 && hasCategories) 20.getDp() else 0,
                    0,
                    0
                )
            }
        }
    }

}
