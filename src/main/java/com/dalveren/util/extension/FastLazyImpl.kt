/*
 * Holds a lazily created value in a volatile field, using an AtomicBoolean to choose which caller
 * runs the initializer. Callers that lose compareAndSet keep looping until the winner publishes a
 * value.
 */
package com.dalveren.util.extension

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lazy 实现: 只有第一个调用者执行 initializer, 其他线程自旋等待结果
 */

class FastLazyImpl<out T>(private val initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    private val hasInit = AtomicBoolean(false)

    override val value: T
        get() {
            // Fast path: once a value is set, no flag check is needed.
            if (_value !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _value as T
            }
            while (_value === UNINITIALIZED_VALUE) {
                if (hasInit.compareAndSet(false, true)) {
                    try {
                        _value = initializer()
                    } catch (e: Throwable) {
                        // Clears the flag so a waiting or later caller can retry, then rethrows
                        // the exception to the thread that ran the initializer.
                        hasInit.set(false)
                        throw e
                    }
                }
            }
            @Suppress("UNCHECKED_CAST") return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    /**
     * Forces initialization.
     */
    override fun toString(): String = "$value"

    /**
     * Serialization forces the value and writes a FastInitializedLazyImpl built from it.
     */
    private fun writeReplace(): Any = FastInitializedLazyImpl(value)
}
