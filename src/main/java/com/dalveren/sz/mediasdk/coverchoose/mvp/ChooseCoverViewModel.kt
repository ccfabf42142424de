/*
 * Holds the state of the cover-choosing screen: its config, the video path, the chosen frame time,
 * the cover paths and the text edit info. initData must run first, because it reads the job id
 * from the intent, pulls the config from SSZMediaManager and checks the video file. initVideoData
 * then reads the duration, the size and the rotation, clamps the current time and derives the
 * thumbnail sizes and the starting drag fraction. setThumbnailBitmap records each new pick, and
 * isEdited compares the current time and text info against the values captured at start.
 */
package com.dalveren.sz.mediasdk.coverchoose.mvp

import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.cover.CoverCallback
import com.dalveren.sz.mediasdk.cover.SSZMECustomVideoCoverConfig
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.MediaLogger
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.videorecorder.utils.MediaTrackUtils
import com.dalveren.videorecorder.videoprocessor.AudioExtractor
import com.dalveren.videorecorder.videoprocessor.ExtractorFlags
import java.io.File
import kotlin.math.max
import kotlin.math.min

class ChooseCoverViewModel : ViewModel() {

    object ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Always builds a fresh instance with no arguments, whatever modelClass is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChooseCoverViewModel() as T
        }
    }

    companion object {
        private const val TAG = "ChooseCoverViewModel"

        fun normalizeFilePath(path: String?): String? {
            var normalizedPath = path
            if (normalizedPath?.startsWith("file://") == true) {
                normalizedPath = normalizedPath.substring(7)
                if (!normalizedPath.startsWith(File.separator)) {
                    normalizedPath = "${File.separator}$normalizedPath"
                }
            }
            return normalizedPath
        }

        /**
         * Without an owner the caller gets a new instance that nothing else shares, and with an
         * owner the provider returns the same instance to every caller of that owner.
         */
        fun obtain(viewModelStoreOwner: ViewModelStoreOwner?): ChooseCoverViewModel {
            return if (viewModelStoreOwner == null) {
                ChooseCoverViewModel()
            } else {
                ViewModelProvider(viewModelStoreOwner, ViewModelFactory).get(ChooseCoverViewModel::class.java)
            }
        }
    }

    var coverConfig: SSZMECustomVideoCoverConfig? = null
        private set

    var videoPath: String? = null
        private set

    var currentTimeMillis: Long = 0
        private set

    /**
     * The start time for this session, from saved state or from the config, which isEdited
     * compares with currentTimeMillis.
     */
    private var initialTimeMillis: Long = 0L

    var compressedCoverLocalPath: String? = null
        private set
    /**
     * The original fields keep the raw config values from before normalizeFilePath runs, so both
     * the raw form and the normalized form stay available.
     */
    var originalCompressedCoverLocalPath: String? = null
        private set

    var compressedTextCoverLocalPath: String? = null
        private set
    var originalCompressedTextCoverLocalPath: String? = null
        private set

    /**
     * Used as a divisor in initVideoData, so it must be set to a non-zero value before that method
     * runs.
     */
    var frameCount = 0
        private set

    var videoWidth: Int = 0
        private set
    var videoHeight: Int = 0
        private set
    var videoDurationMillis: Long = 0L
        private set
    var adjustedVideoDurationMillis: Long = 0L
        private set

    var thumbnailBitmap: Bitmap? = null
        private set
    var thumbnailBitmapWidth: Int = 0
        private set
    var thumbnailBitmapHeight: Int = 0
        private set
    var thumbnailViewWidth: Int = 0
        private set
    var thumbnailViewHeight: Int = 0
        private set
    var defaultDragPercentage: Float = 0f
        private set

    var textEditInfo: TextEditInfo? = null
    var originalTextEditInfo: TextEditInfo? = null

    val callback: CoverCallback?
        get() = coverConfig?.callback

    var outputJsonPath = ""
        private set

    var jobId = ""
        private set

    var previousPage: String = ""
        private set

    /**
     * The hash covers videoPath and jobId together, so the file name differs for each video and
     * job pair, and the method must run after both values are set.
     */
    fun updateJsonPath() {
        outputJsonPath = MediaCacheManager.getInstance().getPathManager().getCacheDir(1002) +
                FileUtils.hash(videoPath + jobId) + ".json"
    }

    override fun onCleared() {
        super.onCleared()
        coverConfig = null
        thumbnailBitmap = null
    }

    fun initData(intent: Intent?, savedInstanceState: Bundle?): Boolean {
        // Every failure returns false before the later fields are set, so callers should check the
        // result before calling initVideoData.
        if (SSZMediaManager.getInstance().mediaJobCount <= 0) {
            MediaLogger.error(TAG, "initBaseData, No media job, return")
            return false
        }

        jobId = intent?.getStringExtra("choose_cover_job_id") ?: ""

        // init cover config
        val coverConfig = SSZMediaManager.getInstance().coverChooser.getConfig(jobId)
        if (coverConfig == null) {
            MediaLogger.error(TAG, "initData: choose cover config is null")
            return false
        }
        this.coverConfig = coverConfig

        previousPage = intent?.getStringExtra("pre_page") ?: ""
        // An empty or missing extra falls back to the default page name.
        if (previousPage.isEmpty()) {
            previousPage = "add_caption_page"
        }

        // init video path
        val originVideoPath = coverConfig.videoPath
        if (originVideoPath.isNullOrEmpty()) {
            MediaLogger.error(TAG, "initData, video path is null or empty")
            return false
        }
        val finalVideoPath = normalizeFilePath(originVideoPath)
        if (finalVideoPath.isNullOrEmpty()) {
            MediaLogger.error(TAG, "initData, converted video path is null or empty")
            return false
        }
        // The normalized path must point to an existing file, because the extractor and the
        // retriever later open it directly.
        if (!File(finalVideoPath).exists()) {
            MediaLogger.error(TAG, "initData, video path is NOT exists, videoPath: $finalVideoPath")
            return false
        }
        this.videoPath = finalVideoPath

        // init current time millis
        initialTimeMillis = if (savedInstanceState != null) {
            savedInstanceState.getLong("save_state_current_time", 0L)
        } else {
            coverConfig.currentTimeMillis
        }
        currentTimeMillis = initialTimeMillis

        // init cover local path
        compressedCoverLocalPath = coverConfig.compressedCoverLocalPath
        compressedTextCoverLocalPath = coverConfig.compressedTextCoverLocalPath

        this.frameCount = 11

        MediaLogger.info(
            TAG,
            "initData: originVideoPath = $originVideoPath " +
                    "frameCount = $frameCount " +
                    "currentTimeMillis = $currentTimeMillis " +
                    "jobId = $jobId " +
                    "originalCompressedCoverLocalPath = $compressedCoverLocalPath " +
                    "originalCompressedTextCoverLocalPath = $compressedTextCoverLocalPath " +
                    "mCallback != null? ${callback != null} savedInstanceState != null? ${savedInstanceState != null}"
        )

        // The log above prints the raw paths, and only after it are they copied to the original
        // fields and replaced with their normalized form.
        originalCompressedCoverLocalPath = compressedCoverLocalPath
        compressedCoverLocalPath = normalizeFilePath(originalCompressedCoverLocalPath)
        originalCompressedTextCoverLocalPath = compressedTextCoverLocalPath
        compressedTextCoverLocalPath = normalizeFilePath(originalCompressedTextCoverLocalPath)

        updateJsonPath()

        return true
    }

    /**
     * Needs a videoPath from a successful initData, and it reads the duration from the extractor
     * first and uses the retriever only when that fails or gives zero.
     */
    fun initVideoData() {
        val context = MediaSDKSupportLibrary.get().applicationContext
        val videoPath = this.videoPath
        if (videoPath.isNullOrEmpty()) {
            MediaLogger.error(TAG, "initVideoData, videoPath is null or empty")
            return
        }

        var rotation = 0
        var originalVideoDuration = 0L
        var getVideoDurationSuccessfully = false
        // first get duration from extractor
        var extractor: AudioExtractor? = null
        try {
            extractor = AudioExtractor(ExtractorFlags.isEnabled())
            extractor.setDataSource(videoPath)
            val trackIndex = MediaTrackUtils.findVideoTrack(extractor)
            MediaLogger.info(TAG, "initVideoData: trackIndex = $trackIndex")
            if (trackIndex >= 0) {
                val mediaFormat = extractor.getTrackFormat(trackIndex)
                MediaLogger.info(TAG, "initVideoData: mediaFormat: $mediaFormat")
                if (mediaFormat?.containsKey(MediaFormat.KEY_DURATION) == true) {
                    // KEY_DURATION is given in microseconds, so 5,000,000 us becomes 5000 ms.
                    videoDurationMillis = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000
                    getVideoDurationSuccessfully = true
                    MediaLogger.info(TAG, "initVideoData, from extractor, videoDurationMillis = $videoDurationMillis")
                } else {
                    if (mediaFormat != null) {
                        MediaLogger.warn(TAG, "initVideoData, from extractor, not contain duration key")
                    } else {
                        MediaLogger.error(TAG, "initVideoData, from extractor, mediaFormat is null")
                    }
                }
            }
        } catch (e: Exception) {
            MediaLogger.exception(TAG, "initVideoData, fail to use extractor", e)
        } finally {
            extractor?.release()
        }

        var videoWidthTemp: String? = null
        var videoHeightTemp: String? = null

        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(videoPath)

            videoWidthTemp = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            videoHeightTemp = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)


            // Zero here, or a failed extractor read, sends the duration lookup to the retriever
            // instead.
            originalVideoDuration = videoDurationMillis
            // when can not get duration from extractor, get from retriever
            if (originalVideoDuration <= 0L || !getVideoDurationSuccessfully) {
                videoDurationMillis = StringUtils.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
                MediaLogger.info(TAG, "initVideoData, from retriever, videoDurationMillis: $videoDurationMillis, originalVideoDuration: $originalVideoDuration, getVideoDurationSuccessfully: $getVideoDurationSuccessfully")
            }
            // 调整视频时长，防止取不到最后一帧
            adjustedVideoDurationMillis = if (videoDurationMillis > 120L) videoDurationMillis - 120L else videoDurationMillis

            val rotationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            rotation = rotationStr?.toInt() ?: 0
        } catch (e: Exception) {
            MediaLogger.exception(TAG, "initVideoData, use retriever error", e)
        } finally {
            runCatching { metadataRetriever.release() }
        }

        // With rotation 90, a 1920x1080 stream is stored as width 1080 and height 1920, and a
        // value that cannot be parsed falls back to 100.
        if (!videoWidthTemp.isNullOrEmpty() && !videoHeightTemp.isNullOrEmpty()) {
            // rotation 90 or 270，需要交换宽高
            if (rotation == 90 || rotation == 270) {
                videoWidth = StringUtils.parseInt(videoHeightTemp, 100)
                videoHeight = StringUtils.parseInt(videoWidthTemp, 100)
            } else {
                videoWidth = StringUtils.parseInt(videoWidthTemp, 100)
                videoHeight = StringUtils.parseInt(videoHeightTemp, 100)
            }
        }
        // The fallback keeps both dimensions positive, which the division for thumbnailBitmapWidth
        // below relies on.
        if (videoWidth <= 0) {
            MediaLogger.warn(TAG, "initVideoData, videoWidth is $videoWidth, use default: 100")
            videoWidth = 100
        }
        if (videoHeight <= 0) {
            MediaLogger.warn(TAG, "initVideoData, videoHeight is $videoHeight, use default: 100")
            videoHeight = 100
        }

        // init currentTimeMillis
        currentTimeMillis = max(0L, min(currentTimeMillis, adjustedVideoDurationMillis))
        initialTimeMillis = max(0L, min(initialTimeMillis, adjustedVideoDurationMillis))

        // For example a 1080 px screen at density 3 gives (1080 - 96) / 11 = 89 px for each of the
        // frameCount cells.
        val thumbnailViewWidth = (DisplayUtils.getScreenWidth(context) -
                2 * DisplayUtils.dpToPx(context, 16)) / frameCount
        val thumbnailViewHeight = DisplayUtils.dpToPx(context, 43)

        this.thumbnailBitmapHeight = DisplayUtils.dpToPx(context, 38)
        // Keeps the aspect ratio of the video: a 1080x1920 video with a bitmap height of 114 px
        // gives 1080 * 114 / 1920 = 64 px after integer division.
        this.thumbnailBitmapWidth = videoWidth * this.thumbnailBitmapHeight / videoHeight
        this.thumbnailViewWidth = thumbnailViewWidth
        this.thumbnailViewHeight = thumbnailViewHeight

        // For example a current time of 2440 with an adjusted duration of 4880 gives 0.5, and a
        // zero duration gives 0 so there is no division by zero.
        this.defaultDragPercentage =
            if (adjustedVideoDurationMillis > 0L) {
                (currentTimeMillis * 1.0f / adjustedVideoDurationMillis).coerceIn(0.0f, 1.0f)
            } else {
                0.0f
            }

        MediaLogger.info(
            TAG,
            "initVideoData, " +
                    "videoWidth: $videoWidth, " +
                    "videoHeight: $videoHeight, " +
                    "rotation: $rotation, " +
                    "videoDurationMillis: $videoDurationMillis, " +
                    "adjustedVideoDurationMillis: $adjustedVideoDurationMillis, " +
                    "currentTimeMillis: $currentTimeMillis, " +
                    "thumbnailBitmapWidth: $thumbnailBitmapWidth, " +
                    "thumbnailBitmapHeight: $thumbnailBitmapHeight, " +
                    "thumbnailViewWidth: $thumbnailViewWidth, " +
                    "thumbnailViewHeight: $thumbnailViewHeight, " +
                    "defaultDragPercentage: $defaultDragPercentage"
        )
    }

    /**
     * Compares only the listed fields and the effect entity id, and two null values count as
     * unchanged while exactly one null value counts as changed.
     */
    fun hasTextEditInfoChanged(): Boolean {
        val textEditInfoDefault = originalTextEditInfo
        val textEditInfoCurrent = textEditInfo
        return if (textEditInfoDefault != null && textEditInfoCurrent != null) {
            !(textEditInfoCurrent.fontColorId == textEditInfoDefault.fontColorId &&
                    textEditInfoCurrent.backgroundColorId == textEditInfoDefault.backgroundColorId &&
                    textEditInfoCurrent.isHighLight == textEditInfoDefault.isHighLight &&
                    textEditInfoCurrent.pivotXPos == textEditInfoDefault.pivotXPos &&
                    textEditInfoCurrent.pivotYPos == textEditInfoDefault.pivotYPos &&
                    textEditInfoCurrent.fontId == textEditInfoDefault.fontId &&
                    textEditInfoCurrent.scale == textEditInfoDefault.scale &&
                    textEditInfoCurrent.effectTextEntity?.id == textEditInfoDefault.effectTextEntity?.id &&
                    textEditInfoCurrent.text == textEditInfoDefault.text)
        } else {
            (textEditInfoDefault == null && textEditInfoCurrent != null) ||
                    (textEditInfoDefault != null && textEditInfoCurrent == null)
        }
    }

    /**
     * Negative times are raised to 0, but the time is not clamped to the duration here.
     */
    fun setThumbnailBitmap(bitmap: Bitmap?, timeMillis: Long) {
        thumbnailBitmap = bitmap
        currentTimeMillis = max(0L, timeMillis)
    }

    /**
     * Reports an edit when the text info changed or the chosen time moved away from the start
     * time.
     */
    fun isEdited(): Boolean {
        return hasTextEditInfoChanged() || initialTimeMillis != currentTimeMillis
    }

}
