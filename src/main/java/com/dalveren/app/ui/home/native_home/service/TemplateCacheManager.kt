/*
 * Keeps one downloaded home template in HomeTemplateCache alongside the latest version announced
 * online, and downloads a template's JSON whenever the two versions differ. saveTemplate records a
 * new online version and fetches it. getCachedTemplate fetches any outstanding version before
 * returning, and getTemplate returns the stored template without using the network. The network
 * paths make a blocking call, so they lock on this object and are marked for worker threads.
 */
package com.dalveren.app.ui.home.native_home.service

import androidx.annotation.WorkerThread
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.HomeTemplateCache
import com.dalveren.app.ui.home.native_home.perf.NativeHomeNetworkTrace
import org.json.JSONObject

object TemplateCacheManager {

    private val templateStore = HomeTemplateCache

    @Synchronized
    @WorkerThread
    private fun downloadTemplate(templateVersion: String, templateUrl: String) {
        val nativeHomeNetworkTrace = NativeHomeNetworkTrace.create(templateUrl).build()
        try {
            val response = ShopeeApplication.get().component.nativeHomePageApi().fetchUrl(templateUrl).execute()
            nativeHomeNetworkTrace.stopOnResponse()

            val json = response.body()
                ?.string()
                ?.run {
                    JSONObject(this)
                }
            // Only a parsed body replaces the stored template. A null body leaves the stored
            // template as it was.
            if (json != null) {
                templateStore.template = TemplateInfo(templateVersion, templateUrl, json)
            }
        } catch (e: Exception) {
            // A failed request or a body that cannot be parsed is only logged. The old template
            // stays in place, so the next version comparison triggers the download again.
            nativeHomeNetworkTrace.stopOnError()
            e.printStackTrace()
        }
    }

    @Synchronized
    @WorkerThread
    fun getCachedTemplate(): TemplateInfo {
        val online = templateStore.onlineTemplate
        val cached = templateStore.template
        if (cached.version != online.version) {
            downloadTemplate(online.version, online.url)
        }
        // If the download failed, this is still the older template.
        return templateStore.template
    }

    /**
     * Not synchronized, and it may return a version older than the online one.
     */
    fun getTemplate(): TemplateInfo = templateStore.template

    @Synchronized
    @WorkerThread
    fun saveTemplate(templateVersion: String, templateUrl: String) {
        if (templateVersion.isEmpty() || templateUrl.isEmpty()) {
            return
        }

        // The announced version is recorded with an empty JSON body. Its content lives only in the
        // downloaded template.
        val newTemplate = TemplateInfo(templateVersion, templateUrl, JSONObject("{}"))
        val cached = templateStore.template
        if (newTemplate.version != cached.version) {
            templateStore.onlineTemplate = newTemplate
            downloadTemplate(templateVersion, templateUrl)
        }
    }
}
