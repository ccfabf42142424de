/*
 * Runs the second cover-choosing screen for its activity: the state (job, video, chosen time and
 * frame) lives in ChooseCoverViewModel, this class binds the views, asks CoverProcessor for the
 * frames and thumbnails, turns drags on the overlay into frame requests, and on save hands the
 * chosen frame to the job's CoverCallback (and writes it to the cover path with the first screen's
 * CoverSaveTask) before closing. Back with a changed pick asks before dropping it.
 */
package com.dalveren.sz.mediasdk.coverchoose.mvp

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.cover.CoverProcessor
import com.dalveren.sz.mediasdk.cover.CoverThumbnailAdapter
import com.dalveren.sz.mediasdk.cover.OverlayThumbnailPreviewView
import com.dalveren.sz.mediasdk.databinding.MediaSdkActivityChooseCoverBinding
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaChooseCoverActivity
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogCallbacks
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import java.io.File
import java.lang.ref.WeakReference
import bolts.Task

class CoverChoosePresenter(activity: BaseActivity) {

    private val activityRef = WeakReference(activity)
    private val viewModel: ChooseCoverViewModel = ChooseCoverViewModel.obtain(activity)
    private var binding: MediaSdkActivityChooseCoverBinding? = null
    private var coverProcessor: CoverProcessor? = null
    private var thumbnailAdapter: CoverThumbnailAdapter? = null

    /** Time of the last frame request; -1 lets the next drag position always load a frame. */
    private var lastSeekTimeMillis = -1L
    private var hasSavedCover = false
    private var cancelReported = false

    fun getPageTitle(): String = PAGE_NAME

    fun onCreate(savedInstanceState: Bundle?) {
        val activity = activityRef.get() ?: return
        if (!viewModel.initData(activity.intent, savedInstanceState)) {
            Logger.info(TAG, "onCreate: no cover config, video or job, finish")
            activity.finish()
            return
        }
        TrackDurationTracker.getInstance().start(viewModel.jobId, "selectcover")
        viewModel.initVideoData()
        // Laid into the base layout's content container, like the first cover screen.
        activity.setContentView(LayoutRes.media_sdk_activity_choose_cover)
        val binding = MediaSdkActivityChooseCoverBinding.bind(activity.contentContainer.getChildAt(0))
        this.binding = binding
        initViews(activity, binding)

        val processor = CoverProcessor(
            viewModel.videoPath, viewModel.videoDurationMillis, viewModel.adjustedVideoDurationMillis,
            binding.staticSurfaceView, CoverProcessor.DEFAULT_CONFIG
        )
        coverProcessor = processor
        processor.prepare()
        lastSeekTimeMillis = viewModel.currentTimeMillis
        processor.loadFrameAt(viewModel.currentTimeMillis, viewModel.videoWidth, viewModel.videoHeight, frameCallback)
        processor.loadThumbnails(
            viewModel.frameCount, viewModel.thumbnailBitmapWidth, viewModel.thumbnailBitmapHeight, thumbnailCallback
        )
    }

    private fun initViews(activity: BaseActivity, binding: MediaSdkActivityChooseCoverBinding) {
        binding.coverFirstText.text = ResourceUtils.getString(StringRes.cancel)
        binding.coverSecondText.text = ResourceUtils.getString(StringRes.chooseCoverTitle)
        binding.coverThirdText.text = ResourceUtils.getString(StringRes.save)
        binding.sharedTextView.text = ResourceUtils.getString(StringRes.chooseCoverTip)
        binding.coverFirstText.setOnClickListener { onCancelClick() }
        binding.coverThirdText.setOnClickListener { onSaveClick() }

        // The cover already chosen shows until the first real frame arrives.
        val coverPath = viewModel.compressedCoverLocalPath
        if (!coverPath.isNullOrEmpty() && File(coverPath).exists()) {
            Task.callInBackground { BitmapFactory.decodeFile(coverPath) }.continueWith({ task ->
                val imageView = binding.coverImageView
                if (task.result != null && imageView.visibility == View.VISIBLE) {
                    imageView.setImageBitmap(task.result)
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
        }

        val adapter = CoverThumbnailAdapter(activity, viewModel.frameCount, viewModel.thumbnailViewWidth)
        thumbnailAdapter = adapter
        binding.coverRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.coverRecyclerView.adapter = adapter

        binding.overlayThumbnailPreviewView.apply {
            setThumbnailWidth(viewModel.thumbnailViewWidth)
            setThumbnailHeight(viewModel.thumbnailViewHeight)
            setThumbnailCount(viewModel.frameCount)
            setDefaultDragPercentage(viewModel.defaultDragPercentage)
            setOnDragListener(dragListener)
        }
    }

    private val dragListener = object : OverlayThumbnailPreviewView.OverlayDragListener {
        override fun onDragDown(progress: Float, thumbnailIndex: Int) {
            lastSeekTimeMillis = -1
        }

        override fun onDragMove(progress: Float, thumbnailIndex: Int) {
            seekToProgress(progress)
        }

        override fun onDragUp(progress: Float, thumbnailIndex: Int) {
            seekToProgress(progress)
        }
    }

    /** Maps drag progress to a time on the adjusted duration and asks for that frame once. */
    private fun seekToProgress(progress: Float) {
        val processor = coverProcessor ?: return
        val timeMillis = (viewModel.adjustedVideoDurationMillis * progress).toLong()
        if (timeMillis != lastSeekTimeMillis) {
            lastSeekTimeMillis = timeMillis
            processor.loadFrameAt(timeMillis, viewModel.videoWidth, viewModel.videoHeight, frameCallback)
        }
    }

    private val frameCallback = CoverProcessor.FrameCallback { frame, frameTimeMillis ->
        val binding = binding ?: return@FrameCallback
        if (binding.coverImageView.visibility != View.GONE) {
            binding.coverImageView.visibility = View.GONE
            binding.coverImageView.setImageBitmap(null)
        }
        binding.overlayThumbnailPreviewView.setCurrentFrameBitmap(frame)
        viewModel.setThumbnailBitmap(frame, frameTimeMillis)
    }

    private val thumbnailCallback = object : CoverProcessor.ThumbnailCallback {
        override fun onKeyframeLoaded(frame: Bitmap?, index: Int, frameTimeMillis: Long) {
            val adapter = thumbnailAdapter ?: return
            if (index == 0) {
                binding?.overlayThumbnailPreviewView?.visibility = View.VISIBLE
                adapter.setFirstFrame(frame)
            } else {
                adapter.setFrameAt(index, frame)
            }
        }

        override fun onComplete() {
            Logger.info(TAG, "thumbnails loaded")
        }

        override fun onError(throwable: Throwable?) {
            Logger.info(TAG, "thumbnails failed: $throwable")
        }
    }

    private fun onCancelClick() {
        reportCancel()
        activityRef.get()?.finish()
    }

    private fun reportCancel() {
        if (!cancelReported) {
            TrackReporter.getInstance().reportCoverAction(
                getBusinessId(), PAGE_NAME, viewModel.previousPage, viewModel.jobId, "cancel", viewModel.currentTimeMillis
            )
        }
        cancelReported = true
    }

    private fun onSaveClick() {
        val activity = activityRef.get() ?: return
        val cover = viewModel.thumbnailBitmap
        val callback = viewModel.callback
        if (cover != null && callback != null && !hasSavedCover) {
            val timeMillis = viewModel.currentTimeMillis
            TrackReporter.getInstance().reportCoverAction(
                getBusinessId(), PAGE_NAME, viewModel.previousPage, viewModel.jobId, "save", timeMillis
            )
            callback.mediaDidChooseCover(timeMillis, cover)
            val targetPath = viewModel.compressedCoverLocalPath
            if (!targetPath.isNullOrEmpty()) {
                SSZMediaChooseCoverActivity.CoverSaveTask(
                    activity.applicationContext, cover, viewModel.originalCompressedCoverLocalPath,
                    targetPath, viewModel.jobId, callback
                ).start()
            }
        }
        hasSavedCover = true
        TrackDurationTracker.getInstance().end(viewModel.jobId, PAGE_NAME, viewModel.previousPage)
        activity.finish()
    }

    /** True when the back press is taken here: a changed pick is only dropped after the user agrees. */
    fun onBackPressed(): Boolean {
        val activity = activityRef.get() ?: return false
        if (binding == null || !viewModel.isEdited()) {
            reportCancel()
            return false
        }
        ConfirmDialog().showDiscard(activity, object : DialogCallbacks.ConfirmDialogListener {
            override fun onConfirm(dialog: Dialog?) {
                reportCancel()
                activity.finish()
            }

            override fun onCancel(dialog: Dialog?) {
            }
        })
        return true
    }

    fun onNotchInfo(notchInfo: NotchInfo?) {
        val activity = activityRef.get() ?: return
        val root = binding?.root ?: return
        if (notchInfo != null) {
            ViewHelper.setMarginTop(NotchAdaptUtil.getAdaptRegion(activity, notchInfo).marginTop, root)
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(SAVE_STATE_CURRENT_TIME, viewModel.currentTimeMillis)
    }

    fun onDestroy() {
        coverProcessor?.cancel()
        coverProcessor = null
        binding?.overlayThumbnailPreviewView?.setOnDragListener(null as OverlayThumbnailPreviewView.OverlayDragListener?)
        binding = null
        thumbnailAdapter = null
    }

    private fun getBusinessId(): Int {
        return try {
            JobIdUtils.getBusinessId(viewModel.jobId)?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        } catch (e: Exception) {
            Logger.error(TAG, "fail to parse business id", e)
            0
        }
    }

    companion object {
        private const val TAG = "CoverChoosePresenter"
        private const val PAGE_NAME = "add_caption_preview_page"
        private const val SAVE_STATE_CURRENT_TIME = "save_state_current_time"
    }
}
