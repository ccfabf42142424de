package com.dalveren.shopeetracker.eventhandler.sender

import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.util.UUID

/**
 * Sends the cached events of one event type: builds the request payload from a batch of rows and
 * posts it to the type's endpoint. shouldDeleteSet holds ids of rows to drop without sending.
 */
interface EventSenderInterface<T> {
    val eventType: Int
    val shouldDeleteSet: HashSet<Long>

    fun getEndPoint(): String

    fun buildPostData(cacheModels: List<CacheModel>): T

    @Throws(IOException::class)
    fun sendData(data: T): Response<ResponseBody>

    /** Id of one request, so the server can drop a batch it has already received. */
    fun getUUID(): String = UUID.randomUUID().toString()
}
