package com.dalveren.chat.sdk.di

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.data.store.BizChatInfoStore
import com.dalveren.chat.sdk.data.store.BizChatMessageStore
import com.dalveren.chat.sdk.di.eventbus.ChatEventBus
import com.dalveren.chat.sdk.domain.data.ChatSessionCache
import com.dalveren.chat.sdk.domain.interactor.DeleteClearedMessageInteractor
import com.dalveren.chat.sdk.domain.interactor.GetBizChatInfoInteractor
import com.dalveren.chat.sdk.domain.interactor.GetBizChatMessageShortcutInteractor
import com.dalveren.chat.sdk.domain.interactor.GetChatMessageIdsInteractor
import com.dalveren.chat.sdk.domain.interactor.GetConvMsgStatusInteractor
import com.dalveren.chat.sdk.domain.interactor.GetLocalBizChatInfoInteractor
import com.dalveren.chat.sdk.domain.interactor.GetLocalChatMessagesInteractor
import com.dalveren.chat.sdk.domain.interactor.InitChatDataInteractor
import com.dalveren.chat.sdk.domain.interactor.MarkAsReadBizChatInteractor
import com.dalveren.chat.sdk.domain.interactor.MessageCleanupRuleInteractor
import com.dalveren.chat.sdk.domain.interactor.ReportBizChatTranslationErrorInteractor
import com.dalveren.chat.sdk.domain.interactor.RetryBizChatTranslationInteractor
import com.dalveren.chat.sdk.domain.interactor.SearchInSpecificChatInteractor
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.stickybanner.StickyBannerManager
import com.dalveren.chat.sdk.ui.chatroom.BaseBizChatActivity
import com.dalveren.chat.sdk.ui.chatroom.BizChatMessageSender
import com.dalveren.chat.sdk.ui.chatroom.BizChatPresenter
import com.dalveren.chat.sdk.ui.chatroom.BizChatView
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer
import com.dalveren.chat.sdk.ui.chatroom.ChatItemConfig
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatLocalItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatLocalWithSubItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatRemoteItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatRemoteWithSubItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.utils.TranslationViewExpandedDataStore
import com.dalveren.chat.sdk.ui.chatroom.contextmenu.ChatContextMenu
import com.dalveren.chat.sdk.ui.chatroom.contextmenu.ChatContextMenuConfig
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyGenericOrderPageView
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyGenericProductPageView
import com.dalveren.chat.sdk.ui.common.ChatActionBar
import com.dalveren.chat.sdk.ui.common.ProgressView
import com.dalveren.chat.sdk.ui.common.send.ChatSendPresenter
import com.dalveren.chat.sdk.ui.common.send.ChatSendView2
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter
import com.dalveren.chat.sdk.ui.util.ItemMenuHelper
import com.dalveren.plugins.chatinterface.bizchat.BizChatProvider
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomAction
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomConfig
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomInfo

/**
 * The dependencies of one business chat room: built by ChatComponentFactory for its activity, it
 * fills the injected fields of the activity, its BizChatView and the views inside it. The room's
 * stores are the app's biz chat tables of the logged-in user.
 */
class BizChatComponent(private val activity: BaseBizChatActivity) : ChatComponent() {

    private val messageStore by lazy {
        BizChatMessageStore(ShopeeApplication.get().component.bizChatMessageStore())
    }
    private val chatSessionCache = ChatSessionCache()
    private val eventBus = ChatEventBus()
    private val getLocalChatMessagesInteractor by lazy { GetLocalChatMessagesInteractor(messageStore) }

    /** One action bar and one progress view per room, shared by the activity and its views. */
    val actionBar: ChatActionBar by lazy { ChatActionBar(activity) }
    private val progressView by lazy { ProgressView(activity) }

    /** Touch on rows is on unless the message is hidden. */
    private val itemConfig = object : ChatItemConfig {
        override fun isTouchEnabled(message: ChatMessage): Boolean = !message.isHidden
    }

    /** A long press on a bubble opens the item menu of the message. */
    private val contextMenu = object : ChatContextMenu {
        override fun show(
            context: Context,
            anchor: View,
            message: ChatMessage?,
            config: ChatContextMenuConfig,
            trigger: ChatContextMenu.Trigger
        ) {
            val host = context as? AppCompatActivity ?: return
            if (message != null) {
                ItemMenuHelper.instance.showMenu(message, host)
            }
        }
    }

    fun inject(target: BaseBizChatActivity) {
        target.initChatDataInteractor = InitChatDataInteractor(getLocalChatMessagesInteractor, chatSessionCache)
        target.chatSessionCache = chatSessionCache
    }

    fun inject(view: BizChatView) {
        view.mScope = activity
        view.mPresenter = createPresenter()
        view.mProgress = progressView
        view.mActionBar = actionBar
        view.mActivity = activity
        view.mChatSdkConfig = ChatSdk.config()
        view.mCallProvider = ChatSdk.callProvider()
    }

    private fun createPresenter(): BizChatPresenter = BizChatPresenter(
        GetBizChatInfoInteractor(),
        GetLocalBizChatInfoInteractor(BizChatInfoStore()),
        getLocalChatMessagesInteractor,
        BizChatMessageSender(messageStore, ShopeeApplication.get().component.jobManager()),
        MarkAsReadBizChatInteractor(messageStore),
        GetBizChatMessageShortcutInteractor(),
        GetChatMessageIdsInteractor(),
        SearchInSpecificChatInteractor(),
        GetConvMsgStatusInteractor(),
        DeleteClearedMessageInteractor(messageStore),
        RetryBizChatTranslationInteractor(),
        ReportBizChatTranslationErrorInteractor(),
        MessageCleanupRuleInteractor(messageStore),
        stickyBannerManager,
        ChatSdk.config(),
        ChatSdk.callProvider(),
        ChatSdk.bizChatProvider() ?: DefaultBizChatProvider,
        ChatSdk.callback(),
        TranslationViewExpandedDataStore(activity)
    )

    override fun inject(view: ChatContentContainer) {
        view.contextMenu = contextMenu
    }

    override fun inject(view: ChatLocalItemView) {
        view.interceptor = itemConfig
    }

    override fun inject(view: ChatRemoteItemView) {
        view.interceptor = itemConfig
    }

    override fun inject(view: ChatRemoteWithSubItemView) {
        view.chatItemConfig = itemConfig
    }

    override fun inject(view: ChatSendView2) {
        view.presenter = ChatSendPresenter(eventBus)
        view.baseHost = activity
        view.eventBus = eventBus
    }

    override fun inject(view: ChatLocalWithSubItemView) {
        view.chatItemConfig = itemConfig
    }

    override fun inject(view: BizChatStickyGenericOrderPageView) {
        view.chatSdkCallback = ChatSdk.navigator()
    }

    override fun inject(view: BizChatStickyGenericProductPageView) {
        view.chatSdkCallback = ChatSdk.navigator()
    }

    /**
     * Used while the host has given no BizChatProvider: no biz owns its room, so the room shows the
     * partner's name and description, allows calls and only logs room events.
     */
    private object DefaultBizChatProvider : BizChatProvider {
        override fun syncBizIds(): Set<Int> = emptySet()

        override fun isChatRoomEnabled(): Boolean = false

        override fun getChatRoomAction(info: BizChatRoomInfo): BizChatRoomAction =
            BizChatRoomAction(info.name, info.description)

        override fun getChatRoomConfig(): BizChatRoomConfig = BizChatRoomConfig(true)

        override fun onChatRoomEvent(event: Int) {
            ChatErrorReporter.logInfo("[BizChatRoom] event $event")
        }
    }

    companion object {
        /** Banners and their dismissals are kept across the rooms of the session. */
        private val stickyBannerManager = StickyBannerManager()
    }
}
