/*
 * Holds the chat as a LiveData list of ChatMessage runs, each a sequence of consecutive messages
 * by one sender whose Message.Type marks its place in the run: SINGLE, or FIRST, CENTER and LAST.
 * getMessage builds the runs from a fixed sample conversation and posts them. addMessage then
 * changes that posted list in place, so it has an effect only once a value exists.
 */
package com.bellavex.customer.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.utils.Utils
import com.bellavex.customer.model.ChatMessage
import com.bellavex.customer.model.Message
import com.bellavex.customer.repository.ServiceRepository
import java.util.Calendar
import javax.inject.Inject

class ChatMessageViewModel @Inject constructor(private val repository: ServiceRepository) :
    TemplateViewModel() {

    private val _messages: MutableLiveData<ArrayList<ChatMessage>> = MutableLiveData()
    val messages: LiveData<ArrayList<ChatMessage>>
        get() = _messages

    fun getMessage() {
        val data = arrayListOf(
            Message("Hello!", isYourMessage = true),
            Message("Hi!", isYourMessage = false),
            Message("Nice to meet your.", isYourMessage = true),
            Message("How are you?", isYourMessage = true),
            Message("I'm fine.", isYourMessage = false),
            Message("How about you?", isYourMessage = false),
            Message("I'm OK", isYourMessage = true),
            Message("How are you doing?", isYourMessage = true),
            Message("Hope everything well!", isYourMessage = true),
            Message("Yeah, I'm doing good right now.", isYourMessage = false),
            Message("Thanks!", isYourMessage = false)
        )

        // Group consecutive messages from the same sender into one ChatMessage
        val chatMessages = arrayListOf<ChatMessage>()
        var item: ArrayList<Message>? = null
        // A message opens a run when item is null and continues it otherwise; it closes the run
        // when it is the last message or the next one is from the other sender. The sample's
        // senders, Y P Y Y P P Y Y Y P P, give six runs: SINGLE, SINGLE, FIRST+LAST, FIRST+LAST,
        // FIRST+CENTER+LAST, FIRST+LAST.
        data.forEachIndexed { index, message ->
            if (item == null) {
                item = arrayListOf()
                if (data.last() != message && data[index + 1].isYourMessage == message.isYourMessage) {
                    message.type = Message.Type.FIRST
                    item?.add(message)
                } else {
                    message.type = Message.Type.SINGLE
                    item?.add(message)
                    chatMessages.add(ChatMessage(item!!, message.isYourMessage))
                    item = null
                }
            } else {
                if (data.last() != message && data[index + 1].isYourMessage == message.isYourMessage) {
                    message.type = Message.Type.CENTER
                    item?.add(message)
                } else {
                    message.type = Message.Type.LAST
                    item?.add(message)
                    chatMessages.add(ChatMessage(item!!, message.isYourMessage))
                    item = null
                }
            }
        }
        _messages.postValue(chatMessages)
    }

    fun addMessage(message: String, createAt: Long = Calendar.getInstance().timeInMillis) {
        // Does nothing while value is null; postValue delivers asynchronously, so value can still
        // be null right after getMessage.
        _messages.value?.let { data ->
            data.last().let { last ->
                if (last.isYourMessage && !Utils.isLongTimeAgo(last.lastUpdate)) {
                    // A one-message run turns its SINGLE into FIRST, while a longer run turns its
                    // old LAST into CENTER, so [FIRST, LAST] plus a new message becomes [FIRST,
                    // CENTER, LAST].
                    if (last.messages.first() == last.messages.last()) {
                        last.messages.first().type = Message.Type.FIRST
                    } else {
                        last.messages.last().type = Message.Type.CENTER
                    }
                    last.messages.add(Message(message, Message.Type.LAST, true, createAt))
                    last.lastUpdate = createAt
                } else {
                    data.add(ChatMessage(arrayListOf(Message(message, Message.Type.SINGLE, true, createAt)), true, createAt))
                }
                // The same list instance is posted again so observers redraw with the change.
                _messages.postValue(data)
            }
        }
    }
}
