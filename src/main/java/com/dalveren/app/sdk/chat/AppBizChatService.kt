package com.dalveren.app.sdk.chat

import com.dalveren.app.network.http.api.BizChatApi
import com.dalveren.app.network.http.data.BaseResponse
import com.dalveren.app.network.http.data.ChatSearchRequest
import com.dalveren.app.network.http.data.ChatSearchResponseData
import com.dalveren.app.network.http.data.bizchat.BizConvInfoOption
import com.dalveren.app.network.http.data.bizchat.CheckConversationClearedRequest
import com.dalveren.app.network.http.data.bizchat.GetBizChatInfoRequest
import com.dalveren.app.network.http.data.bizchat.MarkChatAsReadRequest
import com.dalveren.app.network.http.data.bizchat.ShopeeFoodOption
import com.dalveren.chat.sdk.data.remote.BizChatService
import com.dalveren.chat.sdk.domain.constant.SyncDirection
import com.dalveren.chat.sdk.domain.model.BizChatInfo
import com.dalveren.okretrofit.Call
import java.io.IOException

/**
 * The chat SDK's business chat calls on the app's BizChatApi. The calls the API has no request for
 * (message id sync, message status, translations, sticky banners) fail, as they did with no service.
 */
class AppBizChatService(private val api: BizChatApi) : BizChatService {

    /** The reply's body; a failed HTTP status or an error code in the body throws. */
    private fun <T : BaseResponse> Call<T>.body(): T {
        val response = execute()
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.isSuccess) {
            throw IOException("${response.code()} ${body?.errorMsg ?: response.message()}")
        }
        return body
    }

    private fun unsupported(call: String): Nothing =
        throw UnsupportedOperationException("no server call for $call")

    override suspend fun getBizChatInfo(bizId: Int, convId: Long): BizChatInfo? {
        val option = BizConvInfoOption(ShopeeFoodOption(needDriverInfo = true, needShopeeInfo = true))
        val data = api.getBizChatInfo(GetBizChatInfoRequest(convId.toString(), bizId, option)).body().data
            ?: return null
        val info = data.bizConvInfoContent?.shopeeFoodBizConvInfo
        val user = info?.shopeeUserInfo
        val driver = info?.driverInfo
        return BizChatInfo(
            bizId = data.bizId ?: bizId,
            convId = convId,
            partnerId = (info?.shopeeUserId ?: info?.shopeeFoodDriverId ?: 0).toLong(),
            name = user?.name ?: driver?.name ?: "",
            avatarUrl = user?.avatarUrl ?: driver?.avatarUrl ?: ""
        )
    }

    override suspend fun syncMessageIds(
        bizId: Int, convId: Long, anchorMessageId: Long, pageSize: Int, direction: SyncDirection
    ): List<Long> = unsupported("message id sync")

    override suspend fun searchMessages(bizId: Int, convId: Long, keyword: String, offset: String?): BizChatService.SearchPage {
        val response = api.searchMessages(ChatSearchRequest(convId.toString(), keyword, PAGE_SIZE, offset)).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("${response.code()} ${response.message()}")
        }
        if (!body.isSuccess) {
            return BizChatService.SearchPage(emptyList(), 0, null, false, body.errorMsg ?: "")
        }
        val data: ChatSearchResponseData? = body.data
        val hits = data?.messages.orEmpty().mapNotNull { it.messageId }
        return BizChatService.SearchPage(hits, data?.total ?: hits.size, data?.nextOffset, data?.hasMore == true)
    }

    override suspend fun markAsRead(bizId: Int, convId: Long, lastMessageId: Long) {
        api.markAsRead(MarkChatAsReadRequest(bizId, convId.toString(), lastMessageId.toString())).body()
    }

    override suspend fun getConvMsgStatus(convId: Long, partnerId: Long): BizChatService.ConvMsgStatus? =
        unsupported("conversation message status")

    /** The server says only whether the conversation is cleared: cleared means up to now. */
    override suspend fun getClearedTime(bizId: Int, convId: Long): Long {
        val data = api.checkConversationCleared(CheckConversationClearedRequest(convId.toString(), bizId)).body().data
        return if (data?.isCleared == true) System.currentTimeMillis() / 1000 else 0L
    }

    override suspend fun retryTranslation(messageId: Long, bizId: Int, convId: Long, targetLanguage: String) =
        unsupported("translation retry")

    override suspend fun reportTranslationError(messageId: Long, bizId: Int, convId: Long): Boolean =
        unsupported("translation error report")

    override suspend fun getStickyBanners(bizId: Int, convId: Long, eventTypes: List<Int>?): List<Any> =
        unsupported("sticky banners")

    companion object {
        private const val PAGE_SIZE = 20
    }
}
