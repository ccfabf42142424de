/*
 * Looks up key in the descriptor's options and matches the whole value against the regex; a
 * missing or non-String value never matches.
 */
package com.dalveren.twisted.grayscale.strategy

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

class RegexKeyStrategy(regex: String, val key: String) : RegexMatchStrategy(regex) {
    override fun matches(info: ModuleDescriptor): Boolean {
        val p = pattern
        val value = info.options[key]
        if (value is String) {
            return p.matcher(value).matches()
        }
        return false
    }
}
