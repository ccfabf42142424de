package com.dalveren.sz.mediasdk.load

import com.dalveren.sz.mediasdk.effecttext.entity.SSZMediaEffectTextModel

/** What the host loads for the media SDK's effect-text list (the styles a text sticker can take). */
interface DataProvider {
    fun load(callback: LoadCallback<List<SSZMediaEffectTextModel>>)
}
