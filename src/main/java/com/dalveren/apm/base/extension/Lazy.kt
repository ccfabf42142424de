/*
 * Lazy values of the APM SDK: created on first read, under a lock, so that every thread sees the
 * same instance.
 */
package com.dalveren.apm.base.extension

fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

fun <T> lazyExt(initializer: () -> T): Lazy<T> = createLazy(initializer)

object LazyExt {
    fun <T> create(initializer: () -> T): Lazy<T> = createLazy(initializer)

    fun <T> lazyValue(initializer: () -> T): Lazy<T> = createLazy(initializer)
}
