/*
 * Exposes dynamic feature module and React Native bundle operations to JavaScript as promise-based
 * methods: download, status queries, cancel, uninstall and install. Each bridge method takes a
 * JSON string, parses it with Gson into a request class, and passes its fields to the
 * DynamicFeatureManager singleton along with a nested listener that holds a PromiseResolver for
 * the call's promise. That listener turns the manager's success or error callback into a Result
 * and resolves the promise with it. Exceptions thrown while parsing or during the synchronous
 * manager call are caught and resolved as an error Result. Calls share no state, because every
 * call builds its own resolver and listeners.
 */
package com.dalveren.addon.dynamicfeatures.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.Payload
import com.dalveren.addon.common.JsonHelper
import com.dalveren.addon.common.Result
import com.dalveren.addon.dynamicfeatures.DynamicFeatureManager
import com.dalveren.addon.dynamicfeatures.proto.BundleProgressListener
import com.dalveren.addon.dynamicfeatures.proto.BundleStatusCallback
import com.dalveren.addon.dynamicfeatures.proto.BundleStatusRequest
import com.dalveren.addon.dynamicfeatures.proto.CancelCallback
import com.dalveren.addon.dynamicfeatures.proto.CancelRequest
import com.dalveren.addon.dynamicfeatures.proto.CheckInstalledCallback
import com.dalveren.addon.dynamicfeatures.proto.CheckInstalledRequest
import com.dalveren.addon.dynamicfeatures.proto.DownloadCallback
import com.dalveren.addon.dynamicfeatures.proto.DownloadListener
import com.dalveren.addon.dynamicfeatures.proto.DownloadModulesRequest
import com.dalveren.addon.dynamicfeatures.proto.DownloadRNBundlesCallback
import com.dalveren.addon.dynamicfeatures.proto.DownloadRNBundlesRequest
import com.dalveren.addon.dynamicfeatures.proto.DownloadRequest
import com.dalveren.addon.dynamicfeatures.proto.DownloadWithBundlesCallback
import com.dalveren.addon.dynamicfeatures.proto.DownloadWithBundlesRequest
import com.dalveren.addon.dynamicfeatures.proto.InitRequest
import com.dalveren.addon.dynamicfeatures.proto.InstallListener
import com.dalveren.addon.dynamicfeatures.proto.JsEvent
import com.dalveren.addon.dynamicfeatures.proto.ModuleAndBundleStatusRequest
import com.dalveren.addon.dynamicfeatures.proto.ModuleStatusRequest
import com.dalveren.addon.dynamicfeatures.proto.RNBundleListener
import com.dalveren.addon.dynamicfeatures.proto.SessionStatusRequest
import com.dalveren.addon.dynamicfeatures.proto.StatusCallback
import com.dalveren.addon.dynamicfeatures.proto.UninstallCallback
import com.dalveren.addon.dynamicfeatures.proto.UninstallRequest
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNDynamicFeaturesModule.NAME)
class RNDynamicFeaturesModule (reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "DynamicFeatures"
    }

    override fun getName():String = NAME

    init {
        DynamicFeatureManager.getInstance().init(reactContext)
        JsEvent.attach(reactContext)
    }

    /**
     * Settles a cancel call with an empty success Result or with the manager's code and message. A
     * null message becomes an empty string, so the error Result never carries null; the other
     * result listeners below follow the same rule.
     */
    class CancelResultListener(private val resolver: PromiseResolver<Result<Payload>>) : CancelCallback{
        override fun onSuccess() {
            return resolver.resolve(Result.success())
        }

        override fun onError(code: Int, message: String?) {
            return resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Resolves with the session id that checkInstalled reports for the requested modules.
     * checkInstalledModules uses it.
     */
    class CheckInstalledResultListener(private val resolver: PromiseResolver<Result<Any?>>) : CheckInstalledCallback{
        override fun onSuccess(sessionId: Int) {
            return resolver.resolve(Result.success(sessionId))
        }

        override fun onError(code: Int, message: String?) {
            return resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Settles deferredUninstall. Success carries no payload, only the success state.
     */
    class UninstallResultListener(private val resolver: PromiseResolver<Result<Payload>>) : UninstallCallback {
        override fun onSuccess() {
            resolver.resolve(Result.success())
        }

        override fun onError(code: Int, message: String?) {
            return resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Resolves downloadDFModules with the session id the manager assigns, for example
     * Result.success(7) for session 7.
     */
    class DownloadResultListener(private val resolver: PromiseResolver<Result<Any?>>) : DownloadCallback{
        override fun onSuccess(sessionId: Int) {
            resolver.resolve(Result.success(sessionId))


        }

        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))

        }
    }

    /**
     * Settles the combined module and bundle download with both session ids in one map.
     */
    class DownloadWithBundlesResultListener(private val resolver: PromiseResolver<Result<Any?>>) : DownloadWithBundlesCallback{
        /**
         * Either id may be null and the map keeps both keys. For example, onSuccess(5, null)
         * resolves the map {sessionId: 5, sessionBundleId: null}.
         */
        override fun onSuccess(sessionId: Int?, sessionBundleId: Int?) {
            return resolver.resolve(Result.success(mapOf("sessionId" to sessionId, "sessionBundleId" to sessionBundleId)))
        }

        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))
        }
    }
    /**
     * Overrides nothing, so every DownloadListener event runs the interface's default body. This
     * compiles only because all of its members have defaults.
     */
    class NoOpDownloadListener: DownloadListener

    /**
     * A bundle listener with only default behaviour. It fills the bundleListener argument of
     * downloadWithBundles.
     */
    class NoOpRNBundleListener: RNBundleListener

    /**
     * Has the same shape as DownloadResultListener and settles the promise of downloadModules with
     * the session id.
     */
    class DownloadModulesResultListener(private val resolver: PromiseResolver<Result<Any?>>) : DownloadCallback{
        override fun onSuccess(sessionId: Int) {
            resolver.resolve(Result.success(sessionId))
        }

        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Relays download events for downloadModules to the JavaScript handlers carried in the parsed
     * request's eventMap, separately from the promise. The ?. calls skip any handler that the
     * request leaves null.
     */
    class DownloadModulesListener(private val request: DownloadModulesRequest, private val module: RNDynamicFeaturesModule): DownloadListener{
        /**
         * Sends the failure as {sessionId, errorCode}. The key that JavaScript reads is errorCode,
         * whatever the parameter is named.
         */
        override fun onError(sessionId: Int, erroCode: Int) {
            request.eventMap.onFailed?.onEvent(param = mapOf("sessionId" to sessionId, "errorCode" to erroCode))
        }

        override fun onSuccess(sessionId: Int) {
            request.eventMap.onSuccess?.onEvent(param = mapOf("sessionId" to sessionId))
        }

    }

    /**
     * Settles downloadRNBundles. Only onDownloadSuccess and onError are overridden here.
     */
    class DownloadRNBundlesResultListener(private val resolver: PromiseResolver<Result<Any?>>) : DownloadRNBundlesCallback {
        override fun onDownloadSuccess(sessionId: Int) {
            resolver.resolve(Result.success(sessionId))
        }

        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Puts both integers into one map without changing them. For example, onSuccess(2, 0) resolves
     * {sessionStatus: 2, bundleStatus: 0}.
     */
    class StatusResultListener(private val resolver: PromiseResolver<Result<Any?>>) : StatusCallback{
        override fun onSuccess(sessionStatus: Int, bundleStatus: Int) {
            resolver.resolve(Result.success(mapOf("sessionStatus" to sessionStatus, "bundleStatus" to bundleStatus)))
        }

        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Behaves the same as CheckInstalledResultListener. Both JavaScript status methods therefore
     * reach checkInstalled and receive a bare session id.
     */
    class ModuleStatusResultListener(private val resolver: PromiseResolver<Result<Any?>>) : CheckInstalledCallback{
        override fun onSuccess(sessionId: Int) {
            resolver.resolve(Result.success(sessionId))
        }

        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))
        }
    }

    /**
     * Maps session events to a status number and never to an error Result. Downloading gives 0,
     * error gives -1 and success gives 1. A failed session therefore resolves as success with
     * status -1, and the error code is dropped.
     */
    class SessionStatusResultListener(private val resolver: PromiseResolver<Result<Any?>>) : DownloadListener{
        override fun onDownloading(sessionId: Int, data: Any?) {
            resolver.resolve(Result.success(mapOf("sessionId" to sessionId, "status" to 0)))
        }

        override fun onError(sessionId: Int, erroCode: Int) {
            resolver.resolve(Result.success(mapOf("sessionId" to sessionId, "status" to -1)))
        }

        override fun onSuccess(sessionId: Int) {
            resolver.resolve(Result.success(mapOf("sessionId" to sessionId, "status" to 1)))
        }
    }

    /**
     * Resolves with the single status integer of one bundle, or with an error Result.
     */
    class BundleStatusResultListener(private val resolver: PromiseResolver<Result<Any?>>) : BundleStatusCallback {
        override fun onError(code: Int, message: String?) {
            resolver.resolve(Result.error(code, message ?: ""))
        }

        override fun onSuccess(status: Int) {
            resolver.resolve(Result.success(status))
        }
    }

    /**
     * Every bridge method follows this layout. The resolver is built before the try so that the
     * catch can settle the promise. If param parses to null, reading its fields throws a
     * NullPointerException, and the catch handles that as well.
     */
    @ReactMethod
    fun cancelDFModulesInstall(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Payload>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, CancelRequest::class.java)
            DynamicFeatureManager.getInstance().cancel(request.sessionId, CancelResultListener(resolver))
        }catch (e: Exception) {
            // Uses the message-only Result.error overload, so a caught exception never carries a
            // manager error code. A null message becomes an empty string.
            resolver.resolve(Result.error(e.message ?: ""))
        }

    }

    @ReactMethod
    fun checkInstalledModules(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, CheckInstalledRequest::class.java)
            DynamicFeatureManager.getInstance().checkInstalled(request.moduleNames, CheckInstalledResultListener(resolver))
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    /**
     * The request's moduleNames go to the manager's uninstall, and UninstallResultListener settles
     * the promise.
     */
    @ReactMethod
    fun deferredUninstall(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Payload>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, UninstallRequest::class.java)
            DynamicFeatureManager.getInstance().uninstall(request.moduleNames, UninstallResultListener(resolver))
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }


    }

    @ReactMethod
    fun downloadDFModules(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, DownloadRequest::class.java)
            // This download overload takes packageName, languages and moduleNames in that order,
            // unlike the overload used by downloadModules. The empty DownloadListener object
            // leaves progress events at their defaults, so only DownloadResultListener settles the
            // promise.
            DynamicFeatureManager.getInstance().download(request.packageName, request.languages, request.moduleNames, DownloadResultListener(resolver), listener = object : DownloadListener{})
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    @ReactMethod
    fun downloadDFModulesAndRNBundles(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, DownloadWithBundlesRequest::class.java)
            // The arguments are positional in the order moduleNames, languages, bundleNames,
            // packageName, which differs from downloadRNBundles. The three trailing listeners are
            // passed by name and report nothing back.
            DynamicFeatureManager.getInstance().downloadWithBundles(
                request.moduleNames, request.languages, request.bundleNames, request.packageName, DownloadWithBundlesResultListener(resolver),
                bundleSizeInfoListener =  object : BundleProgressListener{}, bundleDownloadListener =  NoOpDownloadListener(), bundleListener = NoOpRNBundleListener())
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    @ReactMethod
    fun downloadModules(versionType: Int, param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            // The request object is also handed to DownloadModulesListener, so the eventMap parsed
            // from param is what receives the success and failure events.
            val request =  JsonHelper.gson.fromJson(param, DownloadModulesRequest::class.java)
            // versionType is not used; a fixed mode of 1 is always passed
            DynamicFeatureManager.getInstance().download(request.moduleNames, 1, request.languages, DownloadModulesResultListener(resolver), DownloadModulesListener(request, this))
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    /**
     * The manager takes bundleNames, languages and packageName in that order. The empty
     * RNBundleListener ignores per-bundle events.
     */
    @ReactMethod
    fun downloadRNBundles(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, DownloadRNBundlesRequest::class.java)
            DynamicFeatureManager.getInstance().downloadRNBundles(request.bundleNames, request.languages, request.packageName, DownloadRNBundlesResultListener(resolver), object : RNBundleListener{})
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    /**
     * Resolves a map holding sessionStatus and bundleStatus, built by StatusResultListener.
     */
    @ReactMethod
    fun getDFModuleAndRNBundleStatus(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, ModuleAndBundleStatusRequest::class.java)
            DynamicFeatureManager.getInstance().getModuleAndBundleStatus(request.moduleNames, request.packageName, StatusResultListener(resolver))
        }catch (e: Exception){

            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    @ReactMethod
    fun getDFModuleStatus(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, ModuleStatusRequest::class.java)
            // Makes the same manager call as checkInstalledModules, but parses ModuleStatusRequest
            // and wraps the promise in ModuleStatusResultListener.
            DynamicFeatureManager.getInstance().checkInstalled(request.moduleNames, ModuleStatusResultListener(resolver))
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    @ReactMethod
    fun getDFModulesDownloadSessionStatus(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, SessionStatusRequest::class.java)
            // Looks up one session by id. The result status is encoded as 0, -1 or 1 by
            // SessionStatusResultListener.
            DynamicFeatureManager.getInstance().getSessionStatus(request.sessionId, SessionStatusResultListener(resolver))
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }

    }

    @ReactMethod
    fun getRNBundleStatus(param: String, promise: Promise) {
        val resolver = PromiseResolver<Result<Any?>>(promise)
        try {
            val request = JsonHelper.gson.fromJson(param, BundleStatusRequest::class.java)
            // Takes one bundleName, not a list, and resolves with that bundle's status integer.
            DynamicFeatureManager.getInstance().getBundleStatus(request.bundleName, BundleStatusResultListener(resolver))
        }catch (e: Exception){
            resolver.resolve(Result.error(e.message ?: ""))
        }
    }

    @ReactMethod
    fun initDFModules(param: String, promise: Promise) {
        // Unlike the other methods, parsing and the install call both run inside the block passed
        // to UiThreadUtil.runOnUiThread. The bridge call can therefore return before install is
        // invoked, and exceptions are caught on the UI thread inside the block.
        UiThreadUtil.runOnUiThread {
            val resolver = PromiseResolver<Result<Any?>>(promise)
            try {
                val request = JsonHelper.gson.fromJson(param, InitRequest::class.java)
                // The install outcome settles the promise: the module names on success, the
                // manager's code and message on error.
                DynamicFeatureManager.getInstance().install(request.moduleNames, object : InstallListener{
                    override fun onInstalled(moduleNames: List<String>) {
                        resolver.resolve(Result.success(moduleNames))
                    }

                    override fun onError(code: Int, message: String?) {
                        resolver.resolve(Result.error(code, message ?: ""))
                    }
                })
            }catch (e: Exception) {
                resolver.resolve(Result.error(e.message ?: ""))
            }
        }
    }
}
