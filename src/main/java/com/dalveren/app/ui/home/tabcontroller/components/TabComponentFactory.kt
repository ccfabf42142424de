/*
 * Picks the component class for a tab data entry by its runtime type; TabController calls it once
 * for each entry, in list order.
 */
package com.dalveren.app.ui.home.tabcontroller.components

import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.home.tabcontroller.components.error.ErrorTabComponent
import com.dalveren.app.ui.home.tabcontroller.components.home.HomeNativeTab
import com.dalveren.app.ui.home.tabcontroller.components.home.HomeTabConfig
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabConfig
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabComponent
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabData
import com.dalveren.app.ui.home.tabcontroller.components.web.WebTabComponent
import com.dalveren.app.ui.home.tabcontroller.components.web.WebTabParams

object TabComponentFactory {

    fun createComponent(
        activity: BaseActivity,
        tabViewData: TabViewData
    ): TabComponent<*> = when (tabViewData) {
        is HomeTabConfig -> {
            HomeNativeTab(
                activity,
                tabViewData as NativeTabConfig
            )
        }

        is RnTabData -> {
            RnTabComponent(
                activity,
                tabViewData
            )
        }

        is WebTabParams -> {
            WebTabComponent(
                activity,
                tabViewData
            )
        }

        else -> {
            // Any other type, including a plain TabViewData, gets an ErrorTabComponent, so
            // building the tabs does not fail on an unknown entry.
            ErrorTabComponent(
                activity, tabViewData
            )
        }
    }
}
