/*
 * Gson-mapped payload that names a bottom tab and carries the animations it may show, each with
 * localized text, optional redirects, an id, a priority, an icon and a time window. Callers
 * typically filter animations with isValid and isActive, then read their text through
 * getLocalizedText.
 */
package com.dalveren.app.data.store.bottomtabbar

import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class BottomTabBarMessage(
    @SerializedName("tab_name")
    var tabId: String? = null,
    @SerializedName("animations")
    val animations: List<Animation> = emptyList()
) {

    data class Animation(
        @SerializedName("text")
        val text: Text? = null,
        @SerializedName("tab_redirect")
        val tabRedirect: JsonElement? = null,
        @SerializedName("bubble_redirect")
        val bubbleRedirect: BubbleRedirect? = null,
        @SerializedName("start_time")
        val startTime: Long? = Long.MAX_VALUE,
        @SerializedName("animation_id")
        val animationId: String? = null,
        @SerializedName("end_time")
        val endTime: Long? = Long.MIN_VALUE,
        @SerializedName("priority")
        val priority: Long? = 0L,
        @SerializedName("icon")
        val icon: String? = null
    ) {

        fun isActive(): Boolean {
            val timestamp = BBTimeHelper.now().toLong()
            // A null bound falls back to the same extremes, keeping the window empty rather than
            // throwing.
            val start = startTime ?: Long.MAX_VALUE
            val end = endTime ?: Long.MIN_VALUE
            // Both comparisons are strict, so with start 100 and end 200 an animation is active at
            // 150 but not at exactly 100 or 200.
            return start < timestamp && timestamp < end
        }

        fun isValid(): Boolean {
            return !text.isNullOrEmpty() && !animationId.isNullOrEmpty()
        }

        fun getLocalizedText(language: String): String? {
            return if (text.isNullOrEmpty()) {
                null
            } else {
                // With text {"en":"Hi","de":""} and language "de", the empty German entry is
                // skipped and "Hi" is returned.
                if (!text[language].isNullOrEmpty()) {
                    text[language]
                } else if (text.containsKey("en")) {
                    text["en"]
                } else {
                    null
                }
            }
        }

        class Text : HashMap<String, String>()

        data class BubbleRedirect(
            @SerializedName("url")
            val url: String? = null
        )
    }
}
