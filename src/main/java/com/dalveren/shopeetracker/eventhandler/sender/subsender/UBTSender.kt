/*
 * Batches cached events under event type 6 into a JSON array and posts it as JSON to the tracking
 * URL itself. buildPostData builds the array, and sendData serializes it and sends it with
 * getUUID().
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.dalveren.shopeetracker.Injection
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class UBTSender : EventSenderInterface<JsonElement> {
    override val eventType: Int = 6
    override val shouldDeleteSet: HashSet<Long> = HashSet()

    /**
     * No path rewrite is applied here, unlike the other senders, which derive their endpoints from
     * this same URL.
     */
    override fun getEndPoint(): String = ShopeeTracker.getInstance().trackingUrl

    @Throws(IOException::class)
    override fun sendData(data: JsonElement): Response<ResponseBody> {
        val mediaType = MediaType.parse("application/json")
        // The body is the JSON text from the element's toString().
        val body = RequestBody.create(mediaType, data.toString())
        return Injection.provideSendEventAPI().send(getEndPoint(), getUUID(), body).execute()
    }

    override fun buildPostData(cacheModels: List<CacheModel>): JsonElement {
        val event = JsonArray()
        for (i in cacheModels.indices) {
            // Entries keep their cache order, and an empty list sends "[]".
            event.add(GsonUtils.fromString(cacheModels[i].data))
        }
        return event
    }
}
