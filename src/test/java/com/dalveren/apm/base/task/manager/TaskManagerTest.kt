package com.dalveren.apm.base.task.manager

import com.dalveren.apm.base.api.module.DispatchType
import com.dalveren.apm.base.api.module.ModuleContext
import com.dalveren.apm.base.api.module.ModuleTask
import com.dalveren.apm.base.api.module.TaskFactory
import com.dalveren.apm.base.api.module.ext.SuspendStartable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A launched module task starts, does its work, then stops. */
@RunWith(RobolectricTestRunner::class)
class TaskManagerTest {

    @Test
    fun launchedTaskRunsStartHookThenBodyThenStopHook() {
        val calls = CopyOnWriteArrayList<String>()
        val stopped = CountDownLatch(1)
        val task = object : ModuleTask, SuspendStartable {
            override suspend fun onStart() { calls.add("start") }
            override suspend fun start() { calls.add("body") }
            override suspend fun onStop() { calls.add("stop"); stopped.countDown() }
        }
        TaskManager.addTask(object : TaskFactory {
            override fun getProperty() = ModuleContext("config_monitor", DispatchType.IO)
            override fun getBlockCallback(): ModuleTask = task
        })
        TaskManager.dispatchAll()

        stopped.await(5, TimeUnit.SECONDS)
        assertEquals(listOf("start", "body", "stop"), calls)
    }
}
