/*
 * Carries login options for Gson: two Int fields, nullable redirect path and acquisition source
 * strings, and four Boolean flags. @SerializedName fixes each JSON key, and @Keep stops shrinking
 * from removing or renaming the class.
 */
package com.dalveren.sz.livechat.addon.authentication.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("hidePopup")
    val hidePopup: Int,
    @SerializedName("redirectTab")
    val redirectTab: Int,
    @SerializedName("redirectPath")
    val redirectPath: String?,
    @SerializedName("acquisitionSource")
    val acquisitionSource: String?,
    @SerializedName("hideHelp")
    val hideHelp: Boolean,
    @SerializedName("hideSignup")
    val hideSignup: Boolean,
    @SerializedName("hideThirdParty")
    val hideThirdParty: Boolean,
    @SerializedName("showMainSubAccount")
    val showMainSubAccount: Boolean,
)
