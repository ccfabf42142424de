/*
 * Exposes launch-timing hooks to React Native JavaScript. report forwards a page type and
 * trackPerformance forwards a named duration to PerformanceTracker, each parsed from a JSON
 * string. showDebugDialog reads the launch data the tracker has stored and shows its timings in a
 * dialog.
 */
package com.dalveren.app.react.modules.app.tracker

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.app.tracking.performance.PerformanceTracker
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.react.ReactResources
import com.dalveren.react.sdk.util.GsonUtil
import com.dalveren.util.extension.optInt
import com.dalveren.util.extension.optLong
import com.dalveren.log.Logger

@ReactModule(name = "GALaunchTracker")
class LaunchTrackerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    companion object {
        const val TAG = "GALaunchTracker"
    }

    /**
     * 弹出一个 dialog，展示启动耗时数据
     */
    private fun showDebugDialog() {
        // Nothing is shown until PerformanceTracker holds launch data.
        val data = PerformanceTracker.launchTrackData ?: return
        val totalTime = data.optLong("time_consume")
        val importBundleTime = data.optLong("food_rn_bundle_load_duration")
        // Derived as render time minus bundle start; for example, 1500 − 1200 gives 300.
        val rnTotalTime = data.optLong("pageRenderTime") - data.optLong("bundleInitializeStartTime")
        val rnCommonInitTime = data.optLong("food_bundle_common_cost_initialize")
        val rnPageInitTime = data.optLong("food_page_order_cost_initialize")
        val rnRenderTime = data.optLong("food_page_order_cost_render")
        val text = """
                总耗时: $totalTime
                加载RN bundle耗时: $importBundleTime
                RN总耗时: $rnTotalTime
                RN通用组件初始化耗时: $rnCommonInitTime
                RN页面初始化耗时: $rnPageInitTime
                RN页面渲染耗时: $rnRenderTime"""
        DialogHelper.showDialog(currentActivity, "启动耗时统计", text, 0, ReactResources.confirmText, null, true)
    }

    @ReactMethod
    fun report(data: String) {
        Logger.info(TAG, "report: data=$data")

        val json = GsonUtil.parse(data)
        if (json != null) {
            // A missing pageType is reported as 0.
            val pageType = json.optInt("pageType", 0)
            PerformanceTracker.getInstance().reportPageType(pageType)
        }
    }

    @ReactMethod
    fun trackPerformance(data: String) {
        val data = GsonUtil.fromJson(data, Data::class.java)
        // A call with either field missing from the JSON is dropped without tracking.
        if(data != null && data.key != null && data.duration != null){
            PerformanceTracker.getInstance().trackDuration(data.key, data.duration)
        }
    }

    override fun getName(): String {
        return TAG
    }

    /**
     * Gson target for trackPerformance; fields stay null when absent.
     */
    data class Data(
        val key: String? = null,
        val duration: Long? = null
    );

}
