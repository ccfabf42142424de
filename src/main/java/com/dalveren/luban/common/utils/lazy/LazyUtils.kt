/*
 * The SDK's lazy delegate: the value is computed once, on first read, under a lock.
 */
package com.dalveren.luban.common.utils.lazy

object LazyUtils {

    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}

fun <T> createLazy(initializer: () -> T): Lazy<T> = LazyUtils.lazy(initializer)
