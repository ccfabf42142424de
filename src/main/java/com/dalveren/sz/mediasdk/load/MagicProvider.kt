package com.dalveren.sz.mediasdk.load

import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity

/**
 * Where a media job gets its magic effects from; the integrating business sets one on the job
 * (SSZMediaJob.setMagicProvider). queryMagicList answers one tab's magic list of a magic type.
 */
interface MagicProvider {
    fun queryMagicList(magicType: Int, tabId: String, callback: LoadCallback<List<SSZMediaMagicEffectEntity>>)
}
