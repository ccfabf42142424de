/*
 * Converts the held value, which must be a Number, to Double on each call.
 */
package com.dalveren.twisted.grayscale

internal class GetDoubleValueLambda(private val value: Any?) : () -> Double {
    override fun invoke() = (value as Number).toDouble()
}
