package com.dalveren.addon.dynamicfeatures.proto

// Requests of the dynamic features bridge, parsed with Gson from the JavaScript JSON parameter.

class CancelRequest(val sessionId: Int)

class CheckInstalledRequest(val moduleNames: List<String>)

class UninstallRequest(val moduleNames: List<String>)

class ModuleStatusRequest(val moduleNames: List<String>)

class InitRequest(val moduleNames: List<String>)

class SessionStatusRequest(val sessionId: Int)

class BundleStatusRequest(val bundleName: String)

class DownloadRequest(
    val packageName: String,
    val languages: List<String>,
    val moduleNames: List<String>
)

class DownloadWithBundlesRequest(
    val moduleNames: List<String>,
    val languages: List<String>,
    val bundleNames: List<String>,
    val packageName: String
)

class DownloadRNBundlesRequest(
    val bundleNames: List<String>,
    val languages: List<String>,
    val packageName: String
)

class ModuleAndBundleStatusRequest(val moduleNames: List<String>, val packageName: String)

class DownloadModulesRequest(
    val moduleNames: List<String>,
    val languages: List<String>,
    val eventMap: EventMap
) {
    /** The JavaScript events to send on the download's success and failure. */
    class EventMap(val onSuccess: JsEvent?, val onFailed: JsEvent?)
}
