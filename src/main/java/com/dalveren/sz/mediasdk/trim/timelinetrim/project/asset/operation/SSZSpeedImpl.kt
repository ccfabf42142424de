/*
 * Holds a playback speed, starting at 1.0, and marks the owning asset dirty whenever the speed is
 * assigned.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.operation

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset

@Keep
class SSZSpeedImpl(private val asset: SSZAsset) : SSZISpeed {

    override var speed = 1.0
        set(value) {
            field = value
            // Runs on every assignment, even when the value does not change.
            asset.markDirty()
        }

}
