/*
 * Shows one anchored tooltip at a time over a bottom-nav tab. The tooltip comes either from
 * bottom-bar animation data delivered through a bus listener registered at construction, or from a
 * direct request through showTabBarTip. Each show first dismisses the current tooltip, then stores
 * the new Tooltip and tab index and, for animation tooltips, the animation; the hide callbacks
 * clear that state again. Selecting a tab marks the pending animation as viewed and closes the
 * tooltip. A click on an animation tooltip switches tab, follows the bubble redirect and tracks
 * the click.
 */
package com.dalveren.app.ui.home.handler

import androidx.lifecycle.LifecycleOwner
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DeviceStore
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarMessage
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore
import com.dalveren.app.data.viewmodel.ToolTipHomeViewItem
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.home.HomeActivity
import com.dalveren.app.ui.home.HomeView
import com.dalveren.app.ui.home.tracking.HomeTrackingHelper
import com.dalveren.design.tooltip.Tooltip
import com.dalveren.design.tooltip.TooltipCallback
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationPath
import com.dalveren.navigator.Navigator

class TooltipHandler(private val homeActivity: HomeActivity) : IBaseHandler() {
    /**
     * Current tooltip, or null when none is shown; every show path dismisses it before replacing
     * it.
     */
    private var tooltip: Tooltip? = null
    private val deviceStore: DeviceStore by lazy {
        ShopeeApplication.get().component.deviceStore()
    }
    private val navigator: Navigator by lazy {
        ShopeeApplication.get().component.navigator()
    }
    private val bottomTabBarStore: BottomTabBarStore by lazy {
        ShopeeApplication.get().component.bottomTabBarStore()
    }
    private val biTrackerV3: PageTracker by lazy { homeActivity.biTrackerV3 }
    private val busListener = TooltipBusListener(this)
    /**
     * Animation behind the current tooltip, kept so onTabSelected can mark it viewed; it stays
     * null for tooltips from showTabBarTip, because dismissTooltip clears it and that path never
     * sets it.
     */
    private var pendingAnimation: BottomTabBarMessage.Animation? = null
    var activeTabIndex: Int = -1
        private set

    init {
        busListener.register()
    }

    fun onTabSelected(isSelect: Boolean) {
        // The animation is marked before dismissing because dismissTooltip clears
        // pendingAnimation; the id passed is null when no animation tooltip is up.
        if (isSelect) {
            // Mark animation as viewed
            bottomTabBarStore.markAnimationViewed(pendingAnimation?.animationId)

            // Dismiss any active tooltip
            dismissTooltip(false)
        }
    }

    /**
     * Clears all tooltip state whether or not a tooltip exists, so it can be called repeatedly.
     */
    fun dismissTooltip(animated: Boolean) {
        tooltip?.dismiss(animated)
        tooltip = null
        activeTabIndex = -1
        pendingAnimation = null
    }

    fun isTooltipShowing(): Boolean {
        return tooltip?.isActive() ?: false
    }

    fun onTooltipData(data: ToolTipHomeViewItem) {
        // While the bottom bar is flagged as shown, the early return skips both the tooltip and
        // the me-tab badge update.
        if (homeActivity.isBottomBarShown) {
            return
        }
        if (data.isShowMallTabPopup) {
            showTooltip(data)
        }

        // show badge on me tab
        val homeView: HomeView? = homeActivity.view
        homeView?.setShowMeTabBadge(data.isShowMeTabBadge)
    }

    private fun showTooltip(item: ToolTipHomeViewItem) {
        val homeView: HomeView = homeActivity.view ?: return
        val tabId: String = item.tabId ?: return
        val animation: BottomTabBarMessage.Animation = item.animation ?: return

        // Get the localized caption text
        val text = animation.getLocalizedText(deviceStore.getLocale().language) ?: return

        // Get the position index of the tab
        val index = homeView.getTabIndex(tabId)
        // A missing view, tab id, animation, localized text or tab item ends the method here,
        // before the current tooltip is touched, so an incomplete item leaves any existing tooltip
        // in place.
        val tabItem = homeView.bottomNav.getItem(index) ?: return

        dismissTooltip(false)
        activeTabIndex = index

        pendingAnimation = animation

        val builder = Tooltip.create(tabItem)
        builder.setText(text)
        // The arrow size is the negated pixel value of 7 dp; showTabBarTip passes the same value.
        builder.setArrowSize(-com.ixtefen.android.appkit.tools.DisplayHelper.getInstance().dpToPx(7))
        builder.makePersistent()
        builder.setListener(TooltipListener(
            homeView,
            item,
            animation,
            this@TooltipHandler,
            tabId
        ))
        tooltip = builder.build()

        tooltip?.show(true)

        HomeTrackingHelper.trackTabAnimationInfo(biTrackerV3, tabId, animation.bubbleRedirect?.url)
    }

    /**
     * A tip asked for by a business (e.g. from React) on the tab named by tabBarPath, which is a
     * tab id or a page path. With onlyShowOnce, a bizKey already shown is skipped; it is kept with
     * the shown bottom-bar animation ids.
     */
    fun showTabBarTip(tabBarPath: String, content: String, bizKey: String, onlyShowOnce: Boolean) {
        val homeView: HomeView = homeActivity.view ?: return
        // The once-only check reuses the set of shown animation ids, so a bizKey equal to an
        // animation id counts as already shown.
        if (onlyShowOnce && bottomTabBarStore.getShownAnimationIds().contains(bizKey)) {
            return
        }
        // A value that is already a tab id is used directly; any other value is treated as a page
        // path and mapped to a tab id.
        val tabId = if (homeView.tabsController.hasTab(tabBarPath)) tabBarPath
        else homeView.tabsController.mapPathToTabId(tabBarPath)
        val index = homeView.getTabIndex(tabId)
        val tabItem = homeView.bottomNav.getItem(index) ?: return

        dismissTooltip(false)
        activeTabIndex = index
        val builder = Tooltip.create(tabItem)
        builder.setText(content)
        builder.setArrowSize(-com.ixtefen.android.appkit.tools.DisplayHelper.getInstance().dpToPx(7))
        builder.makePersistent()
        // This callback resets only the tooltip and the index; pendingAnimation is already null
        // after dismissTooltip above.
        builder.setListener(object : TooltipCallback {
            override fun onHidden() {
                tooltip = null
                activeTabIndex = -1
            }
        })
        tooltip = builder.build()
        tooltip?.show(true)
        // The key is stored only after show is called, so an early return above leaves it
        // unrecorded and the tip can be requested again.
        if (onlyShowOnce) {
            bottomTabBarStore.addShownAnimationId(bizKey)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtil.info(TAG, "onDestroy: ")
        busListener.unregister()
    }

    /**
     * Links an animation tooltip's callbacks back to its handler; as a nested class it may write
     * the handler's private fields.
     */
    class TooltipListener(
        private val homeView: HomeView,
        private val item: ToolTipHomeViewItem,
        private val animation: BottomTabBarMessage.Animation,
        private val handler: TooltipHandler,
        private val tabId: String
    ) : TooltipCallback {

        override fun onShown() {
            super.onShown()
        }

        /**
         * Clears the same state as dismissTooltip, without calling dismiss on the tooltip again.
         */
        override fun onHidden() {
            handler.tooltip = null
            handler.activeTabIndex = -1
            handler.pendingAnimation = null
        }

        override fun onDismiss() {
            super.onDismiss()
        }

        override fun onTimeout() {
            super.onTimeout()
        }

        override fun onClick() {
            // Switch to the tab of the tooltip
            homeView.selectTabById(item.tabId)

            // Execute the redirect deeplink
            val redirectUrl = animation.bubbleRedirect?.url
            // The redirect is pushed after the tab switch and skipped for a null or blank URL; the
            // click is tracked either way.
            if (!redirectUrl.isNullOrBlank()) {
                handler.navigator.push(handler.homeActivity, NavigationPath.fromRoute(redirectUrl))
            }

            HomeTrackingHelper.trackTabAnimationText(
                handler.biTrackerV3, tabId, animation.bubbleRedirect?.url
            )
        }
    }

    companion object {
        const val TAG = "TooltipHandler"
    }
}
