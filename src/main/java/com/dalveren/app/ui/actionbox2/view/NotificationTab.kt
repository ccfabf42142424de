/*
 * Tab strip for the notification screen. Sellers get one swipeable tab per NotificationSubTab,
 * with clickable headers and an indicator. Other users get a single scroll-locked
 * ActionBoxItemView page with no header or indicator. init injects dependencies from the context's
 * HomeComponent before isSellerUser reads userInfo, then registers an event-bus handle. The
 * handle's UI side is toggled in onShowView and onHideView and fully unregistered in onDestroy.
 * The three badge callbacks all go through postBadgeUpdate, which writes unread counts to the
 * buyer and seller header cells.
 */
package com.dalveren.app.ui.actionbox2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ixtefen.andriod.appkit.eventbus.EventHandlers
import com.ixtefen.android.appkit.eventbus.EventHandler
import com.ixtefen.android.uikit.tab.TabAdapter
import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.ActivityIdStore
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo
import com.dalveren.app.tracking.actionbox.ActionBoxLogger
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.base.ViewLifecycleListener
import com.dalveren.app.ui.common.BaseTextView
import com.dalveren.app.ui.common.MaterialTabView
import com.dalveren.app.ui.common.TabIndicator
import com.dalveren.app.ui.home.HomeComponent
import com.dalveren.app.util.ComponentProvider
import javax.inject.Inject

class NotificationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTabView(context, attrs, defStyleAttr), ViewLifecycleListener {
    @Inject
    lateinit var activityCounter: ActivityCounter

    @Inject
    lateinit var actionsCounter: ActionRequiredCounter

    @Inject
    lateinit var actionIdStore: ActionIdListStore

    @Inject
    lateinit var activityIdStore: ActivityIdStore

    @Inject
    lateinit var userInfo: UserInfo

    @Inject
    lateinit var biTrackerV3: PageTracker

    /**
     * True only while the seller adapter is installed: setupSellerTabs sets it and setupSingleTab
     * clears it. onShowView uses it to avoid rebuilding the seller tabs.
     */
    private var sellerTabsSet = false

    /**
     * Built once, one cell per NotificationSubTab value, and reused across adapter swaps, so badge
     * numbers already set stay on the cells.
     */
    private val tabHeaders: List<BaseTextView> by lazy {
        NotificationSubTab.values().map { BaseTextView(context, it.name).apply { setTitle(it.nameStringRes) } }
    }

    private val eventBusHandle: EventHandler

    init {
        ((context as ComponentProvider<*>).component as HomeComponent).injectNotificationTab(this)
        if (isSellerUser()) {
            setupSellerTabs()
        } else {
            setupSingleTab()
        }
        this.setShadowOffset(0)
        eventBusHandle = EventHandlers.get(this)
        eventBusHandle.register()
    }

    inner class TabClickListener : OnClickListener {
        override fun onClick(v: View) {
            // The header's tag must hold its Int position or this cast throws.
            val position = v.tag as Int
            viewPager.currentItem = position
            // The click is logged only when the position maps to a subtab; the page switch happens
            // regardless.
            NotificationSubTab.fromIndex(position)?.let {
                ActionBoxLogger.trackTabClick(biTrackerV3, it.notiFolder.trackingName)
            }
        }
    }

    override fun bindTabs() {
        super.bindTabs()
        // Set after super.bindTabs, so this listener replaces any click listener set there on each
        // header.
        tabHeaders.forEach { it.setOnClickListener(TabClickListener()) }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusHandle.unregister()
    }

    override fun onHideView() {
        super.onHideView()
        setState(true, false)
        // Paired with registerUI in onShowView, so UI-side handlers run only while the tab is
        // shown.
        eventBusHandle.unregisterUI()
    }

    override fun onShowView() {
        super.onShowView()
        eventBusHandle.registerUI()
        // Seller status is checked again on every show, so a user who becomes a seller after
        // construction gets seller tabs built here.
        if (isSellerUser()) {
            if (!sellerTabsSet) {
                setupSellerTabs()
            }
            setState(false, false)
        } else {
            setState(true, false)
        }
    }

    /**
     * Sets up the non-seller layout: one page, no indicator, swiping locked.
     */
    fun setupSingleTab() {
        setAdapter(SingleTabAdapter())
        bindTabs()
        setTabIndicator(null)
        setScrollLock(true)
        sellerTabsSet = false
    }

    fun onBadgeInfoChanged(notiBadgeInfo: NotiBadgeInfo) {
        postBadgeUpdate(notiBadgeInfo)
    }

    fun onBadgeInfoRefreshed(notiBadgeInfo: NotiBadgeInfo) {
        postBadgeUpdate(notiBadgeInfo)
    }

    fun onBadgeInfoReceived(notiBadgeInfo: NotiBadgeInfo) {
        postBadgeUpdate(notiBadgeInfo)
    }

    /**
     * Both conditions are needed; a logged-out seller account counts as a non-seller.
     */
    fun isSellerUser(): Boolean = userInfo.run { isLoggedIn && isSeller }

    fun setupSellerTabs() {
        // Header cells come from the cached tabHeaders list, and pages are built by each
        // NotificationSubTab's getView. A position with no subtab gets a null page.
        setAdapter(object : TabAdapter() {
            override fun getHeaderCell(context: Context, position: Int): ClickableTabCell {
                return tabHeaders[position]
            }

            override fun getPageCell(context: Context, position: Int): BaseTabCell? {
                return NotificationSubTab.fromIndex(position)?.getView(context)
            }

            override fun getExtraView(context: Context): View? = null

            override fun getTabCount(): Int = NotificationSubTab.count
        })
        bindTabs()
        setTabIndicator(TabIndicator(NotificationSubTab.count))
        setScrollLock(false)
        sellerTabsSet = true
        NotificationSubTab.count
    }

    /**
     * One page with no header cell, so there is nothing to tap or swipe to.
     */
    class SingleTabAdapter : TabAdapter() {
        override fun getHeaderCell(context: Context, position: Int): ClickableTabCell? = null
        override fun getPageCell(context: Context, position: Int): BaseTabCell =
            ActionBoxItemView.build(context)

        override fun getTabCount(): Int = 1

        override fun getExtraView(context: Context): View? = null
    }

    fun postBadgeUpdate(notiBadgeInfo: NotiBadgeInfo) {
        // Deferred with post so it can be called off the UI thread. For example, buyerUnreadCount
        // 5 and sellerUnreadCount 0 show 5 on the MyNotification cell and 0 on the
        // SellerNotification cell.
        post {
            tabHeaders[NotificationSubTab.MyNotification.index].setBadgeNumber(notiBadgeInfo.buyerUnreadCount)
            tabHeaders[NotificationSubTab.SellerNotification.index].setBadgeNumber(
                notiBadgeInfo.sellerUnreadCount
            )
        }
    }
}
