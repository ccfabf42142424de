/*
 * Batches cached events into a JSON array and posts it as a JSON body under event type 3.
 * buildPostData produces the array that sendData then serializes and sends with getUUID() to a
 * "/pf" endpoint derived from the shared tracking URL.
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

class APMSender : EventSenderInterface<JsonElement> {
    override val eventType: Int = 3
    override val shouldDeleteSet: HashSet<Long> = HashSet()

    override fun getEndPoint(): String {
        // A tracking URL ending in ".../v4/tr" becomes ".../v4/pf", since every "/tr" is replaced.
        return ShopeeTracker.getInstance().trackingUrl.replace("/tr", "/pf")
    }

    @Throws(IOException::class)
    override fun sendData(data: JsonElement): Response<ResponseBody> {
        val mediaType = MediaType.parse("application/json")
        // The element's toString() JSON text becomes the request body.
        val body = RequestBody.create(mediaType, data.toString())
        return Injection.provideSendEventAPI().send(getEndPoint(), getUUID(), body).execute()
    }

    override fun buildPostData(cacheModels: List<CacheModel>): JsonElement {
        val event = JsonArray()
        for (i in cacheModels.indices) {
            // Entries are parsed and appended in list order, so an empty list yields "[]".
            event.add(GsonUtils.fromString(cacheModels[i].data))
        }
        return event
    }
}
