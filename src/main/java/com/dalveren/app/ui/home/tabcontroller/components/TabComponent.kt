/*
 * Base class for one tab. It pairs the activity with the tab's data and builds the tab view only
 * once, on the first getTabView call, through the subclass's createTabView.
 */
package com.dalveren.app.ui.home.tabcontroller.components

import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.dalveren.app.ui.base.BaseActivity

abstract class TabComponent<TabData>(
    val activity: BaseActivity,
    val tabData: TabData
) {

    private val tabViewLazy = lazy { createTabView() }
    fun getTabView(): BaseTabCell = tabViewLazy.value

    protected abstract fun createTabView(): BaseTabCell

    abstract fun refresh()
}
