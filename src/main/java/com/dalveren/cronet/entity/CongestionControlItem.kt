/*
 * Pairs a host with a congestion-control type name, and verify accepts the pair only when the host
 * is a dotted hostname and the type is one of seven companion constants.
 */
package com.dalveren.cronet.entity

import android.text.TextUtils
import java.util.regex.Pattern

class CongestionControlItem(val host: String, val ccType: String) {
    companion object {
        const val kCubicBytes = "kCubicBytes"
        const val kRenoBytes = "kRenoBytes"
        const val kBBR = "kBBR"
        const val kPCC = "kPCC"
        const val kGoogCC = "kGoogCC"
        const val kBBRv2 = "kBBRv2"
        const val kS3C = "kS3C"
    }

    private fun validHost(host: String): Boolean {
        return if (TextUtils.isEmpty(host)) {
            false
        } else try {
            // Each label is 1 to 63 letters, digits or hyphens, with no hyphen at either end, and
            // the last label is 2 to 6 letters, so "a.bc" passes and an IPv4 address fails.
            val HOST_PATTERN = "^((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}$"
            val p = Pattern.compile(HOST_PATTERN)
            val m = p.matcher(host)
            // Because the pattern has ^ and $ anchors, find matches only when the whole host fits.
            m.find()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun verify(): Boolean {
        return if (!validHost(host)) false else ccType == kCubicBytes || ccType == kRenoBytes ||
                ccType == kBBR || ccType == kPCC || ccType == kGoogCC
                || ccType == kBBRv2 || ccType == kS3C
    }
}
