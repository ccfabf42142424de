/*
 * Hosts the performance settings screen. onCreateComponent builds a SettingComponent from the user
 * component and injects this activity. getComponent then returns that component, so views that
 * cast their context to ComponentProvider can inject themselves. getComponent throws if it is
 * called before onCreateComponent has set the lateinit field.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.performance

import android.os.Bundle
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.control.AppControl
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider

public open class PerformanceActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {
    public lateinit var mComponent: SettingComponent

    public override fun getComponent(): SettingComponent {
        return mComponent
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // AppControl is told about the back press only after the default handling has run.
        AppControl.onBackPressed(this@PerformanceActivity)
    }

    public override fun onCreateComponent(applicationComponent: UserComponent?) {
        mComponent = SettingActivityComponentImpl.builder()
            .userComponent(applicationComponent)
            .activityModule(ActivityModule(this@PerformanceActivity))
            .build()
        mComponent.injectPerformance(this@PerformanceActivity)
    }

    public override fun onCreateContent(saveInstanceState: Bundle?) {
        setContent(PerformanceView2.build(this@PerformanceActivity))
    }

    public override fun setupActionBar(actionBar: ActionBar.ActionBarController?) {
        actionBar?.setType(1)
        actionBar?.setTitle("Performance Settings")
        actionBar?.setStyle(0)
    }
}
