/*
 * Retrofit interface whose GET takes a full URL through @Url in place of the base URL. It is
 * suspending and returns the raw Response body.
 */
package com.dalveren.sz.livechat.addon.http

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloadApi {
    @GET
    suspend fun downloadFile(@Url fileUrl:String): Response<ResponseBody>
}
