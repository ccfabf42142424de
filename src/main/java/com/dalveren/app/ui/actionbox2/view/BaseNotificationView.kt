/*
 * Notification action-box view that lets a subclass build a header and then keeps that header in
 * line with the list. It syncs the header with the list's empty state, category messages and badge
 * counts. setupAdapter calls createHeaderView after the base setup, so mHeaderView exists only
 * from then on. The other methods here all use it and would throw if called earlier. Click and
 * expand tracking report the adapter position minus one, and the header's tracker is paused on
 * deselect and resumed on reset.
 */
package com.dalveren.app.ui.actionbox2.view

import android.content.Context
import android.view.View
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ColorRes
import com.dalveren.app.data.viewmodel.ActionContentInfo
import com.dalveren.app.tracking.actionbox.ActionBoxLogger
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.actionbox2.ActionBoxView
import com.dalveren.app.ui.actionbox2.view.head.ActionBoxHeaderContract
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.util.client.ClientUtil
import com.dalveren.log.LogUtil
import com.dalveren.materialdialogs.MaterialDialog

abstract class BaseNotificationView(context: Context, actionBoxType: Int) :
    ActionBoxView(context, actionBoxType) {
    /**
     * Assigned only by a subclass's createHeaderView. Reading it before setupAdapter has run
     * throws UninitializedPropertyAccessException.
     */
    open lateinit var mHeaderView: ActionBoxHeaderContract

    /**
     * Must assign mHeaderView and register it with actionExpandableAdapter, as both subclasses do.
     */
    abstract fun createHeaderView()

    override fun setupAdapter() {
        super.setupAdapter()
        // Runs after the base setup, because the subclasses' versions call into
        // actionExpandableAdapter.
        createHeaderView()
    }

    open fun showReadAllPopup() {
        LogUtil.info("NotificationView", "showReadAllPopup")
        DialogHelper.showConfirmDialog(
            context,
            0,
            AppStrings.readAllDialogMessage,
            AppStrings.readAllDialogCancel,
            AppStrings.readAllDialogConfirm,
            object : MaterialDialog.ButtonCallback() {
                // Only the confirm button marks everything read; cancelling does nothing here.
                override fun onPositive(dialog: MaterialDialog) {
                    LogUtil.info("NotificationView", "showReadAllPopup markAllRead")
                    presenter.markAllRead()
                }
            }
        )
    }

    open fun updateHeader(category: Int, info: String?) {
        LogUtil.info("NotificationView", "updateHeader: type=$category, info=$info")

        mHeaderView.updateCategoryMessage(category, info)
    }

    open fun updateFolderHeaderBadge(badgeInfo: com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo) {
        LogUtil.info("NotificationView", "updateHeaderBadge: $badgeInfo")

        mHeaderView.onFolderBadgesUpdated(badgeInfo)
    }

    open fun updateHeaderBadge(badgeInfo: com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo) {
        LogUtil.info("NotificationView", "updateHeaderBadge: $badgeInfo")

        mHeaderView.onNotiBadgeUpdated(badgeInfo)
    }

    /**
     * The background colour, read-all row and empty view are set together so they never disagree.
     */
    override fun updateEmptyState() {
        if (actionExpandableAdapter.isEmpty()) {
            LogUtil.info("NotificationView", "checkIfEmpty: isContentEmpty=true")
            recyclerView.setBackgroundColor(ResourceUtils.getColor(ColorRes.emptyListBackground))
            mHeaderView.setReadAllViewVisibility(View.GONE)

            // When the header is hidden, the empty view is forced visible; otherwise its
            // visibility comes from remote folder config.
            if (!mHeaderView.isVisible()) {
                mHeaderView.setEmptyViewVisibility(View.VISIBLE)
                recyclerView.setBackgroundColor(ResourceUtils.getColor(ColorRes.emptyViewBackground))
            } else {
                val visibility = ClientUtil.NotifFolderConfig.getBadgeVisibility()

                // For example, a config value of GONE switches the background to
                // emptyViewBackground and hides the empty view, while VISIBLE keeps
                // emptyListBackground from above.
                if (visibility != View.VISIBLE) {
                    recyclerView.setBackgroundColor(ResourceUtils.getColor(ColorRes.emptyViewBackground))
                }

                mHeaderView.setEmptyViewVisibility(visibility)
            }
        } else {
            LogUtil.info("NotificationView", "checkIfEmpty: isContentEmpty=false")
            recyclerView.setBackgroundColor(ResourceUtils.getColor(ColorRes.listBackground))
            mHeaderView.setReadAllViewVisibility(View.VISIBLE)
            mHeaderView.setEmptyViewVisibility(View.GONE)
        }
    }

    override fun onDeselect() {
        super.onDeselect()
        mHeaderView.tracker.pause()
    }

    /**
     * Shifts the position down by one, so a tap-expand at adapter position 3 is reported as 2.
     */
    override fun trackExpandState(tracker: PageTracker?, i: Int, item: ActionContentInfo?, expand: Boolean, pos: Int) {
        super.trackExpandState(tracker, i, item, expand, pos - 1)
    }

    /**
     * Same one-row shift as trackExpandState: position 1 is reported as 0.
     */
    override fun trackClick(tracker: PageTracker?, i: Int, item: ActionContentInfo?, pos: Int) {
        super.trackClick(tracker, i, item, pos - 1)
    }

    override fun onReset() {
        super.onReset()
        // Pairs with the pause in onDeselect, then logs a fresh page view for this box type.
        mHeaderView.tracker.resume()

        ActionBoxLogger.trackPageView(trackingV3Tracker, actionBoxType)
    }
}
