/*
 * Sentinel for an unset lazy value, compared by identity in FastLazyImpl.
 */
package com.dalveren.util.extension

object UNINITIALIZED_VALUE {
    override fun toString(): String = "Lazy value not initialized yet."
}
