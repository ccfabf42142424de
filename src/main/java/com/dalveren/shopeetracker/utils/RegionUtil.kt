/*
 * Maps a region code to a domain suffix by lowercasing it and adding "com." or "co." for listed
 * regions.
 */
package com.dalveren.shopeetracker.utils

/**
 * Utility for getting domains by region
 */
object RegionUtil {

    /**
     * For example, "MY" gives "com.my" and "SG" gives "sg".
     */
    fun getDomainWith(region: String): String {
        val lowerRegion = region.lowercase()
        var domain = when (lowerRegion) {
            "my", "br", "mx", "co" -> "com.$lowerRegion"
            "th", "id" -> "co.$lowerRegion"
            else -> lowerRegion
        }

        return domain
    }
}
