/*
 * Sticker layer of the multiple edit page: the sticker container laid over the preview (sized to
 * the video by updateLayoutSize), the StickerManager that lays out and moves its stickers, and the
 * SSZStickerViewModel that keeps the player's rendering, the export entities and the trim windows
 * of those stickers. Stickers come from the sticker picker (showStickerPanel), the text editor
 * (onTextEditDone) and the job's saved entities (setStickerEntities); the page hears of them
 * through its StickerCallback. A sticker shows only within its window as playback moves
 * (onProgress); dragging one onto the delete area removes it.
 */
package com.dalveren.sz.mediasdk.editpage.panel.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.data.AdaptRegion
import com.dalveren.sz.mediasdk.databinding.MediaSdkStickerContainerBinding
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.network.MediaListRequest
import com.dalveren.sz.mediasdk.sticker.StickerHost
import com.dalveren.sz.mediasdk.sticker.StickerType
import com.dalveren.sz.mediasdk.sticker.framwork.StickerController
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerDialogLauncher
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerIcon
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerPickDialog
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.edit.duration.DurationItem
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.gif.SSZMediaGifImageView
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.SSZMediaStickerContainer
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.player.bean.TextInfo
import editor.MediaEditor
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SuppressLint("ViewConstructor")
class StickerPanelView(context: Context, private val callback: StickerCallback) : FrameLayout(context),
    StickerHost, StickerManager.Listener {

    private val binding = MediaSdkStickerContainerBinding.inflate(LayoutInflater.from(context), this, true)

    val container: SSZMediaStickerContainer = binding.stickerContainer

    private val deleteView = RelativeLayout(context)

    private val stickerManager = StickerManager(context, this)

    val viewModel = SSZStickerViewModel(callback, stickerManager)

    /** The sticker last tapped or touched; null once it is removed or the layer is reset. */
    var editStickerVm: StickerVm? = null
        private set

    var containerWidth = 0
        private set

    var containerHeight = 0
        private set

    private var containerTop = 0

    /** The picker's icons, kept between openings; fetched with the view model from iconUrl. */
    var iconUrl: String = MediaListRequest.url(MediaListRequest.STICKER_ICONS)

    private val pickerExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val pickerSource = object : com.dalveren.sz.mediasdk.sticker.StickerManager {
        override fun getStickerIcons(): List<StickerIcon> {
            val icons = viewModel.fetchIconsFromNet(iconUrl) ?: return emptyList()
            return icons.map { icon ->
                StickerIcon().apply {
                    imageId = icon.id
                    stickIconUrl = icon.url
                    stickerType = if (icon.type == TYPE_GIF) StickerType.Gif else null
                }
            }
        }

        override fun getExecutor(): Executor = pickerExecutor

        override fun onDialogDismissed() {
            viewModel.reportPageLeave()
        }

        override fun onRefreshClicked() {
            Logger.info(TAG, "sticker icons refreshed")
        }

        override fun onIconsShown() {
            viewModel.reportPageEnter()
        }

        override fun onIconsEmpty() {
            Logger.info(TAG, "no sticker icons")
        }

        override fun onIconBound(imageId: String, position: Int) {
            viewModel.reportStickerClick(imageId, position)
        }
    }

    private val pickerLauncher = StickerDialogLauncher(pickerSource, StickerController { pickerSource })

    /** Texts of the text stickers, for the page's text track. */
    val textInfoList: List<TextInfo>
        get() = stickerManager.getAllStickers().filterIsInstance<TextEditInfo>().map { TextInfo(it.objectId) }

    init {
        stickerManager.setTextController(viewModel.stickerNotifier)
        stickerManager.registerPlugin(viewModel.gifNotifier)
        deleteView.visibility = View.GONE
        val deleteSize = DisplayUtils.dpToPx(context, 64)
        addView(deleteView, LayoutParams(deleteSize, deleteSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    /**
     * The GIF components hand a downloaded GIF's file to the current editor's view: this layer is
     * that view while its window has focus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MediaEditor.getInstance().setCurrentEditor(MediaEditor.Editor(this))
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            MediaEditor.getInstance().setCurrentEditor(MediaEditor.Editor(this))
        }
    }

    override fun onDetachedFromWindow() {
        if (MediaEditor.getInstance().currentEditor.sourceView === this) {
            MediaEditor.getInstance().setCurrentEditor(null)
        }
        super.onDetachedFromWindow()
    }

    /** Fits the sticker container to the video area (width x height, below the region's top). */
    fun updateLayoutSize(width: Int, height: Int, adaptRegion: AdaptRegion?) {
        containerWidth = width
        containerHeight = height
        containerTop = adaptRegion?.marginTop ?: 0
        val params = container.layoutParams as LayoutParams
        params.width = width
        params.height = height
        params.topMargin = containerTop
        container.layoutParams = params
        binding.editLine.setContainerSize(width, height)
        viewModel.updateContainerSize(width, height, 0, containerTop, width, containerTop + height)
    }

    fun setPageInfo(jobId: String?, businessId: String?, subPageName: String?) {
        viewModel.composeId = jobId ?: ""
        viewModel.sourceTag = subPageName ?: ""
        viewModel.sessionId = TrackUtils.getSessionId(jobId, subPageName) ?: ""
        Logger.info(TAG, "setPageInfo: business = $businessId")
    }

    /** Copies the container's geometry into a sticker about to be shown. */
    fun setContainerInfoForSticker(stickerVm: StickerVm) {
        stickerVm.containerWidth = containerWidth
        stickerVm.containerHeight = containerHeight
        stickerVm.uiWidth = width
        stickerVm.uiHeight = height
        stickerVm.halfUiWidth = 0
        stickerVm.halfUiHeight = containerTop
    }

    /** paused: the GIF stickers stop moving (while an editor or panel is up). */
    fun setStickerGifState(paused: Boolean) {
        for (stickerVm in stickerManager.getAllStickers()) {
            if (stickerVm !is GifStickerVm) {
                continue
            }
            val gifView = stickerVm.stickerView?.findViewById<View>(ViewIds.iv_gif) as? SSZMediaGifImageView ?: continue
            if (paused) gifView.pauseAnimation() else gifView.startAnimation()
        }
    }

    fun pause() = setStickerGifState(true)

    fun resume() = setStickerGifState(false)

    fun reportTextInfo() {
        viewModel.reportAllStickers()
    }

    fun reportStickers(actionType: String) {
        viewModel.reportStickerActions(actionType, stickerManager.getAllStickers())
    }

    fun isStickerLimitReached(): Boolean =
        stickerManager.getAllStickers().count { it !is TextEditInfo } >= MAX_STICKER_COUNT

    fun isTextLimitReached(): Boolean =
        stickerManager.getAllStickers().count { it is TextEditInfo } >= MAX_TEXT_COUNT

    /** Opens the sticker picker; a picked icon becomes a sticker in the middle of the video. */
    fun showStickerPanel(fragmentManager: FragmentManager) {
        viewModel.reportPageOpen()
        pickerLauncher.show(fragmentManager, StickerPickDialog.OnStickerPickListener { icon, w, h, index ->
            viewModel.trackHelperRelease(icon.imageId ?: "", index)
            val stickerVm: StickerVm = if (icon.stickerType == StickerType.Gif) {
                GifStickerVm().apply {
                    url = icon.stickIconUrl
                    pixelWidth = w
                    pixelHeight = h
                    type = StickerType.Gif.code
                }
            } else {
                ImageStickerVm().apply {
                    url = icon.stickIconUrl
                    pixelWidth = w
                    pixelHeight = h
                }
            }
            stickerVm.id = icon.imageId
            stickerVm.objectId = UUID.randomUUID().toString()
            stickerVm.pivotXPos = 0.5f
            stickerVm.pivotYPos = 0.5f
            stickerManager.addSticker(stickerVm)
        })
    }

    /** Puts back the job's saved stickers with their windows. */
    fun setStickerEntities(entities: List<StickerCompressEntity>?) {
        entities ?: return
        for (entity in entities) {
            val stickerVm = entity.stickerVm ?: continue
            if (stickerManager.findSticker(stickerVm) != null) {
                continue
            }
            entity.stickerTrimParams?.let { viewModel.addStickerTrimParams(stickerVm, it) }
            stickerVm.addFromDraft = true
            stickerVm.resetMoveTime()
            stickerManager.addSticker(stickerVm)
        }
    }

    fun onDurationChanged(item: DurationItem) {
        viewModel.onTrimParamsUpdated(item)
    }

    /** Shows each laid-out sticker only within its window; the touched one is left alone. */
    fun onProgress(progress: Long) {
        for (stickerVm in stickerManager.getAllStickers()) {
            val view = stickerVm.stickerView ?: continue
            if (!stickerVm.hasInit || (viewModel.stickerTouchDown && stickerVm === editStickerVm)) {
                continue
            }
            view.visibility = if (viewModel.isStickerVisibleAtTime(stickerVm, progress)) View.VISIBLE else View.INVISIBLE
        }
    }

    fun setEditingStickerHidden(hidden: Boolean) {
        editStickerVm?.setVisibility(if (hidden) View.GONE else View.VISIBLE)
    }

    fun setIsCreateText(create: Boolean) {
        viewModel.createText = create
    }

    /** isCreate: a new text; ttsPosition: the TTS voice picked for it. */
    fun onTextEditDone(info: TextEditInfo, isCreate: Boolean, isTrim: Boolean, ttsPosition: Int) {
        Logger.info(TAG, "onTextEditDone: isTrim = $isTrim; tts = $ttsPosition")
        setContainerInfoForSticker(info)
        if (info.objectId.isNullOrEmpty()) {
            info.objectId = UUID.randomUUID().toString()
            info.pivotXPos = 0.5f
            info.pivotYPos = 0.5f
        }
        viewModel.handleTextEditDone(info, isCreate)
        setTrashVisible(true)
        setGestureEnabled(true)
        setStickerGifState(false)
    }

    fun onTextExitAnimationStart(info: TextEditInfo, isCreate: Boolean, isChange: Boolean) {
        viewModel.handleTextEditExit(info, isCreate, isChange)
    }

    fun setTrashVisible(visible: Boolean) {
        deleteView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.editLine.setDeleteViewVisible(visible)
    }

    /** While disabled the container keeps touches from the stickers. */
    fun setGestureEnabled(enabled: Boolean) {
        container.setIntercepting(!enabled)
    }

    fun onGifPathChanged(stickerVm: StickerVm, path: String?) {
        viewModel.addStickerForPlayer(stickerVm, path)
    }

    fun reset() {
        editStickerVm = null
        setTrashVisible(false)
        setGestureEnabled(true)
        viewModel.createText = false
    }

    fun release() {
        viewModel.onClear()
        pickerExecutor.shutdown()
    }

    // StickerManager.Listener

    override fun getHost(): StickerHost = this

    override fun onStickerClick(stickerVm: StickerVm) {
        editStickerVm = stickerVm
        if (stickerVm is TextEditInfo) {
            callback.onStickerShow(stickerVm)
        } else {
            callback.onMenuShow()
        }
    }

    override fun onStickerTouchMove(isDown: Boolean, offX: Float, offY: Float, stickerVm: StickerVm) {
        setTrashVisible(isDown)
    }

    override fun onStickerTouch(isDown: Boolean, stickerVm: StickerVm) {
        editStickerVm = stickerVm
        viewModel.onStickerTouchStateChanged(isDown, stickerVm, true)
    }

    override fun onStickerAdded(stickerVm: StickerVm) {
        viewModel.handleAddSticker(stickerVm)
        if (!stickerVm.addFromDraft) {
            callback.onStickerAdd(stickerVm, 0)
        }
    }

    /** An image sticker is loaded: its mask is saved and it is drawn by the player. */
    override fun onStickerLoaded(stickerVm: StickerVm) {
        viewModel.generateCoverPath(stickerVm)
    }

    override fun onStickerRemoved(stickerVm: StickerVm, gesture: Boolean) {
        if (gesture) {
            viewModel.reportStickerOperation(stickerVm, "delete")
        }
        viewModel.removeSticker(stickerVm)
    }

    // StickerHost

    override fun bindSticker(stickerVm: StickerVm) = setContainerInfoForSticker(stickerVm)

    override fun addStickerView(view: View) {
        container.addView(view, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun removeStickerView(view: View?, vm: StickerVm?, gesture: Boolean) {
        container.removeView(view)
        if (vm != null && vm === editStickerVm) {
            editStickerVm = null
        }
    }

    override fun onStickerCleared() {
        editStickerVm = null
    }

    override fun getSourceView(): ViewGroup = this

    override fun getContainer(): ViewGroup = container

    override fun getCenterLocation(): IntArray = binding.editLine.centerLocation

    override fun setAlignLineVisible(visibility: Boolean) {
        binding.editLine.setLinesVisible(visibility)
    }

    override fun getDeleteView(): ViewGroup = deleteView

    override fun setStickerDragging(dragging: Boolean) {
        clipChildren = !dragging
    }

    override fun setAlignLineActive(active: Boolean) {
        binding.editLine.setLinesActive(active)
    }

    companion object {
        private const val TAG = "StickerPanelView"
        private const val TYPE_GIF = "gif"
        private const val MAX_STICKER_COUNT = 10
        private const val MAX_TEXT_COUNT = 10
    }
}
