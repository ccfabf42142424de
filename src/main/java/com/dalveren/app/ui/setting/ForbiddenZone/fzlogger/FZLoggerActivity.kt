/*
 * Hosts the screen that lists log tags: it builds its SettingComponent, injects itself, fills its
 * content with the view from InfoItemView.build, and sets up an action bar with a search hint and
 * export and delete entries. onCreateComponent has to run before onCreateContent, because views
 * built from this activity read getComponent(), which throws while mComponent is unset. Permission
 * results go first to the list view's presenter and then to PermissionTracker.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import android.os.Bundle
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.control.AppControl
import com.dalveren.app.tracking.trackingv3.PermissionTracker
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.actionbar.DropdownPopup
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider

open class FZLoggerActivity : BaseActionActivity(), ComponentProvider<SettingComponent?> {

    /**
     * Assigned only in onCreateComponent; reading it earlier, including through getComponent,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mComponent: SettingComponent
    /**
     * Stays null until onCreateContent, so the permission callback uses safe calls and skips
     * forwarding when no content exists yet.
     */
    var listView: FZLoggerView2? = null

    override fun getComponent(): SettingComponent {
        return mComponent
    }

    override fun onCreateComponent(appComponent: UserComponent) {
        mComponent = SettingActivityComponentImpl.newBuilder()
            .userComponent(appComponent).activityModule(ActivityModule(this)).build()
        mComponent.injectFZLogger(this)
    }

    override fun onCreateContent(inState: Bundle?) {
        listView = InfoItemView.build(this)
        setContent(listView)
    }

    override fun setupActionBar(actionBar: ActionBar.ActionBarController?) {
        if (actionBar == null) {
            return
        }

        actionBar.setType(2)
        actionBar.setSearchHint("Search Tags")
        actionBar.setStyle(0)
        // The item IDs equal the DROPDOWN_ constants that TagListPresenter.handleMenuAction
        // compares against: -1001 starts the export and -1101 shows the delete dialog.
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

    override fun onBackPressed() {
        super.onBackPressed()
        AppControl.handleBackPressed(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For TagListPresenter, which is typed on FZLoggerView2, this starts the export only when
        // the request code is 1000 and the first grant result is PERMISSION_GRANTED.
        listView?.mPresenter?.onPermissionResult(requestCode, permissions, grantResults)
        PermissionTracker.logPermissionResponses(this, permissions, grantResults);
    }

    companion object {
        private const val DROPDOWN_EXPORT_ALL = -1001
        private const val DROPDOWN_DELETE_ALL = -1101
    }
}
