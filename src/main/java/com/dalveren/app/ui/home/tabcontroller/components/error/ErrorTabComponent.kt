/*
 * Tab component for the error state, whose tab view is the retry view that ErrorRetryViewInflater
 * builds for the activity. Its refresh is empty, so the view stays as first built.
 */
package com.dalveren.app.ui.home.tabcontroller.components.error

import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.home.error.ErrorRetryViewInflater
import com.dalveren.app.ui.home.tabcontroller.components.TabComponent
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData

internal class ErrorTabComponent(
    activity: BaseActivity,
    tabViewData: TabViewData
) : TabComponent<TabViewData>(activity, tabViewData) {

    override fun createTabView(): BaseTabCell = ErrorRetryViewInflater.build(activity)

    override fun refresh() {}

}
