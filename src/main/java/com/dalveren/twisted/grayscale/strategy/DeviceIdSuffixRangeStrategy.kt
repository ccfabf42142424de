/*
 * Matches when the descriptor's version lies inside a Percent read from JSON on first use. A
 * failed parse leaves the field null, so loadRange tries again on the next call, logging each
 * failure, and matches returns false meanwhile.
 */
package com.dalveren.twisted.grayscale.strategy

import com.google.gson.Gson
import com.dalveren.twisted.grayscale.GrayscaleLogger
import com.dalveren.twisted.grayscale.module.ModuleDescriptor
import com.dalveren.twisted.grayscale.module.Percent

class DeviceIdSuffixRangeStrategy(private val percentJson: String, private val logger: GrayscaleLogger?) : GrayscaleStrategy {

    private var parsedRange: Percent? = null

    override fun matches(info: ModuleDescriptor): Boolean {
        // Must run before reading parsedRange; copying it into a local lets the null check hold.
        loadRange()
        val range = parsedRange
        if (range != null) {
            return range.contains(info.version)
        }
        return false
    }

    private fun loadRange() {
        if (parsedRange == null) {
            parsedRange = try {
                Gson().fromJson(percentJson, Percent::class.java)
            } catch (e: Exception) {
                logger?.error("DeviceIdSuffixRangeStrategy", e)
                null
            }
        }
    }

}
