package com.dalveren.app.util

/**
 * Local fallbacks for the remote device lists: device models (trimmed, lowercase) that a feature
 * applies to before the remote list has been fetched.
 */
object FeatureListProvider {

    /** Models on which Firebase performance monitoring stays off; none are known locally. */
    @JvmStatic
    fun getFeatures(): List<String> = emptyList()
}
