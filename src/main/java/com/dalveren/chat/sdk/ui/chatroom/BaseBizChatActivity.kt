/*
 * Chat room activity for a business chat. It injects its dependencies from its own component,
 * builds a BizChatView as content under an always-present header, and starts loading chat data as
 * soon as it is created. Session data held in ChatSessionCache is shown by the view's presenter
 * and then cleared. This happens either on resume or, once loading succeeds, from the loading
 * coroutine if the activity has resumed by then. Subclasses supply the chat identity through the
 * abstract properties.
 */
package com.dalveren.chat.sdk.ui.chatroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalveren.chat.sdk.BizActionListener
import com.dalveren.chat.sdk.di.ChatComponent
import com.dalveren.chat.sdk.di.ChatComponentFactory
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.domain.data.ChatSessionCache
import com.dalveren.chat.sdk.domain.data.LocalChatData
import com.dalveren.chat.sdk.domain.interactor.InitChatDataInteractor
import com.dalveren.chat.sdk.ui.base.BaseChatActivity
import com.dalveren.chat.sdk.ui.common.ChatHeaderView
import com.dalveren.chat.sdk.ui.chatroom.cell.utils.CellUtils
import com.dalveren.chat.sdk.ChatSdk
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseBizChatActivity : BaseChatActivity<View>(), ComponentProvider,
    BizActionListener {
    class BizChatMarker

    enum class StartMode(val value: Int) {
        NONE(0),
        START_CALL(1)
    }

    abstract val bizType: Int
    abstract val shopId: Long

    abstract val entryType: Int

    abstract val source: String

    abstract val sessionKey: String

    abstract val localChatId: Long?

    @Volatile
    private var resumed: Boolean = false

    @Inject
    lateinit var initChatDataInteractor: InitChatDataInteractor

    @Inject
    lateinit var chatSessionCache: ChatSessionCache

    var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var bizChatView: BizChatView

    open fun onBeforeInit() {

    }

    open fun onAfterInit() {

    }

    open fun onDataReady() {

    }

    private val componentLazy = lazy(LazyThreadSafetyMode.NONE) { ChatComponentFactory.instance.create(this) }
    /**
     * Built on first access, which is the inject call at the start of onCreate.
     */
    final override val component by componentLazy

    override fun createContentLayout(): View {
        // Runs through the contentLayout lazy in initContent, so bizChatView is only set after
        // super.onCreate.
        bizChatView = BizChatView(
            this,
            bizType,
            shopId,
            source,
            entryType,
            sessionKey,
            null
        )

        return bizChatView
    }

    final override fun createHeaderView(): ChatHeaderView {
        // Always non-null, so initContent always takes the header-over-body layout.
        return ChatHeaderView(this).also { headerView ->
            headerView.enableHeader(true)
            // The room's action bar (title, avatar, menu, search) sits in the header.
            headerView.addView(component.actionBar)
        }
    }

    fun refreshBodyView() {
        bodyView.refresh(false, false)
    }

    override fun onActionSelected(actionKey: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // images picked for a product to send
                4 -> {
                    val productImageUrlList: List<String> =
                        data?.getStringArrayListExtra("add_product_image_uri_list") ?: listOf()
                    bizChatView.navigateToPath(productImageUrlList)
                }
            }
        }
    }

    override fun onBackPressed() {
        // An active search mode absorbs the back press instead of closing the screen.
        if (bizChatView.exitSearchMode()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before launching the coroutine, which reads the injected interactor
        // and cache.
        component.inject(this)
        coroutineScope.launch {
            // A missing localChatId is sent as 0.
            val result = initChatDataInteractor.execute(InitChatDataInteractor.Params(bizType, shopId, localChatId ?: 0L))
            if (result.getOrNull() != null) {
                if (resumed && chatSessionCache.get() != null) {
                    // The cast throws if the cache holds a different LocalChatData type.
                    val sessionData = chatSessionCache.get() as LocalChatData.BizChat
                    chatSessionCache.set(null)
                    withContext(Dispatchers.Main) {
                        bizChatView.mPresenter.onLocalDataLoaded(sessionData.result)
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, because bizChatView only exists once initContent has run.
        bizChatView.setupKeyboardPane()
    }

    open fun registerListener() {
        ChatSdk.instance.component.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        CellUtils.instance.clear()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (chatSessionCache.get() != null) {
            val sessionData = chatSessionCache.get() as LocalChatData.BizChat
            chatSessionCache.set(null)
            bizChatView.mPresenter.onLocalDataLoaded(sessionData.result)
        }
    }

    open val quickReplies: List<ChatHeaderView.QuickReply>
        get() = emptyList()
}
