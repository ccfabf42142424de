/*
 * Single-method task body that takes no arguments and returns a result.
 */
package com.dalveren.twisted.task;

/**
 * Like java.util.concurrent.Callable.
 */
public interface TaskCallable<T> {

    T invoke();
}
