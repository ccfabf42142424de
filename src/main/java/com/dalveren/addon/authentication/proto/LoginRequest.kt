/*
 * Holds the login options that RNLoginModule parses from JSON, each property read from the JSON
 * key of the same name; only redirectPath and acquisitionSource are declared nullable.
 */
package com.dalveren.addon.authentication.proto

import com.google.gson.annotations.SerializedName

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

)
