/*
 * Wraps one personalized search suggestion from server JSON as a Gson object whose keyword serves
 * as both text and hint. parseList drops entries with an empty keyword or no images array.
 * SearchPrefillManager persists the kept list through toString and may merge a configured prefill
 * into the payload this class builds.
 */
package com.dalveren.app.ui.home.native_home.model.search

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.json.JSONArray
import org.json.JSONObject

internal class AutoPrefill(raw: JSONObject) : SearchPrefillBase() {
    private val autoPrefill: JsonObject = JsonObject()

    override val displayText: String
        get() = hint

    override val hint: String
        get() = autoPrefill["hint"].asString

    init {
        // The keyword is stored twice, under text and under hint; hint and displayText read the
        // hint copy.
        autoPrefill.addProperty("text", raw.optString("keyword"))
        autoPrefill.addProperty("hint", raw.optString("keyword"))
        val images = JsonArray()
        // Each image entry is read with optString and stored as a string; an absent array leaves
        // images empty.
        raw.optJSONArray("images")?.let {
            var i = 0
            val n = it.length()
            while (i < n) {
                images.add(it.optString(i))
                i++
            }
        }
        autoPrefill.add("images", images)
        // Server keys are renamed here: reason becomes data_type, info becomes algorithm_info and
        // intentionid becomes conceptid.
        autoPrefill.addProperty("data_type", raw.optString("reason"))
        autoPrefill.addProperty("algorithm_info", raw.optString("info"))
        autoPrefill.addProperty("conceptid", raw.optString("intentionid"))
    }

    override fun addPrefillTo(jsonObject: JsonObject) {
        jsonObject.add("autoPrefill", autoPrefill)
    }

    override fun toString(): String = autoPrefill.toString()

    override fun getTrackingData() = JsonObject().apply {
        addProperty("hint_text", hint)
        addProperty("prefill_type", "auto")
        addProperty("recommendation_info", autoPrefill["algorithm_info"].asString)
    }

    companion object {
        @JvmStatic
        fun parseList(jsonArray: JSONArray): List<AutoPrefill> {
            val list = ArrayList<AutoPrefill>()
            var i = 0
            val n = jsonArray.length()
            while (i < n) {
                // getJSONObject throws when an element is not an object, which ends the whole
                // parse.
                val jsonObject = jsonArray.getJSONObject(i)
                val text = jsonObject.optString("keyword")
                val images = jsonObject.optJSONArray("images")
                if (text.isNullOrEmpty() || images == null) {
                    i++
                    continue
                }
                list.add(AutoPrefill(jsonObject))
                i++
            }
            return list
        }
    }
}
