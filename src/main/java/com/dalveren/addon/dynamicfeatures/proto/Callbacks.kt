package com.dalveren.addon.dynamicfeatures.proto

/** Result of cancelling a download session. */
interface CancelCallback {
    fun onSuccess()
    fun onError(code: Int, message: String?)
}

/** Result of checking whether modules are installed: the session id of the check. */
interface CheckInstalledCallback {
    fun onSuccess(sessionId: Int)
    fun onError(code: Int, message: String?)
}

/** Result of a deferred uninstall of modules. */
interface UninstallCallback {
    fun onSuccess()
    fun onError(code: Int, message: String?)
}

/** Result of starting a module download: the session id it runs under. */
interface DownloadCallback {
    fun onSuccess(sessionId: Int)
    fun onError(code: Int, message: String?)
}

/** Result of starting a module and RN bundle download: the two session ids, either may be null. */
interface DownloadWithBundlesCallback {
    fun onSuccess(sessionId: Int?, sessionBundleId: Int?)
    fun onError(code: Int, message: String?)
}

/** Result of starting an RN bundle download. */
interface DownloadRNBundlesCallback {
    fun onDownloadSuccess(sessionId: Int)
    fun onError(code: Int, message: String?)
}

/** Status of a module session together with the status of its RN bundles. */
interface StatusCallback {
    fun onSuccess(sessionStatus: Int, bundleStatus: Int)
    fun onError(code: Int, message: String?)
}

/** Status of one RN bundle. */
interface BundleStatusCallback {
    fun onSuccess(status: Int)
    fun onError(code: Int, message: String?)
}
