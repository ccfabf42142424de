/*
 * Parses a list of notification sounds on top of the BaseResponse fields, where each sound carries
 * an id, a url and a display name for each language.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

class NotificationSoundResponse(

    @SerializedName("data")
    val data: List<NotificationSound>?
) : BaseResponse() {
    data class NotificationSound(

        @SerializedName("id")
        val id: Int,

        @SerializedName("url")
        val url: String,

        @SerializedName("display_names")
        val displayNames: List<DisplayName>
    )

    /**
     * Pairs a language key with the name shown for that language.
     */
    data class DisplayName(

        @SerializedName("lang")
        val lang: String,

        @SerializedName("display_name")
        val displayName: String
    )
}
