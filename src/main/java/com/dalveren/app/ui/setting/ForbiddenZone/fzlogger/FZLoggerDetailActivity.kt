/*
 * Hosts the log detail screen for one tag: it builds its SettingComponent, injects itself, and
 * shows the view that LogItemView.build creates for tag, titling the action bar from the same tag
 * and offering export and delete entries. The component must exist before onCreateContent, since
 * FZLoggerView's init casts this activity to ComponentProvider and injects from getComponent().
 * Permission results are passed to FZLoggerPresenter, which saves the logs when storage access is
 * granted, and then logged by PermissionTracker.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import android.os.Bundle
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.tracking.trackingv3.PermissionTracker
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.actionbar.DropdownPopup
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider

open class FZLoggerDetailActivity : BaseActionActivity(), ComponentProvider<SettingComponent?> {

    lateinit var mComponent: SettingComponent
    var detailView: FZLoggerView? = null
    /**
     * Must be assigned before onCreateContent and setupActionBar, which both read it; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var tag: String

    override fun getComponent(): SettingComponent {
        return mComponent
    }

    override fun onCreateComponent(appComponent: UserComponent) {
        mComponent = SettingActivityComponentImpl.newBuilder()
            .userComponent(appComponent).activityModule(ActivityModule(this)).build()
        mComponent.injectFZLoggerDetail(this)
    }

    override fun onCreateContent(inState: Bundle?) {
        detailView = LogItemView.build(this, tag)
        setContent(detailView)
    }

    override fun setupActionBar(actionBar: ActionBar.ActionBarController?) {
        if (actionBar == null) {
            return
        }

        actionBar.setType(1)
        // For example, tag ZENBEDEX gives the title "ZENBEDEX logs".
        actionBar.setTitle("$tag logs")
        actionBar.setStyle(0)

        // These IDs match FZLoggerPresenter's DROPDOWN_ constants, so its handleMenuAction maps
        // -1001 to exportLogs and -1101 to confirmDeleteAll.
        actionBar.setDropdown(
            DropdownPopup.DropdownBuilder().apply {
                addItem(
                    DropdownPopup.DropdownItem(
                        DROPDOWN_EXPORT_ALL,
                        "Export all logs to CSV file",
                        null
                    )
                )

                addItem(DropdownPopup.DropdownItem(DROPDOWN_DELETE_ALL, "Delete all logs", null))
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Safe calls skip forwarding if detailView was never created.
        detailView?.mPresenter?.onPermissionResult(requestCode, permissions, grantResults)
        PermissionTracker.logPermissionResponses(this, permissions, grantResults);
    }

    companion object {
        private const val DROPDOWN_EXPORT_ALL = -1001
        private const val DROPDOWN_DELETE_ALL = -1101
    }
}
