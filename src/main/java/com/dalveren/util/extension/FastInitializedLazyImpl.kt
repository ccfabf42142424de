package com.dalveren.util.extension

import java.io.Serializable

/**
 * A lazy whose value is already there; what a [FastLazyImpl] serializes into.
 */
internal class FastInitializedLazyImpl<out T>(override val value: T) : Lazy<T>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
