package com.dalveren.sz.mediasdk.effects.multiple

/**
 * The analytics events of the effect page, one method per user action.
 */
interface EffectTrack {
    fun doEnter(visibleEffectList: String)

    fun loadComplete()

    fun effectsLoadingTime(duration: String)

    fun tabClick(index: Int, tabId: String)

    fun tabImpression(index: Int, tabId: String)

    fun tabLoadFail()

    fun tabRetry()

    fun effectItemImpression(effectId: String, index: Int, tabId: String)

    fun effectInfo(effectId: String, startTime: Long, endTime: Long, actionType: String, index: Int, tabId: String)

    fun addEffect(effectId: String, startTime: Long, endTime: Long, duration: Long)

    fun cancelAddEffect(effectId: String, startTime: Long, endTime: Long, duration: Long)

    fun cursorSlide(time: Long)

    fun videoClick(triggerMode: String)

    fun saveEffect(newVisibleEffectList: String)

    fun clickBack()
}
