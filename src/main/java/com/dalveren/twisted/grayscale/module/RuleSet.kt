/*
 * Picks a value by asking each rule in order and returning the first non-null answer, falling back
 * to defaultValue when none answers.
 */
package com.dalveren.twisted.grayscale.module

open class RuleSet<T>(val defaultValue: T, val rules: List<ModuleParser<T>> = emptyList()) {

    fun resolve(deviceInfo: ModuleDescriptor): T {
        for (rule in rules) {
            val match = rule.parse(deviceInfo)
            if (match != null) {
                return match
            }
        }
        return defaultValue
    }
}
