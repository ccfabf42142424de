package com.dalveren.twisted.grayscale

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

/**
 * Parses a config with Int values, resolves it for the stored device, and narrows the Number
 * result to Int.
 */
internal class GetIntRuleLambda(private val deviceInfo: ModuleDescriptor) : (String) -> Int {
    override fun invoke(it: String) = (parseConfig(it, Int::class.java).resolve(deviceInfo) as Number).toInt()
}
