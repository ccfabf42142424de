/*
 * Runs a business-chat room screen. It keeps the conversation ids, the loaded message list, the
 * paging window and the search state, and passes results to a BizChatView. initConversation sets
 * the ids first. onLocalDataLoaded then places the paging anchor and shows the first page. Later
 * loads read the local store through fetchFromDB and ask the server for message ids through
 * requestSyncMessages. Each database result is checked against the current pagingState anchor, so
 * results from an older window are dropped. Runnables posted with a delay merge bursts of
 * refreshes, fetches and syncs, and updateMessageList applies translation and search state before
 * handing the list to the view.
 */
package com.dalveren.chat.sdk.ui.chatroom

import android.text.TextUtils
import android.util.LongSparseArray
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import com.ixtefen.andriod.appkit.eventbus.EventBusHelper
import com.ixtefen.android.appkit.eventbus.EventBusSubscriber
import com.ixtefen.android.appkit.logging.AppLogger
import com.dalveren.chat.sdk.CallProvider
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ChatSdkCallback
import com.dalveren.chat.sdk.ChatSdkConfig
import com.dalveren.app.R
import com.dalveren.chat.sdk.data.processor.extend.MessageSendResult
import com.dalveren.chat.sdk.data.processor.notification.task.BizChatInfoTask
import com.dalveren.protocol.action.ChatBizID
import com.dalveren.chat.sdk.domain.NumberParser
import com.dalveren.chat.sdk.domain.constant.SyncDirection
import com.dalveren.chat.sdk.domain.data.ChatDataResult
import com.dalveren.chat.sdk.domain.data.FetchType
import com.dalveren.chat.sdk.domain.interactor.DeleteClearedMessageInteractor
import com.dalveren.chat.sdk.domain.interactor.GetBizChatInfoInteractor
import com.dalveren.chat.sdk.domain.interactor.GetBizChatMessageShortcutInteractor
import com.dalveren.chat.sdk.domain.interactor.GetChatMessageIdsInteractor
import com.dalveren.chat.sdk.domain.interactor.GetConvMsgStatusInteractor
import com.dalveren.chat.sdk.domain.interactor.GetLocalBizChatInfoInteractor
import com.dalveren.chat.sdk.domain.interactor.GetLocalChatMessagesInteractor
import com.dalveren.chat.sdk.domain.interactor.MarkAsReadBizChatInteractor
import com.dalveren.chat.sdk.domain.interactor.MessageCleanupRuleInteractor
import com.dalveren.chat.sdk.domain.interactor.ReportBizChatTranslationErrorInteractor
import com.dalveren.chat.sdk.domain.interactor.ReportTranslationErrorResult
import com.dalveren.chat.sdk.domain.interactor.RetryBizChatTranslationInteractor
import com.dalveren.chat.sdk.domain.interactor.SearchInSpecificChatInteractor
import com.dalveren.chat.sdk.domain.model.BizChatInfo
import com.dalveren.chat.sdk.domain.model.ChatInfo
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.domain.model.SearchResult
import com.dalveren.chat.sdk.domain.model.SearchSession
import com.dalveren.chat.sdk.domain.model.SearchState
import com.dalveren.chat.sdk.domain.tracking.BizChatTracker
import com.dalveren.chat.sdk.domain.tracking.OrderRelationType
import com.dalveren.chat.sdk.stickybanner.StickyBannerManager
import com.dalveren.chat.sdk.stickybanner.model.LinkBanner
import com.dalveren.chat.sdk.stickybanner.model.LogisticsBanner
import com.dalveren.chat.sdk.stickybanner.model.OrderBanner
import com.dalveren.chat.sdk.stickybanner.model.StickyBannerEvent
import com.dalveren.chat.sdk.ui.base.BaseCoroutinePresenter
import com.dalveren.chat.sdk.ui.chatroom.bizchat.BizChatRoomHelper
import com.dalveren.chat.sdk.ui.chatroom.call.CallHelper
import com.dalveren.chat.sdk.ui.chatroom.cell.utils.TranslationViewExpandedDataStore
import com.dalveren.chat.sdk.ui.chatroom.minichat.MiniBizChatActivity
import com.dalveren.chat.sdk.ui.chatroom.model.Highlight
import com.dalveren.chat.sdk.ui.chatroom.model.PagingState
import com.dalveren.chat.sdk.ui.chatroom.model.RoomData
import com.dalveren.chat.sdk.ui.chatroom.model.event.ChatTrackingEvent
import com.dalveren.chat.sdk.ui.chatroom.model.event.RetryBizChatTranslationEvent
import com.dalveren.chat.sdk.ui.chatroom.sdk.ScrollConfig
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.RecyclerViewLoadMore2WaysHelper
import com.dalveren.chat.sdk.ui.chatroom.view.ChatShortcutView
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyBannerView
import com.dalveren.chat.sdk.ui.helper.ToastHelper
import com.dalveren.chat.sdk.ui.util.CharCounter
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter
import com.dalveren.chat.sdk.ui.util.InputMethodUtil
import com.dalveren.chat.sdk.ui.util.ResourceUtil.string
import com.dalveren.plugins.chatinterface.bizchat.BizChatProvider
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomInfo
import com.dalveren.plugins.chatinterface.bizchat.chatroom.ReadOnlyInfo
import com.dalveren.plugins.chatinterface.fz.DebugInfoProvider
import com.dalveren.plugins.chatinterface.messageshortcut.MessageShortcut
import com.dalveren.plugins.chatinterface.messagestatus.MessageStatusNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Connects the chat interactors to the view and also handles two-way load-more and shortcut
 * clicks. Most work runs in scope coroutines and reports back through the nullable view, so
 * callbacks that arrive after the view is gone mostly return without effect.
 */
class BizChatPresenter(
  private val getBizChatInfoInteractor: GetBizChatInfoInteractor,
  private val getLocalBizChatInfoInteractor: GetLocalBizChatInfoInteractor,
  private val getLocalChatMessagesInteractor: GetLocalChatMessagesInteractor,
  private val mBizChatMessageSender: BizChatMessageSender,
  private val mMarkAsReadBizChatInteractor: MarkAsReadBizChatInteractor,
  private val mGetBizChatMessageShortcutInteractor: GetBizChatMessageShortcutInteractor,
  private val getChatMessageIdsInteractor: GetChatMessageIdsInteractor,
  private val searchInSpecificChatInteractor: SearchInSpecificChatInteractor,
  private val getConvMsgStatusInteractor: GetConvMsgStatusInteractor,
  private val deleteClearedMessageInteractor: DeleteClearedMessageInteractor,
  private val retryBizChatTranslationInteractor: RetryBizChatTranslationInteractor,
  private val reportBizChatTranslationErrorInteractor: ReportBizChatTranslationErrorInteractor,
  private val messageCleanupRuleInteractor: MessageCleanupRuleInteractor,
  private val stickyBannerManager: StickyBannerManager,
  private val chatSdkConfig: ChatSdkConfig,
  private val callProvider: CallProvider,
  private val bizChatProvider: BizChatProvider,
  private val chatSdkCallback: ChatSdkCallback,
  private val translationViewExpandedDataStore: TranslationViewExpandedDataStore,
) : BaseCoroutinePresenter<BizChatView>(),
  RecyclerViewLoadMore2WaysHelper.LoadMoreListener,
  ChatShortcutView.ShortcutListener {

  private val bizChatRoomHelper = BizChatRoomHelper(bizChatProvider)
  private val callHelper = CallHelper(callProvider)
  /**
   * Registered in onInit and unregistered in onDestroy. onResume and onPause turn only the
   * UI-thread registration on and off.
   */
  private val eventBus: EventBusSubscriber = EventBusHelper.get(this)
  /**
   * Both ids stay at -1 until initConversation. onSearchMessage refuses to run while either one is
   * not positive.
   */
  private var bizId = -1
  private var convId = -1L
  /**
   * Stays null until handleBizChatInfo stores a result, and tracking calls fall back to a partner
   * id of 0 while it is null. fetchFromDB passes chat type 0 in that case.
   */
  private var chatInfo: BizChatInfo? = null
  /**
   * initChatState replaces this object. Its anchorMessageId tells which database result is
   * current, and -1 stops fetchFromDB and requestSyncMessages.
   */
  private var pagingState = PagingState()
  /**
   * True while the loaded list is empty. It lets onLoadFromDB render the first page at once
   * instead of deferring it to refreshTask.
   */
  private var needsRefresh = true
  /**
   * insertMessage puts new messages at index 0. onLoadFromDB replaces the whole list with each
   * database result, while applySelectionState swaps single elements in place.
   */
  private var messages: MutableList<ChatMessage> = ArrayList()
  private val refreshTask = RefreshTask()
  private var loadMoreTask = SyncTask()
  private var fetchTask = FetchTask()
  /**
   * Set by onLoadOlder and onLoadNewer, and cleared in onLoadFromDB once the list grows or the
   * matching end is reached.
   */
  private var loadingOlder = false
  private var loadingNewer = false
  /**
   * Ids of failed sends in this conversation, added by onSendFailed. Callers can read the list but
   * only this class can replace it.
   */
  var retryIds = ArrayList<Long>()
    private set
  private var sending = false
  /**
   * Only the first scheduleFetch call can fetch at once, and only if nothing is loaded yet. Every
   * later call goes through the delayed fetchTask.
   */
  private var initialLoad = true
  /**
   * trackPageView gets true for the first page view of this presenter and false for later ones.
   */
  private var firstPageView = true
  /**
   * Allows one page-view event per resume. onPause resets it.
   */
  private var pageViewTracked = false

  // Search session used to highlight the search hits in the message list
  private var searchSession: SearchSession? = null
  /**
   * Set by initConversation. setSearchTarget uses it as the keyword when the room is opened from a
   * search result.
   */
  private var source: String? = null
  private var stickyBannerShown = false
  /**
   * Holds the hits gathered across paged search responses. isLoading keeps
   * loadMoreSearchResultIfNeeded from starting a second request while one is running.
   */
  private var searchResult = SearchState()
  /**
   * Ids whose translation retry is running. applyTranslationState marks these messages as
   * translating.
   */
  private val translatingIds = HashSet<Long>()
  /**
   * Built on first access from the stored expanded ids for convId. Because it reads convId at that
   * moment, touching it before initConversation would key it with -1 for the rest of its life.
   */
  val expandedMessageIds: LongSparseArray<Boolean> by lazy {
    val expandedIds = translationViewExpandedDataStore.getExpandedIds(convId.toString())
    val array = LongSparseArray<Boolean>()
    for (id in expandedIds) {
      array.put(id.toLong(), true)
    }
    array
  }

  /**
   * Turning search mode off clears the hits and the session and re-renders, so highlights
   * disappear. Turning it on only sets the flag.
   */
  var isSearchMode = false
    set(value) {
      field = value
      if (!value) {
        searchResult.result = null
        searchSession = null
        updateMessageList()
      }
    }

  fun showTip() {
    view?.showTip(R.string.chat_sdk_feature_unavailable, R.drawable.chat_sdk_ic_toast_error)
  }

  /**
   * Events for other conversations are ignored. With no logged-in user the user id is reported as
   * 0. Item and message impressions report getTrackingSource(); link, card, image and video clicks
   * always report "chat_window".
   */
  fun trackChatEvent(event: ChatTrackingEvent) {
    if (event.convId != convId) { return }
    val userId = ChatSdk.currentUser()?.userId ?: 0L

    val pageType = getTrackingSource()
    val shopId = ChatSdk.currentUser()?.shopId
    val partnerId = chatInfo?.partnerId ?: 0L

    when (event) {
      is ChatTrackingEvent.ItemImpression -> {
        BizChatTracker.MessageEvents.trackItemImpression(
          pageType, bizId, event.messageId,
          event.itemType, event.convId,
          userId, shopId,
          event.itemId, event.itemName, event.position,
        )
      }
      is ChatTrackingEvent.ItemClick -> {
        BizChatTracker.MessageEvents.trackItemClick(
          pageType, bizId, event.messageId,
          event.itemType, event.convId,
          userId, shopId, event.itemId,
        )
      }
      is ChatTrackingEvent.MessageImpression -> {
        BizChatTracker.MessageEvents.trackMessageImpression(
          pageType, bizId, event.messageId,
          event.convId, userId, shopId, partnerId,
        )
      }
      is ChatTrackingEvent.LinkClick -> {
        BizChatTracker.MessageEvents.trackLinkClick(
          "chat_window", bizId, event.messageId,
          event.convId, userId, shopId, partnerId,
        )
      }
      is ChatTrackingEvent.CardClick -> {
        // Card clicks report the event's own senderId where the other branches report the current
        // user id.
        BizChatTracker.MessageEvents.trackCardClick(
          "chat_window", bizId, event.messageId,
          event.convId, event.senderId, shopId,
          event.cardId, event.cardType, event.title,
          event.status, event.actionType, event.buttonText, event.templateId, event.position,
          event.extra,
        )
      }
      is ChatTrackingEvent.ImageClick -> {
        BizChatTracker.MessageEvents.trackImageClick(
          "chat_window", bizId, event.messageId,
          event.convId, userId, shopId, partnerId,
        )
      }
      is ChatTrackingEvent.VideoClick -> {
        BizChatTracker.MessageEvents.trackVideoClick(
          "chat_window", bizId, event.messageId,
          event.convId, userId, shopId, partnerId,
        )
      }
    }
  }

  @UiThread
  fun updateImpression() {
    // Does nothing without a logged-in user. Otherwise it sends one page view per resume, but only
    // after chatInfo is known. That is why both handleBizChatInfo and onResume call it: whichever
    // call meets both conditions first sends the event.
    val user = ChatSdk.currentUser() ?: return
    if (!pageViewTracked && chatInfo != null) {
      pageViewTracked = true
      BizChatTracker.trackPageView(
        getTrackingSource(),
        firstPageView,
        "",
        user.shopId,
        convId,
        null,
        null,
        null,
        null,
        chatInfo?.partnerId,
        bizId,
      )
      firstPageView = false
    }
  }

  /**
   * timeStamp is null for a new search and carries the previous result's nextOffset when paging.
   */
  private suspend fun onSearchMessage(keyword: String, timeStamp: String? = null) {
    if (bizId <= 0 || convId <= 0L) { return }
    searchResult.isLoading = true
    view?.showProgress()
    val param = SearchInSpecificChatInteractor.Params(bizId, convId, keyword, timeStamp)
    val response = searchInSpecificChatInteractor.execute(param)
    searchResult.isLoading = false
    // On a failed call the progress is hidden and the generic server error is shown.
    if (!response.isSuccess) {
      view?.hideProgress()
      view?.showError(string(R.string.chat_sdk_server_error))
      return
    }
    val searchResponse = response.getOrThrow()
    // An Error result shows its own message, or the generic error if that message is blank. Any
    // other non-Success result returns without touching the UI.
    if (searchResponse !is SearchInSpecificChatInteractor.Result.Success) {
      if (searchResponse is SearchInSpecificChatInteractor.Result.Error) {
        view?.hideProgress()
        view?.showError(
          when {
            searchResponse.message.isNullOrBlank() -> string(R.string.chat_sdk_server_error)
            else -> searchResponse.message
          },
        )
      }
      return
    }
    searchResult.isLoading = false
    // The response is dropped if the user left search mode while it was in flight.
    if (!isSearchMode) {
      return
    }
    val state = searchResult.result
    // A paged response appends its hits after the stored ones and takes over nextOffset and
    // hasMore. For example, stored hits [90, 80] and new hits [70, 60] become [90, 80, 70, 60].
    if (searchResponse.isLoadMore && state != null) {
      val keywordsFromLastToFirst = ArrayList<Long>()
      keywordsFromLastToFirst.addAll(state.hitIds)
      keywordsFromLastToFirst.addAll(searchResponse.hitIds)
      state.hitIds = keywordsFromLastToFirst
      state.nextOffset = searchResponse.nextOffset
      state.hasMore = searchResponse.hasMore

      searchResult.result = state
    } else {
      searchResult.result = SearchResult(
        searchResponse.keyword,
        searchResponse.hitIds,
        searchResponse.total,
        searchResponse.nextOffset,
        searchResponse.hasMore,
      )
    }
    val currentResult = searchResult.result ?: return
    val searchedIds = currentResult.hitIds

    // An index of -1 tells the view there is no hit. The list is re-rendered so old highlights
    // clear.
    if (searchedIds.isEmpty()) {
      searchSession = null
      view?.onSearchResult(-1, searchedIds, currentResult.total)
      updateMessageList()
      view?.hideProgress()
      return
    }
    // After a paged response, another page may be requested at once. The nested call then handles
    // progress and rendering, so this call stops here.
    if (searchResponse.isLoadMore && loadMoreSearchResultIfNeeded()) {
      return
    }
    // A new search starts at the first hit. A paged one keeps the hit the view currently points
    // at.
    var index = 0
    if (searchResponse.isLoadMore) {
      index = view?.getCurrentSearchIndex() ?: 0
    }
    view?.onSearchResult(index, searchedIds, currentResult.total)
    // to handle search result place correct position in UI
    searchSession = SearchSession(
      currentResult.keyword,
      currentResult.hitIds,
      searchedIds[index],
    )
    // After a paged response the list is only re-rendered. A new search goes through
    // fetchAroundMessage, which may reset the window around the hit and scroll to it.
    if (searchResponse.isLoadMore) {
      updateMessageList()
      view?.hideProgress()
    } else {
      // Scroll to search result
      fetchAroundMessage(searchedIds[index])
    }
  }

  /**
   * Moves the current highlight to the chosen hit, then loads or scrolls around it.
   */
  fun onSearchResultChanged(keywordId: Long) {
    searchSession?.currentHitId = keywordId
    view?.showProgress()
    fetchAroundMessage(keywordId)
  }

  fun loadMoreSearchResult() {
    scope.launch {
      loadMoreSearchResultIfNeeded()
    }
  }

  fun searchMessage(keyword: String) {
    // CJK keywords need 1 character and other keywords need 3. So "ab" shows an error and "abc"
    // starts a search.
    val threshold = if (CharCounter.isCjk(keyword)) 1 else 3
    if (keyword.length < threshold) {
      view?.showError(string(R.string.chat_sdk_search_enter_more_keyword))
    } else {
      scope.launch {
        onSearchMessage(keyword)
      }
    }
  }

  fun setSearchTarget(source: String?, keywordId: Long) {
    // Creates a one-hit session so the message opened from a search result is highlighted. It is
    // skipped when source is empty or keywordId is 0.
    if (!TextUtils.isEmpty(source) && keywordId != 0L) {
      searchSession = SearchSession(
        source!!,
        listOf(keywordId),
        keywordId,
      )
    }
  }

  /**
   * Returns true only after it has requested and processed the next search page. It returns false
   * when not in search mode, when there are no more hits, when a search is running, or when the
   * hits or the message list are empty.
   */
  private suspend fun loadMoreSearchResultIfNeeded(): Boolean {
    val result = searchResult.result ?: return false
    if (!isSearchMode || !result.hasMore || searchResult.isLoading) { return false }
    if (messages.size == 0 || result.hitIds.isEmpty()) { return false }
    // Compares the last stored hit id with the id of the last element of messages. If the hit id
    // is lower, no further page is requested.
    if (result.hitIds.last() < messages.last().msgId) { return false }
    // Load more search result
    onSearchMessage(result.keyword, result.nextOffset)
    return true
  }

  /**
   * Updates the paging window, then disables load-more at any end reached, closes spinners that
   * are idle and marks the conversation read.
   */
  fun onRoomData(data: RoomData) {
    pagingState.update(data)
    updateLoadMoreEnabled()
    finishLoadingIfIdle()
    markAsRead()
  }

  fun showSendFailError() {
    view?.showError(string(R.string.chat_sdk_send_fail_error))
  }

  /**
   * Only failures in this conversation change paging. The failed message counts as one new message
   * so the window grows by one, and its id is kept for retry. A fresh sync is then scheduled 500
   * ms later.
   */
  fun onSendFailed(result: MessageSendResult.Failed) {
    sending = false
    if (result.convId == convId) {
      pagingState.addNewMessages(1)
      retryIds.add(result.messageId)
      markAsRead()
      view?.showLoadingProgress(false, true)
      // sync messages again after a short delay
      loadMoreTask.cancelled = true
      loadMoreTask = SyncTask()
      ChatSdk.mainHandler().postDelayed(loadMoreTask, 500L)
    }
  }

  fun fetchIfIdle() {
    // Skips the database read while the sending flag is set.
    if (!sending) {
      fetchFromDB()
    }
  }

  /**
   * Messages from other conversations only clear the flag. For this conversation the window grows
   * by one and the view scrolls to the message.
   */
  fun onSendSuccess(result: MessageSendResult.Success) {
    sending = false
    if (result.message.isInConversation(convId)) {
      pagingState.addNewMessages(1)
      markAsRead()
      val v = view
      if (v != null) {
        v.showLoadingProgress(false, true)
        v.scrollToTopMessage(result.message)
      }
    }
  }

  /**
   * Only ever disables load-more. initChatState turns both directions back on when the window is
   * reset.
   */
  fun updateLoadMoreEnabled() {
    val v = view ?: return
    if (pagingState.isNewestReached) {
      v.setLoadNewerMessageEnabled(false)
    }
    if (pagingState.isOldestReached) {
      v.setLoadOlderMessageEnabled(false)
    }
  }

  fun cleanupConversation(bizId: Int, convId: Long) {
    // Does nothing unless the message-cleanup feature is on. The list is reloaded only when the
    // rule interactor succeeds and returns true.
    if (!ChatSdk.features().isMessageCleanupEnabled()) { return }

    scope.launch {
      val result =
        messageCleanupRuleInteractor.execute(
          MessageCleanupRuleInteractor.Params(bizId, convId),
        )
      if (result.isSuccess) {
        if (result.getOrThrow()) {
          fetchFromDB()
        }
      }
    }
  }

  fun syncIfNeeded(fetchType: FetchType) {
    // A sync asks for 20 ids in both directions around the anchor. The local fetch reads whatever
    // the store already holds.
    if (fetchType.needsSync) {
      requestSyncMessages(SyncDirection.NEWER_AND_OLDER, 20)
    }
    if (fetchType.needsLocalFetch) {
      fetchFromDB()
    }
  }

  /**
   * Callers pass this.messages itself, so index i of the parameter is the same element that gets
   * replaced. For example, if message 42 is in expandedMessageIds but its isTranslationExpanded is
   * false, a clone with the flag set to true takes its place.
   */
  private fun applySelectionState(messages: List<ChatMessage>) {
    if (chatSdkConfig.isTranslationEnabled()) {
      messages.forEachIndexed { i, message ->
        val isExpanded = expandedMessageIds.get(message.msgId) ?: false
        if (isExpanded != message.isTranslationExpanded) {
          // must create a new object
          this.messages[i] = message.clone().apply {
            isTranslationExpanded = isExpanded
          }
        }
      }
    }
  }

  /**
   * The in-memory array and the stored set are updated together, so expansion survives reopening
   * the conversation.
   */
  private fun addExpandedMessage(message: ChatMessage) {
    expandedMessageIds.put(message.msgId, true)
    translationViewExpandedDataStore.addExpanded(message.convId.toString(), message.msgId)
  }

  private fun removeExpandedMessage(message: ChatMessage) {
    expandedMessageIds.remove(message.msgId)
    translationViewExpandedDataStore.removeExpanded(message.convId.toString(), message.msgId)
  }

  /**
   * Replaces messages whose search highlight needs an update with updated clones.
   */
  fun applyTranslationState(messages: MutableList<ChatMessage>) {
    // Indices stay valid because each replacement removes and re-adds at the same index i, so the
    // list length never changes.
    for (i in 0 until messages.size) {
      val message = messages[i]
      val latestHighlight = message.highlight
      val currentHighlight = getSearchHighlight(message)
      if (chatSdkConfig.isTranslationEnabled()) {
        // The translating flag is set on the existing object, not on a clone.
        message.setTranslating(translatingIds.contains(message.msgId))
      }
      if ((latestHighlight == null && currentHighlight != null) || latestHighlight != null && latestHighlight != currentHighlight) {
        // If cloning fails, the original message stays in place without the new highlight.
        try {
          val newMessage = message.clone()
          newMessage.highlight = currentHighlight
          messages.removeAt(i)
          messages.add(i, newMessage)
        } catch (ignored: Throwable) {
        }
      }
    }
  }

  @UiThread
  fun updateMessageList() {
    // Expanded translations are applied before the list is handed over, so the view always sees
    // current expansion flags.
    applySelectionState(messages)
    view?.updateMessageList(messages)
  }

  /**
   * Every hit gets a Highlight that carries the id of the current hit, so the view can tell the
   * current hit apart from the others.
   */
  private fun getSearchHighlight(message: ChatMessage): Highlight? {
    val session = searchSession
    return if (session != null && session.hitIds.contains(message.msgId)) {
      Highlight(session.currentHitId, session.keyword)
    } else {
      null
    }
  }

  fun onNewMessage(message: ChatMessage) {
    // A new message in this conversation triggers a reload from the database rather than a direct
    // insert.
    if (message.isInConversation(convId)) {
      fetchFromDB()
    }
  }

  /**
   * Centers the target, clears the existing cells and, with FetchType.Full, both syncs and reads
   * locally.
   */
  fun fetchAroundMessage(messageId: Long, fetchType: FetchType = FetchType.Full) {
    fetchByType(messageId, ScrollConfig.HighlightType.Center, true, fetchType)
  }

  /**
   * If the target is already in the list, the list is only re-rendered and scrolled. Otherwise the
   * window is reset around the target and loaded again. A messageId of 0 never counts as loaded.
   */
  private fun fetchByType(
    messageId: Long,
    highlightType: ScrollConfig.HighlightType,
    removeAllCells: Boolean,
    fetchType: FetchType,
  ) {
    val v = view ?: return
    val isLoaded = messageId != 0L && messages.any { initialMessage ->
      initialMessage.msgId == messageId
    }

    if (!isLoaded) {
      // Gives the load direction. If the first positive id in the list is 100, a target of 150
      // gives FROM_LAST and a target of 50 gives FROM_FIRST. With no positive id the direction is
      // NONE.
      val initialMsgId = messages.firstOrNull {
        it.msgId > 0L
      }?.msgId ?: -1L

      val loadMoreDirection = if (initialMsgId > 0L) {
        if (messageId > initialMsgId) {
          ScrollConfig.LoadMoreDirection.FROM_LAST
        } else {
          ScrollConfig.LoadMoreDirection.FROM_FIRST
        }
      } else {
        ScrollConfig.LoadMoreDirection.NONE
      }
      // Must run before syncIfNeeded, because the sync and the fetch both read the new anchor set
      // here.
      initChatState(messageId)
      syncIfNeeded(fetchType)
      v.scrollToMessage(messageId, removeAllCells, loadMoreDirection, highlightType)
      return
    }
    v.hideProgress()
    updateMessageList()
    v.scrollToFirstHitMessage(messageId, highlightType, removeAllCells)
  }

  fun markAsRead() {
    scope.launch {
      // Launched without waiting, so callers go on before the read state is saved.
      mMarkAsReadBizChatInteractor.execute(MarkAsReadBizChatInteractor.Params(convId))
    }
  }

  private fun fetchFromDB() {
    // An anchor of -1 means no window has been set up, so nothing is read. Results go through
    // onLoadFromDB, which drops them if the anchor changed while the query ran.
    if (pagingState.anchorMessageId == -1L) { return }
    scope.launch {
      val result = getLocalChatMessagesInteractor.execute(
        GetLocalChatMessagesInteractor.Params(
          bizId,
          convId,
          pagingState.anchorMessageId,
          chatInfo?.chatType ?: 0,
          pagingState.newerPageSize,
          pagingState.olderPageSize,
        ),
      )
      if (result.isSuccess) {
        onLoadFromDB(result.getOrThrow())
      }
    }
  }

  fun showDebugChatInfo() {
    // Runs on the IO dispatcher. It stops if there is no view, no activity or no chat info yet.
    scope.launch(Dispatchers.IO) {
      val v = view ?: return@launch
      val mActivity = v.mActivity ?: return@launch
      val info = chatInfo ?: return@launch
      val bizChatInfo = ChatSdk.debugInfoProvider()?.getBizChatInfo(info)
      ChatSdk.debugInfoProvider()?.show(
        DebugInfoProvider.DebugInfo(
          listOf(
            DebugInfoProvider.DebugInfo.Item("BizChatInfo", bizChatInfo ?: ""),
            buildConversationDebugItem(),
          ),
        ),
        mActivity,
      )
    }
  }

  private fun buildConversationDebugItem(): DebugInfoProvider.DebugInfo.Item {
    return DebugInfoProvider.DebugInfo.Item(
      "Conversation",
      "bizId: $bizId\nconvId: $convId\ncanStartInAppCall: ${canStartInAppCall(isReadOnlyChat(chatInfo))}",
    )
  }

  /**
   * Null results are ignored. The change check runs before chatInfo is overwritten, so a new shop,
   * status or title forces the sticky banners to reload.
   */
  private fun handleBizChatInfo(bizChatInfo: BizChatInfo?) {
    if (bizChatInfo == null) { return }
    val v = view ?: return
    val infoChanged = isBizChatInfoChanged(chatInfo, bizChatInfo)
    chatInfo = bizChatInfo
    v.setChatInfo(bizChatInfo)
    updateImpression()
    showStickyBanner(infoChanged)
    if (bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.getValue()) {
      fetchFromDB()
    }
    // When the status check is enabled and the info shows no last message (time and id both 0),
    // the server status is queried. The list is reloaded if the status refers to this
    // conversation.
    if (ChatSdk.features().isMessageStatusCheckEnabled() && bizChatInfo.lastMessageTime == 0L && bizChatInfo.lastMessageId == 0L) {
      scope.launch {
        val status = getConvMsgStatusInteractor.getConvMsgStatus(convId, bizChatInfo.partnerId).getOrNull()
        if (status != null && status.convId == convId.toString()) {
          fetchFromDB()
        }
      }
    }
  }

  private fun isBizChatInfoChanged(oldInfo: BizChatInfo?, newInfo: BizChatInfo): Boolean {
    // Having no previous info counts as a change, so the first info always loads the banners.
    if (oldInfo == null) {
      return true
    }
    return !(oldInfo.shopId == newInfo.shopId && oldInfo.status == newInfo.status && oldInfo.title == newInfo.title)
  }

  fun fetchChatInfo() {
    scope.launch {
      val result = getBizChatInfoInteractor.execute(GetBizChatInfoInteractor.Params(bizId, convId))
      if (result.isSuccess) {
        // Cleared messages are deleted before the info is applied, so the reload that may follow
        // does not bring them back.
        if (chatSdkConfig.isClearMessageEnabled()) {
          deleteClearedMessageInteractor.deleteClearedMessages(convId)
        }
        handleBizChatInfo(result.getOrThrow())
      }
    }
  }

  fun fetchLocalChatInfo() {
    scope.launch {
      val result = getLocalBizChatInfoInteractor.execute(GetLocalBizChatInfoInteractor.Params(convId))
      if (result.isSuccess) {
        handleBizChatInfo(result.getOrThrow())
      }
    }
  }

  fun refreshChatInfo() {
    // Both calls end in handleBizChatInfo. The local info usually paints first, and whichever
    // result arrives last stays in chatInfo.
    fetchLocalChatInfo()
    fetchChatInfo()
  }

  fun refreshIfNeeded() {
    // Remote info is fetched only while none is known. A sync of the initial type is added only
    // for biz ids listed by the provider.
    if (chatInfo == null) {
      fetchChatInfo()
    }
    val syncBizIds = ChatSdk.bizChatProvider()?.syncBizIds()
    if (syncBizIds != null && syncBizIds.contains(bizId)) {
      syncIfNeeded(FetchType.Initial)
    }
  }

  fun onReportBizChatTranslationError(message: ChatMessage) {
    scope.launch {
      val result =
        reportBizChatTranslationErrorInteractor.report(message.msgId, message.bizId, message.convId, chatInfo)
      // Only a successful call with a Success result shows the success toast. Every other outcome,
      // failures included, shows the failure toast.
      if (result.isSuccess && result.getOrNull() is ReportTranslationErrorResult.Success) {
        ToastHelper.show(
          string(R.string.chat_sdk_translation_report_success),
          R.drawable.chat_sdk_ic_toast_success,
        )
      } else {
        ToastHelper.show(
          string(R.string.chat_sdk_translation_report_failed),
          R.drawable.chat_sdk_ic_toast_error,
        )
      }
    }
  }

  /**
   * Resends a message using its local data.
   */
  fun onResendChatMessage(message: ChatMessage) {
    scope.launch {
      // Messages without a localId are not resent. A successful resend that returns a message
      // reloads the list through onNewMessage.
      val data = message.localId ?: return@launch
      val result = mBizChatMessageSender.resend(data)
      if (result.isSuccess) {
        val resentMessage = result.getOrThrow() ?: return@launch
        onNewMessage(resentMessage)
      }
    }
  }

  fun onSendText(text: String?) {
    scope.launch {
      // A null text sends nothing. A sent message is inserted at the top of the list at once.
      val content = text ?: return@launch
      val result = mBizChatMessageSender.sendText(content)
      if (result.isSuccess) {
        insertMessage(result.getOrThrow())
      }
    }
  }

  fun sendImage(path: List<String>) {
    scope.launch {
      // Each returned message is inserted in turn at index 0, so the last one in the result ends
      // up on top.
      val result = mBizChatMessageSender.sendImages(path)
      if (result.isSuccess) {
        for (message in result.getOrThrow()) {
          insertMessage(message)
        }
      }
    }
  }

  private fun insertMessage(message: ChatMessage) {
    val v = view ?: return
    if (message.isInConversation(convId)) {
      // Copies the list before adding, so a list handed to the view earlier is not changed
      // underneath it. Messages from other conversations are ignored.
      messages = messages.toMutableList()
      messages.add(0, message)
      pagingState.addNewMessages(1)
      v.scrollToLatest()
      v.showLoadingProgress(true, false)
      updateMessageList()
    }
  }

  fun onLocalMessageCreated(message: ChatMessage) {
    insertMessage(message)
  }

  fun scheduleFetch() {
    // When fetchTask is already pending, the call adds nothing, so a burst of calls leads to one
    // read 600 ms after the first.
    if (initialLoad && messages.isEmpty()) {
      fetchFromDB()
    } else if (!fetchTask.isPending) {
      fetchTask.isPending = true
      ChatSdk.mainHandler().postDelayed(fetchTask, 600L)
    }

    initialLoad = false
  }

  fun initConversation(bizId: Int, convId: Long, type: String?, source: String?) {
    // Must run before any load, since every query and sync reads these ids. The sender is set up
    // for the same conversation.
    this.bizId = bizId
    this.convId = convId
    this.source = source
    mBizChatMessageSender.init(bizId, convId, type)
    markAsRead()
    cleanupConversation(bizId, convId)
  }

  private fun requestSyncMessages(direction: SyncDirection, pageSize: Int) {
    if (pagingState.anchorMessageId == -1L) { return }
    // NEWER_AND_OLDER turns into OLDER_ONLY when the anchor is 0, which is the value initChatState
    // gets when no target message is given. NEWER_ONLY starts from the newest loaded id and
    // OLDER_ONLY from the oldest.
    val data =
      when (direction) {
        SyncDirection.NEWER_AND_OLDER -> {
          if (pagingState.anchorMessageId == 0L) {
            GetChatMessageIdsInteractor.Params(pagingState.anchorMessageId, bizId, pageSize, convId, SyncDirection.OLDER_ONLY)
          } else {
            GetChatMessageIdsInteractor.Params(pagingState.anchorMessageId, bizId, pageSize, convId, direction)
          }
        }
        SyncDirection.NEWER_ONLY -> {
          GetChatMessageIdsInteractor.Params(pagingState.newestMessageId, bizId, pageSize, convId, direction)
        }
        SyncDirection.OLDER_ONLY -> {
          GetChatMessageIdsInteractor.Params(pagingState.oldestMessageId, bizId, pageSize, convId, direction)
        }
      }

    scope.launch {
      val result = getChatMessageIdsInteractor.execute(data)
      if (result.isSuccess) {
        // The returned token is stored in pagingState. Loading the fetched messages into the list
        // is left to later database reads.
        pagingState.updateSyncToken(result.getOrThrow())
      }
    }
  }

  fun initChatState(keywordId: Long) {
    val v = view ?: return

    // A new anchor makes any database read still in flight for the old window stale, because
    // onLoadFromDB compares anchors.
    pagingState = PagingState(keywordId)

    needsRefresh = true
    messages = ArrayList()
    // Loading newer messages is possible only when anchored on a specific message; an anchor of 0
    // starts at the newest.
    v.setLoadNewerMessageEnabled(keywordId != 0L)
    v.setLoadOlderMessageEnabled(true)
    v.scrollToLatest()

    // Pending refresh and fetch flags are cleared and the refresh callback is removed. A pending
    // sync is neutralised by flagging it and replacing it.
    refreshTask.isPending = false
    fetchTask.isPending = false
    v.removeCallbacks(refreshTask)
    loadMoreTask.cancelled = true
    loadMoreTask = SyncTask()
  }

  fun onLocalDataLoaded(localData: ChatDataResult.Local) {
    // Shows a saved draft only if there is one. The search target is seeded before positioning, so
    // the target message comes up already highlighted.
    if (localData.draft.isNotEmpty()) {
      view?.showDraft(true, localData.draft)
    }
    // init search state when open chat from search result
    setSearchTarget(source, localData.targetMessageId)
    // Positions the window on the target with a top highlight and keeps the existing cells. The
    // local messages in localData are then applied.
    fetchByType(localData.targetMessageId, ScrollConfig.HighlightType.Top, false, FetchType.Initial)
    scope.launch {
      onLoadFromDB(localData.messagesResult)
    }
  }

  private suspend fun onLoadFromDB(result: GetLocalChatMessagesInteractor.Result) {
    val v = view
    // Drops results for an anchor that is no longer current, and results that arrive after the
    // view is gone.
    if (result.anchorId != pagingState.anchorMessageId || v == null) { return }
    pagingState.updateRange(result.newestMessageId, result.oldestMessageId)
    updateLoadMoreEnabled()
    // If another search page gets requested here, that search manages the progress indicator, so
    // it is not hidden.
    if (!loadMoreSearchResultIfNeeded()) {
      v.hideProgress()
    }

    val lastSize = messages.size
    messages = ArrayList(result.messages)

    val newSize = messages.size - lastSize

    // A first load renders at once while the list was empty before. Otherwise it is deferred by
    // 300 ms through refreshTask, and a refresh already pending absorbs this one.
    if (lastSize == 0) {
      if (needsRefresh) {
        updateMessageList()
      } else if (!refreshTask.isPending) {
        refreshTask.isPending = true
        v.postDelayed(refreshTask, 300L)
      }
    } else if ((loadingOlder && (newSize > 0 || pagingState.isOldestReached)) || loadingNewer && (newSize > 0 || pagingState.isNewestReached)) {
      if (loadingOlder) {
        loadingOlder = false
        v.finishLoadOlder()
      }
      if (loadingNewer) {
        loadingNewer = false
        v.finishLoadNewer()
      }
      if (messages.size - lastSize > 0) {
        applySelectionState(messages)
        v.onMessagesLoaded(messages)
      }
    } else if (!refreshTask.isPending) {
      refreshTask.isPending = true
      v.postDelayed(refreshTask, 300L)
    }

    // An empty result keeps needsRefresh on, so the next non-empty result is shown immediately.
    needsRefresh = messages.isEmpty()
  }

  fun onMessageStatusChanged(notification: MessageStatusNotification) {
    // let's refresh msg list if needed
    if (notification.bizId == bizId && notification.convId == convId) {
      fetchFromDB()
    }
  }

  /** The list is reversed: its bottom end holds the older messages, its top end the newer ones. */
  override fun onLoadMoreBottom() {
    onLoadOlder()
  }

  override fun onLoadMoreTop() {
    onLoadNewer()
  }

  fun onLoadOlder() {
    // Grows the older page by 20, reads what the store has and asks the server for 20 older ids.
    // The flag tells onLoadFromDB to close the spinner when more rows arrive.
    if (pagingState.canLoadOlder) {
      pagingState.increaseOlderPageSize(20)
      fetchFromDB()
      requestSyncMessages(SyncDirection.OLDER_ONLY, 20)
      loadingOlder = true
    } else {
      view?.finishLoadOlder()
    }
  }

  fun onLoadNewer() {
    if (pagingState.canLoadNewer) {
      pagingState.increaseNewerPageSize(20)
      fetchFromDB()
      requestSyncMessages(SyncDirection.NEWER_ONLY, 20)
      loadingNewer = true
    } else {
      view?.finishLoadNewer()
    }
  }

  fun finishLoadingIfIdle() {
    // Closes spinners whose paging side has no load running, without clearing loadingOlder or
    // loadingNewer.
    if (loadingOlder && !pagingState.isLoadingOlder) {
      view?.finishLoadOlder()
    }
    if (loadingNewer && !pagingState.isLoadingNewer) {
      view?.finishLoadNewer()
    }
  }

  fun onLoadMoreStateChanged() {
    finishLoadingIfIdle()
  }

  fun hasReachedNewest(): Boolean {
    return pagingState.isNewestReached
  }

  fun showRetryView() {
    view?.showRetryView()
  }

  fun showLoadMoreError() {
    view?.showLoadMoreError()
  }

  fun showEmptyView() {
    view?.showEmptyView()
  }

  fun refreshHeader() {
    view?.refreshHeader()
  }

  fun showLoadingView() {
    view?.showLoadingView()
  }

  fun hideLoadingView() {
    view?.hideLoadingView()
  }

  fun showSearchBar() {
    view?.showSearchBar()
  }

  fun hideSearchBar() {
    view?.hideSearchBar()
  }

  fun showStickyBanner(forceRefresh: Boolean) {
    try {
      val info = chatInfo
      // Banners load once per presenter unless forced by a change in chat info. Event types are
      // filtered by the second element of the shortcut config unless the config asks for
      // unfiltered banners. Any error is logged and reported.
      if (info != null && (!stickyBannerShown || forceRefresh)) {
        stickyBannerShown = true
        val showEventTypes = if (!chatSdkConfig.isStickyBannerUnfiltered()) {
          chatSdkConfig.shortcutEventConfig()?.second
        } else {
          null
        }
        stickyBannerManager.loadBanners(bizId, convId, showEventTypes, info)
      }
    } catch (e: Throwable) {
      AppLogger.logError(e)
      ChatErrorReporter.report(e)
    }
  }

  override fun onTagClick(str: String) {
    onShortcutClicked(str)
  }

  fun onShortcutClicked(value: String?) {
    // The click is tracked only when a user and chat info exist, but the view is always told of
    // the shortcut.
    val user = ChatSdk.currentUser() ?: return
    val info = chatInfo
    if (info != null) {
      BizChatTracker.trackShortcutClick(
        getTrackingSource(),
        bizId,
        MessageShortcut("", "", value ?: ""),
        convId,
        user.shopId,
        info.partnerId,
      )
    }
    view?.shortcutClicked(value)
  }

  fun setupStickyBanner(e: StickyBannerEvent) {
    try {
      // Events for other conversations are ignored, and no banner is shown without a logged-in
      // user. The listener captures that user for the tracking calls below.
      if (e.bizId == bizId && e.convId == convId) {
        val user = ChatSdk.currentUser()
        if (user != null) {
          view?.showStickyBanner(
            e.banners,
            object : BizChatView.OnBannerActionListener {
              override fun onBannerClick(bannerData: Any) {
                // Logistics banners open logistics tracking for the SPX logistics biz id and
                // driver tracking for the 3PL driver biz id. For any other biz id they open their
                // redirect URL. Order and link banners always open their URL.
                if (bannerData is LogisticsBanner) {
                  if (bizId == ChatBizID.CHAT_BIZ_ID_SPX_LOGISTICS_CHAT.getValue()) {
                    view?.mActivity?.let { activity ->
                      chatSdkCallback.openLogisticsTracking(activity, bannerData.bannerId, bannerData.extraData)
                    }
                    BizChatTracker.trackLogisticsBannerClick(
                      convId,
                      user.shopId,
                      bannerData.bannerId.toLongOrNull() ?: 0L,
                      chatInfo?.partnerId,
                      bannerData.eventType,
                    )
                  } else if (bizId == ChatBizID.CHAT_BIZ_ID_BUYER_3PL_DRIVER_CHAT.getValue()) {
                    view?.mActivity?.let { activity ->
                      chatSdkCallback.openDriverTracking(activity, bannerData.bannerId)
                    }
                    BizChatTracker.trackLogisticsBannerClick(
                      convId,
                      user.shopId,
                      bannerData.bannerId.toLongOrNull() ?: 0L,
                      chatInfo?.partnerId,
                      bannerData.eventType,
                    )
                  } else {
                    view?.mActivity?.let { activity ->
                      chatSdkCallback.openUrl(activity, bannerData.redirectUrl)
                    }
                    BizChatTracker.trackBannerClick(
                      convId.toString(),
                      NumberParser.parseLong(bannerData.bannerId),
                      user.userId,
                      chatInfo?.shopId,
                      bizId,
                      getTrackingSource(),
                    )
                  }
                } else if (bannerData is OrderBanner) {
                  view?.mActivity?.let { activity ->
                    chatSdkCallback.openUrl(activity, bannerData.redirectUrl)
                  }
                  if (bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.getValue()) {
                    BizChatTracker.trackOrderBannerClick(
                      bannerData.bannerId,
                      convId,
                      bannerData.orderSn,
                      getTrackingSource(),
                      OrderRelationType.from(chatInfo),
                    )
                  }
                } else if (bannerData is LinkBanner) {
                  view?.mActivity?.let { activity ->
                    chatSdkCallback.openUrl(activity, bannerData.redirectUrl)
                  }
                }
              }

              override fun onBannerImpression(bannerData: Any) {
                // Only logistics banners send an impression event.
                if (bannerData is LogisticsBanner) {
                  BizChatTracker.trackBannerImpression(
                    convId.toString(),
                    NumberParser.parseLong(bannerData.bannerId),
                    user.userId,
                    chatInfo?.shopId,
                    bizId,
                    getTrackingSource(),
                  )
                }
              }

              override fun onBannerClose(bannerData: Any) {
                // Closing a banner always dismisses it through the manager first. Tracking then
                // depends on the banner type and biz id, and link banners are not tracked.
                if (bannerData is LogisticsBanner) {
                  stickyBannerManager.dismissBanner(bizId, convId, bannerData.bannerId)
                  if (bizId == ChatBizID.CHAT_BIZ_ID_SPX_LOGISTICS_CHAT.getValue()) {
                    BizChatTracker.trackLogisticsBannerClose(
                      convId,
                      user.shopId,
                      bannerData.bannerId.toLongOrNull() ?: 0L,
                      chatInfo?.partnerId,
                      bannerData.eventType,
                    )
                  } else {
                    BizChatTracker.trackBannerClose(
                      convId.toString(),
                      NumberParser.parseLong(bannerData.bannerId),
                      user.userId,
                      chatInfo?.shopId,
                      bizId,
                      getTrackingSource(),
                    )
                  }
                } else if (bannerData is OrderBanner) {
                  stickyBannerManager.dismissBanner(bizId, convId, bannerData.bannerId)
                  if (bizId == ChatBizID.CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT.getValue()) {
                    BizChatTracker.trackOrderBannerClose(
                      bannerData.bannerId,
                      convId,
                      bannerData.orderSn,
                      getTrackingSource(),
                      OrderRelationType.from(chatInfo),
                    )
                  }
                } else if (bannerData is LinkBanner) {
                  stickyBannerManager.dismissBanner(bizId, convId, bannerData.bannerId)
                }
              }
            },
          )
        }
      }
    } catch (throwable: Throwable) {
      AppLogger.logError(throwable)
      ChatErrorReporter.report(throwable)
    }
  }

  fun onCameraClicked() {
    val user = ChatSdk.currentUser() ?: return
    // Does nothing without chat info and a view. When the media picker feature is on, the shared
    // picker opens in camera mode instead.
    if (chatInfo != null && view != null) {
      BizChatTracker.trackButtonClick(
        user.shopId,
        bizId,
        convId,
        chatInfo!!.partnerId,
        "camera_button",
      )
      if (!ChatSdk.features().isMediaPickerEnabled()) {
        ChatSdk.callback().openCamera(view!!.mActivity, 4)
      } else {
        ChatSdk.callback().openMediaPicker(view!!.mActivity, bizId, convId, true)
      }
    }
  }

  fun onGalleryClicked() {
    val user = ChatSdk.currentUser() ?: return
    // Same flow as the camera button, but the picker opens in gallery mode.
    if (chatInfo != null && view != null) {
      BizChatTracker.trackButtonClick(
        user.shopId,
        bizId,
        convId,
        chatInfo!!.partnerId,
        "gallery_button",
      )
      if (!ChatSdk.features().isMediaPickerEnabled()) {
        ChatSdk.callback().openGallery(view!!.mActivity, 4, 9)
      } else {
        ChatSdk.callback().openMediaPicker(view!!.mActivity, bizId, convId, false)
      }
    }
  }

  fun onPlusClicked() {
    val user = ChatSdk.currentUser() ?: return
    val info = chatInfo
    if (info != null) {
      BizChatTracker.trackButtonClick(
        user.shopId,
        bizId,
        convId,
        info.partnerId,
        "plus_button",
      )
    }

    // The plus view opens even when chat info is missing; only the tracking is skipped.
    view?.showPlusView()
  }

  fun onRetryBizChatTranslation(retryBizChatTranslationEvent: RetryBizChatTranslationEvent) {
    scope.launch {
      // Marks the message as translating and re-renders first, so the spinner shows while the
      // retry is awaited. The mark is then removed and the list reloaded from the store.
      translatingIds.add(retryBizChatTranslationEvent.messageId)
      updateMessageList()
      retryBizChatTranslationInteractor.retry(
        retryBizChatTranslationEvent.messageId,
        retryBizChatTranslationEvent.bizId,
        retryBizChatTranslationEvent.convId,
        retryBizChatTranslationEvent.targetLanguage,
      )
      translatingIds.remove(retryBizChatTranslationEvent.messageId)
      fetchFromDB()
    }
  }

  fun onTranslationExpanded(chatMessage: ChatMessage) {
    // Saves the expansion first, so the re-render below picks it up.
    addExpandedMessage(chatMessage)
    updateMessageList()
  }

  fun onTranslationCollapsed(chatMessage: ChatMessage) {
    removeExpandedMessage(chatMessage)
    updateMessageList()
  }

  fun getTrackingSource(): String {
    // Reports the mini-chat page type when the view's activity is a MiniBizChatActivity, and
    // "chat_window" otherwise.
    return if (view?.mActivity is MiniBizChatActivity) {
      "app_minichat_window"
    } else {
      "chat_window"
    }
  }

  fun canStartInAppCall(isReadOnly: Boolean): Boolean {
    return callHelper.canStartInAppCall(isReadOnly)
  }

  fun createCallRequest(chatInfo: BizChatInfo?, convId: Long, source: String?) =
    callHelper.createCallRequest(chatInfo, convId, source)

  fun isAllowVoiceCall(bizId: Int): Boolean {
    return callHelper.isAllowVoiceCall(bizId)
  }

  fun trackStartVoiceCall(pageType: String, chatRole: Long, callId: Long) {
    callHelper.trackStartVoiceCall(pageType, chatRole, callId)
  }

  fun getChatRoomAction(bizChatRoomInfo: BizChatRoomInfo) = bizChatRoomHelper.getChatRoomAction(bizChatRoomInfo)

  fun getChatRoomConfig() = bizChatRoomHelper.getChatRoomConfig()

  fun onChatRoomEvent(event: Int) {
    bizChatRoomHelper.onChatRoomEvent(event)
  }

  fun isChatRoomEnabled(): Boolean {
    return bizChatRoomHelper.isChatRoomEnabled()
  }

  /** Sets the biz id before initConversation, for views that read the room state early. */
  fun setBizChatId(bizId: Int) {
    this.bizId = bizId
  }

  /** Tracks the in-app call button of the action bar, for the chat partner [partnerId]. */
  fun trackPage(pageType: String, convId: Long, partnerId: Long) {
    val user = ChatSdk.currentUser() ?: return
    BizChatTracker.trackButtonClick(user.shopId, bizId, convId, partnerId, pageType + ":in_app_call_button")
  }

  fun isReadOnlyChat(info: BizChatInfo?): Boolean {
    // Missing info counts as not read-only.
    if (info == null) {
      return false
    }
    return info.readOnly.type != ReadOnlyInfo.Type.NOT_READ_ONLY
  }

  fun onNotificationResult(result: BizChatInfoTask.Result) {
    // The result's content is not used; any notification triggers a fresh fetch of the remote
    // info.
    fetchChatInfo()
  }

  /**
   * Deferred re-render used by onLoadFromDB. isPending keeps more than one from being queued at a
   * time.
   */
  inner class RefreshTask : Runnable {
    var isPending = false

    override fun run() {
      updateMessageList()
      isPending = false
    }
  }

  /**
   * Runs a sync in both directions unless cancelled. The page size is the larger of the two page
   * sizes, so newer 40 and older 20 give 40.
   */
  inner class SyncTask : Runnable {
    var cancelled = false

    override fun run() {
      if (!cancelled) {
        requestSyncMessages(
          SyncDirection.NEWER_AND_OLDER,
          maxOf(pagingState.newerPageSize, pagingState.olderPageSize),
        )
      }
    }
  }

  /**
   * Delayed database read behind scheduleFetch. The flag is cleared after the read is launched, so
   * calls made meanwhile are absorbed.
   */
  inner class FetchTask : Runnable {
    var isPending = false

    override fun run() {
      fetchFromDB()
      isPending = false
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    eventBus.unregister()
    super.onDestroy(owner)
  }

  override fun onInit() {
    eventBus.register()
  }

  override fun onPause(owner: LifecycleOwner) {
    eventBus.unregisterUI()
    InputMethodUtil.hideKeyboard(requireModel().getContext())
    // Resetting this lets the next onResume send a fresh page view.
    pageViewTracked = false
  }

  override fun onResume(owner: LifecycleOwner) {
    eventBus.registerUI()
    updateImpression()
  }

  companion object {
    /** The room info of a biz chat's info; null for other chat infos. */
    fun toRoomInfo(info: ChatInfo): BizChatRoomInfo? = (info as? BizChatInfo)?.toBizChatRoomInfo()

    /**
     * Maps chat info to room info. The boolean argument is true exactly when the chat is not
     * read-only. If building it throws, the error is logged and reported and an empty
     * BizChatRoomInfo is returned.
     */
    fun BizChatInfo.toBizChatRoomInfo(): BizChatRoomInfo {
      val roomInfo = try {
        BizChatRoomInfo(
          partnerId,
          name,
          avatarUrl,
          description,
          readOnly.type == ReadOnlyInfo.Type.NOT_READ_ONLY,
          isOfficial,
          isVerified,
          isMuted,
          chatType,
        )
      } catch (e: Throwable) {
        AppLogger.logError(e)
        ChatErrorReporter.report(e)
        null
      }
      return roomInfo ?: BizChatRoomInfo()
    }
  }
}
