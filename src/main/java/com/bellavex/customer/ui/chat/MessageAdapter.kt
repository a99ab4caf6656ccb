/*
 * Draws the messages of one run inside a ChatMessageAdapter row. getItemViewType maps each message
 * to one of three view types. onCreateViewHolder inflates either the photo layout or one of two
 * text layouts for that type, and onBindViewHolder casts the holder back according to the
 * message's type. Each text bubble takes its background from the message's place in the run, so a
 * run can be drawn as one joined block.
 */
package com.bellavex.customer.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.customer.R
import com.bellavex.customer.model.Message

class MessageAdapter(val list: ArrayList<Message>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType encodes the message's type and sender (see getItemViewType), so the layout
        // follows them.
        return when (viewType) {
            VIEW_TYPE_IMAGE ->
                MessagePhotoViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message_photo, parent, false)
                )
            else -> MessageTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        if (viewType == VIEW_TYPE_YOUR_TEXT) R.layout.item_your_message_text else R.layout.item_message_text,
                        parent, false
                    )
            )
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Image messages get the photo holder and every other type gets the text holder. Because
        // getItemViewType checks IMAGE before the sender, your images also use the photo layout.
        list[position].let {
            when (it.type) {
                Message.Type.IMAGE -> {
                    // The cast holds because onCreateViewHolder chose the holder from a view type
                    // derived from the message's type.
                    holder as MessagePhotoViewHolder
                    holder.bind(it)
                }
                else -> {
                    holder as MessageTextViewHolder
                    holder.bind(it)
                }
            }
        }
    }

    class MessageTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(message: Message) {
            itemView.findViewById<AppCompatTextView>(R.id.message_text)?.let {
                // Text colour follows the sender: white for your messages, black for the
                // partner's.
                it.setTextColor(ContextCompat.getColor(it.context, if (message.isYourMessage) R.color.white else R.color.black))
                it.text = message.message
                // The background follows the message's place in its run, with SINGLE and any other
                // type falling back to the single bubble.
                it.setBackgroundResource(
                    when (message.type) {
                        Message.Type.FIRST -> R.drawable.bg_message_top
                        Message.Type.CENTER -> R.drawable.bg_message_center
                        Message.Type.LAST -> R.drawable.bg_message_bottom
                        else -> {
                            R.drawable.bg_message_single
                        }
                    }
                )
                it.isEnabled = !message.isYourMessage
            }
        }
    }

    class MessagePhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(message: Message) {
            // For image messages, the message text is the source passed to Glide, which loads it
            // into the photo view.
            Glide.with(itemView.context).load(message.message).into(itemView.findViewById<AppCompatImageView>(R.id.message_image))
        }
    }

    // The view type encodes the message's type and sender so onCreateViewHolder can pick the layout
    override fun getItemViewType(position: Int): Int {
        // Holders are reused only for messages of the same kind and sender.
        return when {
            list[position].type == Message.Type.IMAGE -> VIEW_TYPE_IMAGE
            list[position].isYourMessage -> VIEW_TYPE_YOUR_TEXT
            else -> VIEW_TYPE_TEXT
        }
    }

    companion object {
        /**
         * Only distinctness matters here, since onCreateViewHolder compares viewType against these
         * values.
         */
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_YOUR_TEXT = 1
        private const val VIEW_TYPE_TEXT = 2
    }
}
