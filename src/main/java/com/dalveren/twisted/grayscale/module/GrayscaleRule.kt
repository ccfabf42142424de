/*
 * Yields the stored value only when every strategy matches the descriptor, stopping at the first
 * miss; with no strategies it always yields the value.
 */
package com.dalveren.twisted.grayscale.module

import com.dalveren.twisted.grayscale.strategy.GrayscaleStrategy

data class GrayscaleRule<T>(
        val value: T?,
        val strategies: List<GrayscaleStrategy>
) : ModuleParser<T> {

    override fun parse(info: ModuleDescriptor): T? {
        for (strategy in strategies) {
            if (!strategy.matches(info)) {
                return null
            }
        }
        return value
    }
}
