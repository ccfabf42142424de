package com.dalveren.chat.sdk.stickybanner

import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.domain.model.BizChatInfo
import com.dalveren.chat.sdk.stickybanner.model.LinkBanner
import com.dalveren.chat.sdk.stickybanner.model.LogisticsBanner
import com.dalveren.chat.sdk.stickybanner.model.OrderBanner
import com.dalveren.chat.sdk.stickybanner.model.StickyBannerEvent
import com.dalveren.chat.sdk.stickybanner.model.StickyBannerInfo
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads a conversation's sticky banners from the chat server and posts them as a
 * StickyBannerEvent on the UI bus; banners the user closed stay away for the rest of the session.
 */
class StickyBannerManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val loaded = HashMap<String, List<Any>>()
    private val dismissed = HashSet<String>()

    fun loadBanners(bizId: Int, convId: Long, eventTypes: List<Int>?, info: BizChatInfo) {
        val service = ChatSdk.bizChatService() ?: return
        scope.launch {
            try {
                val banners = service.getStickyBanners(bizId, convId, eventTypes)
                synchronized(this@StickyBannerManager) {
                    loaded[key(bizId, convId)] = banners
                }
                post(bizId, convId)
            } catch (e: Exception) {
                ChatErrorReporter.logError(e)
            }
        }
    }

    fun dismissBanner(bizId: Int, convId: Long, bannerId: String) {
        synchronized(this) {
            dismissed.add(key(bizId, convId) + "/" + bannerId)
        }
        post(bizId, convId)
    }

    private fun post(bizId: Int, convId: Long) {
        val key = key(bizId, convId)
        val banners = synchronized(this) {
            (loaded[key] ?: emptyList()).filter { !dismissed.contains(key + "/" + idOf(it)) }
        }
        EventBus.post(EVENT, EventData(StickyBannerEvent(bizId, convId, StickyBannerInfo(banners))), EventBus.BusType.UI_BUS)
    }

    private fun idOf(banner: Any): String = when (banner) {
        is LogisticsBanner -> banner.bannerId
        is OrderBanner -> banner.bannerId
        is LinkBanner -> banner.bannerId
        else -> ""
    }

    private fun key(bizId: Int, convId: Long) = "$bizId/$convId"

    companion object {
        const val EVENT = "CHAT_SDK_STICKY_BANNER"
    }
}
