/*
 * Parses a config string with Boolean values and returns the value resolved for the stored device
 * descriptor.
 */
package com.dalveren.twisted.grayscale

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

internal class GetBooleanRuleLambda(private val deviceInfo: ModuleDescriptor) : (String) -> Boolean {
    override fun invoke(it: String) = parseConfig(it, Boolean::class.java).resolve(deviceInfo) as Boolean
}
