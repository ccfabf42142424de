/*
 * One item of the trim project: its id, kind and fixed source duration. A change to an asset
 * marks it dirty until the project has taken the change in (clearDirty).
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.SSZAssetType

@Keep
open class SSZAsset(
    val id: Long,
    val type: SSZAssetType,
    private val fixDuration: Double
) {
    var isDirty = false
        private set

    /** Seconds trimmed off the head of the source; the timeline strip starts this far in. */
    var clipStart: Double = 0.0

    fun getFixDuration(): Double = fixDuration

    /** Seconds of the source kept from clipStart on; null keeps the rest of the source. */
    var trimmedDuration: Double? = null

    /** The duration the asset takes on the timeline; subclasses change it, e.g. for speed. */
    open fun getDuration(): Double = trimmedDuration ?: (fixDuration - clipStart)

    fun markDirty() {
        isDirty = true
    }

    fun clearDirty() {
        isDirty = false
    }

    open fun cloneObject(): SSZAsset = SSZAsset(id, type, fixDuration)
}
