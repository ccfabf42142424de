/*
 * Casts the held value to String on each call, with no conversion from other types.
 */
package com.dalveren.twisted.grayscale

internal class GetStringValueLambda(private val value: Any?) : () -> String {
    override fun invoke() = value as String
}
