/*
 * Holds the trim project's assets in timeline order and answers the controllers' questions about
 * them: one asset by id and the length of the whole project.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.editor

import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset

class SSZEditorGovernor(assets: List<SSZAsset>) {

    private val assets = LinkedHashMap<Long, SSZAsset>().apply {
        assets.forEach { put(it.id, it) }
    }

    fun getAsset(id: Long): SSZAsset? = assets[id]

    /** The assets in timeline order. */
    fun getAssets(): List<SSZAsset> = ArrayList(assets.values)

    /** Seconds: the assets play one after the other, each for its own (speed-adjusted) duration. */
    fun getProjectDuration(): Double = assets.values.sumOf { it.getDuration() }
}
