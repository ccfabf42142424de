package com.dalveren.util.extension

/**
 * 返回由 [FastLazyImpl] 实现的 Lazy
 */
inline fun <T> fastLazy(noinline initializer: () -> T): Lazy<T> = FastLazyImpl(initializer)
