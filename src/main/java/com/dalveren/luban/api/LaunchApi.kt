/*
 * Forwards launch-timing calls to Launch2ModuleApi, resolving it through api() on every call, and
 * sends jump-source and app-start markers straight to JumpPageTracker and AppStartTracker. Module
 * calls are wrapped in runCatching, so a missing module or an init-order error is printed rather
 * than thrown to the caller. The jump-source setters turn JumpSource into a short refer string
 * first.
 */
package com.dalveren.luban.api

import android.app.Activity
import androidx.annotation.Keep
import com.dalveren.luban.api.launch2.Launch2ModuleApi
import com.dalveren.luban.api.launch2.NoopLaunch2Api
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.AppStartTracker
import com.dalveren.luban.common.utils.page.JumpPageTracker

@Keep
class LaunchApi : BaseApi<Launch2ModuleApi>() {

    /**
     * OTHER has no refer string of its own and maps to an empty string in both jump-source
     * setters.
     */
    enum class JumpSource {
        ICON,
        NOTIFICATION,
        DEEP_LINK,
        OTHER,
    }

    @Keep
    fun reportNow(activity: Activity?, code: Int = 0) {
        kotlin.runCatching {
            api().reportNow(activity, code)
        }.exceptionOrNull()?.printStackTrace()
    }

    @Keep
    fun setLaunch2Page(businessId: String) {
        kotlin.runCatching {
            api().setLaunch2Page(businessId)
        }.exceptionOrNull()?.printStackTrace()
    }

    @Keep
    fun addLaunch2Endpoint(businessId: String, time: Long) {
        kotlin.runCatching {
            // The public name addLaunch2Endpoint reaches the module's setLaunch2Endpoint with the
            // same businessId and time.
            api().setLaunch2Endpoint(businessId, time)
        }.exceptionOrNull()?.printStackTrace()
    }

    @Keep
    fun setJumpingPageRealFrom(activity: Activity, type: JumpSource, link: String = "") {
        // For example, NOTIFICATION becomes notification and OTHER becomes an empty refer; link
        // also defaults to empty.
        val refer = when (type) {
            JumpSource.ICON -> "icon"
            JumpSource.NOTIFICATION -> "notification"
            JumpSource.DEEP_LINK -> "deeplink"
            else -> ""
        }
        JumpPageTracker.setJumpingPageRealFrom(activity, refer, link)
    }

    @Keep
    fun setTargetPageRealFrom(activity: Activity, type: JumpSource, url: String = "") {
        val refer = when (type) {
            JumpSource.ICON -> "icon"
            JumpSource.NOTIFICATION -> "notification"
            JumpSource.DEEP_LINK -> "deeplink"
            else -> ""
        }
        JumpPageTracker.setTargetPageRealFrom(activity, refer, url)
    }

    @Keep
    fun setLaunch2ExtraInfo1(info: Map<String, Any>) {
        kotlin.runCatching {
            api().setExtraInfo1(info)
        }.exceptionOrNull()?.printStackTrace()
    }

    @Keep
    fun setLaunch2ExtraInfo2(info: Map<String, Any>) {
        kotlin.runCatching {
            api().setExtraInfo2(info)
        }.exceptionOrNull()?.printStackTrace()
    }

    @Keep
    fun setLiveStreamExtraInfo(info: Map<String, Any?>) {
        kotlin.runCatching {
            // Like the other wrappers, a failure here is printed rather than thrown.
            api().setLiveStreamExtraInfo(info)
        }.exceptionOrNull()?.printStackTrace()
    }

    @Keep
    fun setAppStartFromDeeplink(url: String = "") {
        AppStartTracker.setAppStartFromDeeplink(url)
    }

    @Keep
    fun setAppStartFromNotification(url: String = "") {
        AppStartTracker.setAppStartFromNotification(url)
    }

    // Resolve the module implementation, falling back to a no-op one.
    internal override fun api(): Launch2ModuleApi = try {
        SpearLoader.load(Launch2ModuleApi::class.java)
    } catch (e: Throwable) {
        null
    } ?: if (ContextState.initialized) {
        SpearRegistry.factories()[Launch2ModuleApi::class.java]?.invoke() as? Launch2ModuleApi
            ?: throw RuntimeException("get ${Launch2ModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
    } else {
        try {
            SpearRegistry.factories()[Launch2ModuleApi::class.java]?.invoke() as? Launch2ModuleApi
        } catch (e: Throwable) {
            null
        }
    } ?: NoopLaunch2Api()

}
