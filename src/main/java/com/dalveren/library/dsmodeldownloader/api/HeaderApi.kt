/*
 * Retrofit endpoint that POSTs a JSON body to a caller-chosen URL with any header map, returning
 * the JSON reply as a Call.
 */
package com.dalveren.library.dsmodeldownloader.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface HeaderApi {
    @Headers("Content-Type: application/json")
    @POST
    fun postWithHeaders(
        @Url url: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): Call<JsonObject>
}
