package com.dalveren.app.ui.home.native_home

import androidx.annotation.Keep
import org.json.JSONObject

/**
 * Reads the wallet bar background image from the home JSON.
 */
@Keep
class WalletBarMappingRules {
    /**
     * Returns the banner_image of the first entry in data.background.items whose display.mobile
     * is true, or an empty string if there is none.
     */
    fun getBgImageUrl(data: JSONObject): String {
        val background = data.optJSONObject("background") ?: return ""
        val jsonArray = background.optJSONArray("items") ?: return ""
        val size = jsonArray.length()
        if (size == 0) return ""
        // Entries are checked in order, so a later mobile entry never overrides an earlier one.
        for (index in 0 until size) {
            val jsonObject = jsonArray.optJSONObject(index)
            val displayObject = jsonObject.optJSONObject("display")
            if (displayObject?.optBoolean("mobile") == true) {
                return jsonObject.optString("banner_image")
            }
        }
        return ""
    }
}
