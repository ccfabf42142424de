/*
 * One item handed to a reporter. A reporter asks isPbData first and then sends getPbData as
 * protobuf; otherwise, when isHTTPData, it sends getJsonData as JSON. Both go to reportUrl.
 * onPreReport runs just before the item is sent; taskName names the item in logs and caches.
 */
package com.dalveren.luban.common.model

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.constant.EventUrlBuilder
import com.dalveren.luban.common.model.common.DataOuterClass
import java.util.Locale

interface ReportInfo {

    /** The record behind this item, if it has one. */
    fun getData(): ReportData? = null

    fun isHTTPData(): Boolean = false

    fun isPbData(): Boolean = false

    /** The JSON body: by default the record in Gson form. */
    suspend fun mapToJsonData(): String? = getData()?.let { GsonHelper.toJson(it) }

    suspend fun mapToPbData(): DataOuterClass.Data? = null

    suspend fun getJsonData(): String? = mapToJsonData()

    suspend fun getPbData(): DataOuterClass.Data? = if (isPbData()) mapToPbData() else null

    fun onPreReport() {
        // Nothing to prepare unless an item overrides it.
    }

    fun reportUrl(): String = EventUrlBuilder.buildUrl(taskName().lowercase(Locale.ROOT))

    fun taskName(): String
}
