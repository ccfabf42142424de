/*
 * Hosts the notification sound settings screen. When the user component is ready, it builds a
 * SettingComponent for this activity, injects into the activity and shows a
 * NotificationSoundFragment as content. It also sets the action bar title and reports a fixed
 * screen name with tracking turned on.
 */
package com.dalveren.app.ui.setting.notificationsound

import android.os.Bundle
import com.dalveren.app.AppStrings
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider

open class NotificationSoundsActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {

    /**
     * Assigned in onCreateComponent, and getComponent throws if called before that.
     */
    open lateinit var mComponent: SettingComponent

    override fun getComponent(): SettingComponent = mComponent

    override fun onCreateComponent(component: UserComponent) {
        this.mComponent = SettingActivityComponentImpl.builder()
                .setUserComponent(component)
                .setActivityModule(ActivityModule(this))
                .build()
        mComponent.injectNotificationSounds(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The fragment receives this activity directly as its argument.
        setContent(NotificationSoundFragment(this))
    }

    override fun setupActionBar(actionBar: ActionBar.ActionBarController?) {
        actionBar?.setType(1)
        actionBar?.setTitle(AppStrings.notificationSoundsTitle)
        actionBar?.setHomeIcon(0)
    }

    override fun getScreenName(): String {
        // A constant, so this screen always reports under the same name.
        return "push_notification_sound"
    }

    override fun shouldTrack(): Boolean {
        return true
    }
}
