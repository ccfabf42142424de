/*
 * The detail panel of a monitor's latest record: the record as indented JSON, or a note that
 * there is none yet.
 */
package com.dalveren.luban.module.ui.business.window.data

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.dalveren.luban.module.ui.business.window.FloatWindowManager
import com.google.gson.GsonBuilder

class ApmDetailsData(
    private val context: Context,
    private val manager: FloatWindowManager,
    private val data: Any?,
) : FloatWindowManager.PanelData {

    override fun title(): String = data?.javaClass?.simpleName ?: "APM"

    override fun createView(activity: Activity): View = ScrollView(activity).apply {
        val text = if (data == null) "no record yet" else runCatching {
            GsonBuilder().setPrettyPrinting().create().toJson(data)
        }.getOrDefault(data.toString())
        addView(TextView(activity).apply { this.text = text })
    }
}
