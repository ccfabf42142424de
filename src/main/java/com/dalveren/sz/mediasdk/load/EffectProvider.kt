package com.dalveren.sz.mediasdk.load

import com.dalveren.sz.mediasdk.data.SSZTransitionEffectModel
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectTable

/**
 * Where a media job gets its transition effects from; the integrating business sets one on the job
 * (SSZMediaJob.setEffectProvider). queryEffectTables answers the tabs of an effect scene,
 * queryEffects the effects of one tab within the page's brightness range.
 */
interface EffectProvider {
    fun queryEffectTables(scene: Int, callback: LoadCallback<List<SSZTransitionEffectTable>>)

    fun queryEffects(scene: Int, tabId: String, maxBrightness: Int, minBrightness: Int,
                     callback: LoadCallback<List<SSZTransitionEffectModel>>)
}
