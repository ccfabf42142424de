/*
 * Decides whether an app version string passes JSON rules that are parsed once and then cached.
 * matches applies the blacklist regex first as a veto, then the whitelist regex as an admit, then
 * each inclusive version range; anything else fails. The JSON is read into RangeListModel through
 * AppVersionTypeToken, and parse failures are logged and become empty rules.
 */
package com.dalveren.twisted.grayscale.strategy

import com.google.gson.Gson
import com.dalveren.twisted.grayscale.GrayscaleLogger
import com.dalveren.twisted.grayscale.module.ModuleDescriptor
import com.dalveren.twisted.grayscale.module.PatternRules
import com.dalveren.twisted.grayscale.module.RangeListModel
import com.dalveren.twisted.grayscale.module.VersionName
import com.dalveren.twisted.grayscale.module.VersionRange
import java.util.regex.Pattern

class AppVersionStrategy(private val json: String, private val logger: GrayscaleLogger?) : GrayscaleStrategy {

    /**
     * Set on the first getRules call; parseRules never returns null, so parsing happens only once.
     */
    private var cachedRules: PatternRules<VersionName>? = null

    fun getRules(): PatternRules<VersionName>? {
        if (cachedRules == null) {
            cachedRules = parseRules()
        }
        return cachedRules
    }

    override fun matches(info: ModuleDescriptor): Boolean {
        val rules = getRules()
        if (rules != null) {
            // The descriptor's key serves as the app version here.
            val appVersion = info.key
            val version = VersionName(appVersion)
            // Blacklist is checked first, so a version matching both regexes is rejected.
            if (rules.hasValidBlackRegex()) {
                if (rules.blackRegex!!.matcher(appVersion).matches()) {
                    return false
                }
            }
            if (rules.hasValidWhiteRegex()) {
                if (rules.whiteRegex!!.matcher(appVersion).matches()) {
                    return true
                }
            }
            if (rules.ranges != null) {
                for (range in rules.ranges) {
                    // Both ends are inclusive under VersionName ordering: [1.2, 2.0] admits 1.10
                    // and 2.0.0 but not 2.0.1. toVersionRanges only builds two-element ranges, so
                    // both bounds exist.
                    if (version in range.getMinimum()!!..range.getMaximum()!!) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun parseRules(): PatternRules<VersionName>? {
        return try {
            // A malformed regex or JSON throws here or in Pattern.compile and lands in the catch
            // below.
            val model: RangeListModel<String> = Gson().fromJson(json, AppVersionTypeToken().type)
            PatternRules(
                        model.whitelist?.let { Pattern.compile(it) },
                        model.blacklist?.let { Pattern.compile(it) },
                        toVersionRanges(model.rangeList))
        } catch (e: Exception) {
            logger?.error("AppVersionStrategy", e)
            // Empty rules are cached instead of null, so a bad JSON is logged once and no range
            // can admit afterwards.
            PatternRules(null, null, null)
        }
    }

    private fun toVersionRanges(list: List<List<String>>?): List<VersionRange<VersionName>>? {
        // An empty range_list is treated the same as an absent one.
        if (list == null || list.isEmpty()) return null
        val ranges = mutableListOf<VersionRange<VersionName>>()
        for (item in list) {
            // Entries of any other length are dropped without notice.
            if (item.size == 2) {
                ranges.add(VersionRange(mutableListOf(VersionName(item[0]), VersionName(item[1]))))
            }
        }
        return ranges
    }

}
