/*
 * Implements CronetService by passing calls to the CronetFactory singleton or to its engine,
 * viewed as a CronetUrlRequestContext. Callbacks supplied by the app are wrapped so that an
 * exception thrown inside them is printed instead of reaching the engine's calling code.
 */
package com.dalveren.cronet.lib.service

import android.content.Context
import com.dalveren.cronet.config.CronetConfiguration
import com.dalveren.cronet.lib.CronetFactory
import com.dalveren.cronet.lib.inteceptor.CronetRealInterceptor
import com.dalveren.cronet.lib.utils.JsonHelper
import com.dalveren.cronet.lib.utils.LogUtils
import com.dalveren.cronet.service.CronetEventListener
import com.dalveren.cronet.service.CronetQuicMetricsListener
import com.dalveren.cronet.service.CronetService
import com.dalveren.cronet.service.listener.CronetConnectCallback
import com.dalveren.cronet.service.listener.CronetWeakNetworkEvaluateListener
import com.dalveren.cronet.service.listener.ExceptionReportCallback
import com.dalveren.cronet.service.listener.HostResolverListener
import okhttp3.Interceptor
import org.chromium.net.impl.CronetUrlRequestContext

class CronetServiceImpl : CronetService {

    /**
     * The lazy value is computed once and cached, even when it is null. If the engine is missing
     * or of another type on first access, every engine-level method on this instance does nothing
     * from then on. initCronet must therefore run before the first such call.
     */
    private val cronetEngine by lazy {
        CronetFactory.get().getCronetEngine() as? CronetUrlRequestContext
    }

    override fun setWeakNetworkEvaluateListener(listener: CronetWeakNetworkEvaluateListener) {
        CronetFactory.get().setWeakNetworkEvaluateListener(listener)
    }

    override fun getCronetConfiguration(): CronetConfiguration? {
        return CronetFactory.get().getCronetConfiguration()
    }

    override fun isCronetEnabled(): Boolean {
        return CronetFactory.get().isCronetInit()
    }

    override fun getCronetInterceptor(): Interceptor {
        val config: CronetConfiguration? = CronetFactory.get().getCronetConfiguration()
        // A new interceptor is created on every call, using the current configuration's
        // abTestConfig, or null when there is no configuration.
        return CronetRealInterceptor(config?.abTestConfig)
    }

    override fun initCronet(context: Context, config: CronetConfiguration) {
        CronetFactory.get().initCornetEngine(context, config)
    }

    override fun prewarmUrl(host: String) {
        cronetEngine?.prewarmUrl(host)
    }

    override fun exceptionReporter(callback: ExceptionReportCallback) {
        cronetEngine?.apply {
            // The app callback's exceptions are caught here, so a failing reporter does not break
            // the engine's reporting path.
            setNonfatalCallback { name, msg ->
                try {
                    callback.onReport(name, msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun registerCronetListener(eventListener: CronetEventListener) {
        CronetFactory.get().registerEventListener(eventListener)
    }

    override fun registerQuicMetricsListener(listener: CronetQuicMetricsListener) {
        CronetFactory.get().registerQuicMetricsListener(listener)
    }

    override fun setConnectCallback(callback: CronetConnectCallback) {
        cronetEngine?.apply {
            // As with the nonfatal callback, the connect callback is guarded, so an exception
            // thrown by the app is printed and not propagated.
            setConnectCallback { host, bytes, value ->
                try {
                    callback.onConnect(host, bytes, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun createAlternativeConnect(host: String) {
        cronetEngine?.createAlternativeConnect(host)
    }

    override fun setNetworkStatus(status: Int) {
        cronetEngine?.setNetworkStatus(status)
    }

    override fun setHostResolver(hostResolverListener: HostResolverListener) {
        // The resolver returns null when the lookup returns null or an empty list. Otherwise it
        // returns the IP list serialized to JSON, which is also logged.
        cronetEngine?.setHostResolver { host ->
            hostResolverListener.lookup(host)?.let { ipList ->
                if (ipList.isNotEmpty()) {
                    JsonHelper.toJson(ipList).also {
                        LogUtils.d("CronetHttpDNS $it")
                    }
                } else {
                    null
                }
            }
        }
    }
    override fun addQuicUrl(host: String, path: String) {
        cronetEngine?.addQuicUrl(host, path)
    }
    override fun cleanAllDiskCache() {
        cronetEngine?.cleanAllDiskCache()
    }

    override fun cleanDiskCacheFromDate(startTime: Long, endTime: Long) {
        cronetEngine?.cleanDiskCacheFromDate(startTime, endTime)
    }

}
