package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.user.UserAccessTokenRequest
import com.dalveren.app.network.http.data.user.UserAccessTokenResponse
import com.dalveren.okretrofit.http.MethodLabel
import com.dalveren.okretrofit.http.ParamMarker

/**
 * Returns the reactive type directly, not Call as the other label-based APIs do.
 */
interface UserAccessTokenApi {
    @MethodLabel("api/v2/user/access_token/get/")
    fun getAccessToken(
        @ParamMarker request: UserAccessTokenRequest
    ): io.reactivex.Observable<UserAccessTokenResponse>
}
