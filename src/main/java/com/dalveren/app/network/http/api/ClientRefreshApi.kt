package com.dalveren.app.network.http.api

import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.MethodName

/**
 * Response is typed as Any, so callers get no typed fields.
 */
interface ClientRefreshApi {
    @MethodName("/api/v4/client/refresh")
    fun refreshClient(): Call<Any>
}
