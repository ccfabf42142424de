/*
 * Generic marker interface for task results; it declares no members.
 */
package com.dalveren.twisted.task;

public interface TaskResult<T> {
}
