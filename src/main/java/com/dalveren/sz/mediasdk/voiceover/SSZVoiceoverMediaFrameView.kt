/*
 * Shows a horizontal strip of video thumbnails with a seek bar and a highlight overlay, and turns
 * seek bar drags into times for a listener. The caller sets a time window with setRangeTime.
 * setCurrentTime maps a time into that window as seek bar progress, and drag progress maps back
 * out into a time. setTrimParams sizes the strip from the measured width, and thumbnails then come
 * from a video file through ThumbnailLoader or from an editor timeline through ThumbnailManager.
 * Both callbacks hold the view weakly and write bitmaps into the adapter slot by slot, and
 * isThumbLoading lets only one load start until reset clears it.
 */
package com.dalveren.sz.mediasdk.voiceover

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.thread.ThreadManager
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.SdkStyleableRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.base.AppContext
import com.dalveren.sz.mediasdk.mediautils.utils.BitmapUtils
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.trim.MediaTrimHighlightView
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.trim.utils.ThumbnailCallback
import com.dalveren.sz.mediasdk.trim.utils.ThumbnailLoader
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverTrimParams
import com.dalveren.sz.sspeditor.SSPEditorClip
import com.dalveren.sz.sspeditor.SSPEditorTimeline
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailListener
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfigBuilder
import com.dalveren.videorecorder.videoprocessor.VideoProcessorUtils
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.ceil
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class SSZVoiceoverMediaFrameView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr) {
  companion object {
    private val TAG: String = SSZVoiceoverMediaFrameView::class.java.simpleName

    /**
     * Size in dp of one thumbnail cell. In pixels it is the thumbnail height for file loads, both
     * sides for timeline loads, and the step used to count how many cells fit.
     */
    private const val ITEM_WIDTH = 34
    /**
     * Fallback cell count, used before setTrimParams has run and whenever the computed count is
     * zero or below.
     */
    private const val DEFAULT_THUMBNAIL_COUNT = 9
  }

  /**
   * Last time passed to setCurrentTime, after clamping to the range.
   */
  var currentTime = 0L
  private var leftTime = 0L
  /**
   * Starts below leftTime, so setCurrentTime refuses to move the seek bar until setRangeTime
   * stores a valid range.
   */
  private var rightTime = -1L
  /**
   * Time last forwarded to the listener by a drag, used to drop small repeat seeks.
   */
  private var seekTime = Long.MIN_VALUE

  private var listener: VoiceoverMediaFrameViewListener? = null

  private var trimParams: VoiceOverTrimParams? = null

  /**
   * Decoded on first use, used as the fallback image for timeline thumbnails, and recycled by
   * reset.
   */
  val defaultBmp: Bitmap by lazy {
    BitmapFactory.decodeResource(AppContext.getContext().resources, DrawableRes.voiceover_default_thumb)
  }

  val thumbnailLoader = ThumbnailLoader()
  val recyclerView: RecyclerView
  private val adapter: VideoVoiceoverAdapter
  val highlightView: MediaTrimHighlightView
  val seekBar: SeekBarView

  var isThumbLoading = false

  /**
   * Number of thumbnail cells, set from the measured width in setTrimParams and read by both
   * loaders.
   */
  var thumbCount = DEFAULT_THUMBNAIL_COUNT

  init {
    val ta = context.theme.obtainStyledAttributes(
      attrs, SdkStyleableRes.SSZVoiceoverMediaFrameView, defStyleAttr, defStyleAttr
    )

    // Defaults to true. When false, the layout manager reports no horizontal scrolling and no
    // overscroll effect is attached.
    val isRecyclerViewOverScrollEnabled =
      ta.getBoolean(SdkStyleableRes.SSZVoiceoverMediaFrameView_recyclerViewOverScrollEnabled, true)
    ta.recycle()

    val rootView = LayoutInflater.from(context).inflate(LayoutRes.voiceover_media_frame_view, this, true)
    recyclerView = rootView.findViewById(ViewIds.video_frames_recyclerView)
    val linearLayoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
      override fun canScrollHorizontally(): Boolean {
        return isRecyclerViewOverScrollEnabled && super.canScrollHorizontally()
      }
    }
    recyclerView.layoutManager = linearLayoutManager
    if (isRecyclerViewOverScrollEnabled) {
      OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
    }
    adapter = VideoVoiceoverAdapter(context)
    recyclerView.adapter = adapter

    highlightView = rootView.findViewById(ViewIds.voiceover_highlight_view)

    seekBar = rootView.findViewById(ViewIds.seek_bar_view)
    seekBar.setOnSeekBarChangeListener(object : SeekBarView.OnSeekBarChangeListener {
      override fun onProgressChanged(progress: Float) {
        // Maps progress 0..1 linearly into the range. With leftTime 1000 and rightTime 5000, a
        // progress of 0.5 gives 3000.
        val tmpSeekTime = (leftTime + progress * (rightTime - leftTime)).toLong()
        // Ignore changes of less than 50 ms from the last seek
        if (abs(tmpSeekTime - seekTime) < 50L) {
          return
        }
        seekTime = tmpSeekTime
        // Drag seeks always pass play as false and changePlayState as true.
        listener?.onSeek(tmpSeekTime, false, true)
      }

      override fun onDragStart() {
        listener?.onSeekStart()
      }

      override fun onDragEnd() {
        listener?.onSeekEnd()
      }
    })
  }

  /**
   * Clears cached thumbnails for the current trim parameters, recycles the default bitmap and
   * releases the loader, then lets a new load start.
   */
  fun reset() {
    seekBar.reset()
    trimParams?.let {
      thumbnailLoader.clearThumbCache(it.path, it.width, it.height)
    }
    BitmapUtils.recycle(defaultBmp)
    thumbnailLoader.release()
    isThumbLoading = false
  }

  fun setCurrentTime(newTime: Long, fromUser: Boolean) {
    // Also catches the initial state, where rightTime is -1.
    if (leftTime >= rightTime) {
      Logger.error(TAG, "params illegal, left = $leftTime, right = $rightTime")
      return
    }

    // Clamps into the range. With range 1000..5000, a time of 6000 becomes 5000 and 500 becomes
    // 1000.
    val tmpTime = when {
      newTime >= rightTime -> {
        rightTime
      }

      newTime <= leftTime -> {
        leftTime
      }

      else -> {
        newTime
      }
    }

    currentTime = tmpTime
    // Position within the range as 0..1, so 2000 in 1000..5000 gives 0.25. The divisor is positive
    // because of the check above.
    val ratio = (tmpTime - leftTime).toFloat() / (rightTime - leftTime)
    seekBar.setProgress(ratio)
  }

  /**
   * Stores the bounds even when they are invalid and only logs the error. setCurrentTime then
   * rejects calls until a valid range is set.
   */
  fun setRangeTime(left: Long, right: Long) {
    leftTime = left
    rightTime = right
    if (leftTime >= rightTime) {
      Logger.error(TAG, "params illegal, left = $leftTime, right = $rightTime")
    }
    Logger.debug(TAG, "setRangeTime, left = $leftTime, right = $rightTime")
  }

  /**
   * Adapts editor trim parameters to the voiceover form, passing chooseLeftTime through and
   * leaving the second argument null.
   */
  fun setTrimParams(params: TrimVideoParams) {
    setTrimParams(
      VoiceOverTrimParams(
        params.videoPath,
        null,
        params.chooseLeftTime,
        params.width,
        params.height
      )
    )
  }

  /**
   * Ignored while another load is running or when the video size is not positive.
   */
  fun loadVideoThumbs(path: Uri, width: Int, height: Int, startTime: Long, endTime: Long) {
    if (width <= 0 || height <= 0 || isThumbLoading) {
      return
    }
    isThumbLoading = true
    val h = DisplayUtils.dpToPx(context.applicationContext, ITEM_WIDTH.toFloat())
    // Keeps the video aspect ratio at a fixed height. A 1080x1920 video with h of 102 px gives w
    // of 57, using integer division.
    val w = (width * h) / height
    val timeMap = LinkedHashMap<Any, Any>()
    val callback = TrimThumbCallback(this)
    // Because the block is posted, it runs after an earlier pending setTrimParams block and sees
    // the thumbCount that block set.
    post {
      // Decode mode 1 selects the FFmpeg thumbnail path, and any other value uses the default
      // path. Both deliver bitmaps to TrimThumbCallback.
      if (VideoProcessorUtils.getDecodeMode(path.path) == 1) {
        Logger.info(TAG, "softDecode shootVideoThumbInBackgroundFFmpeg")
        thumbnailLoader.shootVideoThumbInBackgroundFFmpeg(
          context = context.applicationContext,
          thumbnailWidth = w,
          thumbnailHeight = h,
          videoUri = path,
          totalThumbnailCount = thumbCount,
          startTime = startTime,
          endTime = endTime,
          timePointMap = timeMap,
          thumbnailSingleCallback = callback
        )
      } else {
        Logger.info(TAG, "softDecode shootVideoThumbInBackground")
        thumbnailLoader.shootVideoThumbInBackground(
          context = context.applicationContext,
          thumbnailWidth = w,
          thumbnailHeight = h,
          videoUri = path,
          totalThumbnailCount = thumbCount,
          startTime = startTime,
          endTime = endTime,
          timePointMap = timeMap,
          thumbnailSingleCallback = callback
        )
      }
    }
  }

  /**
   * Requests square thumbnails for an editor timeline. Width and height are the video dimensions
   * given to the config, not the view size.
   */
  fun loadTimelineThumbs(timeline: SSPEditorTimeline?, width: Int, height: Int) {
    if (timeline == null || isThumbLoading) {
      return
    }
    isThumbLoading = true
    post {
      val itemWidth = DisplayUtils.dpToPx(context = context, dp = ITEM_WIDTH.toFloat())
      // Number of cells that fit the padded width, written to the log for comparison with
      // thumbCount.
      val computeCount =
        (this.width - paddingLeft - paddingRight) / (itemWidth)
          .toDouble()
      val timelineDuration = timeline.duration()
      // Evenly spaced points starting at zero. A duration of 9.0 with 9 cells gives 0.0, 1.0 …
      // 8.0, so the last point falls one step before the end.
      val timePoints = DoubleArray(thumbCount) { i: Int ->
        i * (timelineDuration / thumbCount)
      }
      Logger.info(
        TAG,
        "startShoot, timelineDuration: $timelineDuration, totalThumbnailCount: $thumbCount, computeTotalCount: $computeCount, displayRange: ${timeline.allClips?.map { it.displayRange }
          ?.joinToString { it.toString() }}, clipRange: ${timeline.allClips?.map { it.clipRange }
          ?.joinToString { it.toString() }}"
      )
      Logger.info(TAG, "startShoot, timePoints: ${timePoints.joinToString()}")
      val config = ThumbnailConfigBuilder()
        .setStartTime(0.0)
        .setEndTime(timelineDuration)
        .setTimeline(timeline)
        .setTimestamps(timePoints)
        .setWidth(
          DisplayUtils.dpToPx(
            context = context,
            dp = ITEM_WIDTH.toFloat()
          )
        )
        .setHeight(
          DisplayUtils.dpToPx(
            context = context,
            dp = ITEM_WIDTH.toFloat()
          )
        )
        .setRotation(0)
        .setVideoWidth(width)
        .setVideoHeight(height)
        .setUseCache(true)
        .build()
      val listener = TimelineThumbListener(this)
      com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager.requestThumbnails(
        config,
        listener
      )
    }
  }

  /**
   * The work runs posted, so width and padding are read when the block runs. Padding set here is
   * subtracted again by later calls.
   */
  fun setTrimParams(params: VoiceOverTrimParams) {
    trimParams = params
    post {
      val displayWidth = width
      val itemWidth = DisplayUtils.dpToPx(context, ITEM_WIDTH.toFloat())
      // With width 1000, padding 40 on each side and itemWidth 96, originCount is 920 / 96 = 9.58
      // and ceilCount is 10.
      val originCount = (displayWidth - paddingLeft - paddingRight) / itemWidth.toDouble()
      val ceilCount = ceil(originCount)
      Logger.info(
        TAG,
        "setTrimParams, width: $displayWidth, itemWidth: $itemWidth, originCount: $originCount, ceilCount: $ceilCount, showCompleteThumb: ${params.showCompleteThumb}"
      )
      if (params.showCompleteThumb) {
        val ceilNum = ceilCount.toInt()
        if (originCount.toInt() != ceilNum) {
          // Center the thumbnails when a whole number of them fits
          val w = ceilNum * itemWidth
          // In that example 10 × 96 = 960 fits within 1000, so each side gets padding 20. When the
          // total is wider than the view, the padding is left unchanged.
          if (w <= displayWidth) {
            val offset = (displayWidth - w) / 2
            setPadding(offset, paddingTop, offset, paddingBottom)
          }
          thumbCount = ceilNum
        } else {
          thumbCount = ceilCount.toInt()
        }
      } else {
        thumbCount = ceilCount.toInt()
      }
      // A width of zero or less, or padding that fills it, yields a count of zero or below, so the
      // default is used instead.
      if (thumbCount <= 0) {
        thumbCount = DEFAULT_THUMBNAIL_COUNT
      }
      // Rebuilds the adapter cells, which the loaders then replace by position.
      adapter.refreshThumbnails(
        context = context,
        params = params,
        widthDp = ITEM_WIDTH,
        count = thumbCount
      )
    }
  }

  fun setVoiceoverMediaFrameViewListener(voiceoverMediaFrameViewListener: VoiceoverMediaFrameViewListener) {
    this.listener = voiceoverMediaFrameViewListener
  }

  fun addHighlightRange(range: MediaTrimHighlightView.Range<Float, Float>) {
    highlightView.addRange(range)
  }

  fun setHighlightRanges(rangeList: List<MediaTrimHighlightView.Range<Float, Float>>) {
    highlightView.addRanges(rangeList)
  }

  fun clearHighlights() {
    highlightView.clear()
  }

  fun isPlaying(): Boolean {
    return seekBar.isDragSeeking()
  }

  fun isDragging(): Boolean {
    return seekBar.getPlayStateWhenDrag()
  }

  fun setHighlightColor(color: String) {
    highlightView.setColor(color)
  }

  fun setPlayStateWhenDrag(play: Boolean) {
    seekBar.setPlayStateWhenDrag(play)
  }

  fun setSeekBarEnabled(enabled: Boolean) {
    seekBar.isEnabled = enabled
  }

  fun removeHighlightRange(range: MediaTrimHighlightView.Range<Float, Float>) {
    highlightView.replaceLastRange(range)
  }

  fun setHighlightProgress(progress: Float) {
    highlightView.updateRangeEnd(progress)
  }

  /**
   * Receives bitmaps from the file loader. It holds the view weakly, so a pending load does not
   * keep the view alive.
   */
  class TrimThumbCallback(view: SSZVoiceoverMediaFrameView) :
    ThumbnailCallback<Bitmap?, Int> {
    private val viewRef = WeakReference(view)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBitmapReady(bitmap: Bitmap?, position: Int) {
      // A null bitmap leaves the cell at that position unchanged.
      if (bitmap == null) {
        return
      }
      val frameView = viewRef.get() ?: return
      ThreadManager.getInstance().postOnUiThread {
        frameView.adapter.replaceBitmap(position, bitmap)
      }
    }
  }

  /**
   * Receives timeline thumbnails and writes them to cells in arrival order, counted by thumbIndex,
   * not by the index argument.
   */
  class TimelineThumbListener(view: SSZVoiceoverMediaFrameView) :
    ThumbnailListener {
    private var thumbIndex = 0
    private val viewRef = WeakReference(view)
    override fun onThumbSuccess(
      timestamp: Long,
      index: Int,
      clip: SSPEditorClip?,
      thumbBitmap: Bitmap?
    ) {
      Logger.debug(TAG, "onThumbSuccess, index: $index, unifyIndex: $thumbIndex, pts: $timestamp, path: ${clip?.path}")
      val frameView = viewRef.get() ?: return
      // thumbIndex advances inside the block, so cells fill in the order the blocks run.
      ThreadManager.getInstance().postOnUiThread {
        // Failed frames fall back to the default thumbnail
        frameView.adapter.replaceBitmap(thumbIndex++, thumbBitmap ?: frameView.defaultBmp)
      }
    }

    override fun onThumbFinish() {
      Logger.debug(TAG, "onThumbFinish")
    }

    override fun onThumbCancel() {
      Logger.debug(TAG, "onThumbCancel")
    }

    /**
     * Only logs the failure. It does not advance thumbIndex, so the cell keeps its previous image.
     */
    override fun onThumbFailed(
      timestamp: Long,
      index: Int,
      errorCode: Int,
      errorMsg: String
    ) {
      Logger.debug(
        TAG,
        "onThumbFailed, pts: $timestamp, index: $index, errorMsg: $errorMsg"
      )
    }
  }

  /**
   * Implemented by the owner to drive playback from drags on the seek bar.
   */
  interface VoiceoverMediaFrameViewListener {
    fun onSeek(time: Long, play: Boolean, changePlayState: Boolean)

    fun onSeekStart()

    fun onSeekEnd()
  }

  /** The same events in the seek bar's terms: a drag starts, seeks and stops. */
  interface FrameViewListener : VoiceoverMediaFrameViewListener {
    fun onStartTrackingTouch()

    fun onStopTrackingTouch()

    override fun onSeekStart() = onStartTrackingTouch()

    override fun onSeekEnd() = onStopTrackingTouch()
  }
}
