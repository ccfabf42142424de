/*
 * Checks whether the descriptor's priority, treated as an OS version number, passes JSON rules
 * parsed once and cached. The order mirrors the app-version check: a blacklist regex on the
 * number's decimal text vetoes, a whitelist regex admits, then any inclusive integer range admits;
 * otherwise false. Parse errors are logged and replaced by empty rules.
 */
package com.dalveren.twisted.grayscale.strategy

import com.google.gson.Gson
import com.dalveren.twisted.grayscale.GrayscaleLogger
import com.dalveren.twisted.grayscale.module.ModuleDescriptor
import com.dalveren.twisted.grayscale.module.PatternRules
import com.dalveren.twisted.grayscale.module.RangeListModel
import com.dalveren.twisted.grayscale.module.VersionRange
import java.util.regex.Pattern

class OsVersionStrategy(private val json: String, private val logger: GrayscaleLogger?) : GrayscaleStrategy {
    /**
     * Filled on the first getRules call; parseRules never returns null, so parsing runs once.
     */
    private var cachedRules: PatternRules<Int>? = null

    fun getRules(): PatternRules<Int>? {
        if (cachedRules == null) {
            cachedRules = parseRules()
        }

        return cachedRules
    }

    override fun matches(info: ModuleDescriptor): Boolean {
        val rules = getRules()
        if (rules != null) {
            val osVersion = info.priority
            if (rules.hasValidBlackRegex()) {
                // Regexes test the decimal text, e.g. priority 28 is tested as 28, so a blacklist
                // of 2[0-9] rejects 20 through 29.
                if (rules.blackRegex!!.matcher(osVersion.toString()).matches()) {
                    return false
                }
            }

            if (rules.hasValidWhiteRegex()) {
                if (rules.whiteRegex!!.matcher(osVersion.toString()).matches()) {
                    return true
                }
            }

            if (rules.ranges != null) {
                for (range in rules.ranges) {
                    // Entries are not filtered during parsing, so each one is guarded here:
                    // one-element or empty entries never admit, and elements past the second are
                    // ignored. Example: [21, 28] admits 21 and 28 inclusive.
                    if (range.getMinimum() != null && range.getMaximum() != null && osVersion in range.getMinimum()!!..range.getMaximum()!!) {
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun parseRules(): PatternRules<Int>? {
        return try {
            // OsVersionTypeToken carries the Int argument, so Gson reads range_list numbers as
            // Int; a fractional value such as 21.5 fails and lands in the catch.
            val model: RangeListModel<Int> = Gson().fromJson(json, OsVersionTypeToken().type)
            PatternRules(
                        model.whitelist?.let { Pattern.compile(it) },
                        model.blacklist?.let { Pattern.compile(it) },
                        toVersionRanges(model.rangeList))
        } catch (e: Exception) {
            logger?.error("OsVersionStrategy", e)
            // These empty rules are cached, so bad JSON is logged once and then nothing matches by
            // range.
            PatternRules(null, null, null)
        }
    }

    private fun toVersionRanges(list: List<List<Int>>?): List<VersionRange<Int>>? {
        // An empty range_list is treated like an absent one.
        if (list == null || list.isEmpty()) {
            return null
        }
        val ranges = ArrayList<VersionRange<Int>>(list.size)
        for (item in list) {
            // Each inner list is wrapped as it is, whatever its length.
            ranges.add(VersionRange(item))
        }
        return ranges
    }
}
