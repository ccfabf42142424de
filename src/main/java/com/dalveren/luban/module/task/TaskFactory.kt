/*
 * Builds one module's task. A factory is made from the module's toggle and its remote config;
 * ModuleManager reads property() to record the task's config and sampling, and calls createTask
 * only for an enabled and sampled task.
 */
package com.dalveren.luban.module.task

abstract class TaskFactory(
    val enabled: Boolean,
    val config: Any?,
) {
    abstract fun taskName(): String

    abstract fun createTask(property: TaskProperty): BaseTask

    fun property(): TaskProperty = TaskProperty(taskName(), enabled, config)
}
