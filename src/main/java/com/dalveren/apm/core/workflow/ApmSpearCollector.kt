package com.dalveren.apm.core.workflow

import com.dalveren.android.spear.SpearServiceLoader
import com.dalveren.apm.base.api.block.BlockApi
import com.dalveren.apm.base.api.module.ApmModule
import com.dalveren.apm.base.api.okhttp.OkHttpApi
import com.dalveren.apm.base.api.oktcp.OkTcpApi
import com.dalveren.apm.base.api.react.ReactApi
import com.dalveren.apm.base.api.urlconnection.URLConnectionApi
import com.dalveren.apm.base.task.manager.TaskManager

/**
 * Looks up the APM services in SpearServiceLoader (the working implementation where one is
 * registered, else the no-op) and, on start, installs those that are modules and hands their
 * task factories to TaskManager.
 */
object ApmSpearCollector {

    private val okHttpApi: OkHttpApi by lazy { SpearServiceLoader.getService(OkHttpApi::class.java)!! }
    private val urlConnectionApi: URLConnectionApi by lazy { SpearServiceLoader.getService(URLConnectionApi::class.java)!! }
    private val okTcpApi: OkTcpApi by lazy { SpearServiceLoader.getService(OkTcpApi::class.java)!! }
    private val blockApi: BlockApi by lazy { SpearServiceLoader.getService(BlockApi::class.java)!! }
    private val reactApi: ReactApi by lazy { SpearServiceLoader.getService(ReactApi::class.java)!! }

    @JvmName("okHttpApiService")
    fun getOkHttpApi(): OkHttpApi = okHttpApi

    @JvmName("urlConnectionApiService")
    fun getUrlConnectionApi(): URLConnectionApi = urlConnectionApi

    @JvmName("okTcpApiService")
    fun getOkTcpApi(): OkTcpApi = okTcpApi

    @JvmName("blockApiService")
    fun getBlockApi(): BlockApi = blockApi

    @JvmName("reactApiService")
    fun getReactApi(): ReactApi = reactApi

    fun start() {
        listOf<Any>(okHttpApi, urlConnectionApi, okTcpApi, blockApi, reactApi).forEach {
            if (it is ApmModule) {
                it.install()
                TaskManager.addTask(it.taskFactory())
            }
        }
    }
}
