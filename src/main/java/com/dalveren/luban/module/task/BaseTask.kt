/*
 * A monitoring task built by a TaskFactory. ModuleManager calls run() once after the task is
 * created and sampled; the task keeps the property it was built with.
 */
package com.dalveren.luban.module.task

abstract class BaseTask(val property: TaskProperty) {

    val name: String
        get() = property.name

    abstract fun run()

    fun getSampleRate(): Int = property.sampleRate
}
