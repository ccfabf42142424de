/*
 * Reports a main-track asset's duration scaled by its playback speed. The speed is kept in a
 * shared SSZSpeedImpl that marks this asset dirty on every change.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.SSZAssetType
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.operation.SSZISpeed
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.operation.SSZSpeedImpl

@Keep
class SSZMainTrackAsset(
    id: Long,
    private var path: String,
    assetType: SSZAssetType,
    fixDuration: Double
) : SSZAsset(id, assetType, fixDuration), SSZISpeed {

    /**
     * Passing this lets the helper mark this asset dirty when the speed is set.
     */
    private val speedImpl = SSZSpeedImpl(this)

    override fun getDuration(): Double {
        // Divides the base duration by speed, so a base of 10.0 at speed 2.0 reports 5.0, and a
        // speed of 0.0 yields Infinity.
        return super.getDuration() / speed
    }

    override var speed: Double
        get() = speedImpl.speed
        set(value) {
            speedImpl.speed = value
        }

}
