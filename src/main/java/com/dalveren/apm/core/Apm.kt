/*
 * Serves as the SDK's static entry point. createBuilder returns an ApmBuilder, whose start method
 * writes application, params and other shared settings into ApmRuntimeState and other singletons.
 * init hands off to ApmInit.start. The get*Api methods fetch the per-channel APIs from
 * ApmSpearCollector on every call, and the two urlOpenConnection overloads route connection
 * opening through the URLConnection API.
 */
package com.dalveren.apm.core

import android.app.Application
import androidx.annotation.AnyThread
import androidx.annotation.Keep
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.block.BlockApi
import com.dalveren.apm.base.api.okhttp.OkHttpApi
import com.dalveren.apm.base.api.oktcp.OkTcpApi
import com.dalveren.apm.base.api.params.CommonParams
import com.dalveren.apm.base.api.react.ReactApi
import com.dalveren.apm.base.api.urlconnection.URLConnectionApi
import com.dalveren.apm.core.builder.ApmBuilder
import com.dalveren.apm.core.workflow.ApmInit
import com.dalveren.apm.core.workflow.ApmSpearCollector
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

object Apm {

    /**
     * 创建 APM 集合构建器
     * @param app 应用的 Application
     */
    @AnyThread
    fun createBuilder(app: Application): ApmBuilder {
        return ApmBuilder(app)
    }

    /**
     * 初始化 APM SDK
     */
    @AnyThread
    fun init() {
        ApmInit.start()
    }

    /**
     * Reads the shared runtime value that ApmBuilder.start stores after validating it and filling
     * in a missing deviceId.
     */
    fun getParams(): CommonParams = ApmRuntimeState.params

    /**
     * OkHttp 配置
     */
    @AnyThread
    fun getOkHttpApi(): OkHttpApi = ApmSpearCollector.getOkHttpApi()

    /**
     * UrlConnection 配置
     */
    @AnyThread
    fun getUrlConnectionApi(): URLConnectionApi = ApmSpearCollector.getUrlConnectionApi()

    /**
     * OkTcp 配置
     */
    @AnyThread
    fun getOkTcpApi(): OkTcpApi = ApmSpearCollector.getOkTcpApi()

    /**
     * 主线程卡顿配置
     */
    fun getBlockApi(): BlockApi = ApmSpearCollector.getBlockApi()

    /**
     * React Native
     */
    fun getReactApi(): ReactApi = ApmSpearCollector.getReactApi()

    /**
     * [url] [URLConnection.openConnection]
     */
    @Keep
    @JvmStatic
    fun urlOpenConnection(url: URL): URLConnection {
        // @JvmStatic exposes both overloads as static methods to Java callers, and @Keep keeps
        // them from being removed or renamed by code shrinking; each call looks up the
        // URLConnection API anew.
        return getUrlConnectionApi().openConnection(url)
    }

    /**
     * [url] [URLConnection.openConnection]
     */
    @Keep
    @JvmStatic
    fun urlOpenConnection(url: URL, proxy: Proxy): URLConnection {
        return getUrlConnectionApi().openConnection(url, proxy)
    }
}
