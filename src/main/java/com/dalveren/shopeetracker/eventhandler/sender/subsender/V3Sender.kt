/*
 * Builds a JSON envelope around cached events and posts it under event type 2 to a tracking URL
 * with its "/v4" segment removed. buildPostData combines a fingerprint, a metadata object built
 * from common parameters plus optional user config, and the events array. sendData serializes that
 * object and sends it with getUUID().
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.shopeetracker.Injection
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.ubt.CommonParamsFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class V3Sender : EventSenderInterface<JsonElement> {
    private val trackingDataUUID = "uuid"
    private val trackingDataMeta = "meta"
    private val trackingDataEvents = "events"

    override val shouldDeleteSet: HashSet<Long> = HashSet()
    override val eventType: Int = 2

    override fun getEndPoint(): String {
        // ".../v4/tr" becomes ".../tr"; a URL without "/v4/tr" is returned unchanged.
        return ShopeeTracker.getInstance().trackingUrl.replace("/v4/tr", "/tr")
    }

    override fun buildPostData(cacheModels: List<CacheModel>): JsonElement {
        // The result has the shape {"uuid": fingerprint, "meta": {...common params, "userid",
        // "rn_version"}, "events": [...]}.
        val jsonObject = JsonObject()
        val commonParams = CommonParamsFactory.create()
        val configInstance = ShopeeTracker.getInstance().configInstance
        // Add uuid
        jsonObject.addProperty(trackingDataUUID, commonParams.fingerPrint)
        // Add meta
        val commonParamJsonObj = GsonUtils.fromString(GsonUtils.toJson(commonParams, true))
        // The userid and rn_version fields are only added when a config instance exists; otherwise
        // meta holds just the common params.
        if (configInstance != null) {
            commonParamJsonObj.addProperty("userid", configInstance.userId)
            commonParamJsonObj.addProperty("rn_version", configInstance.rnVersion)
        }
        jsonObject.add(trackingDataMeta, commonParamJsonObj)
        // Add events
        val jsonArray = JsonArray()
        for (i in cacheModels.indices) {
            // Each cached entry's data string is parsed and appended in cache order.
            jsonArray.add(GsonUtils.fromString(cacheModels[i].data))
        }
        jsonObject.add(trackingDataEvents, jsonArray)
        return jsonObject
    }

    @Throws(IOException::class)
    override fun sendData(data: JsonElement): Response<ResponseBody> {
        val mediaType = MediaType.parse("application/json")
        // The envelope is sent as the JSON text from toString().
        val body = RequestBody.create(mediaType, data.toString())
        val api = Injection.provideSendEventAPI()
        return api.send(getEndPoint(), getUUID(), body).execute()
    }
}
