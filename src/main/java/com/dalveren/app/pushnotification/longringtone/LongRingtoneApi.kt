package com.dalveren.app.pushnotification.longringtone

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.f
import retrofit2.http.t

/**
 * Callers pass AppConstants.LONG_RINGTONE_FILE_SERVER_PATH, which also names the local file.
 */
interface LongRingtoneApi {

    @f("api/v2/notification/get_ringtone")
    fun fetchRingtone(@t("path") path: String): Call<ResponseBody>
}
