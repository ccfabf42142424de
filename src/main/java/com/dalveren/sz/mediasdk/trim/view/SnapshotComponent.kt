/*
 * Makes the edited video's cover: when the edit player shows its first frame at the start position
 * (and again after refresh), it snapshots that frame, saves it as a JPEG in the app's cache and
 * hands the file to the page (OnCoverUpdateListener, on the main thread). It is a player component
 * without a view of its own.
 */
package com.dalveren.sz.mediasdk.trim.view

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dalveren.sz.mediasdk.mediautils.base.AppContext
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.player.controller.ControllerHost
import com.dalveren.sz.player.controller.PlayerController
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import kotlin.math.abs

class SnapshotComponent(private val tag: String) : PlayerController {

    fun interface OnCoverUpdateListener {
        fun onCoverUpdate(requestId: String, snapshotMs: Long, filePath: String?)
    }

    private var host: ControllerHost? = null
    private var listener: OnCoverUpdateListener? = null
    private var startPosition = 0L
    private var rangeStart = 0L
    private var offset = 0L
    private var pending = true
    private var requestCount = 0
    private var mediaList: List<MediaItem> = emptyList()

    /** The position (ms) whose frame is the cover. */
    fun setStartPosition(position: Long) {
        startPosition = position
        pending = true
    }

    /** The media the player plays; new media make the cover be taken again at the start position. */
    fun setMediaList(mediaList: List<MediaItem>) {
        if (mediaList != this.mediaList) {
            this.mediaList = mediaList
            pending = true
        }
    }

    fun setOnCoverUpdateListener(listener: OnCoverUpdateListener?) {
        this.listener = listener
    }

    fun setOnSnapshotUpdate(listener: OnCoverUpdateListener?) {
        setOnCoverUpdateListener(listener)
    }

    /** The part of the video the cover is taken from: {startMs, endMs}; its start frame is the cover. */
    fun setRange(range: LongArray) {
        rangeStart = range.getOrElse(0) { 0L }
        setStartPosition(rangeStart + offset)
    }

    /** The cover frame's distance (ms) from the start of the range. */
    fun setOffset(offset: Int) {
        this.offset = offset.toLong()
        setStartPosition(rangeStart + this.offset)
    }

    /** Takes the cover again, as refresh does. */
    fun reset() {
        refresh()
    }

    /** Takes a new cover the next time the start frame is shown, or now if it is shown. */
    fun refresh() {
        pending = true
        capture()
    }

    override fun getView(): View? = null

    override fun setControllerHost(controllerHost: ControllerHost?) {
        host = controllerHost
    }

    override fun isAvailable(): Boolean = true

    override fun onPlayEvent(eventCode: Int, bundle: Bundle?) {
        if (eventCode == EVENT_FIRST_FRAME) {
            capture()
        }
    }

    private fun capture() {
        val player = host ?: return
        if (!pending || abs(player.currentPosition - startPosition) > START_TOLERANCE_MS) {
            return
        }
        val bitmap = player.snapshot() ?: return
        if (bitmap.isRecycled) {
            return
        }
        pending = false
        val requestId = "$tag-${++requestCount}"
        val snapshotMs = startPosition
        WRITER.execute {
            val path = save(bitmap, requestId)
            MAIN.post { listener?.onCoverUpdate(requestId, snapshotMs, path) }
        }
    }

    private fun save(bitmap: Bitmap, requestId: String): String? {
        return try {
            val dir = File(AppContext.getContext().cacheDir, "snapshot").apply { mkdirs() }
            val file = File(dir, "$requestId-${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            Logger.error(TAG, "save snapshot failed: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "SnapshotComponent"
        private const val EVENT_FIRST_FRAME = 3902
        private const val START_TOLERANCE_MS = 100L
        private val WRITER = Executors.newSingleThreadExecutor()
        private val MAIN = Handler(Looper.getMainLooper())
    }
}
