/*
 * Immutable outcome given to completion listeners, with a value or an error depending on
 * isSuccess.
 */
package com.dalveren.twisted.task

data class TaskResult2<T>(
        val isSuccess: Boolean,
        val value: T?,
        val error: Throwable?
) {
    override fun toString(): String {
        return "Result(isSuccess=$isSuccess, result=$value, th=$error)"
    }
}
