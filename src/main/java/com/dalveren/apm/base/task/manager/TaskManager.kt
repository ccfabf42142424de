/*
 * Collects task factories, then builds each one and runs it on the dispatcher named by its
 * property. The registry maps are keyed by task name and shared across threads. addTask must be
 * called before dispatchAll. dispatchAll launches non-idle factories at once and builds IDLE ones
 * one per main-looper idle pass. build records the module task, launches it only if its module is
 * allowed, and drops the factory; launchTask registers application callbacks for the run, and
 * finishTask unregisters them and removes the job.
 */
package com.dalveren.apm.base.task.manager

import android.app.Application
import android.content.ComponentCallbacks
import android.os.Looper
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.config.ConfigCache
import com.dalveren.apm.base.api.module.DispatchType
import com.dalveren.apm.base.api.module.ModuleTask
import com.dalveren.apm.base.api.module.TaskFactory
import com.dalveren.apm.base.extension.toCoroutineDispatcher
import com.dalveren.apm.base.log.ApmErrorReporter
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.thread.runSuspendable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object TaskManager {

    private const val TAG = "TaskManager"
    /**
     * Pending factories, removed as each is built, so an empty map means every factory has been
     * handled.
     */
    private val taskBuilders = ConcurrentHashMap<String, TaskFactory>()
    private val taskJobs = ConcurrentHashMap<String, Job>()
    private val tasks = ConcurrentHashMap<String, ModuleTask>()
    /**
     * Incremented right after a task is launched, not when it completes.
     */
    private val finishedCount = AtomicInteger(0)

    fun addTask(task: TaskFactory) {
        val name = task.property.name
        // ORs this task's MONITOR_MAP entry into startTime; a name absent from the map adds 0 and
        // leaves it unchanged.
        ApmRuntimeState.instance.startTime =
            (ApmRuntimeState.instance.startTime or (ConfigCache.moduleFlags[name] ?: 0L))

        // put replaces the earlier factory, so for a duplicate name the newer one is kept and an
        // illegal state is reported.
        if (taskBuilders.put(name, task) != null) ApmErrorReporter.reportIllegalState("[add] error, already contain task: $name")
    }

    fun dispatchAll() {
        //构建IdleHandler之前触发的任务
        val idleTasks = mutableListOf<TaskFactory>()
        taskBuilders.values.forEach { task ->
            val dispatchType = task.property.dispatchType
            if (dispatchType == DispatchType.IDLE) {
                idleTasks.add(task)
            } else {
                GlobalScope.launch(dispatchType.toCoroutineDispatcher()) {
                    build(task)
                }
            }
        }

        //对idle的进行调度
        GlobalScope.launch(ThreadDispatchers.main) {
            // count indexes idleTasks, one build per idle callback: with 3 tasks it returns true,
            // true, then false, which removes the handler; with none it returns false at once.
            var count = 0
            Looper.myQueue().addIdleHandler {
                idleTasks.getOrNull(count++)?.let { build(it) }
                count < idleTasks.size
            }
        }
    }

    private fun finishTask(name: String, task: ModuleTask?) {
        ApmLog.i(TAG, "[finish] $name")
        (task ?: tasks[name])?.unregisterCallbacks()
        taskJobs.remove(name)
    }

    private fun launchTask(name: String, dispatchType: DispatchType, task: ModuleTask) {
        task.registerCallbacks()
        taskJobs[name] = GlobalScope.launch(dispatchType.toCoroutineDispatcher()) {
            ApmLog.i(TAG, "[launch] $name on ${dispatchType.name}")

            task.onStart()
            // If this throws, finishTask is not reached, so callbacks stay registered and the job
            // stays in taskJobs.
            task.runSuspendable()
            task.onStop()
            finishTask(name, task)
        }
    }

    private fun build(task: TaskFactory) {
        val name = task.property.name
        val dispatchType = task.property.dispatchType
        val moduleTask = task.blockCallback
        // Stored even for disallowed modules, so tasks.size counts every built task while
        // finishedCount counts only launched ones.
        tasks[name] = moduleTask

        if (ApmRuntimeState.instance.isModuleAllowed(name)) {
            ApmLog.i(TAG, "[build] $name enable")
            launchTask(name, dispatchType, moduleTask)
            finishedCount.incrementAndGet()
        } else {
            ApmLog.i(TAG, "[build] $name disable")
        }
        taskBuilders.remove(name)
        // For example, five built tasks with two disallowed modules log 3/5.
        if (taskBuilders.isEmpty()) ApmLog.i(
            TAG,
            "[build] all finish: ${finishedCount.get()}/${tasks.size}"
        )
    }

    private fun ModuleTask.registerCallbacks() {
        // Registration follows the interfaces the task implements; a task implementing both is
        // registered for both.
        if (this is Application.ActivityLifecycleCallbacks) ApmRuntimeState.instance.application.registerActivityLifecycleCallbacks(
            this
        )
        if (this is ComponentCallbacks) ApmRuntimeState.instance.application.registerComponentCallbacks(
            this
        )
    }

    private fun ModuleTask.unregisterCallbacks() {
        if (this is Application.ActivityLifecycleCallbacks) ApmRuntimeState.instance.application.unregisterActivityLifecycleCallbacks(
            this
        )
        if (this is ComponentCallbacks) ApmRuntimeState.instance.application.unregisterComponentCallbacks(
            this
        )
    }
}
