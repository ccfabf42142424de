package com.dalveren.chat.sdk.ui.chatroom

import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventListener
import com.ixtefen.android.appkit.eventbus.EventData
import com.ixtefen.android.appkit.eventbus.EventRegistrar
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.stickybanner.StickyBannerManager
import com.dalveren.chat.sdk.stickybanner.model.StickyBannerEvent
import com.dalveren.app.data.viewmodel.chat.ChatMessage as AppChatMessage

/**
 * Passes the events a business chat room follows to its presenter: the sticky banners loaded for
 * it and the text, plus, panel-close and keyboard events of its input bar (UI bus, while the room is shown) and the send results of its messages (network bus, for the
 * room's whole life), which reload the room's list from the store.
 */
class BizChatPresenterEventHandler(private val presenter: BizChatPresenter) : EventRegistrar {

    private val stickyBannerListener = object : EventListener {
        override fun onEvent(event: EventData) {
            val data = event.data as? StickyBannerEvent ?: return
            presenter.setupStickyBanner(data)
        }
    }

    /** The input bar posts the trimmed text to send. */
    private val sendTextListener = object : EventListener {
        override fun onEvent(event: EventData) {
            presenter.onSendText(event.data as? String)
        }
    }

    /** The plus button opens the camera/gallery panel, and closes it again while it is open. */
    private val moreListener = object : EventListener {
        override fun onEvent(event: EventData) {
            presenter.onPlusClicked()
        }
    }

    private val panelCloseListener = object : EventListener {
        override fun onEvent(event: EventData) {
            presenter.view?.hideKeyboard()
        }
    }

    /** The emoji button, leaving emoji mode, brings the system keyboard back. */
    private val showKeyboardListener = object : EventListener {
        override fun onEvent(event: EventData) {
            presenter.view?.resetKeyboardInput()
        }
    }

    /** The app's send job and the timeout receiver post the updated row as the app's message. */
    private val sendResultListener = object : EventListener {
        override fun onEvent(event: EventData) {
            val data = event.data as? AppChatMessage ?: return
            val message = ChatMessage(messageId = data.messageId).apply {
                convId = data.convId
                bizId = data.bizId
            }
            presenter.onNewMessage(message)
        }
    }

    override fun register() {
        EventBus.register(SEND_SUCCESS, sendResultListener, EventBus.BusType.NETWORK_BUS)
        EventBus.register(SDK_SEND_SUCCESS, sendResultListener, EventBus.BusType.NETWORK_BUS)
    }

    override fun unregister() {
        EventBus.unregister(SEND_SUCCESS, sendResultListener, EventBus.BusType.NETWORK_BUS)
        EventBus.unregister(SDK_SEND_SUCCESS, sendResultListener, EventBus.BusType.NETWORK_BUS)
    }

    override fun registerUI() {
        EventBus.register(StickyBannerManager.EVENT, stickyBannerListener, EventBus.BusType.UI_BUS)
        EventBus.register(SEND_TEXT, sendTextListener, EventBus.BusType.UI_BUS)
        EventBus.register(MORE_BTN, moreListener, EventBus.BusType.UI_BUS)
        EventBus.register(PANEL_CLOSE, panelCloseListener, EventBus.BusType.UI_BUS)
        EventBus.register(SHOW_KEYBOARD, showKeyboardListener, EventBus.BusType.UI_BUS)
    }

    override fun unregisterUI() {
        EventBus.unregister(StickyBannerManager.EVENT, stickyBannerListener, EventBus.BusType.UI_BUS)
        EventBus.unregister(SEND_TEXT, sendTextListener, EventBus.BusType.UI_BUS)
        EventBus.unregister(MORE_BTN, moreListener, EventBus.BusType.UI_BUS)
        EventBus.unregister(PANEL_CLOSE, panelCloseListener, EventBus.BusType.UI_BUS)
        EventBus.unregister(SHOW_KEYBOARD, showKeyboardListener, EventBus.BusType.UI_BUS)
    }

    companion object {
        private const val SEND_SUCCESS = "CHAT_SEND_SUCCESS"
        private const val SDK_SEND_SUCCESS = "CHAT_SDK_SEND_SUCCESS"
        private const val SEND_TEXT = "CHAT_SDK_SEND_TEXT"
        private const val MORE_BTN = "CHAT_SDK_MORE_BTN"
        private const val PANEL_CLOSE = "CHAT_SDK_PANEL_CLOSE"
        private const val SHOW_KEYBOARD = "CHAT_SDK_SHOW_KEYBOARD"
    }
}
