/*
 * The module registry. install() installs a module, records the config of each task its factories
 * describe, samples the enabled ones with the config's rate and builds and runs the sampled ones.
 * Running tasks are looked up by name (getModule, getTask, findTask); taskConfigs() and
 * sampledTasks() tell which tasks were enabled and sampled.
 */
package com.dalveren.luban.module.manager

import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.attribute.AttributeValue
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ModuleManager {

    private const val TAG = "ModuleManager"

    class TaskConfig(val property: TaskProperty)

    class SampledTask(val name: String, val moduleSampled: Int)

    private val modules = CopyOnWriteArrayList<LubanModule>()
    private val tasks = ConcurrentHashMap<String, BaseTask>()
    private val configs = ConcurrentHashMap<String, TaskConfig>()
    private val sampled = ConcurrentHashMap<String, SampledTask>()

    /**
     * Installs every module that SpearRegistry's factories build.
     */
    @JvmStatic
    fun installRegistered() {
        SpearRegistry.factories().values.forEach { factory ->
            val module = runCatching { factory() }.getOrNull()
            if (module is LubanModule) {
                install(module)
            }
        }
    }

    @JvmStatic
    fun install(module: LubanModule) {
        if (modules.contains(module)) {
            return
        }
        modules.add(module)
        module.install()
        for (factory in module.taskFactories().orEmpty()) {
            if (factory == null) continue
            val property = factory.property()
            configs[property.name] = TaskConfig(property)
            if (!property.enabled) {
                continue
            }
            val isSampled = Reporter.isSampled(property.sampleRate)
            sampled[property.name] = SampledTask(
                property.name,
                if (isSampled) AttributeValue.ISATTRIBUTE.value else AttributeValue.NOTATTRIBUTE.value,
            )
            if (!isSampled || tasks.containsKey(property.name)) {
                continue
            }
            try {
                val task = factory.createTask(property)
                tasks[property.name] = task
                task.run()
            } catch (t: Throwable) {
                tasks.remove(property.name)
                LLog.e(TAG, t, "task ${property.name} failed to start")
            }
        }
    }

    @JvmStatic
    fun getModule(name: String): BaseTask? = tasks[name]

    @JvmStatic
    fun getTask(name: String): BaseTask? = tasks[name]

    @JvmStatic
    fun findTask(name: String): BaseTask? = tasks[name]

    @JvmStatic
    fun getModules(): Map<String, BaseTask> = tasks

    @JvmStatic
    fun getAllModules(): Map<String, BaseTask> = tasks

    @JvmStatic
    fun installedModules(): List<LubanModule> = modules

    @JvmStatic
    fun taskConfigs(): Map<String, TaskConfig> = configs

    @JvmStatic
    fun sampledTasks(): Map<String, SampledTask> = sampled
}
