/*
 * Packages cached monitoring records into a single protobuf Monitor.Info message and uploads it as
 * an octet-stream body. buildPostData turns cache entries into a byte payload, which matches the
 * ByteArray that sendData accepts. sendData posts that payload with getUUID() to an endpoint
 * derived from the shared tracking URL, under event type 5.
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import android.util.Base64
import com.google.protobuf.ByteString
import com.dalveren.apms.model.Monitor
import com.dalveren.shopeetracker.Injection
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class APMSSender : EventSenderInterface<ByteArray> {
    override val eventType: Int = 5
    override val shouldDeleteSet: HashSet<Long> = HashSet()

    override fun getEndPoint(): String {
        // Every "/tr" in the tracking URL is replaced, so a URL ending in ".../v4/tr" becomes
        // ".../v4/apms".
        return ShopeeTracker.getInstance().trackingUrl.replace("/tr", "/apms")
    }

    @Throws(IOException::class)
    override fun sendData(data: ByteArray): Response<ResponseBody> {
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), data)
        return Injection.provideSendEventAPI(false).send(getEndPoint(), getUUID(), body).execute()
    }

    override fun buildPostData(cacheModels: List<CacheModel>): ByteArray {
        val apmsBuilderInfo: Monitor.Info.InfoBuilder = Monitor.Info.newBuilder()
        val byteStringList: MutableList<ByteString?> = ArrayList()
        for (cacheModel in cacheModels) {
            try {
                // Each entry's data is Base64 text without line wraps, decoded to raw bytes; an
                // entry that fails to decode is logged and left out, so the rest of the batch is
                // still sent.
                val byteString = ByteString.copyFrom(Base64.decode(cacheModel.data, Base64.NO_WRAP))
                byteStringList.add(byteString)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        // The bytes of each entry become one repeated data item, and an empty input yields an Info
        // with no data.
        apmsBuilderInfo.addAllData(byteStringList)
        return apmsBuilderInfo.build().toByteArray()
    }
}
