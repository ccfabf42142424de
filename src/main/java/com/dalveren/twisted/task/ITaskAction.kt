/*
 * Adapts a TaskCallable into a Kotlin function returning Any? by delegating invoke.
 */
package com.dalveren.twisted.task

internal class ITaskAction(private val runnable : TaskCallable<*>) : () -> Any? {
    override fun invoke() : Any? {
        return runnable.invoke();
    }
}
