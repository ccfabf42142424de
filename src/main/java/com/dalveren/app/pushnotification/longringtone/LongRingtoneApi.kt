/*
 * Retrofit endpoint that fetches the long ringtone file for a server path as a raw response body.
 */
package com.dalveren.app.pushnotification.longringtone

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LongRingtoneApi {

    @GET("api/v2/notification/get_ringtone")
    fun fetchRingtone(@Query("path") path: String): Call<ResponseBody>
}
