/*
 * Holds the conversation list as LiveData and reloads it from the repository on demand. Every
 * reload, whether it comes from the first load, paging, pull-to-refresh or the update callbacks,
 * goes through loadConversationList, which fetches in viewModelScope and posts the result.
 * currentLimit remembers the largest page requested, so reloads keep the rows already loaded.
 */
package com.dalveren.app.sdk.chat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtefen.andriod.appkit.eventbus.EventHandlers
import com.dalveren.app.react.protocol.rnappevent.BizChatUnreadCountUpdateEventData
import com.dalveren.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChatListViewModel(
    val repo: ChatRepository = ChatRepositoryImpl(),
) : ViewModel() {
    private val _conversations = MutableLiveData<List<ConversationItem>>()
    val conversations: LiveData<List<ConversationItem>> = _conversations
    private val eventBus = EventHandlers.get(this)
    /**
     * Only ever grows; it starts at the view's first page size of 20.
     */
    private var currentLimit = 20L
    private var loadJob: Job? = null

    /**
     * Registered for the life of the view model and unregistered in onCleared.
     */
    init {
        eventBus.register()
    }

    fun loadConversationList(limit: Long) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            Logger.info("ChatListViewModel", "fetchConversationList, limit=$limit")
            val conversation = repo.loadConversations(limit)
            if (!isActive) return@launch
            // postValue lets the coroutine hand the list to observers on the main thread.
            _conversations.postValue(conversation)
        }
        // Updated as soon as the load is launched, before it finishes, so a refresh right after
        // paging already uses the larger limit.
        if (limit > currentLimit) {
            currentLimit = limit
        }
    }

    fun onUnreadCountUpdated(data: BizChatUnreadCountUpdateEventData) {
        Logger.info("ChatListViewModel", "onChatUnreadCountUpdated: data=$data")
        loadConversationList(currentLimit)
    }

    fun onConversationUpdated() {
        Logger.info("ChatListViewModel", "onConversationUpdated")
        loadConversationList(currentLimit)
    }

    fun refresh() {
        Logger.info("ChatListViewModel", "refresh")
        loadConversationList(currentLimit)
    }

    override fun onCleared() {
        Logger.info("ChatListViewModel", "onCleared")
        super.onCleared()
        eventBus.unregister()
    }
}
