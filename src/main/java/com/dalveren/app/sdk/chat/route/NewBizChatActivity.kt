/*
 * The chat room screen for a biz conversation, built on BaseBizChatActivity. createIntent packs
 * the ids into intent extras, and lazy properties read them back on first use. The overrides hand
 * these values to the base class and report the init stages to ChatSdk's chat room listener.
 * Edge-to-edge layout is applied on create and again on focus. When the screen was opened from a
 * push notification, back sends the user to the RN home page.
 */
package com.dalveren.app.sdk.chat.route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalveren.app.adapt.api36.EdgeToEdgeConfigurator
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ui.chatroom.BaseBizChatActivity
import com.dalveren.navigator.NavigationPath
import com.dalveren.util.extension.lazyDelegate

/**
 * Biz Chat 聊天页
 */
class NewBizChatActivity : BaseBizChatActivity() {

  companion object {
    private const val EXTRA_BIZ_ID = "EXTRA_BIZ_ID"
    private const val EXTRA_CONV_ID = "EXTRA_CONV_ID"
    private const val EXTRA_JUMP_MSG_ID = "EXTRA_JUMP_MSG_ID"
    private const val EXTRA_FROM_PN = "EXTRA_FROM_PN"
    private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
    private const val EXTRA_INITIAL_HIGHLIGHT_KEYWORD = "EXTRA_INITIAL_HIGHLIGHT_KEYWORD"

    /**
     * Only five extras are written here; EXTRA_JUMP_MSG_ID is not, so jumpMsgId reads its default
     * 0 for intents made by this method.
     */
    fun createIntent(
        activity: Activity,
        bizId: Int,
        convId: Long,
        orderId: String? = null,
        fromPn: Boolean = false,
        initialHighlightKeyword: String? = null
    ): Intent {
      return Intent(activity, NewBizChatActivity::class.java).apply {
        putExtra(EXTRA_BIZ_ID, bizId)
        putExtra(EXTRA_CONV_ID, convId)
        putExtra(EXTRA_ORDER_ID, orderId)
        putExtra(EXTRA_FROM_PN, fromPn)
        putExtra(EXTRA_INITIAL_HIGHLIGHT_KEYWORD, initialHighlightKeyword)
      }
    }
  }

  /**
   * Each extra is read from the launching intent once, on first access, and then cached; NONE mode
   * takes no lock, so access from several threads isn't synchronized.
   */
  private val bizId by lazy(LazyThreadSafetyMode.NONE) {
    // A missing extra gives 0 here, and likewise 0 for convId and jumpMsgId.
    intent.getIntExtra(EXTRA_BIZ_ID, 0)
  }

  private val convId by lazy(LazyThreadSafetyMode.NONE) {
    intent.getLongExtra(EXTRA_CONV_ID, 0)
  }

  private val jumpMsgId by lazy(LazyThreadSafetyMode.NONE) {
    intent.getLongExtra(EXTRA_JUMP_MSG_ID, 0)
  }

  private val orderId by lazy(LazyThreadSafetyMode.NONE) {
    intent.getStringExtra(EXTRA_ORDER_ID)
  }

  private val initialHighlightKeyword by lazy(LazyThreadSafetyMode.NONE) {
    intent.getStringExtra(EXTRA_INITIAL_HIGHLIGHT_KEYWORD)
  }

  private val fromPn by lazyDelegate {
    intent.getBooleanExtra(EXTRA_FROM_PN, false)
  }

  fun isFromPn() = fromPn

  override fun onBeforeInit() {
    ChatSdk.getChatRoomListener().onChatRoomBeforeInit(this@NewBizChatActivity)
  }

  override fun onAfterInit() {
    // This reads the order id extra directly; an absent one is reported as "", as by source.
    val source = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
    ChatSdk.getChatRoomListener().onChatRoomAfterInit(this, bizType, source)
  }

  override fun onDataReady() {
    ChatSdk.getChatRoomListener().onChatRoomDataReady(this, bizType)
  }

  override val bizType: Int
    get() = bizId

  /**
   * The base class's shop id is filled with the conversation id passed as convId.
   */
  override val shopId: Long
    get() = convId

  override val entryType: Int
    get() = 0

  /**
   * The session key slot carries the initial highlight keyword, "" when none was passed.
   */
  override val sessionKey: String
    get() = initialHighlightKeyword ?: ""

  override val localChatId: Long?
    get() = jumpMsgId

  override val source: String
    get() = orderId ?: ""

  override fun onActionSelected(actionKey: String) {
    // Nothing to handle
  }

  override fun onBackPressed() {
    // With fromPn set, RESULT_OK is set and the RN home is pushed; super.onBackPressed is not
    // called, so the default back handling doesn't run in this branch.
    if (isFromPn()) {
      setResult(Activity.RESULT_OK)
      // 跳转到rn首页
      ShopeeApplication.get().component.navigator()
          .push(this, NavigationPath.fromRoute("n/MAIN_PAGE?__jmp__=rn/@shopee-rn/merchant-food/HOME"))
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    configureEdgeToEdge()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Edge-to-edge is applied again each time the window gains focus, not only at creation.
    if (hasFocus) {
      configureEdgeToEdge()
    }
  }

  fun configureEdgeToEdge() {
    EdgeToEdgeConfigurator.configure(this, 0, false, false)
  }
}
