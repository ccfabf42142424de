/*
 * Overlays editable stickers on a video preview and decides, for each playback position, which
 * stickers are shown and which GIF frame they display. Construction inflates the layout, adds a
 * hidden tooltip menu to the item container and builds a StickerDurationController with a text
 * handler and an editor handler. Callers supply state through initData or the setters, size the
 * container with resizeContainer, then call initStickerVms, which scales each sticker and passes
 * it to the controller. Clicks, selection, edits, additions and removals arrive through the
 * StickerContainerHost overrides, update the shared selection fields and hasChangedStickers, and
 * are forwarded to the StickerActionCallback listener.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.sticker.StickerType
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickLayerMsg
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.duration.StickerDurationController
import com.dalveren.sz.mediasdk.ui.view.edit.gif.EditorHolder
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.gif.SSZMediaGifImageView
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker.StickerMenuView
import kotlin.math.abs

/**
 * Only the two-argument constructor is declared, which is what the ViewConstructor lint
 * suppression covers.
 */
@SuppressLint("ViewConstructor")
class SSZStickerDurationView : LinearLayout, StickerSelectionListener {

    private var videoContainer: FrameLayout? = null
    private var itemContainer: RelativeLayout? = null
    /**
     * Outer area whose current width and height resizeContainer fits the item container into.
     */
    private var sourceView: RelativeLayout? = null
    var stickerDurationInstance: StickerDurationController? = null

    private var lastSelectSticker: StickerVm? =
        null // 点击贴纸的时候放置状态，这里的状态不包括剪切的状态

    /**
     * Trim window of lastSelectSticker, looked up from dataSource on a click; its chooseLeftTime
     * is the position used when a click refreshes visibility and when initStickerVms sets initial
     * visibility.
     */
    private var lastSelectStickerTrimInfo: TrimVideoParams? = null

    /**
     * Each entry pairs a sticker with an optional trim window; a null trimVideoParams makes the
     * sticker visible at every position.
     */
    private var dataSource: ArrayList<SSZMediaStickerTrimParam>? = null
    private var listener: StickerActionCallback? = null

    /**
     * Holds each sticker at most once; a repeated sticker is removed and re-added, so the last
     * element is the most recently clicked or changed one.
     */
    private val hasChangedStickers = mutableListOf<StickerVm>()

    /**
     * Ratio of the on-screen container width to the video layout width, multiplied into every
     * sticker's scale by initStickerVms, so resizeContainer has to run first.
     */
    private var stickerScale = 1.0f

    private var tooltipView: StickerMenuView? = null

    /**
     * Set when selection moves to another sticker or any sticker changes; nothing in this class
     * resets it.
     */
    var needSaveChange: Boolean = false

    /**
     * Whole-video trim whose chooseLeftTime is the GIF frame base for every sticker except the
     * selected one.
     */
    private var videoTrimParams: TrimVideoParams? = null

    /**
     * Latest isSelected value from onStickerSelected; refreshTooltip shows the menu only while it
     * is true.
     */
    private var stickerSelectionActive = false

    private val logTag = "SSZStickerDurationView"

    override fun getItemContainer(): ViewGroup? = itemContainer
    override fun getSourceView(): RelativeLayout? = sourceView

    fun getLastSelectSticker() = lastSelectSticker

    fun getVideoContainerView() = videoContainer

    fun getHasChangedStickers(): List<StickerVm> = hasChangedStickers

    fun setLastSelectSticker(sticker: StickerVm?) {
        this.lastSelectSticker = sticker
    }

    fun getLastSelectStickerTrimInfo() = lastSelectStickerTrimInfo

    fun setLastSelectStickerTrimInfo(trimInfo: TrimVideoParams?) {
        this.lastSelectStickerTrimInfo = trimInfo
    }

    /**
     * Order matters: initTooltip adds the menu to itemContainer, which is only assigned by
     * inflateViews.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateViews()
        initTooltip()
        initStickerDurationController()
    }

    /**
     * Wraps this view in the controller's callback, then registers the text and editor handlers;
     * calling it again replaces the controller and its handlers.
     */
    fun initStickerDurationController() {
        stickerDurationInstance = StickerDurationController(
            context,
            StickerDurationController.DurationCallbackWrapper(StickerDurationController.DurationCallbackImpl(this))
        )
        val editTextController = EditTextController<TextEditInfo>(true)
        stickerDurationInstance!!.registerEditor(editTextController)

        val editorController = EditorHolder<GifStickerVm>()
        stickerDurationInstance!!.registerEditor(editorController)
    }

    /**
     * Letterboxes the item container inside sourceView at the video's aspect ratio. Example:
     * sourceView 1080x2000 and video 720x1280 with zero left margin; 2000/1080 is about 1.85,
     * above 1280/720 of about 1.78, so width 1080, height 1920, topMargin (2000-1920)/2 = 40.
     */
    fun resizeContainer(videoLayout: MediaPickLayerMsg?) {
        if (null == videoLayout
            || videoLayout.containerHeight <= 0 || videoLayout.containerWidth <= 0
        ) {
            // Missing or non-positive video dimensions leave the layout and stickerScale
            // untouched.
            return
        }
        val containerHeight = sourceView?.height ?: 0
        val containerWidth = sourceView?.width ?: 0
        val layoutParams = itemContainer?.layoutParams as RelativeLayout.LayoutParams
        // Fits the width when the outer area is relatively taller than the video and the video has
        // no left margin; otherwise fits the height and centres horizontally.
        if (videoLayout.containerLeftMargin == 0 && containerHeight.toFloat() / containerWidth > videoLayout.containerHeight.toFloat() / videoLayout.containerWidth) {
            layoutParams.width = containerWidth
            val height = (containerWidth.toFloat() * (videoLayout.containerHeight.toFloat() / videoLayout.containerWidth)).toInt()
            layoutParams.height = height
            layoutParams.leftMargin = 0
            layoutParams.topMargin = (containerHeight - height) / 2
        } else {
            val width =
                (containerHeight.toFloat() / (videoLayout.containerHeight.toFloat() / videoLayout.containerWidth)).toInt()
            layoutParams.width = width
            layoutParams.height = containerHeight
            layoutParams.leftMargin = (containerWidth - width) / 2
            layoutParams.topMargin = 0
        }
        itemContainer?.layoutParams = layoutParams
        sourceView?.requestLayout()

        // For the example above, 1080 / 720 gives a scale of 1.5.
        stickerScale =
            layoutParams.width.toFloat() / videoLayout.containerWidth.toFloat()
        Logger.info("StickerDurationView", "initStickerVms mRlStickerContainer.getMeasuredWidth(): ${itemContainer?.measuredWidth} ,layoutParams.width:${layoutParams.width}")
        Logger.info("StickerDurationView", "initStickerContainer mStickerScale=$stickerScale")
    }


    @Suppress("MemberVisibilityCanBePrivate")
    fun initTooltip() {
        tooltipView = StickerMenuView(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tooltipView?.visibility = View.GONE
        // Needs itemContainer to be inflated already; the tooltip lives inside the item container
        // so it moves with the stickers.
        itemContainer!!.addView(tooltipView, params)
    }

    @Suppress("unused")
    fun initStickerVms() {
        Logger.info(logTag, " init stickerVms")
        // Position used to choose each sticker's starting visibility, 0 when no sticker trim is
        // selected.
        val chooseLeftTime = lastSelectStickerTrimInfo?.chooseLeftTime ?: 0L
        // 设置贴纸数据
        dataSource?.let { it ->
            for (item in it) {
                val stickerVm = item.stickerVm
                stickerVm?.let {
                    Logger.info("StickerDurationView", "initStickerVms stickerVm: $stickerVm")
                    // Each call multiplies scale and fix_scale again, so the same data is meant to
                    // pass through here once.
                    stickerVm.scale *= stickerScale
                    stickerVm.fix_scale *= stickerScale
                    stickerVm.controlVisibile = true
                    // Hidden only when the sticker has a trim window and the position lies outside
                    // it; with window 1000..3000, position 500 gives INVISIBLE and 2000 gives
                    // VISIBLE.
                    stickerVm.defaultVisibile = if (item.trimVideoParams != null &&
                        (chooseLeftTime < item.trimVideoParams!!.chooseLeftTime ||
                        chooseLeftTime > item.trimVideoParams!!.chooseRightTime)) View.INVISIBLE else View.VISIBLE
                    // updateStickerVisibility skips a sticker until hasInit is true again.
                    stickerVm.hasInit = false
                    stickerDurationInstance?.addSticker(stickerVm)
                }
            }
        }
        if (lastSelectSticker?.stickerView != null) { lastSelectSticker?.stickerView?.isSelected = true }
    }

    /**
     * Only stores state; nothing is drawn until initStickerVms or updateStickerVisibility runs.
     */
    fun initData(
        lastSelectSticker: StickerVm?,
        lastSelectStickerTrimInfo: TrimVideoParams?,
        dataSource: ArrayList<SSZMediaStickerTrimParam>?,
        videoTrimParams: TrimVideoParams?
    ) {
        Logger.info(logTag, " initData-----")
        this.lastSelectSticker = lastSelectSticker
        this.lastSelectStickerTrimInfo = lastSelectStickerTrimInfo
        this.videoTrimParams = videoTrimParams
        this.dataSource = dataSource
    }

    @SuppressLint("InflateParams")
    fun inflateViews() {
        // Attaches the inflated layout directly to this LinearLayout, so the returned view is this
        // view itself.
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_sticker_duration, this, true)
        videoContainer = view?.findViewById(ViewIds.video_container)
        itemContainer = view?.findViewById(ViewIds.item_container)
        sourceView = view?.findViewById(ViewIds.source_view)
    }

    override fun onClickSticker(stickerVm: StickerVm?) {
        stickerVm ?: return
        Logger.info(logTag, " onClickSticker $stickerVm")
        if (stickerVm == lastSelectSticker && lastSelectSticker?.stickerView?.isSelected == true && tooltipView?.visibility == View.VISIBLE) {
            // 如果选中的还是同一个贴纸，并且显示了菜单，则不处理
            return
        }
        // Moves the sticker to the end of hasChangedStickers.
        if (hasChangedStickers.contains(stickerVm)) {
            hasChangedStickers.remove(stickerVm)
        }
        hasChangedStickers.add(stickerVm)
        // Only a different sticker switches selection: the old one is deselected, any trim in
        // progress on it is committed, and the new sticker's trim window is looked up.
        when {
            (lastSelectSticker != stickerVm) -> {
                // 需要清楚一下上一次选中的贴纸
                needSaveChange = true
                lastSelectSticker?.stickerView?.isSelected = false

                if (listener?.isPaused() == true) { // 说明有开始进入过剪切
                    // Runs before lastSelectSticker is reassigned, so the listener receives the
                    // sticker being left.
                    listener?.onSaveStickerStatus(lastSelectSticker)
                }

                lastSelectSticker = stickerVm
                // If no entry matches, lastSelectStickerTrimInfo keeps the previous sticker's
                // window.
                dataSource?.let {
                    for (item in it) {
                        if (lastSelectSticker == item.stickerVm) {
                            lastSelectStickerTrimInfo = item.trimVideoParams
                            break
                        }
                    }
                }
            }
        }

        stickerVm.stickerView.isSelected = true
        tooltipView?.show(stickerVm)
        Logger.info("StickerDurationView", "onClickSticker mStickerTrimVideoParams$lastSelectStickerTrimInfo")

        listener?.onStickerSelected(stickerVm)
        // gif 贴纸播放
        if (StickerType.Gif.code == stickerVm.type && !stickerVm.isComponentV2) {
            // Non-V2 GIF stickers are rewound and held paused when clicked.
            val gifImageView = getGifImageView(stickerVm)
            gifImageView?.reset()
            gifImageView?.pause()
        }
        // Refreshes all stickers at the selected sticker's trim start with forceShow, so the
        // selected sticker is judged by its own stored window rather than the listener's trim
        // times.
        updateStickerVisibility(lastSelectStickerTrimInfo?.chooseLeftTime?.toInt() ?: 0, true)
    }

    /**
     * Returns null for V2 stickers, so every GIF path here ignores them.
     */
    fun getGifImageView(stickerVm: StickerVm): SSZMediaGifImageView? {
        if (!stickerVm.isComponentV2) {
            return stickerVm.stickerView.findViewById(ViewIds.gif_image)
        }
        return null
    }

    /**
     * Restores the highlight and menu only if the sticker's view is currently visible; GIF
     * stickers are paused in every case.
     */
    fun reselectLastSticker() {
        val stickerVm = lastSelectSticker
        if (stickerVm != null && stickerVm.stickerView.visibility == View.VISIBLE) {
            stickerVm.stickerView.isSelected = true
            tooltipView?.show(stickerVm)
        }
        pauseGifStickers()
    }

    /**
     * Keeps lastSelectSticker, so reselectLastSticker can restore the selection later.
     */
    fun clearSelection() {
        lastSelectSticker?.let { sticker ->
            sticker.stickerView?.isSelected = false
        }
        tooltipView?.visibility = View.GONE
    }
    /**
     * Shows the menu again only for a selected V2 sticker while selection is active.
     */
    fun refreshTooltip() {
        lastSelectSticker?.let { stickerVm ->
            if (stickerVm.stickerView?.isSelected == true && stickerVm.isComponentV2 && stickerSelectionActive) {
                tooltipView?.show(stickerVm)
            }
        }
    }

    fun pauseGifStickers() {
        if (dataSource.isNullOrEmpty()) { return } else {
            for (item in dataSource!!) {
                val stickerVm = item.stickerVm
                if (StickerType.Gif.code == stickerVm.type && !stickerVm.isComponentV2) {
                    val imageView = getGifImageView(stickerVm)
                    imageView?.pause()
                }
            }
        }
    }


    /**
     * Replaces both selection fields without touching views, the tooltip or hasChangedStickers; a
     * null param clears both.
     */
    fun selectTrimParam(param: SSZMediaStickerTrimParam?) {
        this.lastSelectStickerTrimInfo = param?.trimVideoParams
        this.lastSelectSticker = param?.stickerVm

    }
    /**
     * 设置或者播放的时候会调用这个
     */
    fun updateStickerVisibility(position: Int, forceShow: Boolean) {
        // Sets each initialised sticker's visibility for the given position and keeps non-V2 GIF
        // frames in step with it; nothing happens without a dataSource.
        val datas = dataSource ?: return
        // While the listener reports playback the tooltip is hidden and visible GIFs animate;
        // otherwise GIFs are paused and seeked to a computed frame.
        val trimShowing = listener?.isPlaying() ?: false
        val inClipMode = listener?.isPaused() ?: false
        if (trimShowing && tooltipView?.visibility == View.VISIBLE) {
            tooltipView?.visibility = View.GONE
        }
        for (item in datas) {
            val stickerVm = item.stickerVm
            if (stickerVm.stickerView == null) {
            } else if (stickerVm.hasInit) {
                // Window bounds are inclusive at both ends.
                var visibility =
                    if (item.trimVideoParams != null && (position < item.trimVideoParams!!.chooseLeftTime || position > item.trimVideoParams!!.chooseRightTime)) View.INVISIBLE else View.VISIBLE
                // During clipping the selected sticker follows the listener's live trim range
                // instead, and the tooltip and highlight follow its visibility.
                if (inClipMode && lastSelectSticker === stickerVm) {
                    var startTime = listener?.getChooseLeftTime() ?: 0L
                    var endTime = listener?.getChooseRightTime() ?: 0L
                    // forceShow uses the sticker's stored window, which is what a click passes in.
                    if (forceShow && item.trimVideoParams != null) {
                        startTime = item.trimVideoParams!!.chooseLeftTime
                        endTime = item.trimVideoParams!!.chooseRightTime
                    }
                    if (position in startTime..endTime) {
                        visibility = View.VISIBLE
                        if (tooltipView?.visibility == View.GONE) {
                            tooltipView?.show(stickerVm)
                            stickerVm.stickerView.isSelected = true
                        }
                    } else {
                        visibility = View.INVISIBLE
                        tooltipView?.visibility = View.GONE
                        stickerVm.stickerView.isSelected = false
                    }
                }
                if (StickerType.Gif.code == stickerVm.type && !stickerVm.isComponentV2) {
                    val gifImageView = getGifImageView(stickerVm) ?: return
                    // A visible GIF stops if its view is currently hidden, otherwise starts
                    // playing if it is not already animating.
                    if (trimShowing && visibility == View.VISIBLE) {
                        if (stickerVm.stickerView.visibility == View.GONE || stickerVm.stickerView.visibility == View.INVISIBLE) {
                            gifImageView.stop()
                        } else if (!gifImageView.isAnimating()) {
                            gifImageView.play()
                        }
                    }
                    if (!trimShowing) {
                        if (gifImageView.isAnimating()) {
                            gifImageView.pause()
                        }
                        // Frames count from the video trim start, or from the live trim start for
                        // the selected sticker.
                        var leftTime =
                            if (videoTrimParams != null) videoTrimParams!!.chooseLeftTime else 0L
                        if (stickerVm == lastSelectSticker) {
                            leftTime = listener?.getChooseLeftTime() ?: 0L
                        }
                        val duration = gifImageView.duration
                        val totalFrame = gifImageView.totalFrame
                        Logger.info(logTag, " upd sticker visible gifDuration $duration totalFrame $totalFrame")
                        if (totalFrame <= 0 || duration <= 0) {
                        } else {
                            val currentFrame = gifImageView.currentFrameIndex
                            Logger.info(logTag, " current frame $currentFrame -----")
                            if (position > leftTime) {

                                // Loops the GIF over its duration. Example: position 2500, base
                                // 1000, duration 1000, 20 frames: 1500 % 1000 = 500, 500/1000*20 =
                                // frame 10.
                                val index = (((position - leftTime).toInt() % duration) / duration.toFloat() * totalFrame).toInt()
                                // A difference of one frame is tolerated to avoid repeated seeks.
                                if (abs(currentFrame - index) > 1) {
                                    gifImageView.seekToFrame(index)
                                }
                            } else if (currentFrame > 1) {
                                gifImageView.seekToFrame(0)
                            }
                        }
                    }
                }
                Logger.info(logTag, "visibile = $visibility sticker type = ${stickerVm.type}")
                stickerVm.stickerView.visibility = visibility
            }
        }
    }

    fun getStickerScale() = stickerScale

    fun setStickerScale(mStickerScale: Float) {
        this.stickerScale = mStickerScale
    }

    fun getVideoTrimParams() = videoTrimParams

    fun setVideoTrimParams(videoTrimParams: TrimVideoParams?) {
        this.videoTrimParams = videoTrimParams
    }

    fun setListener(listener: StickerActionCallback?) {
        this.listener = listener
    }

    fun setDataSource(data: ArrayList<SSZMediaStickerTrimParam>?) {
        dataSource = data
    }

    /**
     * Selection goes through onClickSticker first; V2 stickers are then forced to be the last
     * selected one.
     */
    override fun onStickerSelected(isSelected: Boolean, sticker: StickerVm?) {
        if (isSelected) {
            sticker?.let {
                onClickSticker(it)
                if (lastSelectSticker != it && it.isComponentV2) {
                    lastSelectSticker = it
                }
            }
        }
        stickerSelectionActive = isSelected
        listener?.onStickerTouchEvent(isSelected, sticker)
        // On deselection the menu is still shown for the sticker.
        if (!stickerSelectionActive && sticker != null) {
            tooltipView?.show(sticker)
        }
    }

    override fun onStickerChanged(sticker: StickerVm, shouldSave: Boolean) {
        if (hasChangedStickers.contains(sticker)) {
            hasChangedStickers.remove(sticker)
        }
        hasChangedStickers.add(sticker)
        needSaveChange = true
        sticker.stickerView?.let {
            // Non-V2 stickers show the menu while selected; V2 stickers show it only when the
            // change is to be saved.
            if ((it.isSelected && !sticker.isComponentV2) || (shouldSave && sticker.isComponentV2)) {
                tooltipView?.show(sticker)
            }
            Logger.info("StickerDurationView", " onStickerChanged view.isSelected():${it.isSelected} selectMaskView.getVisibility():${tooltipView!!.visibility}")
        }
        // Every change marks the sticker and needSaveChange, but only saved changes reach the
        // listener.
        if (shouldSave) {
            listener?.onStickerReleased(sticker)
        }
    }

    fun onGifPathChanged(sticker: StickerVm, gifFilePath: String) {
        listener?.onGeneratePathSuccess(sticker, gifFilePath)
    }

    /**
     * Re-shows the menu when the added sticker is the selected one and is already highlighted.
     */
    override fun addSticker(sticker: StickerVm) {
        Logger.info(logTag, "add Sticker")
        if (sticker == lastSelectSticker && sticker.stickerView?.isSelected == true) {
            tooltipView?.show(sticker)
        }
        if ((StickerType.Gif.code == sticker.type) && sticker.stickerView != null && !sticker.isComponentV2) {
            val gifImageView = sticker.stickerView.findViewById<SSZMediaGifImageView>(ViewIds.gif_image)
            // The pause is posted 20 ms later instead of running at once.
            gifImageView.postDelayed({ gifImageView.pause() }, 20L)
        }
        listener?.onAddStickerView(sticker)
    }

    override fun onStickerRemoved(sticker: StickerVm) {
        listener?.onStickerRemoved(sticker)
    }

    /** The sticker's content is ready: the page renders it to a mask for the player. */
    override fun requestStickerMask(stickerVm: StickerVm) {
        listener?.onStickerLoadSuccess(stickerVm)
    }

}
