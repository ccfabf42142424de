package com.dalveren.app.data.store

import android.content.Context
import com.dalveren.app.ui.home.native_home.service.TemplateInfo
import com.dalveren.util.AppContextHolder
import org.json.JSONObject

/**
 * The native home templates kept across launches: the one last downloaded (template) and the one
 * the server named last (onlineTemplate). Both read as an empty template until first set.
 */
object HomeTemplateCache {

    private const val PREF_NAME = "home_template_cache"

    private val prefs by lazy {
        AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    var template: TemplateInfo
        get() = read("template")
        set(value) = write("template", value)

    var onlineTemplate: TemplateInfo
        get() = read("online_template")
        set(value) = write("online_template", value)

    private fun read(key: String): TemplateInfo {
        val json = prefs.getString("${key}_json", null)
        return TemplateInfo(
            prefs.getString("${key}_version", "").orEmpty(),
            prefs.getString("${key}_url", "").orEmpty(),
            if (json.isNullOrEmpty()) JSONObject() else JSONObject(json)
        )
    }

    private fun write(key: String, info: TemplateInfo) {
        prefs.edit()
            .putString("${key}_version", info.version)
            .putString("${key}_url", info.url)
            .putString("${key}_json", info.json.toString())
            .apply()
    }
}
