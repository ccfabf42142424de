/*
 * Links the chat input box to the UI event bus. As a TextWatcher it shows the send button only
 * while the trimmed text is non-empty, and its send and button methods post named events for other
 * listeners to act on. View calls are skipped whenever no view is attached.
 */
package com.dalveren.chat.sdk.ui.common.send

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.ixtefen.android.appkit.eventbus.Event
import com.dalveren.chat.sdk.di.eventbus.EventBus
import com.dalveren.chat.sdk.ui.base.BaseCoroutinePresenter

class ChatSendPresenter(private val mUIEventBus: EventBus) : BaseCoroutinePresenter<ChatSendView2>(), TextWatcher {

    override fun onInit() {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Input of only spaces trims to empty, so the send button is hidden.
        val text = s.toString().trim()
        val isEmpty = TextUtils.isEmpty(text)
        model?.let { view ->
            view.setButtonSendVisible(!isEmpty)
            view.onTextChanged()
        }
    }

    /**
     * Returns early for empty input and again for whitespace-only input; otherwise the trimmed
     * text is posted and the input is cleared only after posting.
     */
    fun sendText(textToSend: String, options: Array<SendOption>?) {
        if (TextUtils.isEmpty(textToSend)) return

        val text = textToSend.trim()
        if (TextUtils.isEmpty(text)) return

        mUIEventBus.post("CHAT_SDK_SEND_TEXT", Event(text))
        model?.clearText()
    }

    fun postStickerButtonEvent() {
        mUIEventBus.post("CHAT_SDK_STICKER_BTN", Event())
    }


    fun postMoreButtonEvent() {
        mUIEventBus.post("CHAT_SDK_MORE_BTN", Event())
    }

    fun postShowKeyboardEvent() {
        mUIEventBus.post("CHAT_SDK_SHOW_KEYBOARD", Event())
    }

    fun postPanelCloseEvent() {
        mUIEventBus.post("CHAT_SDK_PANEL_CLOSE", Event())
    }


}
