/*
 * Parses String-typed rules, resolves them for the device, then parses the chosen string as Long.
 */
package com.dalveren.twisted.grayscale

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

internal class GetLongRuleLambda(private val deviceInfo: ModuleDescriptor) : (String) -> Long {
    override fun invoke(it: String) = (parseConfig(it, String::class.java).resolve(deviceInfo) as String).toLong()
}
