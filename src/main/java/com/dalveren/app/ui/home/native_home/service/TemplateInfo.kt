package com.dalveren.app.ui.home.native_home.service

import org.json.JSONObject

/**
 * One native home layout template: its version, the url it was downloaded from and its content.
 */
data class TemplateInfo(
    val version: String,
    val url: String,
    val json: JSONObject
)
