package com.dalveren.app.ui.home.tabcontroller.components.lazy

import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.home.tabcontroller.components.TabComponent

/**
 * Passes the activity and tab data to the base; subclasses supply the view through
 * createLazyTabView.
 */
abstract class LazyTabComponent<TabData>(
    activity: BaseActivity,
    tabData: TabData
) : TabComponent<TabData>(activity, tabData) {

    abstract fun createLazyTabView(): BaseTabCell

    override fun createTabView(): BaseTabCell = lazy { createLazyTabView() }.value
}
