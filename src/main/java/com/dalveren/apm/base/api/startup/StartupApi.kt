package com.dalveren.apm.base.api.startup

import com.dalveren.android.spear.SpearService

/**
 * APM启动相关服务
 */
@SpearService
interface StartupApi {

    /**
     * 首页名称
     */
    fun reportHomePageName(pageName: String)

    /**
     * 首页Activity的onCreate执行时间
     */
    fun reportHomeOnCreateTimeMs(uptimeMs: Long)

    /**
     * 首页Activity的onStart执行时间
     */
    fun reportHomeOnStartTimeMs(uptimeMs: Long)

    /**
     * 首页Activity的onResume执行时间
     */
    fun reportHomeOnResumeTimeMs(uptimeMs: Long)

    /**
     * 首页Activity的onWindowFocusChanged执行时间
     */
    fun reportHomeOnWindowFocusTimeMs(isFocus: Boolean, uptimeMs: Long)

    /**
     * 首页React页面Did Mount执行时间
     */
    fun reportHomeReactPageDidMountTimeMs(uptimeMs: Long)

    /**
     * SplashActivity的onCreate执行时间
     */
    fun reportSplashOnCreateTimeMs(pageName: String, uptimeMs: Long)

    /**
     * 冷启动Case
     */
    fun reportLaunchCase(launchCase: String)

    /**
     * 额外信息
     */
    fun reportExtraMsg(msg: String)

    /**
     * 设置Splash过滤条件
     */
    fun setSplashFilter(filter: StartupTask)

    /**
     * 手动结束
     */
    fun reportManualFinish(uptimeMs: Long)
}
