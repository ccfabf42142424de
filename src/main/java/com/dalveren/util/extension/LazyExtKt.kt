package com.dalveren.util.extension

/**
 * 返回由 [FastLazyImpl] 实现的 Lazy
 */
inline fun <T> fastLazy(noinline initializer: () -> T): Lazy<T> = FastLazyImpl(initializer)

/** A lazy for values only touched on one thread (views, intent extras): no locking. */
fun <T> lazyDelegate(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** A lazy for views created on first use on the main thread: no locking. */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
