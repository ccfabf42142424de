/*
 * Matches when the descriptor's version fits the regex as a whole, not just a substring.
 */
package com.dalveren.twisted.grayscale.strategy

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

class DeviceRegexStrategy(regex: String) : RegexMatchStrategy(regex) {
    override fun matches(info: ModuleDescriptor): Boolean {
        val p = pattern
        val m = p.matcher(info.version!!)

        return m.matches()
    }

}
