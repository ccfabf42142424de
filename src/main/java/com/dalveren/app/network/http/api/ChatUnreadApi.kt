package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.chat.GetUnreadConvsByIdsRequest
import com.dalveren.app.network.http.data.chat.GetUnreadConvsByIdsResponse
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.MethodLabel
import com.dalveren.okretrofit.http.ParamMarker

/**
 * Looks up unread conversations for the ids carried in the request object.
 */
interface ChatUnreadApi {
    @MethodLabel("/api/v4/chat/list_unread_convs_by_ids")
    fun listUnreadConvsByIds(
        @ParamMarker request: GetUnreadConvsByIdsRequest
    ): Call<GetUnreadConvsByIdsResponse>
}
