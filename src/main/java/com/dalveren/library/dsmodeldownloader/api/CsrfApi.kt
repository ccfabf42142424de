/*
 * Retrofit endpoint that POSTs a JSON body to a caller-chosen URL with CSRF token, referer and
 * cookie headers, and returns the JSON reply as a Call.
 */
package com.dalveren.library.dsmodeldownloader.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CsrfApi {
    @Headers("Content-Type: application/json")
    @POST
    fun postRequest(@Url url: String?,
                    @Header("X-CSRFToken") csrftoken: String,
                    @Header("Referer") referer: String,
                    @Header("cookie") cookie: String,
                    @Body jsonBody: JsonObject): Call<JsonObject>
}
