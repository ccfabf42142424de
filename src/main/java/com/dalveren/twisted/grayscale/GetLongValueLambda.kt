/*
 * Converts the held Number to Long on each call, truncating any fraction.
 */
package com.dalveren.twisted.grayscale

internal class GetLongValueLambda(private val value: Any?) : () -> Long {
    override fun invoke() = (value as Number).toLong()
}
