/*
 * Shows the feature-toggle settings screen built by ForbiddenZoneView3, with its own action bar
 * title. onCreateComponent builds a SettingComponent from the user component and an ActivityModule
 * for this activity, then injects into the activity. getComponent hands that same component to
 * callers.
 */
package com.dalveren.app.ui.setting.ForbiddenZone

import android.os.Bundle
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.control.AppControl
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider

open class ConfigFeatureToggleActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {
    /**
     * Because the field is lateinit, getComponent throws until onCreateComponent assigns it.
     */
    open lateinit var mComponent: SettingComponent
    override fun getComponent(): SettingComponent = mComponent

    public override fun onCreateContent(savedInstanceState: Bundle?) {
        setContent(ForbiddenZoneView3.build(this))
    }

    public override fun setupActionBar(controller: ActionBar.ActionBarController?) {
        controller?.setType(2)
        controller?.setTitle("Search Feature Toggles")
        controller?.setMenuType(0)
    }

    public override fun onCreateComponent(userComponent: UserComponent?) {
        val builder = SettingActivityComponentImpl.builder()
        builder.setUserComponent(userComponent)
        builder.setActivityModule(ActivityModule(this))
        mComponent = builder.build()
        // Injects this activity's dependencies from the component it just built.
        mComponent.injectConfigFeatureToggle(this)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // AppControl is notified only after the default back handling has run.
        AppControl.onBackPressed(this)
    }
}
