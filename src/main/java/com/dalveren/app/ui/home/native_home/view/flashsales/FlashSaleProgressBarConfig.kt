/*
 * Holds the five color strings for a flash sale progress bar, either read from JSON by fromJson or
 * left empty by createDefault.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import org.json.JSONObject

data class FlashSaleProgressBarConfig(
    val progressTrackerColor: String,
    val progressColorStart: String,
    val progressColorEnd: String,
    val progressTextColor: String,
    val progressSoldOutTextColor: String) {
    companion object {
        /**
         * Sets every color to an empty string rather than to a parsed value.
         */
        fun createDefault(): FlashSaleProgressBarConfig {
            return FlashSaleProgressBarConfig(
                progressTrackerColor = "",
                progressColorStart = "",
                progressColorEnd = "",
                progressTextColor = "",
                progressSoldOutTextColor = "")
        }

        /**
         * optString returns an empty string for a missing key, so a partial object still builds,
         * and its absent colors end up empty just as in the default.
         */
        fun fromJson(jsonObject: JSONObject): FlashSaleProgressBarConfig {
            return FlashSaleProgressBarConfig(
                progressTrackerColor = jsonObject.optString("progress_tracker_color"),
                progressColorStart = jsonObject.optString("progress_color_start"),
                progressColorEnd = jsonObject.optString("progress_color_end"),
                progressTextColor = jsonObject.optString("progress_text_color"),
                progressSoldOutTextColor = jsonObject.optString("progress_sold_out_text_color"))
        }
    }
}
