package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.NotificationSoundResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Configuration comes from a fixed path; sound files are fetched separately by URL.
 */
interface NotificationSoundApi {
    @GET("api/v2/notification/get_ringtone_configurations")
    fun getRingtoneConfigurations(): Call<NotificationSoundResponse>

    /**
     * Returns the raw, unconverted body for the given URL.
     */
    @GET
    fun fetchRawUrl(@Url url: String): Call<ResponseBody>
}
