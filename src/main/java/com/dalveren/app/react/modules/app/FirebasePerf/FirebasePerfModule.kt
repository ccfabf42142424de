package com.dalveren.app.react.modules.app.FirebasePerf

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.app.react.protocol.BridgeResult
import com.dalveren.app.web.protocol.StartTraceInfo
import com.dalveren.app.web.protocol.TraceAttributeRequest
import com.dalveren.app.web.protocol.TraceDataInfo
import com.dalveren.app.web.protocol.TraceInfo
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.util.GsonUtil

/**
 * File-private, so it does not clash with TAG in other files of this package.
 */
private const val TAG = "FirebasePerfModule"

/**
 * "GAFirebasePerf": performance traces started and stopped from JavaScript. A trace's id is its
 * name, so a page can stop a trace by the name it started it with. Every call answers with a
 * BridgeResult as JSON text; traces still running when React shuts down are stopped.
 */
@ReactModule(name = FirebasePerfModule.NAME)
class FirebasePerfModule(
    context: ReactApplicationContext,
    private val firebasePerf: FirebasePerf,
) : ReactContextBaseJavaModule(context) {

    override fun getName() = NAME

    @ReactMethod
    fun startTrace(params: String, promise: Promise) {
        call(params, StartTraceInfo::class.java, promise) { firebasePerf.startTrace(it, true) }
    }

    @ReactMethod
    fun stopTrace(params: String, promise: Promise) {
        call(params, TraceInfo::class.java, promise) { firebasePerf.stopTrace(it) }
    }

    @ReactMethod
    fun putMetric(params: String, promise: Promise) {
        call(params, TraceDataInfo::class.java, promise) { firebasePerf.putMetric(it) }
    }

    @ReactMethod
    fun putAttribute(params: String, promise: Promise) {
        call(params, TraceAttributeRequest::class.java, promise) { firebasePerf.putAttribute(it) }
    }

    override fun invalidate() {
        firebasePerf.cancelAllTraces()
        super.invalidate()
    }

    private fun <T> call(params: String, type: Class<T>, promise: Promise, block: (T) -> BridgeResult<*>) {
        val result = try {
            GsonUtil.GSON.fromJson(params, type)?.let(block) ?: BridgeResult.fail(1)
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
            BridgeResult.fail(1, e.toString())
        }
        promise.resolve(result.toString())
    }

    companion object {
        const val NAME = "GAFirebasePerf"
    }
}
