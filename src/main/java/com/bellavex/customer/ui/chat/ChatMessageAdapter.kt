/*
 * Shows the chat as rows of ChatMessage runs, each a stretch of consecutive messages by one
 * sender. Each row holds its own nested vertical list, whose MessageAdapter draws the single
 * messages of that run.
 */
package com.bellavex.customer.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.customize.base.BaseRecyclerAdapter
import com.bellavex.customer.R
import com.bellavex.customer.model.ChatMessage
import de.hdodenhof.circleimageview.CircleImageView

class ChatMessageAdapter : BaseRecyclerAdapter<ChatMessageAdapter.ChatViewHolder, ChatMessage>() {

    override fun getViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false)
        )
    }

    class ChatViewHolder(itemView: View) : BaseHolder<ChatMessage>(itemView) {

        override fun bindData(data: ChatMessage) {
            super.bindData(data)
            // A fresh layout manager and MessageAdapter are set on every bind, so a recycled row
            // shows only the run it was last bound to.
            itemView.findViewById<RecyclerView>(R.id.message_list)?.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = MessageAdapter(data.messages)
            }
            // INVISIBLE rather than GONE keeps the avatar's space, so rows keep the same layout
            // while the avatar shows only beside the partner's runs.
            itemView.findViewById<CircleImageView>(R.id.avatar_partner_img)?.visibility =
                if (data.isYourMessage) View.INVISIBLE else View.VISIBLE
        }
    }
}
