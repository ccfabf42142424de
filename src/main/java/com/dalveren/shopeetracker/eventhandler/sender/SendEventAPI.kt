package com.dalveren.shopeetracker.eventhandler.sender

import com.google.gson.JsonElement
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The event upload call; the endpoint is a full URL from the tracker's tracking URL setting.
 */
interface SendEventAPI {
    @POST
    fun send(@Url url: String, @Header("X-Request-Id") uuid: String, @Body body: RequestBody): Call<ResponseBody>

    @POST
    fun send(@Url url: String, @Header("X-Request-Id") uuid: String, @Body body: JsonElement): Call<ResponseBody>

    @POST
    fun sendEncoded(
        @Url url: String,
        @Header("X-Request-Id") uuid: String,
        @Header("Content-Encoding") encoding: String?,
        @Body body: RequestBody,
    ): Call<ResponseBody>
}
