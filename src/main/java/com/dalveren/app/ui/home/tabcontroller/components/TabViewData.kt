/*
 * Base data for one home tab: its id and its bottom-navigation entry, both fixed at construction.
 */
package com.dalveren.app.ui.home.tabcontroller.components

import com.dalveren.app.ui.home.HomeTab

open class TabViewData(
    private val tabId: String,
    private val bottomNavData: HomeTab
) {

    fun getTabId() = tabId

    fun getBottomNavData() = bottomNavData
}
