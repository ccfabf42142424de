package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.BaseDataResponse
import com.dalveren.app.network.http.data.BaseResponse
import com.dalveren.app.network.http.data.friend.ContactFriendPrivacySetting
import com.dalveren.app.network.http.data.friend.FriendUserDataResponse
import com.dalveren.app.network.http.data.friend.FriendUserInfoRequest
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.EncodedNameParam
import com.dalveren.okretrofit.http.MethodLabel
import com.dalveren.okretrofit.http.MethodName
import com.dalveren.okretrofit.http.ParamMarker

/**
 * Privacy settings are read by user id and written with the full settings object.
 */
interface FriendApi {
    @MethodName("api/v4/basic/get_privacy_setting")
    fun getPrivacySetting(@EncodedNameParam("userid") userId: Long):
        Call<BaseDataResponse<ContactFriendPrivacySetting>>

    @MethodLabel("api/v4/basic/set_privacy_setting")
    fun setPrivacySetting(
        @ParamMarker data: ContactFriendPrivacySetting
    ): Call<BaseResponse>

    /**
     * Returns friend user data for the users described in the request.
     */
    @MethodLabel("api/v4/friends/get_user_info")
    fun getUserInfo(@ParamMarker request: FriendUserInfoRequest): Call<FriendUserDataResponse>
}
