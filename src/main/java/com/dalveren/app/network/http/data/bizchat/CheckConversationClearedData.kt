/*
 * Holds is_cleared from the reply. It is null when the key is absent.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class CheckConversationClearedData(
    @SerializedName("is_cleared")
    val isCleared: Boolean?
)
