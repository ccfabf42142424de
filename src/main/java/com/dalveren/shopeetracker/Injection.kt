package com.dalveren.shopeetracker

import com.dalveren.shopeetracker.eventhandler.sender.SendEventAPI
import com.dalveren.shopeetracker.utils.GzipUtil
import com.dalveren.shopeetracker.utils.HttpClientHelper
import com.google.gson.JsonElement
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Call

/**
 * Provides the event upload API; with gzip (the default) request bodies are gzip-compressed.
 */
object Injection {

    @JvmStatic
    @JvmOverloads
    fun provideSendEventAPI(gzip: Boolean = true): SendEventAPI {
        val api = HttpClientHelper.getApi()
        return if (gzip) GzipSendEventAPI(api) else api
    }

    private class GzipSendEventAPI(private val api: SendEventAPI) : SendEventAPI {
        override fun send(url: String, uuid: String, body: RequestBody): Call<ResponseBody> {
            val buffer = Buffer()
            body.writeTo(buffer)
            val (gzipped, encoding) = GzipUtil.createGzip(body.contentType(), buffer.readUtf8())
            return api.sendEncoded(url, uuid, encoding, gzipped)
        }

        override fun send(url: String, uuid: String, body: JsonElement): Call<ResponseBody> {
            return send(url, uuid, RequestBody.create(MediaType.parse("application/json"), body.toString()))
        }

        override fun sendEncoded(url: String, uuid: String, encoding: String?, body: RequestBody): Call<ResponseBody> {
            return api.sendEncoded(url, uuid, encoding, body)
        }
    }
}
