package com.dalveren.sz.mediasdk.trim.listener

import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset

/** A clip of the trim timeline was trimmed at its left or right edge (still moving, or by a click). */
interface TrimAssetCallback {
    fun onAssetTrimmed(sszAsset: SSZAsset, assetIndex: Int, left: Boolean, isMoving: Boolean, clickAction: Boolean)
}
