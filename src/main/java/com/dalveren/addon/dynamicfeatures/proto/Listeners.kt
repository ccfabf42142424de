package com.dalveren.addon.dynamicfeatures.proto

/** Events of a module download session; each event is optional. */
interface DownloadListener {
    fun onDownloading(sessionId: Int, data: Any?) {}
    fun onError(sessionId: Int, erroCode: Int) {}
    fun onSuccess(sessionId: Int) {}
}

/** Events of the RN bundles of a download; none are needed by the callers so far. */
interface RNBundleListener

/** Size and progress of RN bundle downloads; none are needed by the callers so far. */
interface BundleProgressListener

/** Events of installing downloaded modules; each event is optional. */
interface InstallListener {
    fun onInstalled(moduleNames: List<String>) {}
    fun onError(code: Int, message: String?) {}
}
