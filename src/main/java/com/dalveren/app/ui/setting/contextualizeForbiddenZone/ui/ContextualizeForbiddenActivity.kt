/*
 * Activity whose content step shows a long toast and then finishes at once. onCreateComponent
 * builds a setting component from the user component and an activity module, then has it inject
 * this activity. Activity results go to the view, which hands them to its item components. launch
 * starts the activity with push data and the activity type as string extras.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dalveren.app.AppStrings
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.data.ActivityType
import com.dalveren.app.util.ComponentProvider

class ContextualizeForbiddenActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {

    lateinit var mComponent: SettingComponent
    lateinit var view: ContextualizeForbiddenView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the base handling; view must already be assigned, because reading an unset
        // lateinit property throws.
        view.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateComponent(component: UserComponent) {
        this.mComponent = SettingActivityComponentImpl.builder()
            .setUserComponent(component)
            .setActivityModule(ActivityModule(this))
            .build()
        // The component built above performs the injection, so this must come after mComponent is
        // assigned.
        this.mComponent.injectContextualizeForbidden(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        Toast.makeText(applicationContext, "This feature is not public, please contact developer", Toast.LENGTH_LONG).show()
        // The toast uses the application context, so it can stay on screen after this activity has
        // finished.
        finish()
    }


    /**
     * Throws UninitializedPropertyAccessException if called before onCreateComponent has assigned
     * mComponent.
     */
    override fun getComponent(): SettingComponent {
        return mComponent
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupActionBar(actionBar2: ActionBar.ActionBarController?) {
        actionBar2?.setType(1)
        actionBar2?.setTitle(AppStrings.forbiddenZoneTitle)
        actionBar2?.setStyle(0)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, pushData: String, activityType: ActivityType) {
            val intent = Intent(context, ContextualizeForbiddenActivity::class.java)
            intent.putExtra("KEY_INTENT_CONTEXTUALIZE_FORBIDDEN_ZONE_PUSH_DATA", pushData)
            // The type is stored as its toString text, not as the object itself.
            intent.putExtra("KEY_INTENT_ACTIVITY_TYPE", activityType.toString())
            context.startActivity(intent)
        }
    }
}
