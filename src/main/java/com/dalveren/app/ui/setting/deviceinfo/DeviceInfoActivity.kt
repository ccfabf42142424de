/*
 * Hosts the device info settings screen. When the user component is ready, it builds a
 * SettingComponent bound to this activity and injects into the activity. It exposes that component
 * through getComponent so the content view can inject itself. The content comes from
 * DeviceInfoView_.build, and the action bar gets a title.
 */
package com.dalveren.app.ui.setting.deviceinfo

import android.os.Bundle
import com.dalveren.app.AppStrings
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider

class DeviceInfoActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {

    /**
     * Set only in onCreateComponent, and reading it earlier throws, so the content view, which
     * calls getComponent in its init, must be built after this is assigned.
     */
    lateinit var mComponent: SettingComponent

    override fun getComponent(): SettingComponent = mComponent

    override fun onCreateComponent(component: UserComponent) {
        this.mComponent = SettingActivityComponentImpl.builder()
            .setUserComponent(component)
            .setActivityModule(ActivityModule(this))
            .build()
        mComponent.injectDeviceInfo(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContent(DeviceInfoView_.build(this))
    }

    override fun setupActionBar(actionBar: ActionBar.ActionBarController?) {
        // A null controller skips all three calls instead of failing.
        actionBar?.setType(1)
        actionBar?.setTitle(AppStrings.deviceInfoTitle)
        actionBar?.setHomeIcon(0)
    }
}
