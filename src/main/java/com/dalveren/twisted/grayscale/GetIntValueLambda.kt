/*
 * Converts the held Number to Int on each call, truncating any fraction.
 */
package com.dalveren.twisted.grayscale

internal class GetIntValueLambda(private val value: Any?) : () -> Int {
    override fun invoke() = (value as Number).toInt()
}
