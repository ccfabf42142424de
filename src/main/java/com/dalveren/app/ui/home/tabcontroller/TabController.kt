/*
 * Holds the home screen's tab data and one component per entry, built in the same order so that
 * index i in both lists is the same tab. Data comes from the home page config through
 * HomeCachedDataHelper at construction. reloadTabs rebuilds both lists, but refills the data only
 * when the activity is a HomeActivity. Lookups go by index or tab id. An unknown id maps to -1,
 * which the OrNull getters turn into null. Components build their views lazily, on first request.
 */
package com.dalveren.app.ui.home.tabcontroller

import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.services.home.IHomeActivity
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.ui.home.HomeActivity
import com.dalveren.app.ui.home.HomeTab
import com.dalveren.app.ui.home.helper.HomeCachedDataHelper
import com.dalveren.app.ui.home.tabcontroller.components.TabComponent
import com.dalveren.app.ui.home.tabcontroller.components.TabComponentFactory
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData

/**
 * This class is designed to manage all tab components
 * and works like a 'tab repository'
 * responsible for creating, caching, and returning proper tab components
 * by various tab info (index, id, view).
 */
class TabController(
    private val activity: BaseActivity,
    settingConfigStore: SettingConfigStore
) {

    /**
     * Parallel to tabViewDataList; createTabComponents appends exactly one component per data
     * entry, in the same order.
     */
    private val components: MutableList<TabComponent<*>> = mutableListOf()
    private val tabViewDataList: MutableList<TabViewData> = mutableListOf()

    init {
        tabViewDataList.addAll(
            HomeCachedDataHelper.buildTabList(
                ARouter.getInstance().navigation(IHomeActivity::class.java).homePageConfig
            )
        )
        // Must follow filling the list, since components are created from its entries.
        createTabComponents(activity)
    }

    fun getTabCount(): Int {
        return tabViewDataList.size
    }

    fun getTabViewDataAt(index: Int): TabViewData? {
        return tabViewDataList.getOrNull(index)
    }

    fun getTabViewDataByTabId(tabId: String?): TabViewData? {
        return tabViewDataList.firstOrNull {
            it.getTabId() == tabId
        }
    }

    fun getBottomNavDataArray(): Array<HomeTab> {
        return tabViewDataList.map { it.getBottomNavData() }.toTypedArray()
    }

    fun getTabIds(): List<String> {
        return tabViewDataList.map { it.getTabId() }
    }

    fun indexOfTabViewData(tabViewData: TabViewData): Int {
        return tabViewDataList.indexOf(tabViewData)
    }

    fun indexOfTabId(tabId: String?): Int {
        val tabViewData = findTabViewDataByKey(tabId)
        // Returns -1 when no tab has this id; with duplicate ids, the first tab's index is used.
        return if (tabViewData == null) -1 else indexOfTabViewData(tabViewData)
    }

    fun getTabComponentCount(): Int {
        return components.size
    }

    fun getTabComponentView(index: Int): BaseTabCell {
        // Throws IndexOutOfBoundsException for a bad index, unlike getTabViewOrNull.
        return components[index].getTabView()
    }


    fun getTabViewOrNull(index: Int): BaseTabCell? {
        return components.getOrNull(index)?.getTabView()
    }

    fun getTabViewById(tabId: String): BaseTabCell? {
        // An unknown id gives index -1, which getOrNull turns into null.
        return getTabViewOrNull(indexOfTabId(tabId))
    }

    fun findTabViewDataAt(index: Int): TabViewData? {
        return tabViewDataList.getOrNull(index)
    }

    fun findTabViewDataByKey(key: String?): TabViewData? {
        return tabViewDataList.find { it.getTabId() == key }
    }

    fun getTabViews(): List<BaseTabCell> {
        // Calling getTabView on each component creates every tab view that has not been built yet.
        return components.mapNotNull { it?.getTabView() }
    }

    fun hasTab(tabId: String?): Boolean {
        return getTabViewDataByTabId(tabId) != null
    }

    private fun createTabComponents(activity: BaseActivity) {
        tabViewDataList.forEach {
            components.add(TabComponentFactory.createComponent(activity, it))
        }
    }

    fun notifyTabSelectedAt(index: Int) {
        // the index may be out of range, e.g. -1 for an unknown tab id
        components.getOrNull(index)?.refresh()
    }

    fun notifyTabSelectedById(tabId: String?) {
        notifyTabSelectedAt(indexOfTabId(tabId))
    }

    fun reloadTabs() {
        // For an activity that is not a HomeActivity, the list stays empty, so no components are
        // rebuilt below.
        tabViewDataList.clear()
        if (activity is HomeActivity) {
            tabViewDataList.addAll(
                HomeCachedDataHelper.buildTabList(
                    ARouter.getInstance().navigation(IHomeActivity::class.java).homePageConfig
                )
            )
        }
        // The old components and any views they created are discarded, so views obtained earlier
        // no longer belong to this controller.
        components.clear()
        createTabComponents(activity)
    }

    // id of the middle tab, only when there are exactly five tabs
    internal fun getPrimaryTabId(): String? {
        // For example, with five tabs this returns the id of the tab at index 2; with four or six
        // tabs it returns null.
        if (tabViewDataList.size != 5) {
            return null
        }

        return tabViewDataList[2].getTabId()
    }
    /**
     * Maps a page path to a fixed tab id. "ME" and "POSTS" both map to "me", and any unlisted path
     * falls back to "home".
     */
    fun mapPathToTabId(path: String): String {
        return when (path) {
            "HOME_PAGE" -> {
                "home"
            }

            "@shopee-rn/feed/HOME" -> {
                "feed"
            }

            "ME",
            "POSTS" -> {
                "me"
            }

            "NOTIFICATIONS" -> {
                "notification"
            }

            "MALL_PAGE" -> {
                "mall"
            }

            "@shopee-rn/livestreaming/HOME" -> {
                "live_streaming"
            }

            "CAMPAIGN_MICRO_SITE_TAB" -> {
                "game"
            }

            else -> {
                "home"
            }
        }
    }

    /**
     * These are fixed defaults for positions 0 to 4, independent of the loaded tabs; any other
     * index gives null.
     */
    fun getDefaultTabIdAt(index: Int): String? {
        return when (index) {
            0 -> "home"
            1 -> "feed"
            2 -> "mall"
            3 -> "notification"
            4 -> "me"
            else -> null
        }
    }
}
