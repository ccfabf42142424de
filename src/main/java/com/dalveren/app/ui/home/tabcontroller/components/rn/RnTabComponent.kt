/*
 * Tab component that hosts a React Native module. Its view is built from the module name and props
 * in the tab content, and a refresh reapplies the tab theme for this tab id.
 */
package com.dalveren.app.ui.home.tabcontroller.components.rn

import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.home.react.ReactTabView
import com.dalveren.app.ui.home.tabcontroller.components.TabComponent
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.theme.ThemeDimensions

internal class RnTabComponent(
    activity: BaseActivity,
    tabViewData: RnTabData
) : TabComponent<RnTabData>(activity, tabViewData) {

    override fun createTabView(): BaseTabCell =
        with(tabData.tabContent) {
            ReactTabView(
                activity,
                rnModuleName,
                props,
                (activity as ComponentProvider<*>).component as ReactTabView.Injector
            )
        }

    override fun refresh() {
        ThemeDimensions.getInstance().applyTabTheme(activity, tabData.getTabId())
    }
}
