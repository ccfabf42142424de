/*
 * Parses String-typed rules, resolves them for the device, then parses the chosen string as
 * Double, since parseConfig rejects Double.
 */
package com.dalveren.twisted.grayscale

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

internal class GetDoubleRuleLambda(private val deviceInfo: ModuleDescriptor) : (String) -> Double {
    override fun invoke(it: String) = (parseConfig(it, String::class.java).resolve(deviceInfo) as String).toDouble()
}
