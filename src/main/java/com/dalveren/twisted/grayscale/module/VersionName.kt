/*
 * Wraps a dotted version string and orders it numerically segment by segment, with the keywords
 * min and max acting as open bounds. compareTo first asks compareKeywords, then compares shared
 * segments left to right, then checks whether the longer version's extra segments are nonzero.
 * Equality and hashing use the raw string, so 1.0 and 1.0.0 compare as 0 yet are not equal.
 */
package com.dalveren.twisted.grayscale.module

class VersionName(val versionName: String) : Comparable<VersionName> {
    companion object {
        /**
         * Sentinels usable as open range ends, e.g. a range from Min to 3.0 admits every version
         * up to 3.0.
         */
        val Min = VersionName("min")
        val Max = VersionName("max")
    }

    private fun compareSegments(v1: String, v2: String): Int {
        val s1: Int = parseSegment(v1)
        val s2: Int = parseSegment(v2)
        return if (s1 > s2) {
            1
        } else if (s1 == s2) {
            0
        } else {
            -1
        }
    }

    // "min" sorts below and "max" above every other version; null when neither side is a keyword
    private fun compareKeywords(other: String): Int? {
        if (versionName == Min.versionName && other == Min.versionName) {
            return 0
        }
        if (versionName == Min.versionName) {
            return -1
        }
        if (other == Min.versionName) {
            return 1
        }
        if (versionName == Max.versionName && other == Max.versionName) {
            return 0
        }
        if (versionName == Max.versionName) {
            return 1
        }
        if (other == Max.versionName) {
            return -1
        }
        return null
    }

    override fun compareTo(other: VersionName): Int {
        val keywordComparison = compareKeywords(other.versionName)
        if (keywordComparison != null) {
            return keywordComparison
        }
        // Example: 1.2.10 against 1.2.9 ties on 1 and 2, then 10 > 9 gives 1.
        val mainSegments = versionName.split(".")
        val otherSegments = other.versionName.split(".")
        val minLength = Math.min(mainSegments.size, otherSegments.size)

        for (i in 0 until minLength) {
            val result = compareSegments(mainSegments[i], otherSegments[i])
            if (result != 0) {
                return result
            }
        }

        return if (mainSegments.size > otherSegments.size) {
            compareExtraSegments(mainSegments, minLength)
        } else if (mainSegments.size < otherSegments.size) {
            -1 * compareExtraSegments(otherSegments, minLength)
        } else {
            0
        }
    }

    /**
     * Returns the sign of the first nonzero segment from length onward, or 0 if all are zero.
     */
    private fun compareExtraSegments(segments: List<String>, length: Int): Int {
        for (i in length until segments.size) {
            val result = compareSegments(segments[i], "0")
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    /**
     * A segment that is not a plain integer, such as 3b, an empty string or a value beyond Int
     * range, counts as 0.
     */
    private fun parseSegment(seg: String): Int {
        var result: Int
        try {
            result = Integer.parseInt(seg)
        } catch (e: Exception) {
            result = 0
        }
        return result
    }

    override fun toString(): String = versionName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is VersionName) {
            return versionName == other.versionName
        }
        return false
    }

    override fun hashCode(): Int {
        return versionName.hashCode()
    }
}
