/*
 * Holds one configured search prefill from server JSON in two Gson objects. searchPrefill keeps
 * the raw id, time window, hint, query, image and link. prefill restates link, hint, image and id
 * under the keys url, text, image and id. Both objects are attached to a search payload, and
 * isActiveAt lets SearchPrefillManager pick the first prefill whose window covers the current
 * time.
 */
package com.dalveren.app.ui.home.native_home.model.search

import com.google.gson.JsonObject

import org.json.JSONArray
import org.json.JSONObject

internal class SearchPrefill(raw: JSONObject) : SearchPrefillBase() {
    private val searchPrefill: JsonObject = JsonObject()
    private val prefill: JsonObject = JsonObject()

    override val displayText: String
        get() = hint

    override val hint: String
        get() = searchPrefill["hint"].asString

    init {
        searchPrefill.addProperty("id", raw.optInt("id"))
        searchPrefill.addProperty("start", raw.optLong("start"))
        searchPrefill.addProperty("end", raw.optLong("end"))
        searchPrefill.addProperty("hint", raw.optString("hint"))
        searchPrefill.addProperty("query", raw.optString("query"))
        searchPrefill.addProperty("image", raw.optString("image"))
        searchPrefill.addProperty("link", raw.optString("link"))

        prefill.addProperty("url", raw.optString("link"))
        prefill.addProperty("text", raw.optString("hint"))
        // The image name is appended to a fixed base address, while searchPrefill keeps the bare
        // name.
        prefill.addProperty("image", "http://cdn.example/file/" + raw.optString("image"))
        prefill.addProperty("id", raw.optInt("id"))
    }

    override fun addPrefillTo(jsonObject: JsonObject) {
        jsonObject.add("searchPrefill", searchPrefill)
        jsonObject.add("prefill", prefill)
    }

    /**
     * The window is inclusive at both ends: with start 100 and end 200, times 100 and 200 are
     * active and 201 is not. Missing start and end both read as 0, so such an entry is active only
     * at time 0.
     */
    fun isActiveAt(time: Long): Boolean {
        val start = searchPrefill["start"].asLong
        val end = searchPrefill["end"].asLong
        return start <= time && time <= end
    }

    override fun getTrackingData() = JsonObject().apply {
        addProperty("hint_text", hint)
        addProperty("prefill_type", "config")
        addProperty("prefill_id", searchPrefill["id"].asInt)
        addProperty("url", searchPrefill["link"].asString)
    }

    companion object {
        @JvmStatic
        fun parseList(jsonArray: JSONArray): List<SearchPrefill> {
            val list = ArrayList<SearchPrefill>()
            var i = 0
            val n = jsonArray.length()
            while (i < n) {
                val jsonObject = jsonArray.getJSONObject(i)
                list.add(SearchPrefill(jsonObject))
                i++
            }
            return list
        }
    }
}
