package com.dalveren.sz.mediasdk.voiceover.compat

import android.os.Bundle
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.dataadapter.ComposeDataAdapter
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.trim.view.TrimProgressView
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverTrimParams

/** The voice-over page's data for a multi-video job: the job's compose entity, found by the config's job id. */
object MultiVideoCompat {
    /** Null without a config, a job id or a compose entity for it. */
    @JvmStatic
    fun create(bundle: Bundle): VoiceOverRepository? {
        val config = bundle.getParcelable<SSZMediaGlobalConfig>("global_config") ?: return null
        val jobId = config.jobId ?: return null
        val compose = EditJobManager.getInstance().getComposeEntity(jobId) ?: return null
        val adapter = ComposeDataAdapter(compose)
        val audio = compose.audioAttribute
        val track = VoiceOverAudioTrack(
            jobId,
            adapter.getChooseLeftTime(),
            adapter.getChooseRightTime(),
            audio.originalVolume,
            audio.isUseVideoSound,
            audio.isKeepVideoSound,
            compose.stitchAudioEntity,
            compose.coverPath,
            VoiceOverTrimParams(
                adapter.getMediaPaths().firstOrNull(),
                null,
                adapter.getChooseLeftTime(),
                adapter.getVideoWidth(jobId),
                adapter.getVideoHeight(jobId),
                true
            ),
            compose.voiceoverList,
        )
        return VoiceOverRepository(
            track,
            EditPageMediaUtils.buildMediaItems(compose.medias),
            TrimProgressView(MediaSDKSupportLibrary.get().applicationContext),
            true
        )
    }
}
