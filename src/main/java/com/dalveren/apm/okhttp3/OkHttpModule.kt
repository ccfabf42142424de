/*
 * Hooks network monitoring into OkHttp clients by building an event listener factory and an
 * interceptor that both feed one NetProcessManager, then attaching them to a client builder.
 * asmBuild checks whether a builder still needs monitoring: it skips builders whose factory is
 * already a NetEventListenerFactory, and otherwise either injects or removes an existing
 * NetProcessInterceptor from the given list. custom and inject share the same construction path.
 * install adds the OkHttp history and error buttons to the debug view in debuggable builds.
 */
package com.dalveren.apm.okhttp3

import com.dalveren.android.spear.SpearImpl
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.module.ApmModule
import com.dalveren.apm.base.api.module.TaskFactory
import com.dalveren.apm.base.api.net.HttpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver
import com.dalveren.apm.base.api.net.DefaultUrlSplitResolver
import com.dalveren.apm.base.api.okhttp.OkHttpApi
import com.dalveren.apm.base.api.okhttp.OkHttpConfig
import com.dalveren.apm.base.api.ui.DebugButton
import com.dalveren.apm.base.ui.DebugCacheManager
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.okhttp3.code.OkHttpReturnCodeParser
import com.dalveren.apm.okhttp3.event.NetEventListenerFactory
import com.dalveren.apm.okhttp3.process.NetProcessInterceptor
import com.dalveren.apm.okhttp3.process.NetProcessManager
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@SpearImpl
class OkHttpModule : OkHttpApi, ApmModule {

    /**
     * Shared by every factory and interceptor this module creates, so events and request results
     * land in the same manager.
     */
    private val process = NetProcessManager()

    override fun taskFactory(): TaskFactory {
        return OkHttpTaskFactory()
    }

    /**
     * 判断是否可以注入 逻辑判断 不能注入的条件
     *  2, 原先注入时已经放入进interceptor
     */
    override fun asmBuild(
        builder: OkHttpClient.Builder,
        eventListenerFactory: EventListener.Factory,
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder {
        val listener = eventListenerFactory
        // A null factory also counts as needing injection. When the factory is already a
        // NetEventListenerFactory, the builder comes back unchanged.
        if (needSetFactory(listener)) {
            // If the factory is not ours, interceptors must be non-null, or the !! throws a
            // NullPointerException.
            val p = getNetProcessInterceptor(interceptors!!)
            // When a NetProcessInterceptor is already present, nothing is injected. It is removed
            // only if the list is an ArrayList, and other list types are left untouched.
            if (null == p) {
                // Passes only the factory and relies on the interface defaults for the parser and
                // URL splitter.
                inject(builder, eventListenerFactory = listener)
            } else if (interceptors is ArrayList) interceptors.remove(p)
        }
        return builder
    }

    override fun custom(
        retCodeParser: HttpResultHandler,
        urlSplitter: UrlSplitResolver,
        eventListenerFactory: EventListener.Factory
    ): OkHttpConfig {
        return OkHttpConfig(
            eventFactory(urlSplitter, eventListenerFactory),
            processInterceptor(retCodeParser)
        )
    }

    override fun inject(
        builder: OkHttpClient.Builder,
        retCodeParser: HttpResultHandler?,
        urlSplitter: UrlSplitResolver?,
        eventListenerFactory: EventListener.Factory?
    ): OkHttpClient.Builder {
        val c = OkHttpConfig(eventFactory(urlSplitter ?: DefaultUrlSplitResolver(), eventListenerFactory), processInterceptor(retCodeParser))
        // Replaces any factory already set on the builder. The given factory is passed on to
        // NetEventListenerFactory, and the interceptor is added after those already registered.
        builder.eventListenerFactory(c.eventListenerFactory)
            .addInterceptor(c.interceptor)
        return builder
    }

    override fun install() {
        // install 触发 debug 包位置集成 方便开发
        val refer = DebugView.instance
        if (ApmRuntimeState.instance.isDebuggable) {
            val api = refer.api()
            // The "okhttp" key matches the one both click listeners pass when showing history and
            // logs.
            api.saveCache("okhttp", DebugCacheManager())
            api.updateButtons(
                arrayListOf(
                    DebugButton("http history", ShowHistoryClickListener(api)),
                    DebugButton("http error", ShowLogClickListener(api))
                )
            )
        }
    }

    private fun eventFactory(
        splitter: UrlSplitResolver,
        compatibleListener: EventListener.Factory?
    ): EventListener.Factory {
        // factory 不需要检查是否有继承关系 直接创建即可
        return NetEventListenerFactory(process, splitter, compatibleListener)
    }

    /**
     * A null parser falls back to a default OkHttpReturnCodeParser.
     */
    private fun processInterceptor(parser: HttpResultHandler?): Interceptor {
        // interceptor 不需要检查是否有继承关系 直接创建即可
        val returnCodeParser = parser ?: OkHttpReturnCodeParser()
        return NetProcessInterceptor(process, returnCodeParser)
    }

    private fun needSetFactory(factory: EventListener.Factory?): Boolean {
        return factory !is NetEventListenerFactory
    }

    private fun getNetProcessInterceptor(interceptors: List<Interceptor>): Interceptor? {
        return interceptors.find { it is NetProcessInterceptor }
    }

    /**
     * With null code keys, returns the parser built without keys.
     */
    override fun customGsonParser(codeKey: List<String>): OkHttpReturnCodeParser =
        codeKey?.let { OkHttpReturnCodeParser(it) } ?: OkHttpReturnCodeParser()

}
