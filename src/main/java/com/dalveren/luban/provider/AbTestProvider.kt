/*
 * Lets the host return A/B test values by key; by default every key yields null.
 */
package com.dalveren.luban.provider

import androidx.annotation.Keep

@Keep
interface AbTestProvider {
    fun getConfig(
        key: String,
        default: String?,
    ): String? = null
}
