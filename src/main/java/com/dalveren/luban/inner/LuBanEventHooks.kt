/*
 * The entry point for the events that LuBan base activities, tab hosts and the Glide memory cache
 * report. Each hook hands the event to the monitoring modules that take it (full load, LCP,
 * launch, FPS, RN lag, image); a module that is not deployed is skipped, and a module error is
 * printed rather than thrown to the activity.
 */
package com.dalveren.luban.inner

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.dalveren.luban.api.fps.FpsModuleApi
import com.dalveren.luban.api.fullload.FullLoadModuleApi
import com.dalveren.luban.api.image.ImageModuleApi
import com.dalveren.luban.api.launch2.Launch2ModuleApi
import com.dalveren.luban.api.lcp.LcpModuleApi
import com.dalveren.luban.api.rnlag.RNLagModuleApi
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.page.PageTracking

@Keep
object LuBanEventHooks {

    private fun <T> module(api: Class<T>): T? {
        val loaded = runCatching { SpearLoader.load(api) }.getOrNull()
        if (loaded != null) {
            return loaded
        }
        return runCatching { api.cast(SpearRegistry.factories()[api]?.invoke()) }.getOrNull()
    }

    private inline fun <T> each(api: Class<T>, block: (T) -> Unit) {
        val m = module(api) ?: return
        runCatching { block(m) }.exceptionOrNull()?.printStackTrace()
    }

    @JvmStatic
    fun onDispatchKeyEvent(activity: Activity, event: KeyEvent) {
        each(FullLoadModuleApi::class.java) { it.dispatchKeyEvent(activity, event) }
        each(LcpModuleApi::class.java) { it.dispatchKeyEvent(activity, event) }
        each(Launch2ModuleApi::class.java) { it.dispatchKeyEvent(activity, event) }
    }

    @JvmStatic
    fun onDispatchTouchEvent(activity: Activity, event: MotionEvent) {
        each(FullLoadModuleApi::class.java) { it.dispatchTouchEvent(activity, event) }
        each(LcpModuleApi::class.java) { it.dispatchTouchEvent(activity, event) }
        each(Launch2ModuleApi::class.java) { it.dispatchTouchEvent(activity, event) }
        each(FpsModuleApi::class.java) { it.dispatchTouchEvent(activity, event) }
        each(RNLagModuleApi::class.java) { it.dispatchTouchEvent(activity, event) }
    }

    @JvmStatic
    fun onEnterAnimationComplete(activity: Activity) {
        each(Launch2ModuleApi::class.java) { it.onActivityEnterAnimationComplete(activity) }
    }

    @JvmStatic
    fun onKeyDown(activity: Activity, keyCode: Int, event: KeyEvent) {
        each(FullLoadModuleApi::class.java) { it.onKeyDown(activity, keyCode, event) }
        each(LcpModuleApi::class.java) { it.onKeyDown(activity, keyCode, event) }
        each(Launch2ModuleApi::class.java) { it.onKeyDown(activity, keyCode, event) }
    }

    @JvmStatic
    fun onKeyUp(activity: Activity, keyCode: Int, event: KeyEvent) {
        // No module watches key releases.
    }

    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent) {
        each(FullLoadModuleApi::class.java) { it.onActivityNewIntent(activity, intent) }
        each(LcpModuleApi::class.java) { it.onActivityNewIntent(activity, intent) }
    }

    @JvmStatic
    fun onRestart(activity: Activity) {
        each(FullLoadModuleApi::class.java) { it.onActivityRestart(activity) }
        each(LcpModuleApi::class.java) { it.onActivityRestart(activity) }
    }

    @JvmStatic
    fun onTouchEvent(activity: Activity, event: MotionEvent) {
        each(Launch2ModuleApi::class.java) { it.onTouchEvent(activity, event) }
    }

    @JvmStatic
    fun onReportFullyDrawn(activity: Activity) {
        each(Launch2ModuleApi::class.java) { it.onActivityReportFullyDrawn(activity) }
    }

    @JvmStatic
    fun onTabHide(view: View, pageTracking: PageTracking) {
        each(FullLoadModuleApi::class.java) { it.onTabHide(view, pageTracking) }
        each(LcpModuleApi::class.java) { it.onTabHide(view, pageTracking) }
        each(FpsModuleApi::class.java) { it.onTabHide(view.context, pageTracking) }
        each(RNLagModuleApi::class.java) { it.onTabHide(view.context, pageTracking) }
    }

    @JvmStatic
    fun onTabShow(view: View, pageTracking: PageTracking) {
        each(FullLoadModuleApi::class.java) { it.onTabShow(view, pageTracking) }
        each(LcpModuleApi::class.java) { it.onTabShow(view, pageTracking) }
        each(FpsModuleApi::class.java) { it.onTabShow(view.context, pageTracking) }
        each(RNLagModuleApi::class.java) { it.onTabShow(view.context, pageTracking) }
    }

    @JvmStatic
    fun onCacheGet(key: Key, resource: Resource<*>) {
        each(ImageModuleApi::class.java) { it.imageEventListener?.onCacheGet(key, resource) }
    }

    @JvmStatic
    fun onCachePut(key: Key, resource: Resource<*>) {
        each(ImageModuleApi::class.java) { it.imageEventListener?.onCachePut(key, resource) }
    }

    @JvmStatic
    fun onCacheRemove(key: Key, resource: Resource<*>) {
        each(ImageModuleApi::class.java) { it.imageEventListener?.onCacheRemove(key, resource) }
    }
}
