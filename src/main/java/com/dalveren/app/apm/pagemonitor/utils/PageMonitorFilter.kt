/*
 * Decides whether a page gets blank-page monitoring, based on remote settings. The user id must
 * match the gray-scale regex in full. The page must be on the white list, screenshots must be
 * enabled, and the device must run Android O or later.
 */
package com.dalveren.app.apm.pagemonitor.utils

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.core.services.IApp
import com.dalveren.log.LogUtil
import java.util.regex.Pattern

object PageMonitorFilter {
    /**
     * 是否有效的页面，同时检查白名单和灰度名单
     * */
    fun shouldMonitor(pageName: String): Boolean {
        val settingConfigStore = ShopeeApplication.get().component.settingConfigStore()
        val monitorConfig = settingConfigStore.getPageBlankMonitorConfig()
        val whiteList = monitorConfig.white_list as ArrayList
        val grayRule = monitorConfig.gray_scale_rule
        val userId = ARouter.getInstance().navigation(IApp::class.java).tobUserId
        // The regex is compiled again on every call, and matches() requires the entire user id to
        // match, not just part of it.
        val pattern = Pattern.compile(grayRule)
        val matcher = pattern.matcher(userId)
        LogUtil.info(
            "DetectorUtils", "grayRule: $grayRule",
        )
        // The regex check runs first; all four conditions must hold for monitoring to proceed.
        return matcher.matches() &&
                whiteList.contains(pageName) &&
                monitorConfig.screen_shot_enabled &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
