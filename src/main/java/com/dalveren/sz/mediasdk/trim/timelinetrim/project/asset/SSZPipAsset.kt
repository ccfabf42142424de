/*
 * Represents a video asset placed between start and end whose reported duration is divided by its
 * playback speed. The speed lives in an SSZSpeedImpl that marks this asset dirty when assigned.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.SSZAssetType
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.operation.SSZISpeed
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.operation.SSZSpeedImpl
import com.dalveren.sz.mediasdk.trim.timelinetrim.utils.SSZIdUtils

@Keep
class SSZPipAsset(
    id: Long,
    private var path: String,
    fixDuration: Double,
    start: Double,
    end: Double
) : SSZPlacedAsset(id, SSZAssetType.Video, fixDuration, start, end), SSZISpeed {

    private val speedImpl = SSZSpeedImpl(this)

    override fun getDuration(): Double {
        // Slower playback lengthens the result: a base of 4.0 at speed 0.5 reports 8.0.
        return super.getDuration() / speed
    }

    override var speed: Double
        get() = speedImpl.speed
        set(value) {
            speedImpl.speed = value
        }

    override fun cloneObject(): SSZPipAsset {
        // Like SSZPlacedAsset's copy, plus the source path and the playback speed.
        return SSZPipAsset(SSZIdUtils.nextId(), path, getFixDuration(), start, end)
            .also { it.speed = speed }
    }

}
