/*
 * A RecyclerView adapter that turns a flat list of subscription models into six kinds of rows: a
 * plain header, package lines, benefit lines, expandable benefit headers, benefit detail lines and
 * additional-car headers. getItemViewType reads each model's viewType() code, onCreateViewHolder
 * picks a holder class for that code, and onBindViewHolder hands the position to that holder's
 * bind, which casts the model to the class it expects. Every holder except the header shares one
 * item layout and shows or hides its icons and texts on each bind. The two header kinds with
 * children build a nested adapter of this same class over those children and pass on the same
 * type.
 */
package com.bellavex.common.feature.raffledraw

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.setTextViewAppearance
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.InfoSubscriptionNewView.Type
import com.bellavex.common.utils.view.InfoSubscriptionNewView.Type.BOTTOM_DIALOG
import com.bellavex.common.utils.view.InfoSubscriptionNewView.Type.MY_DETAILS

import java.util.ArrayList

/**
 * mSubInfo is read on every bind and count, so rows always reflect its current contents. type is
 * one of the Type values and decides the padding and text size of package and car rows, and
 * whether package rows show a remaining count.
 */
class NewSubscriptionInfoAdapter(
    var mSubInfo: ArrayList<SubscriptionItemModelView>,
    var type: Type,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Codes 1 to 5 all inflate item_subscription_services and differ only in the holder class. Any
     * other code, including NORMAL_HEADER's 0, falls through to the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PackageViewType.PACKAGE_ITEM_VIEW.packageType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subscription_services, parent, false)
            PackageItemViewHolder(view)
        } else if (viewType == PackageViewType.BENEFIT_ITEM_VIEW.packageType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subscription_services, parent, false)
            BenefitItemViewHolder(view)
        } else if (viewType == PackageViewType.ADDITION_BENEFIT_HEADER.packageType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subscription_services, parent, false)
            AdditionBenefitHeaderViewHolder(view)
        } else if (viewType == PackageViewType.ADDITION_BENEFIT_ITEM.packageType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subscription_services, parent, false)
            AdditionBenefitItemViewHolder(view)
        } else if (viewType == PackageViewType.ADDITIONAL_CAR_ITEM.packageType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subscription_services, parent, false)
            AdditionalCarHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_normal_subscription_header, parent, false)
            HeaderViewHolder(view)
        }
    }

    override fun getItemCount(): Int = mSubInfo.size

    /**
     * The holder was created for the view type of this same position. So every bind's cast holds
     * only while each model's viewType() names the holder that matches its class; a mismatch
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(position)
            }

            is PackageItemViewHolder -> {
                holder.bind(position)
            }

            is BenefitItemViewHolder -> {
                holder.bind(position)
            }

            is AdditionBenefitHeaderViewHolder -> {
                holder.bind(position)
            }

            is AdditionBenefitItemViewHolder -> {
                holder.bind(position)
            }

            is AdditionalCarHeaderViewHolder -> {
                holder.bind(position)
            }
        }
    }

    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            // Models that report the header code must be SubscriptionHeaderItemModelView.
            val item = mSubInfo[position] as SubscriptionHeaderItemModelView
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle).run {
                this.text = item.title
            }
        }
    }

    /**
     * A package line: a checkmark, a bold name with an optional count suffix, and padding and text
     * size chosen by type.
     */
    inner class PackageItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val item = mSubInfo[position] as SubscriptionPackageItemModelView
            // Visibility of all five optional views is set on every bind, so a reused row never
            // keeps an icon from an earlier bind.
            itemView.findViewById<ImageView>(R.id.ivChecked).run {
                this.visible()
            }
            itemView.findViewById<ImageView>(R.id.ivPlus).run {
                this.gone()
            }
            itemView.findViewById<TextView>(R.id.tvDescription).run {
                this.gone()
            }
            itemView.findViewById<TextView>(R.id.tvSaveUp).run {
                this.gone()
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_show_more).run {
                this.gone()
            }

            // The typeface is reset to normal here; the bold part comes from the <b> tag in the
            // HTML set below.
            itemView.findViewById<TextView>(R.id.tvServiceName)?.setTypeface(null, Typeface.NORMAL)
            // When packages is null, none of the text, padding or size below is set, and the row
            // keeps whatever an earlier bind left.
            item.packages?.let { pk ->
                val context = itemView.context
                var htmlServiceName = ""
                // The suffix is added only for a count above zero; otherwise the name stands
                // alone. In MY_DETAILS the suffix is the text_Remaining string filled with
                // defaultRemaining. In every other type it is text_time for a count of 1 and
                // text_times for any other count, for example 3.
                if (pk.count.getDefault() > 0) {
                    if (type == MY_DETAILS) {
                        val remain = context.getString(
                            R.string.text_Remaining,
                            pk.defaultRemaining.toString()
                        )
                        htmlServiceName = "<font color='#FF525D'>$remain</font>"
                    } else if (pk.count.getDefault() > 0) {
                        htmlServiceName =
                            "<font color='#585A60'>" + context.getString(
                                if (pk.count.getDefault() == 1) R.string.text_time else R.string.text_times,
                                pk.count
                            ) + "</font>"
                    }
                }

                // For example, a name with count 2 outside MY_DETAILS gives the bold,
                // makeHtmlText-processed name, a space, then the text_times string filled with 2,
                // inside a font tag.
                val fullServiceName =
                    "<b>" + Utils.makeHtmlText(pk.getServiceName()) + "</b> " + htmlServiceName

                itemView.findViewById<TextView?>(R.id.tvServiceName)?.setHtmlText(fullServiceName)

                // Three dimension resources are read on every bind: dp_10 for the side inset, dp_8
                // for the larger vertical gap and dp_2 for the small one.
                val paddingLeft = itemView.context.getDimension(R.dimen.dp_10)
                val paddingBottomForDialog = itemView.context.getDimension(R.dimen.dp_8)
                val paddingNormal = itemView.context.getDimension(R.dimen.dp_2)
                // The name's top padding is reset on every bind, so values from an earlier bind
                // never carry over.
                itemView.findViewById<TextView>(R.id.tvServiceName)?.setPadding(
                    0,
                    paddingNormal,
                    0,
                    0
                )
                // setPadding takes left, top, right, bottom. The LTR and RTL branches therefore
                // swap by hand which side gets the dp_10 inset.
                when (type) {
                    // In CHOOSE_CAR_DIALOG, dp_10 goes on the right side in LTR and the left side
                    // in RTL, with dp_2 at top and bottom and 14sp text.
                    Type.CHOOSE_CAR_DIALOG -> {
                        if (Utils.isLTR(itemView.context)) {
                            itemView.findViewById<LinearLayout?>(R.id.lnContainer)?.setPadding(
                                0,
                                paddingNormal,
                                paddingLeft,
                                paddingNormal
                            )
                        } else {
                            itemView.findViewById<LinearLayout?>(R.id.lnContainer)?.setPadding(
                                paddingLeft,
                                paddingNormal,
                                0,
                                paddingNormal
                            )
                        }
                        itemView.findViewById<TextView>(R.id.tvServiceName)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        itemView.findViewById<TextView>(R.id.tvDescription)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    }

                    // This is the same mirroring as the car dialog, but with a dp_8 bottom and
                    // 16sp text.
                    BOTTOM_DIALOG -> {
                        if (Utils.isLTR(itemView.context)) {
                            itemView.findViewById<LinearLayout?>(R.id.lnContainer)?.setPadding(
                                0,
                                paddingNormal,
                                paddingLeft,
                                paddingBottomForDialog
                            )
                        } else {
                            itemView.findViewById<LinearLayout?>(R.id.lnContainer)?.setPadding(
                                paddingLeft,
                                paddingNormal,
                                0,
                                paddingBottomForDialog
                            )
                        }
                        itemView.findViewById<TextView?>(R.id.tvServiceName)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        itemView.findViewById<TextView?>(R.id.tvDescription)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }

                    // MY_DETAILS has no side inset and so needs no direction check: dp_8 on top,
                    // dp_2 at the bottom, 14sp text.
                    MY_DETAILS -> {
                        itemView.findViewById<LinearLayout?>(R.id.lnContainer)
                            ?.setPadding(0, paddingBottomForDialog, 0, paddingNormal)

                        itemView.findViewById<TextView?>(R.id.tvServiceName)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        itemView.findViewById<TextView?>(R.id.tvDescription)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    }

                    else -> {
                        // Any other type gets a dp_8 top, and dp_10 at the bottom and on the side
                        // that reading direction picks, with 16sp text.
                        if (Utils.isLTR(itemView.context)) {
                            itemView.findViewById<LinearLayout?>(R.id.lnContainer)
                                ?.setPadding(0, paddingBottomForDialog, paddingLeft, paddingLeft)
                        } else {
                            itemView.findViewById<LinearLayout?>(R.id.lnContainer)
                                ?.setPadding(paddingLeft, paddingBottomForDialog, 0, paddingLeft)
                        }
                        itemView.findViewById<TextView?>(R.id.tvServiceName)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        itemView.findViewById<TextView?>(R.id.tvDescription)
                            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                }
            }
        }
    }

    /**
     * An expandable benefit header: a plus icon, name, description, a save-percent label and a
     * hidden nested list of the benefit's details. Tapping the row shows or hides the list.
     */
    inner class AdditionBenefitHeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            // This is the same model class that BenefitItemViewHolder casts to. Only the model's
            // viewType() decides which of the two holders binds it.
            val item = mSubInfo[position] as SubscriptionBenefitItemModelView
            itemView.findViewById<ImageView>(R.id.ivChecked).run {
                this.gone()
            }
            itemView.findViewById<ImageView>(R.id.ivPlus).run {
                this.visible()
            }
            itemView.findViewById<TextView>(R.id.tvDescription).visible()

            itemView.findViewById<TextView>(R.id.tvSaveUp).run {
                this.visible()
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_show_more).run {
                this.visible()
            }
            item.benefit?.let { benefit ->
                itemView.findViewById<TextView>(R.id.tvServiceName)?.apply {
                    this.text = benefit.name.getDefault()
                }
                itemView.findViewById<TextView>(R.id.tvServiceName)
                    ?.setTextViewAppearance(R.style.FontLocalizedBold)
                itemView.findViewById<TextView?>(R.id.tvDescription)?.apply {
                    this.text = benefit.description.getDefault()
                }
                // save_percent is filled with savePercentAmount turned into a string, for example
                // "20" for 20.
                itemView.findViewById<TextView?>(R.id.tvSaveUp)?.apply {
                    this.text = itemView.context.getString(
                        R.string.save_percent,
                        benefit.savePercentAmount.getDefault().toString()
                    )
                }
            }

            // Nested list of benefit details, hidden until the header is tapped
            val listBenefitDetails = arrayListOf<SubscriptionItemModelView>()
            // Each detail is wrapped in SubscriptionBenefitDetailItemModelView, and that wrapper's
            // viewType() picks the holder the nested adapter uses. When benefit or details is
            // null, the nested list is empty.
            item.benefit?.details?.forEach { benefit ->
                listBenefitDetails.add(SubscriptionBenefitDetailItemModelView(benefit))
            }
            val recyclerView = RecyclerView(itemView.context)
            // The outer type is passed on so that nested rows size and pad themselves the same way
            // as this list.
            val adapter = NewSubscriptionInfoAdapter(listBenefitDetails, this@NewSubscriptionInfoAdapter.type)

            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            // The nested list is indented by dp_36 on the starting side. It goes on the left in
            // LTR and on the right in RTL.
            if (Utils.isLTR(recyclerView.context)) {
                recyclerView.setPadding(itemView.getDimension(R.dimen.dp_36), 0, 0, 0)
            } else {
                recyclerView.setPadding(0, 0, itemView.getDimension(R.dimen.dp_36), 0)
            }
            recyclerView.gone()
            // Each bind builds a fresh nested RecyclerView in place of the one a recycled row holds.
            // It starts hidden, so only a tap shows the details.
            itemView.findViewById<LinearLayout>(R.id.lnContainer).removeNestedLists()
            itemView.findViewById<LinearLayout>(R.id.lnContainer).addView(recyclerView)
            // Each bind sets a new listener, so it always toggles the RecyclerView built by this
            // bind and never one that was removed.
            itemView.setOnDelayClickListener {
                if (recyclerView.visibility == VISIBLE) {
                    recyclerView.gone()
                    // The arrow rotation is posted to run after the visibility change. Its flag is
                    // false when the list closes and true when it opens.
                    recyclerView.post {
                        itemView.findViewById<AppCompatImageView>(R.id.iv_show_more)
                            ?.startAnimation(
                                Utils.animateRotateAntiClockwise(
                                    false,
                                    recyclerView.context
                                )
                            )
                    }
                } else {
                    recyclerView.visible()
                    recyclerView.post {
                        itemView.findViewById<AppCompatImageView>(R.id.iv_show_more)
                            ?.startAnimation(
                                Utils.animateRotateAntiClockwise(
                                    true,
                                    recyclerView.context
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * A single detail row inside an expanded benefit header: a checkmark and a bold service name
     * with an optional discount.
     */
    inner class AdditionBenefitItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val item = mSubInfo[position] as SubscriptionBenefitDetailItemModelView
            itemView.findViewById<ImageView>(R.id.ivChecked).run {
                this.visible()
            }
            itemView.findViewById<ImageView>(R.id.ivPlus).run {
                this.gone()
            }
            itemView.findViewById<TextView>(R.id.tvDescription).gone()
            itemView.findViewById<TextView>(R.id.tvSaveUp).run {
                this.gone()
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_show_more).run {
                this.gone()
            }
            itemView.findViewById<TextView>(R.id.tvServiceName)?.setTypeface(null, Typeface.NORMAL)
            item.benefitDetail?.let { benefitDetail ->
                val discountPercent = (benefitDetail.service?.discountPercent).getDefault()
                val saveDiscount = if (discountPercent > 0) "<font color='#585A60'>" +
                        "(" + discountPercent + "%)</font>" else ""
                val htmlServiceName =
                    "<b>" + Utils.makeHtmlText(benefitDetail.getServiceName()) + "</b> " + saveDiscount

                itemView.findViewById<TextView>(R.id.tvServiceName)?.setHtmlText(htmlServiceName)
                // Only the name's top padding is set here. The container's padding and the text
                // size stay as the layout defines them.
                itemView.findViewById<TextView>(R.id.tvServiceName)?.setPadding(
                    0,
                    itemView.context.getDimension(R.dimen.dp_2),
                    0,
                    0
                )
            }
        }
    }

    /**
     * An additional-car header: a plus icon, name and description, with its packages listed right
     * below. Unlike the benefit header, its nested list starts visible and the row has no tap
     * handler, and the arrow is hidden.
     */
    inner class AdditionalCarHeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val item = mSubInfo[position] as SubscriptionAdditionalCarItemModelView
            itemView.findViewById<ImageView>(R.id.ivChecked).run {
                this.gone()
            }

            itemView.findViewById<ImageView>(R.id.ivPlus).run {
                this.visible()
            }
            itemView.findViewById<TextView>(R.id.tvDescription).visible()

            itemView.findViewById<TextView>(R.id.tvSaveUp).run {
                this.gone()
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_show_more).run {
                this.gone()
            }

            item.additionalCar?.let { itemAdditionalCar ->
                itemView.findViewById<TextView>(R.id.tvServiceName).text = itemAdditionalCar.name.getDefault()
                itemView.findViewById<TextView>(R.id.tvDescription).text = itemAdditionalCar.description.getDefault()
            }
            // Each car package is wrapped in SubscriptionPackageItemModelView, the same class
            // PackageItemViewHolder casts to. When additionalCar or packages is null, the list is
            // empty.
            val listAdditionalCar = arrayListOf<SubscriptionItemModelView>()
            item.additionalCar?.packages?.forEach { benefit ->
                listAdditionalCar.add(SubscriptionPackageItemModelView(benefit))
            }
            val recyclerView = RecyclerView(itemView.context)
            val adapter = NewSubscriptionInfoAdapter(listAdditionalCar, this@NewSubscriptionInfoAdapter.type)

            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            if (Utils.isLTR(recyclerView.context)) {
                recyclerView.setPadding(itemView.getDimension(R.dimen.dp_36), 0, 0, 0)
            } else {
                recyclerView.setPadding(0, 0, itemView.getDimension(R.dimen.dp_36), 0)
            }

            // Old nested lists are removed before the new one is added, so a reused row holds only
            // this bind's list. If lnContainer is not found, the list is never attached.
            itemView.findViewById<LinearLayout?>(R.id.lnContainer)?.run {
                removeNestedLists()
                this.addView(recyclerView)
            }

            // Only CHOOSE_CAR_DIALOG gets 14sp. Every other type, MY_DETAILS included, gets 16sp
            // here, unlike package rows.
            when (this@NewSubscriptionInfoAdapter.type) {
                Type.CHOOSE_CAR_DIALOG -> {
                    itemView.findViewById<TextView>(R.id.tvServiceName)
                        ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    itemView.findViewById<TextView>(R.id.tvDescription)
                        ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                else -> {
                    itemView.findViewById<TextView?>(R.id.tvServiceName)
                        ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    itemView.findViewById<TextView?>(R.id.tvDescription)
                        ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
    }


    /**
     * A fixed benefit line: a checkmark, a bold name and a description, with no nested list and no
     * tap handling.
     */
    inner class BenefitItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val item = mSubInfo[position] as SubscriptionBenefitItemModelView
            itemView.findViewById<ImageView>(R.id.ivChecked).visible()
            itemView.findViewById<ImageView>(R.id.ivPlus).gone()
            itemView.findViewById<TextView>(R.id.tvDescription).visible()

            itemView.findViewById<TextView>(R.id.tvSaveUp).gone()
            itemView.findViewById<AppCompatImageView>(R.id.iv_show_more).gone()

            // When benefit is null, the name and description keep whatever an earlier bind left.
            item.benefit?.let { itemBenefit ->
                itemView.findViewById<TextView?>(R.id.tvServiceName)?.text =
                    itemBenefit.name
                itemView.findViewById<TextView?>(R.id.tvServiceName)
                    ?.setTextViewAppearance(R.style.FontLocalizedBold)
                itemView.findViewById<TextView>(R.id.tvDescription).text =
                    itemBenefit.description
            }
        }
    }


    /** Takes out the nested lists a recycled header row still holds, so a bind adds its own alone. */
    private fun LinearLayout.removeNestedLists() {
        (childCount - 1 downTo 0).filter { getChildAt(it) is RecyclerView }.forEach { removeViewAt(it) }
    }

    /**
     * The code comes from the model itself, so the list can mix all row kinds in any order.
     */
    override fun getItemViewType(position: Int): Int {
        return mSubInfo[position].viewType().packageType
    }

    /**
     * These codes are what getItemViewType returns and what onCreateViewHolder compares against.
     * NORMAL_HEADER has no branch of its own and reaches the header layout through the fallback.
     */
    enum class PackageViewType(val packageType: Int) {
        NORMAL_HEADER(0),
        PACKAGE_ITEM_VIEW(1),
        BENEFIT_ITEM_VIEW(2),
        ADDITION_BENEFIT_HEADER(3),
        ADDITION_BENEFIT_ITEM(4),
        ADDITIONAL_CAR_ITEM(5)
    }
}
