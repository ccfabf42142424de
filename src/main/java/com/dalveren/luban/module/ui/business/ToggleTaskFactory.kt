/*
 * Builds the "DEBUG_WINDOW" task from the debug window toggle: while it runs, the debug window
 * follows the activity in front.
 */
package com.dalveren.luban.module.ui.business

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.module.ui.business.window.FloatWindowManager
import com.dalveren.luban.toggle.ToggleConfig
import com.dalveren.luban.toggle.ToggleDataClass

class ToggleTaskFactory(toggles: ToggleDataClass, private val manager: FloatWindowManager) :
    TaskFactory(toggles.isOn(ToggleConfig.DEBUG_WINDOW), toggles) {

    override fun taskName(): String = "DEBUG_WINDOW"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            val app = ContextState.application ?: return
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) = manager.attach(activity)
                override fun onActivityPaused(activity: Activity) = manager.detach()
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            })
        }
    }
}
