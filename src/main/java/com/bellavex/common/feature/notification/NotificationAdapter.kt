/*
 * Lists notifications in two row layouts: the order layout for the car_servicings schema and the
 * system layout for all others. When hasExtraRow() is true, the list gains one extra trailing
 * position with the loading view type, and getViewHolder here builds only the two list layouts.
 * Tapping a row or its description reports the item, marks it read in place, and rebinds that
 * position through notifyItemChanged. The read state sets both the card colour and the selected
 * flag on clMain.
 */
package com.bellavex.common.feature.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseLoadMoreAdapter
import com.bellavex.common.customize.ClickableHtmlTextView
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.loadImageWithScale
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Notification
import com.bellavex.common.utils.Utils
import net.soulwolf.widget.ratiolayout.widget.RatioImageView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * mList is the shared backing list, and both holders look items up in it by equality to refresh
 * them after a tap.
 */
class NotificationAdapter(val mList: ArrayList<Notification>,
                          val onItemClicked: (Notification) -> Unit) : BaseLoadMoreAdapter() {

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 5 notifications and an extra row, itemCount is 6 and position 5 is the loading
            // row. This check comes first, so mList[5] is never read.
            hasExtraRow() && position == itemCount - 1 -> ViewType.ITEM_LOADING.type
            // The schema match is exact and case-sensitive, and any other schema, null included,
            // falls through to the normal layout.
            mList[position].schema == "car_servicings" -> ViewType.ITEM_SPECIAL_LIST.type
            else -> ViewType.ITEM_NORMAL_LIST.type
        }
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.ITEM_SPECIAL_LIST.type -> {
                OrderNotificationViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_order_notification, parent, false))
            }
            ViewType.ITEM_NORMAL_LIST.type -> {
                NotificationSystemViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_system_notification, parent, false))
            }
            else -> throw  IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int {
        // Example: 10 items with hasExtraRow() true gives 11, and with it false gives 10.
        return mList.size + (if (hasExtraRow()) 1 else 0)
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check skips binding for the trailing loading position, which has no element in
        // mList.
        if (mList.size > position) {
            when (holder) {
                is NotificationSystemViewHolder -> {
                    holder.bindData(mList[position])
                }
                is OrderNotificationViewHolder -> {
                    holder.bindData(mList[position])
                }
            }
        }
    }

    inner class NotificationSystemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(data: Notification) {
            itemView.findViewById<CardView>(R.id.root_view)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, if (data.isRead == 1) R.color.color_white_light else R.color.white))
            // onItemClicked runs before the item is marked read, so a synchronous callback still
            // sees isRead 0 on a first tap. indexOf matches by equality, so the first element
            // equal to data is the one refreshed.
            itemView.setOnDelayClickListener {
                onItemClicked(data)
                if (data.isRead == 0) data.isRead = 1
                notifyItemChanged(mList.indexOf(data))
            }
            // The description gets the same handler as the row, so tapping the text also reports
            // the item and marks it read.
            itemView.findViewById<ClickableHtmlTextView>(R.id.notification_description_tv)?.setOnDelayClickListener {
                onItemClicked(data)
                if (data.isRead == 0) data.isRead = 1
                notifyItemChanged(mList.indexOf(data))
            }
            itemView.findViewById<AppCompatTextView>(R.id.notification_name_tv)?.text = data.title
                    ?: ""
            // This holder passes true as the third argument to getTimeAgo, while the order holder
            // calls it without that argument.
            itemView.findViewById<AppCompatTextView>(R.id.notification_time_tv)?.text = Utils.getTimeAgo(data.createdAt
                    ?: "", itemView.context, true)
            itemView.findViewById<ClickableHtmlTextView>(R.id.notification_description_tv)?.text = data.message
                    ?: ""
            // Consume link taps inside the description
            itemView.findViewById<ClickableHtmlTextView>(R.id.notification_description_tv).setOnClickATagListener(object : OnClickATagListener {
                override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                    return true
                }

            })
            // clMain is selected while the item is unread, the opposite of the read check used for
            // the card colour.
            itemView.findViewById<ConstraintLayout>(R.id.clMain)?.isSelected = data.isRead == 0
            // Rows are recycled, so the image view is shown or hidden on every bind. When the
            // image is present but defaultThumbnail is null, the load falls back to an empty path.
            if (data.image != null) {
                itemView.findViewById<RatioImageView>(R.id.notification_img).visibility = View.VISIBLE
                itemView.findViewById<RatioImageView>(R.id.notification_img)
                        .loadImageWithScale(itemView.context, data.image?.defaultThumbnail ?: "")
            } else {
                itemView.findViewById<RatioImageView>(R.id.notification_img)
                        .gone()
            }
        }
    }


    /**
     * This holder binds the same title, time, description, read state and click handling as the
     * system holder, but it has no image and calls getTimeAgo without the third argument.
     */
    inner class OrderNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(data: Notification) {
            itemView.findViewById<CardView>(R.id.root_view)?.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, if (data.isRead == 1) R.color.color_white_light else R.color.white))
            itemView.setOnDelayClickListener {
                onItemClicked(data)
                // Rebinding after the flag change repaints this row with the read colour and
                // clears the selected state of clMain.
                if (data.isRead == 0) data.isRead = 1
                notifyItemChanged(mList.indexOf(data))
            }
            itemView.findViewById<ClickableHtmlTextView>(R.id.notification_description_tv)?.setOnDelayClickListener {
                onItemClicked(data)
                if (data.isRead == 0) data.isRead = 1
                notifyItemChanged(mList.indexOf(data))
            }
            itemView.findViewById<AppCompatTextView>(R.id.notification_name_tv)?.text = data.title
                    ?: ""
            itemView.findViewById<AppCompatTextView>(R.id.notification_time_tv)?.text = Utils.getTimeAgo(data.createdAt
                    ?: "", itemView.context)
            itemView.findViewById<ClickableHtmlTextView>(R.id.notification_description_tv)?.text = data.message
                    ?: ""
            // Consume link taps inside the description
            itemView.findViewById<ClickableHtmlTextView>(R.id.notification_description_tv)?.setOnClickATagListener(object : OnClickATagListener {
                override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                    return true
                }
            })
            // As in the system holder, unread rows keep clMain selected.
            itemView.findViewById<ConstraintLayout>(R.id.clMain)?.isSelected = data.isRead == 0
        }
    }


}
