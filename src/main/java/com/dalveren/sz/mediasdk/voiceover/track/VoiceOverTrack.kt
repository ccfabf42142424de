/*
 * The voice-over page's analytics events. Each event carries the job id, its business id, the
 * page and the media type (a single video or a multi-video job) and goes to the media SDK's event
 * reporter.
 */
package com.dalveren.sz.mediasdk.voiceover.track

import com.dalveren.sz.mediasdk.external.ExternalMediaTracker
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject

open class VoiceOverTrack(private val jobId: String, private val mediaType: String) {
    private val tracker = ExternalMediaTracker(null)

    private fun send(event: String, fill: JsonObject.() -> Unit = {}) {
        val params = JsonObject()
        params.addProperty("job_id", jobId)
        params.addProperty("business_id", JobIdUtils.getBusinessId(jobId))
        params.addProperty("page_type", PAGE)
        params.addProperty("media_type", mediaType)
        params.fill()
        tracker.report(event, params)
    }

    fun reportEnter() = send("voiceover_page_enter")

    /** The record button was tapped; enabled false: it was tapped while recording could not start. */
    fun reportRecordClick(enabled: Boolean) = send("voiceover_record_click") { addProperty("enabled", enabled) }

    fun reportTrimClick() = send("voiceover_undo_click")

    fun reportKeepVoiceClick(checked: Boolean) = send("voiceover_keep_sound_click") { addProperty("checked", checked) }

    /** The page closed with these clips; extra holds what the user did to the video. */
    fun reportExit(beans: List<VoiceOverBean>, extra: JsonObject) = send("voiceover_page_exit") {
        val clips = JsonArray()
        beans.forEach { bean ->
            clips.add(JsonObject().apply {
                addProperty("start_time", bean.startTime)
                addProperty("end_time", bean.endTime)
                addProperty("duration", bean.duration)
            })
        }
        add("voiceover_list", clips)
        add("operation", extra)
    }

    fun reportBack() = send("voiceover_back")

    fun clickBack() = send("voiceover_close_click")

    fun reportSave() = send("voiceover_save_click")

    fun reportSaveShow(type: String) = send("voiceover_save_pop_show") { addProperty("type", type) }

    fun reportSaveConfirm(type: String) = send("voiceover_save_pop_confirm") { addProperty("type", type) }

    fun reportSaveCancel(type: String) = send("voiceover_save_pop_cancel") { addProperty("type", type) }

    private companion object {
        const val PAGE = "voiceover_edit_page"
    }
}
