/*
 * Batches cached events into a JSON array under event type 4 and sends it to a "/dp" endpoint
 * derived from the shared tracking URL. buildPostData builds the array, and sendData passes it on
 * along with getUUID().
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.dalveren.shopeetracker.Injection
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.utils.GsonUtils
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class DataPointSender : EventSenderInterface<JsonElement> {
    override val eventType: Int = 4
    override val shouldDeleteSet: HashSet<Long> = HashSet()

    /**
     * For example, ".../v4/tr" becomes ".../v4/dp".
     */
    override fun getEndPoint(): String = ShopeeTracker.getInstance().trackingUrl.replace("/tr", "/dp")

    override fun buildPostData(cacheModels: List<CacheModel>): JsonElement {
        val event = JsonArray()
        for (i in cacheModels.indices) {
            // Each entry's data string is parsed and appended in cache order.
            event.add(GsonUtils.fromString(cacheModels[i].data))
        }
        return event
    }

    @Throws(IOException::class)
    override fun sendData(data: JsonElement): Response<ResponseBody> {
        // Unlike the other senders, this hands the JsonElement itself to send instead of a
        // prebuilt RequestBody, so its encoding is left to that call.
        return Injection.provideSendEventAPI(false).send(getEndPoint(), getUUID(), data).execute()
    }
}
