package com.dalveren.app.ui.home.native_home.model.search

import com.google.gson.JsonObject

/**
 * hint feeds the search bar, getTrackingData describes the prefill, and buildPayload gives the full
 * search payload.
 */
interface SearchPrefillItem {
    val hint: String

    fun getTrackingData(): JsonObject

    fun buildPayload(): JsonObject
}
