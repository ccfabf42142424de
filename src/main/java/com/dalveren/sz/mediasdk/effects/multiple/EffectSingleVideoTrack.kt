/*
 * Turns each user action on the effect page into one analytics event on the TrackReporter
 * singleton. Every event carries the fixed page name "media_effect_page", the previous page and
 * the job id, plus the action's own values. The business id comes from one of three sources
 * depending on the event: the raw businessId, TrackUtils.convertBusinessId(businessId), or
 * JobIdUtils.getBusinessId(jobId). Only doEnter reads the DataAdapter, and no method keeps state
 * between calls, so callers may invoke them in any order.
 */
package com.dalveren.sz.mediasdk.effects.multiple

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils

/**
 * Holds only the values given to its constructor, so one instance can report for the whole life of
 * a page session.
 */
@Keep
class EffectSingleVideoTrack(
    private val entity: DataAdapter,
    private val businessId: String,
    private val prePage: String,
    private val jobId: String
) : EffectTrack {

    override fun addEffect(effectId: String, startTime: Long, endTime: Long, duration: Long) {
        // Long times are sent as decimal strings, so startTime 1500L becomes "1500"; the order of
        // arguments matches the method's own parameters.
        TrackReporter.getInstance().reportAddEffect(
            businessId,
            "media_effect_page",
            prePage,
            jobId,
            effectId,
            startTime.toString(),
            endTime.toString(),
            duration.toString()
        )
    }

    override fun cancelAddEffect(effectId: String, startTime: Long, endTime: Long, duration: Long) {
        TrackReporter.getInstance().reportCancelAddEffect(
            businessId,
            "media_effect_page",
            prePage,
            jobId,
            effectId,
            startTime.toString(),
            endTime.toString(),
            duration.toString()
        )
    }

    override fun clickBack() {
        // The last argument is always an empty string.
        TrackReporter.getInstance().reportClickBack(
            TrackUtils.convertBusinessId(businessId),
            "media_effect_page",
            prePage,
            jobId,
            ""
        )
    }

    override fun cursorSlide(time: Long) {
        TrackReporter.getInstance().reportCursorSlide(businessId, "media_effect_page", prePage, jobId, time.toString())
    }

    override fun doEnter(visibleEffectList: String) {
        // The flag is "0" when the adapter's effect list is empty and "1" otherwise. The list is
        // read when this call runs, so the flag shows the effects present at page entry.
        TrackReporter.getInstance().reportPageEnter(
            businessId,
            "media_effect_page",
            prePage,
            jobId,
            if (entity.getTransitionEffectList().size == 0) "0" else "1",
            visibleEffectList
        )
    }

    override fun effectInfo(effectId: String, startTime: Long, endTime: Long, actionType: String, index: Int, tabId: String) {
        // Times are narrowed to Int and keep only the low 32 bits, so values above Int.MAX_VALUE
        // wrap. The reporter's argument order (start, actionType, end) differs from this method's
        // parameter order.
        TrackReporter.getInstance().reportEffectInfo(
            TrackUtils.convertBusinessId(businessId),
            "media_effect_page",
            prePage,
            jobId,
            effectId,
            startTime.toInt(),
            actionType,
            endTime.toInt(),
            index,
            tabId
        )
    }

    override fun effectItemImpression(effectId: String, index: Int, tabId: String) {
        // The business id here is derived from jobId rather than taken from the constructor's
        // businessId.
        TrackReporter.getInstance().reportEffectItemImpression(JobIdUtils.getBusinessId(jobId), "media_effect_page", prePage, jobId, effectId, index, tabId)
    }

    override fun effectsLoadingTime(duration: String) {
        TrackReporter.getInstance().reportEffectsLoadingTime(JobIdUtils.getBusinessId(jobId), "media_effect_page", prePage, jobId, duration)
    }

    override fun loadComplete() {
        TrackReporter.getInstance().reportLoadComplete(
            TrackUtils.convertBusinessId(businessId),
            "media_effect_page",
            prePage,
            jobId
        )
    }

    override fun saveEffect(newVisibleEffectList: String) {
        // The action is always "click_save_button", together with the caller's serialized list of
        // visible effects.
        TrackReporter.getInstance().reportSaveEffect(
            businessId,
            "media_effect_page",
            prePage,
            jobId,
            "click_save_button",
            newVisibleEffectList
        )
    }

    override fun tabClick(index: Int, tabId: String) {
        TrackReporter.getInstance().reportTabClick(JobIdUtils.getBusinessId(jobId), "media_effect_page", prePage, jobId, index, tabId)
    }

    override fun tabImpression(index: Int, tabId: String) {
        TrackReporter.getInstance().reportTabImpression(JobIdUtils.getBusinessId(jobId), "media_effect_page", prePage, jobId, index, tabId)
    }

    override fun tabLoadFail() {
        // The constant "effect" labels the tab type. tabRetry below sends the same label plus the
        // fixed action "retry".
        TrackReporter.getInstance().reportTabLoadFail(JobIdUtils.getBusinessId(jobId), "media_effect_page", prePage, jobId, "effect")
    }

    override fun tabRetry() {
        TrackReporter.getInstance().reportTabRetry(JobIdUtils.getBusinessId(jobId), "media_effect_page", prePage, jobId, "effect", "retry")
    }

    override fun videoClick(triggerMode: String) {
        TrackReporter.getInstance().reportVideoClick(businessId, "media_effect_page", prePage, jobId, triggerMode)
    }
}
