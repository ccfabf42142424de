/*
 * Matches when the descriptor's url fits the regex entirely, e.g. and.* accepts android but not
 * my-android.
 */
package com.dalveren.twisted.grayscale.strategy

import com.dalveren.twisted.grayscale.module.ModuleDescriptor

class OsRegexStrategy(regex: String) : RegexMatchStrategy(regex) {
    override fun matches(info: ModuleDescriptor): Boolean {
        val p = pattern
        val value = info.url
        return p.matcher(value).matches()
    }

}
