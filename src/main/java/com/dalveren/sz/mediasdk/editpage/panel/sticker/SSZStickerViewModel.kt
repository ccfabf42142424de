/*
 * Keeps per-sticker editing state for the video edit page and turns it into renderer updates,
 * export entities and tracking events. Stickers come from the StickerManager. Trim windows live in
 * trimParamsMap, renderer descriptors (StickerInfo) in renderableMap keyed by objectId, and export
 * snapshots (StickerCompressEntity) in compressEntityMap and in the job's MediaRenderEntity. A
 * typical path starts with generateCoverPath, which renders a PNG mask on a single-thread
 * executor. That leads to onGeneratePathSuccess and then addStickerForPlayer, which pushes a
 * StickerInfo through the callback and builds the export entity. onTrimParamsUpdated replaces
 * every trim window and re-applies it, and onClear tears the state down; composeId must be set
 * first, since every job lookup uses it.
 */
package com.dalveren.sz.mediasdk.editpage.panel.sticker

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import com.ixtefen.android.appkit.thread.ThreadManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sz.mediasdk.ColorIds
import com.dalveren.sz.mediasdk.DimenIds
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.IoUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.sticker.StickerType
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.uti.UiConfig
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickLayerMsg
import com.dalveren.sz.mediasdk.ui.view.edit.duration.DurationItem
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.gif.EditorHolder
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.hint.HintTooltipHelper
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontInfo
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontStyleManager
import com.dalveren.sz.mediasdk.util.StorageUtils
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.track.BiTrack
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.player.bean.PlayerStickerBean
import com.dalveren.videorecorder.videoengine.renderable.SSZCrossPlatformExtraInfo
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.UnknownHostException
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * callback receives renderable pushes, removed export entities and touch-state changes.
 * stickerInstance decides which stickers exist, so addStickerForPlayer ignores any sticker it no
 * longer holds.
 */
class SSZStickerViewModel(private val callback: StickerCallback, private val stickerInstance: StickerManager) {

    /**
     * True while a touch is down on a sticker. Only onStickerTouchStateChanged sets it, and
     * addStickerForPlayer copies it into the hidden flag of new renderables.
     */
    var stickerTouchDown: Boolean = false
        private set

    @Volatile
    private var executor: ExecutorService? = null

    /**
     * The sticker under the current touch, cleared on lift, so that a touch-down on a different
     * sticker can make the previous one visible again.
     */
    private var currentSticker: StickerVm? = null

    /**
     * videoWidth and videoHeight are copied into every compress entity as the parent video size
     * and stay 0 until assigned.
     */
    var videoWidth: Int = 0

    var videoHeight: Int = 0

    /**
     * Set by handleTextEditDone and onTrimParamsUpdated; while true, handleAddSticker pushes a
     * text sticker to the player right away.
     */
    var createText = false

    /**
     * Key for every EditJobManager lookup and every tracking call; with no matching job, most
     * methods here return early or fall back to defaults.
     */
    var composeId: String = ""

    var sessionId: String = ""

    var sourceTag: String = ""

    /**
     * Constant sent with every BiTrack event.
     */
    val videoType: Int = 1

    val stickerNotifier: EditTextController<Any> = EditTextController(true)

    val gifNotifier: EditorHolder<Any> = EditorHolder()

    /**
     * Mask-backed export entity per sticker. It is a concurrent map because generateStickerMask
     * writes to it from the executor thread while other methods read it.
     */
    private val compressEntityMap = ConcurrentHashMap<StickerVm, StickerCompressEntity>()

    /**
     * Trim window per sticker, keyed by the StickerVm object itself. Readers fall back to a
     * default range when a sticker has no entry.
     */
    private val trimParamsMap = HashMap<StickerVm, TrimVideoParams>()

    /**
     * Renderer descriptors keyed by objectId. An entry exists only after addStickerForPlayer, so
     * updateStickerRange and changeStickerVisibleState do nothing before that.
     */
    private val renderableMap = HashMap<String, StickerInfo>()

    private val trackHelper: BiTrack = BiTrackFactory.create()

    private val lock = Any()

    /**
     * Maps an image sticker URL to its rendered mask file, so stickers sharing a URL reuse one
     * file instead of rendering again.
     */
    private val urlCoverPathMap: MutableMap<String, String> = HashMap()

    fun reportPageEnter() {

        trackHelper.trackStickerPageEnter(composeId, videoType)

    }

    fun reportPageLeave() {

        trackHelper.trackStickerPageLeave(composeId, videoType)

    }

    fun reportStickerClick(stickerId: String, position: Int) {

        trackHelper.trackStickerClick(composeId, stickerId, position, videoType)

    }

    fun trackHelperRelease(stickerId: String, position: Int) {

        trackHelper.trackStickerRelease(composeId, stickerId, position, videoType)

    }

    fun reportPageOpen() {

        TrackReporter.getInstance().reportStickerPage(TrackUtils.formatSessionId(sessionId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, "sticker")

    }

    fun reportStickerEntrance() {

        TrackReporter.getInstance().reportStickerPage(TrackUtils.formatSessionId(sessionId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, "sticker")

    }

    /**
     * Returns [start, end] in milliseconds from the trim window, e.g. a window of 1500..4000 gives
     * [1500, 4000]. Without a window it gives [0, -1], which addStickerForPlayer passes unchanged
     * into the new StickerInfo.
     */
    fun getPlayRange(stickerVm: StickerVm): LongArray {

        var startTimeMillis: Long = 0

        var endTimeMillis: Long = -1

        val stickerTrimParams: TrimVideoParams? = trimParamsMap[stickerVm]

        if (stickerTrimParams !== null) {

            startTimeMillis = stickerTrimParams.chooseLeftTime

            endTimeMillis = stickerTrimParams.chooseRightTime

        }

        Logger.info(TAG, "getPlayRange : startTimeMillis = " + startTimeMillis + " ; endTimeMillis = " + endTimeMillis)

        return longArrayOf(startTimeMillis, endTimeMillis)

    }

    /**
     * Mutates the stored StickerInfo in place and does not call callback.onRenderableChanged itself.
     * onTrimParamsUpdated follows it with applyTrimParams, which does notify.
     */
    fun updateStickerRange(stickerVm: StickerVm, startTime: Long, endTime: Long, hidden: Boolean = false) {

        val stickerInfo = renderableMap[stickerVm.objectId] ?: return

        stickerInfo.startTime = startTime

        stickerInfo.endTime = endTime

        val extraInfo = getOrCreateExtraInfo(stickerInfo)

        // Same action type addStickerForPlayer uses, as opposed to the 2 that removeSticker sets.
        extraInfo.actionType = 1

        extraInfo.rectInfo = stickerVm.getRectInfo()

        extraInfo.hidden = hidden

        Logger.info(TAG, ("updateStickerRange" + ": " + "stickerVm.objectId = ") + stickerVm.objectId + ";" + "start = " + startTime + ";" + "end = " + endTime + ";" + "hidden =" + hidden)

    }

    /**
     * Refreshes the hidden flag, rect and z-order from the view model, then pushes the StickerInfo
     * to the callback immediately.
     */
    fun changeStickerVisibleState(stickerVm: StickerVm, hidden: Boolean) {

        val stickerInfo = renderableMap[stickerVm.objectId] ?: return

        val extraInfo = getOrCreateExtraInfo(stickerInfo)

        extraInfo.actionType = 1

        extraInfo.rectInfo = stickerVm.getRectInfo()

        extraInfo.hidden = hidden

        // tranZ is truncated, so 3.7 becomes index 3.
        extraInfo.stickerIndex = stickerVm.tranZ.toInt()

        Logger.info(TAG, ("changeStickerVisibleState" + " : " + "stickerVm.objectId = ") + stickerVm.objectId + " hidden = " + hidden)

        callback.onRenderableChanged(stickerInfo)

    }

    /**
     * Attaches an extra-info object on first use so callers can set fields without null checks;
     * later calls return that same instance.
     */
    private fun getOrCreateExtraInfo(stickerInfo: StickerInfo): SSZCrossPlatformExtraInfo {

        if (stickerInfo.extraInfo == null) {

            stickerInfo.extraInfo = SSZCrossPlatformExtraInfo()

        }

        return stickerInfo.extraInfo

    }

    /**
     * The order matters here. The renderable is pushed with action type 2, and the entity is
     * handed to callback.onStickerCompressed, before compressEntityMap.remove, because after the removal
     * that lookup would yield null. The cleanup below runs even without a renderable, so a sticker
     * that was never pushed to the player still leaves the export list and has its component
     * released.
     */
    fun removeSticker(stickerVm: StickerVm?) {

        if (stickerVm == null) {

            return

        }

        val stickerInfo: StickerInfo? = renderableMap[stickerVm.objectId]

        if (stickerInfo !== null) {

            renderableMap.remove(stickerVm.objectId)

            val extraInfo = getOrCreateExtraInfo(stickerInfo)

            extraInfo.actionType = 2

            callback.onRenderableChanged(stickerInfo)

            // Null when no mask entity was ever stored for this sticker.
            callback.onStickerCompressed(compressEntityMap[stickerVm])

        }

        compressEntityMap.remove(stickerVm)

        val mediaRenderEntity = EditJobManager.get().getEntity(composeId)?.getMediaRenderEntity()

        mediaRenderEntity?.removeStickerCompressEntity(stickerVm)

        stickerVm.getComponent().release()

        Logger.info(TAG, "removeSticker $stickerVm")

    }

    /**
     * Builds a fresh StickerInfo for GIF, image or text stickers and registers it. first is the
     * media path given to StickerInfo: updateTextSticker passes an empty string, and text content
     * travels in the extra info instead. second only matters for V2 components.
     */
    fun addStickerForPlayer(stickerVm: StickerVm, first: String?, second: Boolean = false) {

        if (!stickerInstance.getAllStickers().contains(stickerVm)) {

            Logger.info(TAG, "addStickerForPlayerWithTimeLine" + " : " + "stickerInstance.allStickers.contains  = false")

            return

        }

        // Each supported subtype maps to a renderer type code. The else branch returns from the
        // whole method, so other sticker types are never registered.
        val stickerType: Int = when (stickerVm) {

            is GifStickerVm -> 13

            is ImageStickerVm -> 12

            is TextEditInfo -> 15

            else -> return

        }

        Logger.info(TAG, "addStickerForPlayerWithTimeLine" + " : " + "stickerType  = " + stickerType)

        val stickerRanges = getPlayRange(stickerVm)

        val stickerInfo = StickerInfo(stickerType, stickerRanges[0], stickerRanges[1], first, null, 1)

        val extraInfo = getOrCreateExtraInfo(stickerInfo)

        extraInfo.id = stickerVm.objectId

        extraInfo.stickerIndex = stickerVm.tranZ.toInt()

        // A V2 component with second set is always shown. Otherwise the flag copies
        // stickerTouchDown, so a sticker added during a touch starts hidden.
        extraInfo.hidden = if (stickerVm.isComponentV2() && second) false else stickerTouchDown

        extraInfo.actionType = 1

        extraInfo.rectInfo = stickerVm.getRectInfo()

        extraInfo.stickerType = stickerType

        // Text stickers also carry their text, pixel size, colors, spacing, corner and shadow
        // settings and font in the extra info.
        if (stickerVm is TextEditInfo) {

            val context: Context = MediaSDKSupportLibrary.get().applicationContext

            val textSticker = stickerVm

            val colorId = textSticker.getFontColorId()

            extraInfo.text = textSticker.getText()

            // The text size is stored in sp and converted to pixels for the current display
            // density.
            extraInfo.textFontSize = DisplayUtils.spToPx(context, textSticker.getTextSize().toFloat()).toDouble()

            extraInfo.textColorString = ColorParser.toHexString(colorId)

            extraInfo.horizontalMargin = com.ixtefen.android.appkit.tools.ResourceUtils.getDimensionPixelSize(DimenIds.horizontalMargin).toDouble()

            extraInfo.horizontalPadding = com.ixtefen.android.appkit.tools.ResourceUtils.getDimensionPixelSize(DimenIds.horizontalPadding).toDouble()

            extraInfo.verticalPadding = com.ixtefen.android.appkit.tools.ResourceUtils.getDimensionPixelSize(DimenIds.verticalPadding).toDouble()

            extraInfo.cornerRadius = DisplayUtils.dpToPx(context, 6).toDouble()

            extraInfo.shadowRadius = 6.0

            // Maximum text width is the screen width minus padding and margin on both sides; e.g.
            // a 1080 px screen with padding 24 and margin 16 gives 1080 - 48 - 32 = 1000.
            extraInfo.limitWidth = DisplayUtils.getScreenWidth(context).toDouble() - 2.0 * extraInfo.horizontalPadding - 2.0 * extraInfo.horizontalMargin

            extraInfo.highlightShadowWidth = DisplayUtils.dpToPx(context, 3).toDouble()

            // The first shadow value is used only when both the font color and the background
            // color equal the two resource colors compared here; any other combination gets the
            // second constant.
            if (colorId == com.ixtefen.android.appkit.tools.ResourceUtils.getColor(ColorIds.textColor) && textSticker.getBackgroundColorId() == com.ixtefen.android.appkit.tools.ResourceUtils.getColor(ColorIds.textBackground)) {

                extraInfo.shadowColorString = ColorParser.toHexString(0x40000000)

            } else {

                extraInfo.shadowColorString = "#00000000"

            }

            // Without highlight, textBgColorString is left unset.
            if (textSticker.isHighLight()) {

                extraInfo.textBgColorString = ColorParser.toHexString(textSticker.getBackgroundColorId())

            }

            // An unknown font id leaves fontPath and fakeBold unset.
            val fontInfo: FontInfo? = FontStyleManager.findFont(textSticker.getFontId())

            if (fontInfo !== null) {

                extraInfo.fontPath = fontInfo.getPath()

                extraInfo.fakeBold = fontInfo.isFakeBold()

            }

        }

        // The renderable is pushed before it is stored in renderableMap and before the export
        // entity is built.
        callback.onRenderableChanged(stickerInfo)

        Logger.info(TAG, "addStickerForPlayerWithTimeLine" + " : " + "isStickerTouchDown  = " + stickerTouchDown)

        // With no touch active, the component is made visible inside the ThreadManager.postOnUiThread block. During a
        // touch it is left alone, and onStickerTouchStateChanged shows it on lift.
        if (!stickerTouchDown) {

            ThreadManager.getInstance().postOnUiThread {

                stickerVm.getComponent().setVisible(true)

            }

        }

        // Replaces any earlier StickerInfo for the same objectId, so repeated adds keep a single
        // entry.
        renderableMap[stickerVm.objectId] = stickerInfo

        Logger.info(TAG, ("addStickerForPlayerWithTimeLine" + " : " + "stickerVm.objectId = ") + stickerVm.objectId + " hidden = " + stickerTouchDown)

        // Called with default flags, so no mask is rendered here; an entity already in
        // compressEntityMap is reused.
        buildCompressEntity(stickerVm)

    }

    /**
     * Picks the entity source in this order. A GIF always gets a fresh entity on its gif file; a
     * sticker with a stored mask entity reuses it; generatePathIfNeeded renders a mask
     * synchronously; anything else gets an entity with an empty path. It then copies geometry,
     * timing and text data from the view model and adds the entity to the job's MediaRenderEntity.
     * It returns null when there is no job, no sticker, or mask rendering fails.
     */
    fun buildCompressEntity(stickerVm: StickerVm?, generatePathIfNeeded: Boolean = false, applyUseEffective: Boolean = false): StickerCompressEntity? {

        val entity = EditJobManager.get().getEntity(composeId)

        if (entity == null || stickerVm == null) {

            return null

        }

        // When the job has no MediaRenderEntity yet, an empty one is created and attached so later
        // calls find the same instance.
        val mediaRenderEntity = EditJobManager.get().getEntity(composeId)?.getMediaRenderEntity() ?: MediaRenderEntity().also { entity.setMediaRenderEntity(it) }

        val compressEntity = when {

            stickerVm is GifStickerVm -> StickerCompressEntity(stickerVm.gifFilePath).apply {

                setGif(true)

            }

            compressEntityMap.containsKey(stickerVm) -> compressEntityMap[stickerVm]

            generatePathIfNeeded -> generateStickerMask(stickerVm, false)

            else -> StickerCompressEntity("")

        } ?: return null

        compressEntity.setPivotCenterXPos(stickerVm.pivotXPos)

        compressEntity.setPivotCenterYPos(stickerVm.pivotYPos)

        compressEntity.setScale(stickerVm.scale)

        compressEntity.setRotate(stickerVm.angle)

        compressEntity.setVideoParentWidth(videoWidth)

        compressEntity.setVideoParentHeight(videoHeight)

        compressEntity.setStickerVm(stickerVm)

        compressEntity.setStickerWidth(stickerVm.getStickerView().getMeasuredWidth())

        compressEntity.setStickerHeight(stickerVm.getStickerView().getMeasuredHeight())

        compressEntity.calculationPoints()

        compressEntity.setStickerId(stickerVm.id)

        // Cleared first so that a reused entity does not keep an old trim window once the sticker
        // has none; applyTrimParams sets it again when a window exists.
        compressEntity.setStickerTrimParams(null)

        applyTrimParams(compressEntity, stickerVm, applyUseEffective, false)

        if (stickerVm is TextEditInfo) {

            compressEntity.setText(stickerVm.getText())

            compressEntity.setTextFont(stickerVm.getTextSize())

            compressEntity.setTextColor(ColorParser.toHexString(stickerVm.getFontColorId()))

            compressEntity.setFontType(FontStyleManager.getFontName(stickerVm.getFontId()))

            // Text stickers set the use-text state on the render entity and every other type sets
            // the use-sticker state, so one job can have both flags.
            mediaRenderEntity.setUseTextState(1)

        } else {

            mediaRenderEntity.setUseStickerState(1)

        }

        // Recomputes the effective-duration flag after applyTrimParams. It is 0 when there is no
        // window and otherwise matches what applyTrimParams set.
        val stickerTrimParams = trimParamsMap[stickerVm]

        compressEntity.setIsUseEffectiveDuration(if (stickerTrimParams != null && stickerTrimParams.isMoveThumb) 1 else 0)

        compressEntity.setMoveTime(stickerVm.moveTime)

        compressEntity.setRotateTime(stickerVm.rotateTime)

        compressEntity.setResizeTime(stickerVm.resizeTime)

        compressEntity.setAccumulate(stickerVm.accumulate)

        // Null when the sticker was never added for the player, since the extra info comes from
        // renderableMap.
        compressEntity.setExtraInfo(getExtraInfoById(stickerVm.objectId))

        mediaRenderEntity.addStickerCompressEntity(compressEntity)

        return compressEntity

    }

    private fun getExtraInfoById(stickerId: String?): SSZCrossPlatformExtraInfo? = renderableMap[stickerId]?.extraInfo

    /**
     * Copies the sticker's trim window into the entity. Unless applyUseEffective is set, a window
     * that overlaps the video is clamped to [0, duration]; e.g. -500..12000 on a 10000 ms video
     * becomes 0..10000. A window entirely outside the video, or any window when applyUseEffective
     * is true, is copied unclamped. Stickers with no entry keep their existing times, and nothing
     * happens when the job or its MediaRenderEntity is missing.
     */
    private fun applyTrimParams(compressEntity: StickerCompressEntity?, stickerVm: StickerVm?, applyUseEffective: Boolean, notifyCallback: Boolean = false) {

        val entity = EditJobManager.get().getEntity(composeId) ?: return

        if (stickerVm == null) {

            return

        }

        val entityDuration = entity.videoMillisecondDuration

        if (entity.mediaRenderEntity != null && compressEntity != null) {

            if (trimParamsMap.containsKey(stickerVm)) {

                val stickerTrimParams: TrimVideoParams? = trimParamsMap[stickerVm]

                if (stickerTrimParams !== null) {

                    compressEntity.setStickerTrimParams(stickerTrimParams)

                    when {

                        // Overlap test: the window starts at or before the video end and ends at
                        // or after 0.
                        stickerTrimParams.chooseLeftTime <= entityDuration && stickerTrimParams.chooseRightTime >= 0 && !applyUseEffective -> {

                            compressEntity.setStartTime(stickerTrimParams.chooseLeftTime.coerceAtLeast(0))

                            compressEntity.setEndTime(stickerTrimParams.chooseRightTime.coerceAtMost(entityDuration))

                        }

                        else -> {

                            compressEntity.setStartTime(stickerTrimParams.chooseLeftTime)

                            compressEntity.setEndTime(stickerTrimParams.chooseRightTime)

                        }

                    }

                    compressEntity.setIsUseEffectiveDuration(when (stickerTrimParams.isMoveThumb) {

                        true -> 1

                        else -> 0

                    })

                } else {

                    compressEntity.setStartTime(0L)

                    compressEntity.setEndTime(entityDuration)

                }

            }

            // Calls callback.onRenderableChanged with null only when notifyCallback is set;
            // onTrimParamsUpdated sets it, buildCompressEntity does not.
            if (notifyCallback) {

                callback.onRenderableChanged(null)

            }

        }

    }

    /**
     * Prefers the entity already registered for this sticker in the job's MediaRenderEntity, so a
     * reused entity keeps its old path and generatePath is ignored. With several matches the last
     * one wins. Without a match it creates a new entity on generatePath, or on an empty path when
     * that is null.
     */
    fun createCompressEntity(stickerVm: StickerVm, generatePath: String?): StickerCompressEntity {

        var compressEntity: StickerCompressEntity? = null

        val mediaRenderEntity = EditJobManager.get().getEntity(composeId)?.getMediaRenderEntity()

        val stickers = mediaRenderEntity?.getStickerCompressEntityList()

        if (stickers != null) {

            for (entity in stickers) {

                if (stickerVm == entity.getStickerVm()) {

                    compressEntity = entity

                }

            }

        }

        return compressEntity ?: StickerCompressEntity(generatePath ?: "")

    }

    /**
     * Only GIF and image stickers go to the player here; text stickers reach it through
     * updateTextSticker.
     */
    fun onGeneratePathSuccess(stickerVm: StickerVm, first: String) {

        Logger.info(TAG, ("generatePathSuccess" + " : " + "filePath = ") + first)

        if (stickerVm is GifStickerVm || stickerVm is ImageStickerVm) {

            addStickerForPlayer(stickerVm, first)

        }

    }

    fun getStickerNotifierValue(stickerVm: StickerVm): StickerCompressEntity? = compressEntityMap[stickerVm]

    /**
     * The first window wins, since an existing entry is never overwritten here;
     * onTrimParamsUpdated is the path that replaces windows.
     */
    fun addStickerTrimParams(stickerVm: StickerVm, stickerTrimParams: TrimVideoParams) {

        if (!trimParamsMap.containsKey(stickerVm)) {

            trimParamsMap[stickerVm] = stickerTrimParams

        }

    }

    /**
     * Sends one trackAllStickers event per sticker. Exactly one of textInfo and stickerInfo is
     * filled and the other stays an empty object. Gesture counts are always sent as 0 in this
     * report.
     */
    fun reportAllStickers() {

        val entityList: List<StickerVm>? = stickerInstance.getAllStickers()

        if (entityList == null || entityList.isEmpty()) {

            return

        }

        for (stickerVm in entityList) {

            val textInfo = JsonObject()

            val stickerInfo = JsonObject()

            // A sticker counts as text only when its type code is Text and it is a TextEditInfo;
            // otherwise it is reported as a plain sticker.
            if (stickerVm.getType() == StickerType.Text.code && stickerVm is TextEditInfo) {

                textInfo.addProperty("text_content", stickerVm.getText())

                textInfo.addProperty("move_time", 0)

                textInfo.addProperty("rotate_time", 0)

                textInfo.addProperty("resize_time", 0)

                textInfo.addProperty("duration", getStickerDuration(stickerVm))

                textInfo.addProperty("text_accumulate", stickerVm.accumulate)

                textInfo.addProperty("in_video", isStickerInVideo(stickerVm))

            } else {

                stickerInfo.addProperty("sticker_id", stickerVm.id)

                stickerInfo.addProperty("move_time", 0)

                stickerInfo.addProperty("rotate_time", 0)

                stickerInfo.addProperty("resize_time", 0)

                stickerInfo.addProperty("duration", getStickerDuration(stickerVm))

                stickerInfo.addProperty("sticker_accumulate", stickerVm.accumulate)

                stickerInfo.addProperty("in_video", isStickerInVideo(stickerVm))

            }

            trackHelper.trackAllStickers(composeId, textInfo, "video", videoType, stickerInfo)

        }

    }

    /**
     * Returns -1 when no job exists for composeId; buildPlayerStickerList and reportStickerTrack
     * can pass that value on.
     */
    fun getDuration(): Long {

        return EditJobManager.get().getEntity(composeId)?.getVideoMillisecondDuration() ?: -1L

    }

    /**
     * Length of the part of the sticker's range that lies inside the video, or 0.
     */
    private fun getStickerDuration(stickerVm: StickerVm): Long {

        var duration: Long = 0

        val entity = EditJobManager.get().getEntity(composeId) ?: return 0L

        val videoMillisecondDuration = entity.videoMillisecondDuration

        var stickerStartTime: Long = 0

        var stickerEndTime: Long = videoMillisecondDuration

        val stickerTrimParams = trimParamsMap[stickerVm]

        if (trimParamsMap.containsKey(stickerVm) && stickerTrimParams !== null) {

            stickerStartTime = stickerTrimParams.chooseLeftTime

            stickerEndTime = stickerTrimParams.chooseRightTime

        }

        // E.g. on a 10000 ms video, a window of -2000..3000 gives 3000 - 0 = 3000. A window of
        // 12000..15000 fails the start check and gives 0.
        if (0L < stickerEndTime && videoMillisecondDuration > stickerStartTime) {

            duration = stickerEndTime.coerceAtMost(videoMillisecondDuration) - stickerStartTime.coerceAtLeast(0L)

        }

        return duration

    }

    /**
     * Whether the sticker's range overlaps the video.
     *
     * @param stickerVm sticker object
     */
    private fun isStickerInVideo(stickerVm: StickerVm): Boolean {

        var isStickerInVideo = false

        val entity = EditJobManager.get().getEntity(composeId) ?: return isStickerInVideo

        val videoDuration = entity.getVideoMillisecondDuration()

        var startTime: Long = 0

        var endTime: Long = videoDuration

        if (trimParamsMap.containsKey(stickerVm) && trimParamsMap[stickerVm] !== null) {

            startTime = trimParamsMap[stickerVm]!!.chooseLeftTime

            endTime = trimParamsMap[stickerVm]!!.chooseRightTime

        }

        // Both bounds are strict, so a window ending exactly at 0 or starting exactly at the video
        // end counts as outside.
        if (0L < endTime && entity.getVideoMillisecondDuration() > startTime) {

            isStickerInVideo = true

        }

        Logger.info(TAG, ("getStickerIsInVideo" + " : " + "sticker is isInVideo = ") + isStickerInVideo)

        return isStickerInVideo

    }

    /**
     * Sends one action event per sticker with rotate, resize and move flags. isMoved compares the
     * pivot against (0.5, 0.5) and isResized compares the scale against 1. A delete action also
     * files a cancel report through the text or sticker report path.
     */
    fun reportStickerActions(actionType: String, stickers: List<StickerVm>?) {

        if (stickers == null || stickers.isEmpty()) {

            return

        }

        for (stickerVm in stickers) {

            val info = JsonObject()

            val angle = stickerVm.getAngle()

            val scaleFactor = stickerVm.getScale()

            val xPos = stickerVm.getPivotXPos()

            val yPos = stickerVm.getPivotYPos()

            val isRotated: Boolean = angle != 0

            val isResized: Boolean = scaleFactor != 1f

            val isMoved: Boolean = xPos != 0.5f || yPos != 0.5f

            info.addProperty("is_rotated", isRotated)

            info.addProperty("is_resized", isResized)

            info.addProperty("is_moved", isMoved)

            info.addProperty("rotate_time", stickerVm.rotateTime)

            info.addProperty("move_time", stickerVm.moveTime)

            info.addProperty("resize_time", stickerVm.resizeTime)

            info.addProperty("duration", getStickerDuration(stickerVm))

            info.addProperty("in_video", isStickerInVideo(stickerVm))

            when (stickerVm) {

                is TextEditInfo -> {

                    val edtTextInfo = stickerVm

                    info.addProperty("text_accumulate", edtTextInfo.accumulate)

                    info.addProperty("text_content", edtTextInfo.getText())

                    trackHelper.trackTextActions(composeId, info, "video", actionType, videoType)

                    if (actionType === "delete") {

                        reportTextSticker(stickerVm, "cancel")

                    }

                }

                else -> {

                    info.addProperty("sticker_accumulate", stickerVm.accumulate)

                    info.addProperty("sticker_id", stickerVm.id)

                    trackHelper.trackStickerActions(composeId, info, "video", actionType, videoType)

                    if (actionType === "delete") {

                        reportStickerTrack(stickerVm, "cancel")

                    }

                }

            }

        }

    }

    /**
     * Routing is by type code only; reportTextSticker casts to TextEditInfo, so a text-coded
     * sticker of another class throws ClassCastException.
     */
    fun reportStickerOperation(stickerVm: StickerVm, actionType: String) {

        if (stickerVm.getType() == StickerType.Text.code) {

            reportTextSticker(stickerVm, actionType)

        } else {

            reportStickerTrack(stickerVm, actionType)

        }

    }

    /**
     * Text stickers are cast to TextEditInfo as in reportStickerOperation. flag reaches only the
     * text usage event, while non-text usage is always sent with true.
     */
    fun reportStickerUsage(flag: Boolean, stickerVm: StickerVm) {

        if (stickerVm.getType() == StickerType.Text.code) {

            val textInfo = stickerVm as TextEditInfo

            val info = JsonObject()

            info.addProperty("text_content", textInfo.getText())

            info.addProperty("text_accumulate", stickerVm.accumulate)

            trackHelper.trackTextUsage(composeId, "video", videoType, info, flag)

        } else {

            val info = JsonObject()

            info.addProperty("sticker_id", stickerVm.id)

            info.addProperty("sticker_accumulate", stickerVm.accumulate)

            trackHelper.trackStickerUsage(composeId, "video", videoType, videoType, info, true)

        }

    }

    /**
     * Without a window, start and end fall back to 0 and getDuration(). Both are truncated to Int
     * milliseconds, and the 0/1 argument tells whether a window exists.
     */
    private fun reportStickerTrack(stickerVm: StickerVm, actionType: String) {

        val stickerTrimParams = trimParamsMap[stickerVm]

        TrackReporter.getInstance().reportSticker(sessionId, "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, if (stickerTrimParams == null) 0 else 1, stickerVm.id, stickerTrimParams?.chooseLeftTime?.toInt() ?: 0, (stickerTrimParams?.chooseRightTime ?: getDuration()).toInt(), actionType)

    }

    /**
     * Reports a text sticker with its window, or 0 to the video duration (0 when there is no job)
     * without one. A tts duration that would run past the original video is replaced by the
     * original duration; e.g. tts 4000 at window start 8000 on a 10000 ms original gives 12000 >
     * 10000, so 10000 is reported. A negative start or no window reports the tts duration
     * unchanged.
     */
    fun reportTextSticker(stickerVm: StickerVm, actionType: String) {

        val entity = EditJobManager.get().getEntity(composeId)

        val textInfo = stickerVm as TextEditInfo

        val stickerTrimParams = trimParamsMap[stickerVm]

        val effectiveIn: Long

        val effectiveOut: Long

        if (stickerTrimParams !== null) {

            effectiveIn = stickerTrimParams.chooseLeftTime

            effectiveOut = stickerTrimParams.chooseRightTime

        } else {

            val currentEntity = EditJobManager.get().getEntity(composeId)

            effectiveIn = 0

            effectiveOut = currentEntity?.getVideoMillisecondDuration() ?: 0L

        }

        val colorStr = ColorParser.toHexString(textInfo.getFontColorId())

        val ttsDuration: Long = if (stickerTrimParams != null) {

            if (stickerTrimParams.chooseLeftTime < 0) textInfo.getTtsDuration().toLong()
            else if (entity != null && textInfo.getTtsDuration() + stickerTrimParams.chooseLeftTime > entity.getVideoMillisecondOriginalDuration()) entity.getVideoMillisecondOriginalDuration()
            else textInfo.getTtsDuration().toLong()

        } else {

            textInfo.getTtsDuration().toLong()

        }

        TrackReporter.getInstance().reportTextSticker(sessionId, "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, stickerVm.accumulate, textInfo.getTextSize(), colorStr, textInfo.getText(), if (trimParamsMap.containsKey(stickerVm)) 1 else 0, effectiveIn, effectiveOut, actionType, FontStyleManager.getFontName(textInfo.getFontId()), if (TtsHelper.hasTts(textInfo.getTts())) 1 else 0, ttsDuration.toInt(), TtsHelper.getTtsText(textInfo.getTts()))

    }

    /**
     * Packs container and content-area bounds into a MediaPickLayerMsg and stores it as the job's
     * layer info.
     */
    fun updateContainerSize(containerWidth: Int, containerHeight: Int, contentAreaLeft: Int, contentAreaTop: Int, contentAreaRight: Int, contentAreaBottom: Int) {

        val entity = MediaPickLayerMsg(containerWidth, containerHeight, contentAreaLeft, contentAreaTop, contentAreaRight, contentAreaBottom)

        Logger.info(TAG, ("updateStickerRelatedUIInfo" + " : " + "containerWidth") + ("  = " + containerWidth) + " ; " + "containerHeight" + (" = " + containerHeight))

        EditJobManager.get().updateLayerInfo(composeId, entity)

    }

    /**
     * param is the create flag for handleTextEdit. additionalParam reports an edit only after the
     * sticker has been re-added.
     */
    fun handleTextEditExit(textInfo: TextEditInfo, param: Boolean, additionalParam: Boolean) {

        Logger.info(TAG, "handleTextEditExit : isCreate = " + param + " ; bChange = " + additionalParam)

        handleTextEdit(textInfo, param)

        if (additionalParam) {

            reportStickerOperation(textInfo, "edit")

        }

    }

    /**
     * New text is re-added and reported as added only when non-empty. Existing text is pushed
     * straight to the player with second set. TrimPageClosedEvent is posted on the EventBus either
     * way.
     */
    fun handleTextEditDone(textInfo: TextEditInfo, param: Boolean) {

        Logger.info(TAG, "handleTextEditDone : isCreateText = " + param)

        createText = param

        when {

            createText -> {

                handleTextEdit(textInfo, true)

                if (!TextUtils.isEmpty(textInfo.getText())) {

                    reportStickerOperation(textInfo, "add")

                }

            }

            else -> updateTextSticker(textInfo, true)

        }

        EventBus.getDefault().post(TrimPageClosedEvent())

    }

    /**
     * Text stickers are not reported here because handleTextEditDone reports them once their text
     * is known.
     */
    fun handleAddSticker(stickerVm: StickerVm) {

        Logger.info(TAG, ("handleAddSticker" + " ：" + "isCreateText") + " = " + createText + " ")

        if (createText && stickerVm is TextEditInfo) {

            updateTextSticker(stickerVm, false)

        }

        if (StickerType.Text.code != stickerVm.getType()) {

            reportStickerOperation(stickerVm, "add")

        }

    }

    /**
     * flag is the touch-down state and param is passed to setActive. On touch-down onto a
     * different sticker, the previous sticker's component is made visible before the new one
     * becomes current. Both down and lift push the touched sticker with hidden set to false.
     */
    fun onStickerTouchStateChanged(flag: Boolean, stickerVm: StickerVm, param: Boolean) {

        stickerTouchDown = flag

        callback.onMenuToggle(flag)

        when {

            flag -> {

                if (currentSticker !== null && currentSticker !== stickerVm) {

                    changeStickerVisibleState(currentSticker!!, false)

                    currentSticker!!.getComponent().setVisible(true)

                }

                Logger.info(TAG, "Sticker" + "手势按下" + ": " + "changeStickerVisibleState")

                changeStickerVisibleState(stickerVm, false)

                stickerVm.getComponent().setActive(param)

                currentSticker = stickerVm

            }

            else -> {

                currentSticker = null

                Logger.info(TAG, "Sticker" + "手势抬起" + ": " + "changeStickerVisibleState")

                changeStickerVisibleState(stickerVm, false)

                stickerVm.getComponent().setVisible(true)

            }

        }

    }

    fun reportStickerTouchTime(stickerId: String, touchTime: Int) {

        TrackReporter.getInstance().reportStickerTouch(TrackUtils.formatSessionId(sessionId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, stickerId, touchTime)

    }

    /**
     * When editing rather than creating, the old mask entity is dropped and its file deleted, so a
     * later generateCoverPath renders a new mask instead of reusing it. The sticker is always
     * removed from stickerInstance and re-added only if it still has text, so clearing the text
     * deletes it. needAccumulate follows create.
     */
    private fun handleTextEdit(textInfo: TextEditInfo, create: Boolean) {

        Logger.info(TAG, ("handleTextEdit" + " : " + "isCreate") + " = " + create + "; " + "stickerCompressEntities" + (" size = " + compressEntityMap.size))

        if (!create && compressEntityMap.containsKey(textInfo)) {

            compressEntityMap.remove(textInfo)?.let {

                if (!TextUtils.isEmpty(it.path)) {

                    val filePathList = ArrayList<String>().apply { add(it.path) }

                    Logger.info(TAG, ("handleTextEdit" + " ：" + "deleteFiles") + " = " + filePathList.size)

                    FileUtils.deleteFiles(filePathList)

                }

            }

        }

        stickerInstance.removeSticker(textInfo)

        if (!TextUtils.isEmpty(textInfo.getText())) {

            Logger.info(TAG, ("handleTextEdit" + " : " + "textEditInfo text") + " = " + textInfo + ".text")

            textInfo.needAccumulate = create

            stickerInstance.addSticker(textInfo)

        }

    }

    /**
     * force becomes second in addStickerForPlayer, which unhides V2 components even during a
     * touch.
     */
    fun updateTextSticker(sticker: TextEditInfo, force: Boolean = false) {

        addStickerForPlayer(sticker, "", force)

    }

    fun reportTextEdit(textInfo: TextEditInfo) {

        TrackReporter.getInstance().reportTextEdit(JobIdUtils.getJobId(composeId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), textInfo.getText(), composeId)

    }

    /**
     * A null hintType sends nothing, and codes outside 0..3 are sent as an empty string.
     */
    fun reportTextOperation(msg: String, hintType: Int?) {

        hintType ?: return

        TrackReporter.getInstance().reportTextOperation(JobIdUtils.getJobId(composeId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, msg, when (hintType) {

            0 -> "set_duration"

            1 -> "edit_text"

            2 -> "text_to_speech"

            3 -> "change_voice"

            else -> ""

        })

    }

    fun reportTextTrigger(msg: String, mode: String) {

        TrackReporter.getInstance().reportTextTrigger(JobIdUtils.getJobId(composeId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId, msg, mode)

    }

    /**
     * Sent only when hintType equals the type HintTooltipHelper currently reports.
     */
    fun reportTooltipHint(hintType: Int) {

        if (hintType == HintTooltipHelper.getHintType()) {

            TrackReporter.getInstance().reportTooltipHint(JobIdUtils.getJobId(composeId), "video_edit_page", TrackUtils.buildPageKey(composeId, sourceTag), composeId)

        }

    }

    /**
     * Returns a new list with one entry per sticker, in stickerInstance order; a sticker without a
     * window gets null params, and the list is empty when there are no stickers.
     */
    fun buildTrimParamList(): List<SSZMediaStickerTrimParam> {

        val stickerVms: List<StickerVm>? = stickerInstance.getAllStickers()

        val stickerTrimParams = ArrayList<SSZMediaStickerTrimParam>()

        if (stickerVms == null || stickerVms.isEmpty()) {

            return stickerTrimParams

        }

        for (stickerVm in stickerVms) {

            var stickerTrimParam: TrimVideoParams? = null

            if (trimParamsMap.containsKey(stickerVm)) {

                stickerTrimParam = trimParamsMap[stickerVm]

            }

            stickerTrimParams.add(SSZMediaStickerTrimParam(stickerVm, stickerTrimParam))

        }

        return stickerTrimParams

    }

    /**
     * The window defaults to 0..getDuration(), and stickers for which buildPlayerSticker returns
     * null are skipped.
     */
    fun buildPlayerStickerList(): List<PlayerStickerBean> {

        val stickerVms: List<StickerVm> = stickerInstance.getAllStickers()

        val stickers = LinkedList<PlayerStickerBean>()

        for (stickerVm in stickerVms) {

            val stickerTrimParams = trimParamsMap[stickerVm]

            val effectiveIn = stickerTrimParams?.chooseLeftTime ?: 0L

            val effectiveOut = stickerTrimParams?.chooseRightTime ?: getDuration()

            val playerSticker = EditPageMediaUtils.buildPlayerSticker(stickerVm, effectiveIn, effectiveOut) ?: continue

            stickers.add(playerSticker)

        }

        return stickers

    }

    @Keep
    inner class Icon {

        var id: String? = null

        var type: String? = null

        var url: String? = null

    }

    /**
     * Both ends are inclusive, so with a window of 1000..3000 time 3000 is visible. A sticker with
     * no window is visible at every time.
     */
    fun isStickerVisibleAtTime(stickerVm: StickerVm, time: Long): Boolean {

        val trimParams = trimParamsMap[stickerVm] ?: return true

        return time >= trimParams.chooseLeftTime && time <= trimParams.chooseRightTime

    }

    /**
     * Tries three sources in order: the URL cache, an existing coverCachePath file, then a PNG
     * rendered from the view's drawing cache into the job directory. With notifyCallback, every
     * path, cached or freshly rendered, is handed to onGeneratePathSuccess inside
     * ThreadManager.postOnUiThread. It returns null when rendering fails.
     */
    private fun generateStickerMask(stickerVm: StickerVm, notifyCallback: Boolean): StickerCompressEntity? {

        ensureExecutor()

        if (stickerVm is ImageStickerVm && !stickerVm.url.isNullOrEmpty() && urlCoverPathMap.containsKey(stickerVm.url)) {

            val compressEntity = createCompressEntity(stickerVm, urlCoverPathMap[stickerVm.url])

            compressEntityMap[stickerVm] = compressEntity

            if (notifyCallback) {

                ThreadManager.getInstance().postOnUiThread {

                    val coverPath = urlCoverPathMap[stickerVm.url]

                    if (coverPath !== null) {

                        onGeneratePathSuccess(stickerVm, coverPath)

                    }

                }

            }

            return compressEntity

        }

        // There is already a cover path

        if (!stickerVm.coverCachePath.isNullOrEmpty() && File(stickerVm.coverCachePath).exists()) {

            val compressEntity = createCompressEntity(stickerVm, stickerVm.coverCachePath)

            compressEntityMap[stickerVm] = compressEntity

            if (notifyCallback) {

                ThreadManager.getInstance().postOnUiThread {

                    onGeneratePathSuccess(stickerVm, stickerVm.coverCachePath)

                }

            }

            return compressEntity

        }

        val view = stickerVm.getStickerView()

        // Disabling and destroying the drawing cache first makes buildDrawingCache draw the view's
        // current state instead of returning an old bitmap.
        view.isDrawingCacheEnabled = false

        view.destroyDrawingCache()

        // The name is the objectId with dashes removed, e.g. "a-b" becomes "ab_mask.png", so
        // re-rendering one sticker overwrites the same file. A random UUID is used only when
        // objectId is empty.
        var maskFileName = UUID.randomUUID().toString().replace("-", "") + "_mask.png"

        if (!stickerVm.objectId.isNullOrEmpty()) {

            maskFileName = stickerVm.objectId!!.replace("-", "") + "_mask.png"

        }

        val destFilePath: String = File(StorageUtils.getJobDir(view.context, composeId), maskFileName).path

        val outFile = File(destFilePath)

        var output: FileOutputStream? = null

        var result: StickerCompressEntity? = null

        try {

            output = FileOutputStream(outFile, false)

            view.isDrawingCacheEnabled = true

            view.buildDrawingCache()

            val drawingCache: Bitmap? = view.drawingCache

            if (drawingCache != null) {

                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, output)

                output.flush()

                // Only a non-empty file is registered in compressEntityMap, coverCachePath and the
                // URL cache. When the bitmap is null or the file is empty, result stays null, yet
                // the callback below still receives destFilePath.
                if (outFile.exists() && outFile.length() > 0) {

                    result = createCompressEntity(stickerVm, destFilePath)

                    compressEntityMap[stickerVm] = result

                    stickerVm.coverCachePath = destFilePath

                    if (stickerVm is ImageStickerVm && !stickerVm.url.isNullOrEmpty()) {

                        urlCoverPathMap[stickerVm.url!!] = destFilePath

                    }

                }

            }

            if (notifyCallback) {

                ThreadManager.getInstance().postOnUiThread {

                    onGeneratePathSuccess(stickerVm, destFilePath)

                }

            }

        } catch (e: Exception) {

            // On any exception the partial file is deleted, the callback is skipped and null is
            // returned.
            e.printStackTrace()

            if (outFile.exists()) {

                outFile.delete()

            }

        } finally {

            // The stream is closed on every path, including when FileOutputStream itself failed
            // and output is still null.
            IoUtils.closeQuietly(output)

        }

        return result

    }

    private fun ensureExecutor() {

        if (executor === null) {

            synchronized(lock) {

                if (executor === null) {

                    executor = Executors.newSingleThreadExecutor()

                }

            }

        }

    }

    /**
     * Without a stored entity, the mask is rendered on the executor, off the calling thread. With
     * one, only image stickers are notified again, using the URL cache or else coverCachePath;
     * other types get no callback.
     */
    fun generateCoverPath(stickerVm: StickerVm?) {

        stickerVm ?: return

        ensureExecutor()

        when (compressEntityMap.containsKey(stickerVm)) {

            false -> executor!!.execute { generateStickerMask(stickerVm, true) }

            true -> ThreadManager.getInstance().postOnUiThread {

                if (stickerVm is ImageStickerVm) {

                    var coverPath: String? = urlCoverPathMap[stickerVm.url]

                    if (coverPath.isNullOrEmpty()) {

                        coverPath = stickerVm.coverCachePath

                    }

                    if (!coverPath.isNullOrEmpty()) {

                        onGeneratePathSuccess(stickerVm, coverPath)

                    }

                }

            }

        }

    }

    /**
     * Runs the request synchronously on the calling thread. It returns null only for an empty url.
     * An empty or unparseable reply, or an UnknownHostException, falls back to fetchLocalIcons,
     * and any other failure yields an empty list.
     */
    fun fetchIconsFromNet(url: String): ArrayList<Icon>? {

        var localIcons: ArrayList<Icon>?

        if (TextUtils.isEmpty(url)) {

            localIcons = null

        } else {

            try {

                val client = SdkRegistry.getModules().getNetworkModule().getHttpClient()

                val requestBuilder = Request.Builder().url(url)

                val cacheBuilder = CacheControl.Builder()

                when {

                    // Cached replies count as fresh for 10 seconds in debug cache mode and for
                    // 7200 seconds (two hours) otherwise.
                    UiConfig.debugCacheMode -> cacheBuilder.maxAge(10, TimeUnit.SECONDS)

                    else -> cacheBuilder.maxAge(7200, TimeUnit.SECONDS)

                }
                val request = requestBuilder.cacheControl(cacheBuilder.build()).build()

                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

                val remoteIcons = parseIconResponse(response)

                localIcons = if (remoteIcons == null || remoteIcons.size <= 0) fetchLocalIcons(url) else remoteIcons

            } catch (unknownHostException: UnknownHostException) {

                localIcons = fetchLocalIcons(url)

            } catch (throwable: Throwable) {

                Logger.error(TAG, "getImageStickerFromNet error " + Log.getStackTraceString(throwable))

                localIcons = ArrayList()

            }

        }

        return localIcons

    }

    /**
     * Expects {"code":0,"data":{"list":[...]}}; any other shape or an empty list gives null.
     * body.string() consumes the body, and malformed JSON throws to the caller.
     */
    @Throws(IOException::class, JSONException::class)
    private fun parseIconResponse(response: Response): ArrayList<Icon>? {

        val body = response.body() ?: return null

        val msg = body.string()

        if (!TextUtils.isEmpty(msg)) {

            val jsonObject = JSONObject(msg)

            if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {

                val dataObject: JSONObject? = jsonObject.optJSONObject("data")

                if (dataObject !== null) {

                    val listArray: JSONArray? = dataObject.optJSONArray("list")

                    if (listArray !== null && listArray.length() > 0) {

                        return Gson().fromJson(listArray.toString(), IconListTypeToken().type)

                    }

                }

            }

        }

        return null

    }

    /**
     * Repeats the request to the same URL without the max-age directive. It never returns null: an
     * empty or failed reply gives an empty list.
     */
    private fun fetchLocalIcons(url: String): ArrayList<Icon> {

        var localIcons: ArrayList<Icon>?

        try {

            val client = SdkRegistry.getModules().getNetworkModule().getHttpClient()

            val request = Request.Builder().url(url).build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            localIcons = parseIconResponse(response)

            if (localIcons == null || localIcons.size == 0) {

                localIcons = ArrayList()

            }

        } catch (throwable: Throwable) {

            Logger.error(TAG, "getLocalData error " + Log.getStackTraceString(throwable))

            localIcons = ArrayList()

        }

        return localIcons

    }

    /**
     * Clears stickers and the trim and mask maps. shutdown still lets already queued mask tasks
     * run to completion.
     */
    fun onClear() {

        stickerInstance.clearStickers()

        stickerInstance.release()

        trimParamsMap.clear()

        compressEntityMap.clear()

        executor?.shutdown()

        Logger.info(TAG, "onClear")

    }

    /**
     * Replaces all windows: the map is cleared first, so a sticker missing from trimParamList
     * loses its window. Returned stickers are re-added with the gesture counters of the matching
     * existing sticker and with needAccumulate false, and createText becomes true. Each listed
     * sticker then gets its window stored and its StickerInfo range updated, or 0..getDuration()
     * when the params are null. Its export entity is re-trimmed with a callback push.
     */
    fun onTrimParamsUpdated(msg: DurationItem) {

        val dataList = msg.stickerList

        trimParamsMap.clear()

        if (dataList != null && !dataList.isEmpty()) {

            createText = true

            for (sticker in dataList) {

                sticker.controlVisibile = false

                val existSticker = stickerInstance.findSticker(sticker)

                if (existSticker != null) {

                    sticker.resizeTime = existSticker.resizeTime

                    sticker.moveTime = existSticker.moveTime

                    sticker.rotateTime = existSticker.rotateTime

                }

                sticker.needAccumulate = false

                stickerInstance.removeSticker(sticker)

                stickerInstance.addSticker(sticker)

            }

        }

        val mediaRenderEntity = EditJobManager.get().getEntity(composeId)?.getMediaRenderEntity()

        val data = msg.stickerTrimParams ?: return

        for (stickerTrimParam in data) {

            val sticker = stickerTrimParam.getStickerVm()

            val trimParams = stickerTrimParam.getTrimVideoParams()

            // Params for a sticker that stickerInstance cannot find are skipped.
            val currentSticker = stickerInstance.findSticker(sticker) ?: continue

            when {

                trimParams != null -> {

                    trimParamsMap[currentSticker] = trimParams

                    updateStickerRange(currentSticker, trimParams.chooseLeftTime, trimParams.chooseRightTime)

                }

                else -> {

                    updateStickerRange(currentSticker, 0L, getDuration())

                }

            }

            if (mediaRenderEntity != null) {

                for (item in mediaRenderEntity.getStickerCompressEntityList()) {

                    if (currentSticker == item.getStickerVm()) {

                        applyTrimParams(item, currentSticker, false, true)

                        // Only the first matching export entity is re-trimmed.
                        break

                    }

                }

            }

        }

    }

    companion object {
        private const val TAG = "SSZStickerViewModel"

    }

}
