/*
 * Casts the held value to Boolean on each call, throwing if it is not one.
 */
package com.dalveren.twisted.grayscale

internal class GetBooleanValueLambda(private val value: Any?) : () -> Boolean {
    override fun invoke() = value as Boolean
}
