package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.reddot.TabRedDotStatusResponse
import com.dalveren.app.network.http.data.reddot.TabReddotStatusRequest
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.MethodLabel
import com.dalveren.okretrofit.http.ParamMarker

/**
 * Reports red dot status for the tabs named in the request.
 */
interface TabRedDotApi {
    @MethodLabel("/api/v2/content/tab_reddot_status")
    fun getTabRedDotStatus(
        @ParamMarker request: TabReddotStatusRequest
    ): Call<TabRedDotStatusResponse>
}
