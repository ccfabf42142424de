/*
 * Fires an asynchronous client-refresh request through the application's API component and ignores
 * the outcome: both callbacks are empty, so neither success nor failure reaches the caller.
 */
package com.dalveren.app.util

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.okretrofit.ApiResponse
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.Callback

object ClientRefresher {
    @JvmStatic
    fun refresh() {
        val call = ShopeeApplication.get().component.clientRefreshApi().refreshClient()
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>?, response: ApiResponse<Any?>?) {
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
            }
        })
    }
}
