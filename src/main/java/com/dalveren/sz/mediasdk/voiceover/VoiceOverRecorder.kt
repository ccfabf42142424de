/*
 * Records voice-over clips from the microphone with MediaRecorder (AAC in .m4a files, kept in the
 * app's files folder under voiceover/<audio id>). A clip starts at a position on the video and
 * ends where findRecordAt stops it; while it records, the input level (0..100) goes to the volume
 * listener every 100 ms on the main thread.
 */
package com.dalveren.sz.mediasdk.voiceover

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.io.File

class VoiceOverRecorder(context: Context) {

    /** A recorded clip: its file and where it lies on the video (ms); NONE when nothing was recorded. */
    class Item(val path: String?, val startTime: Long, val endTime: Long) {
        companion object {
            @JvmField
            val NONE = Item(null, 0L, 0L)
        }
    }

    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private var audioId: String? = null
    private var volumeListener: ((Float) -> Unit)? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    private val volumeTick = object : Runnable {
        override fun run() {
            val running = recorder ?: return
            volumeListener?.invoke(running.maxAmplitude * 100f / Short.MAX_VALUE)
            handler.postDelayed(this, VOLUME_INTERVAL_MS)
        }
    }

    /** The recordings that follow belong to this audio id (the job's). */
    fun bindTrack(audioId: String?) {
        this.audioId = audioId
    }

    fun setVolumeListener(listener: (Float) -> Unit) {
        volumeListener = listener
    }

    fun isRecording(): Boolean = recorder != null

    /** A track is bound, nothing is recording and the microphone may be used. */
    fun isReadyToRecord(): Boolean =
        audioId != null && !isRecording() &&
                ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /** Starts a clip at progress (ms on the video); false when it cannot start. */
    fun startRecording(progress: Long): Boolean {
        if (!isReadyToRecord()) {
            return false
        }
        val root = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        val dir = File(root, "voiceover" + File.separator + audioId).apply { mkdirs() }
        val out = File(dir, "voiceover_${progress}_${System.currentTimeMillis()}.m4a")
        val mediaRecorder = MediaRecorder()
        return try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(SAMPLE_RATE)
            mediaRecorder.setAudioEncodingBitRate(BIT_RATE)
            mediaRecorder.setOutputFile(out.path)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            file = out
            startTime = progress
            handler.post(volumeTick)
            Logger.info(TAG, "startRecording at $progress into $out")
            true
        } catch (e: Exception) {
            Logger.info(TAG, "startRecording failed: ${e.message}")
            mediaRecorder.release()
            out.delete()
            false
        }
    }

    /**
     * Ends the running clip at progress (ms on the video) and gives it; NONE when nothing was
     * recording, nothing was captured or progress is not after the clip's start.
     */
    fun findRecordAt(progress: Long): Item {
        val out = file
        if (!stop() || out == null) {
            out?.delete()
            return Item.NONE
        }
        if (progress <= startTime) {
            out.delete()
            return Item.NONE
        }
        Logger.info(TAG, "recorded $startTime..$progress into $out")
        return Item(out.path, startTime, progress)
    }

    /** Stops and drops a running clip. */
    fun release() {
        val out = file
        if (stop()) {
            out?.delete()
        }
        volumeListener = null
    }

    /** Stops the recorder; true when it had captured audio. */
    private fun stop(): Boolean {
        val running = recorder ?: return false
        recorder = null
        file = null
        handler.removeCallbacks(volumeTick)
        val captured = try {
            running.stop()
            true
        } catch (e: RuntimeException) {
            // stop() throws when no audio was captured yet
            false
        }
        running.release()
        return captured
    }

    private companion object {
        const val TAG = "VoiceOverRecorder"
        const val SAMPLE_RATE = 44100
        const val BIT_RATE = 128000
        const val VOLUME_INTERVAL_MS = 100L
    }
}
