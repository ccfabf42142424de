/*
 * Adds start and end positions to an asset's fixed duration. Both bounds can be reset together,
 * and the asset can be copied under a new id.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.SSZAssetType
import com.dalveren.sz.mediasdk.trim.timelinetrim.utils.SSZIdUtils

@Keep
open class SSZPlacedAsset(
    id: Long,
    assetType: SSZAssetType,
    fixDuration: Double,
    var start: Double,
    var end: Double
) : SSZAsset(id, assetType, fixDuration) {

    /**
     * Assigns both bounds in one call without comparing them.
     */
    fun setDuration(start: Double, end: Double) {
        this.start = start
        this.end = end
    }

    override fun cloneObject(): SSZPlacedAsset {
        // The copy gets a fresh id from SSZIdUtils.nextId(), while type, fixed duration and both
        // bounds carry over.
        return SSZPlacedAsset(
            SSZIdUtils.nextId(),
            type,
            getFixDuration(),
            start,
            end
        )
    }

}
