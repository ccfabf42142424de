/*
 * Shows a remote, temporary icon on one bottom-nav tab and swaps tab icon decorators, driven by
 * data from an event-bus subscriber registered at construction. onTabIconData records the tab's
 * position in activeTabIndex, loads the icon and schedules autoHidePinnedIconRunnable on that
 * tab's view. hidePinnedIcon later uses the stored index to cancel that runnable and replay the
 * tab's active animation. onDestroy unregisters the subscriber and cancels any pending hide for
 * the recorded tab.
 */
package com.dalveren.app.ui.home.handler

import androidx.lifecycle.LifecycleOwner
import com.ixtefen.android.appkit.eventbus.EventSubscriber
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarMessage
import com.dalveren.app.data.viewmodel.ToolTipHomeViewItem
import com.dalveren.app.ui.home.HomeActivity
import com.dalveren.app.ui.home.HomeView
import com.dalveren.app.ui.home.bottom.BottomTabIconListener
import com.dalveren.app.ui.home.bottom.BottomNavItemView
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.bridge.protocol.SwitchTabIconRequest

class TabIconHandler(private val homeActivity: HomeActivity) : IBaseHandler() {

    val eventBusSubscriber: EventSubscriber = TabIconBusListener(this)
    /**
     * -1 marks that no pinned icon is active; hidePinnedIcon resets it to this value.
     */
    var activeTabIndex: Int = -1
        private set
    /**
     * One Runnable instance is reused so the same object that was posted can be passed to
     * removeCallbacks, which matches by identity; a fresh instance would not cancel the pending
     * hide.
     */
    private val autoHidePinnedIconRunnable: Runnable by lazy {
        Runnable { hidePinnedIcon() }
    }

    init {
        eventBusSubscriber.register()
    }

    fun hidePinnedIcon() {
        val homeView: HomeView = homeActivity.view ?: return
        val tabItem: BottomNavItemView? = homeView.bottomNav.getItem(activeTabIndex)
        if (tabItem == null) {
            return
        }
        // Cleared before the animation plays so the index no longer points at a tab with a pinned
        // icon.
        activeTabIndex = -1
        tabItem.removeCallbacks(autoHidePinnedIconRunnable)
        tabItem.playActiveAnimation()
    }

    fun dismissPinnedIcon() {
        hidePinnedIcon()
    }

    fun onTabIconData(data: ToolTipHomeViewItem) {
        val homeView: HomeView = homeActivity.view ?: return
        val tabId = data.tabId ?: return
        val animation: BottomTabBarMessage.Animation = data.animation ?: return
        val deepLink = animation.tabRedirect?.toString()
        // When the primary tab receives icon data, the third-tab animation flag is turned off.
        if (tabId == homeView.tabsController.getPrimaryTabId()) {
            homeView.shouldPlay3rdTabAnimation = false
        }

        // Get the position index of the tab
        activeTabIndex = homeView.getTabIndex(tabId)
        val tabItem = homeView.bottomNav.getItem(activeTabIndex)

        // Pass the animation data to the tab item
        tabItem?.data?.setCachedValue(deepLink, animation.endTime ?: -1L)

        // Only a non-blank icon URL is loaded and scheduled to hide after 15000 ms; the deep link
        // and end time (-1 when absent) are cached on the tab item either way.
        if (!animation.icon.isNullOrBlank()) {
            tabItem?.loadRemoteIcon(animation.icon!!)

            // Auto-hide after 15 seconds
            tabItem?.postDelayed(autoHidePinnedIconRunnable, 15000)
        }
    }

    fun onSwitchTabIcon(tabIconRequest: SwitchTabIconRequest) {
        val tab = tabIconRequest.tab
        val iconState = tabIconRequest.iconState
        val homeView = homeActivity.view ?: return
        // Only the tab currently shown gets the new decorator; requests for any other tab are
        // ignored.
        if (tab == homeView.currentTab?.getTabId()) {
            val tabItem = homeView.bottomNav.getItem(homeView.currentIndex)

            tabItem?.setDecorator(iconState, object : BottomTabIconListener {})
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtil.info(TAG, "onDestroy: ")
        eventBusSubscriber.unregister()
        // Uses the last recorded index, which is -1 if hidePinnedIcon has already run.
        val tabItem = homeActivity.view?.bottomNav?.getItem(activeTabIndex)
        tabItem?.removeCallbacks(autoHidePinnedIconRunnable)
    }

    companion object {
        const val TAG = "TabIconHandler"
    }
}
