/*
 * Exposes launch reporting through LaunchModuleApi. taskFactory builds a LaunchTaskFactory from
 * the toggle config and the launch-monitor config. reportNow forwards a source code to the
 * LaunchTask registered under "LAUNCH", which is looked up on first use and cached.
 */
package com.dalveren.luban.module.launch.business

import android.util.Log
import com.dalveren.luban.api.launch.LaunchModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class LaunchModule : LaunchModuleApi, LubanModule {
    private var task: LaunchTask? = null
    private fun getTask(): LaunchTask? {
        // The lookup repeats on each call until it yields a task, so a report requested before
        // registration is skipped by the safe call.
        if (task == null) {
            task = ModuleManager.getModule("LAUNCH") as LaunchTask?
        }
        return task
    }

    override fun install() {
        if (LLog.isDebugEnabled()) {
            LLog.d(TAG, "LaunchModule install")
        } else if (LLog.isReleaseEnabled()) {
            // do nothing
        } else {
            Log.d(TAG, "LaunchModule install")
        }
    }

    override fun taskFactory(): TaskFactory {
        return LaunchTaskFactory(ToggleConfig.toggleConfig(), CcmsApmConfig.launchMonitor)
    }

    override fun reportNow(source: Int) {
        getTask()?.report(source)
    }

    companion object {
        private const val TAG = "LAUNCH_Module"
    }
}
