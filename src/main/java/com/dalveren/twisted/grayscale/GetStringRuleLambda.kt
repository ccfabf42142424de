/*
 * Parses String-typed rules and returns the value resolved for the stored device descriptor.
 */
package com.dalveren.twisted.grayscale

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

internal class GetStringRuleLambda(private val deviceInfo: ModuleDescriptor) : (String) -> String {
    override fun invoke(it: String) = parseConfig(it, String::class.java).resolve(deviceInfo) as String
}
