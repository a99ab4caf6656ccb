/*
 * Drives the chat screen: trimmed input from the text field goes to
 * ChatMessageViewModel.addMessage, and each new value of its messages LiveData is handed to the
 * list's ChatMessageAdapter. getMessage runs last, once the observer is in place, so the list it
 * posts is drawn.
 */
package com.bellavex.customer.ui.chat

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity

class ChatMessageActivity : BaseActivity<ChatMessageViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_chat_message
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.message_list)?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ChatMessageAdapter()
        }

        findViewById<AppCompatImageButton>(R.id.send_message_btn)?.setOnClickListener {
            // Text is sent only when it is still non-empty after trimming, so input of only spaces
            // neither adds a message nor clears the field.
            findViewById<AppCompatEditText>(R.id.message_edt)?.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    viewModel.addMessage(it)
                    findViewById<AppCompatEditText>(R.id.message_edt)?.setText("")
                }
            }
        }

        viewModel.messages?.observe(this) {
            (findViewById<RecyclerView>(R.id.message_list)?.adapter as? ChatMessageAdapter)?.updateData(it)
            // Scrolls to the last run so the newest message stays in view.
            findViewById<RecyclerView>(R.id.message_list)?.scrollToPosition((it.size - 1))

        }
        viewModel.getMessage()
    }
}
