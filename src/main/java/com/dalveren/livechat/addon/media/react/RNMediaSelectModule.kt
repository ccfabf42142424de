/*
 * Exposes media selection, upload, cleanup and progress listening to React Native JavaScript under
 * the name GAMediaSelect. Each bridge method parses its JSON argument with Gson into a typed
 * request and passes it, together with a ReactPromiseWrapper around the JS promise, to the
 * injected MediaProvider, which settles the promise. Exceptions thrown during parsing or by the
 * provider call itself become a rejection carrying the exception message. The module registers
 * itself for activity events when it is built, so activity results reach the
 * MediaActivityResultListener found through ServiceRouter.
 */
package com.dalveren.livechat.addon.media.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.core.servicerouter.ServiceRouter
import com.dalveren.livechat.addon.media.MediaActivityResultListener
import com.dalveren.livechat.addon.media.MediaProvider
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaCleanWithTimeRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaGetStatusRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaOnlyIdsRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaSelectRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaStartUploadRequest
import com.dalveren.sdk.util.JsonHelper as JsonUtils

/**
 * The annotation name and getName return the same string, which is the name JavaScript uses to
 * look up this module.
 */
@ReactModule(name = "GAMediaSelect")
class RNMediaSelectModule(
    private val context: ReactApplicationContext,
    private val mediaProvider: MediaProvider
) : ReactContextBaseJavaModule(context), ActivityEventListener {

    init {
        // Registering in the constructor means onActivityResult below receives results for the
        // whole life of the module, with no separate setup call.
        context.addActivityEventListener(this)
    }

    override fun getName(): String {
        return "GAMediaSelect"
    }

    @ReactMethod
    fun mediaGetStatusWithId(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        try {
            // A malformed strInp makes Gson throw, and the catch below turns that into a rejection
            // rather than letting it escape to the bridge.
            val request = JsonUtils.gson.fromJson(strInp, MediaGetStatusRequest::class.java)
            mediaProvider.getStatus(request, promiseWrapper)
        } catch (e: Exception) {
            // reject takes a message string, so an exception without a message is reported as an
            // empty string.
            promiseWrapper.reject(e.message ?: "")
        }
    }

    @ReactMethod
    fun mediaSelect(mediaId: Int, strInp: String?, promise: Promise) {
        // currentActivity is read once into a local, so the null check and the provider call both
        // see the same activity.
        val activity = currentActivity
        // The provider call happens only when an activity is attached; otherwise the promise is
        // rejected.
        if (activity != null) {
            val promiseWrapper = ReactPromiseWrapper(context, promise)
            try {
                val request = JsonUtils.gson.fromJson(strInp, MediaSelectRequest::class.java)
                mediaProvider.select(activity, request, promiseWrapper)
            } catch (e: Exception) {
                promiseWrapper.reject(e.message ?: "")
            }
        } else {
            ReactPromiseWrapper(context, promise).reject("No current activity")
        }
    }

    @ReactMethod
    fun mediaCancelUploadWithIds(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        try {
            val request = JsonUtils.gson.fromJson(strInp, MediaOnlyIdsRequest::class.java)
            mediaProvider.cancelUpload(request, promiseWrapper)
        } catch (e: Exception) {
            promiseWrapper.reject(e.message ?: "")
        }
    }

    @ReactMethod
    fun mediaCleanUpWithTimestamp(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        try {
            val request = JsonUtils.gson.fromJson(strInp, MediaCleanWithTimeRequest::class.java)
            mediaProvider.cleanUpWithTimestamp(request, promiseWrapper)
        } catch (e: Exception) {
            promiseWrapper.reject(e.message ?: "")
        }
    }

    @ReactMethod
    fun mediaDeleteWithIds(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        try {
            val request = JsonUtils.gson.fromJson(strInp, MediaOnlyIdsRequest::class.java)
            mediaProvider.delete(request, promiseWrapper)
        } catch (e: Exception) {
            promiseWrapper.reject(e.message ?: "")
        }
    }

    @ReactMethod
    fun mediaStartUploadWithId(mediaId: Int, strInp: String?, promise: Promise) {
        val activity = currentActivity
        // As in mediaSelect, uploading only starts when there is a current activity to hand to the
        // provider.
        if (activity != null) {
            val promiseWrapper = ReactPromiseWrapper(context, promise)
            try {
                val request = JsonUtils.gson.fromJson(strInp, MediaStartUploadRequest::class.java)
                mediaProvider.startUpload(activity, request, promiseWrapper)
            } catch (e: Exception) {
                promiseWrapper.reject(e.message ?: "")
            }
        } else {
            ReactPromiseWrapper(context, promise).reject("No current activity")
        }
    }

    @ReactMethod
    fun mediaStartListeningForUploadProgress(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        // One wrapper serves both as the event sink for progress updates and as the promise
        // settled by the start call.
        mediaProvider.startListeningForUploadProgress(
            UploadProgressListener(promiseWrapper),
            promiseWrapper
        )
    }

    @ReactMethod
    fun mediaStopListeningForUploadProgress(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        // The stop call builds no listener, so detaching whatever was registered earlier is left
        // to the provider.
        mediaProvider.stopListeningForUploadProgress(promiseWrapper)
    }

    @ReactMethod
    fun mediaStartListeningForExportProgress(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        // Mirrors the upload case, but wraps the promise in ExportProgressListener so export
        // progress goes through the same wrapper.
        mediaProvider.startListeningForExportProgress(
            ExportProgressListener(promiseWrapper),
            promiseWrapper
        )
    }

    @ReactMethod
    fun mediaStopListeningForExportProgress(mediaId: Int, strInp: String?, promise: Promise) {
        val promiseWrapper = ReactPromiseWrapper(context, promise)
        mediaProvider.stopListeningForExportProgress(promiseWrapper)
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Forwards the result to the registered media result listener, if there is one
        ServiceRouter.get(MediaActivityResultListener::class.java)
            ?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        // Not handled here
    }
}
