/*
 * Maps the nullable user_tag JSON integer through Gson.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

// Possible user_tag values
class UserTag(
    @SerializedName("user_tag")
    val userTag: Int?
) {
    /**
     * A missing user_tag leaves userTag null, and null equals none of these constants.
     */
    companion object {
        const val SELLER_TAG_NONE = 0
        const val SELLER_TAG_PREFERRED = 1
        const val SELLER_TAG_PREFERRED_PLUS = 2
        const val SELLER_TAG_MAL = 3
    }
}
