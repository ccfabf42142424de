package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.BaseResponse
import com.dalveren.app.network.http.data.ChatSearchRequest
import com.dalveren.app.network.http.data.ChatSearchResponse
import com.dalveren.app.network.http.data.bizchat.CheckConversationClearedRequest
import com.dalveren.app.network.http.data.bizchat.CheckConversationClearedResponse
import com.dalveren.app.network.http.data.bizchat.GetBizChatInfoRequest
import com.dalveren.app.network.http.data.bizchat.GetBizChatInfoResponse
import com.dalveren.app.network.http.data.bizchat.MarkChatAsReadRequest
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.MethodLabel
import com.dalveren.okretrofit.http.ParamMarker

/**
 * The business chat calls; the app graph hands it on.
 */
interface BizChatApi {
    @MethodLabel("/api/v4/chat/get_biz_conv_info")
    fun getBizChatInfo(@ParamMarker request: GetBizChatInfoRequest): Call<GetBizChatInfoResponse>

    @MethodLabel("/api/v4/chat/mark_biz_conv_as_read")
    fun markAsRead(@ParamMarker request: MarkChatAsReadRequest): Call<BaseResponse>

    @MethodLabel("/api/v4/chat/check_biz_conv_cleared")
    fun checkConversationCleared(
        @ParamMarker request: CheckConversationClearedRequest
    ): Call<CheckConversationClearedResponse>

    @MethodLabel("/api/v4/chat/search_biz_conv_msgs")
    fun searchMessages(@ParamMarker request: ChatSearchRequest): Call<ChatSearchResponse>
}
