/*
 * Keeps the player's rendering of the page's stickers in step with the sticker editor. Each
 * sticker is drawn by the player as a StickerInfo (its image or mask file, shown between its start
 * and end time, placed as in the sticker container) unless it is hidden from the player: a sticker
 * that draws itself as a view (hide on update), or one the user is selecting or touching, which is
 * then edited as a view. Every change sends the full sticker list to the bound player.
 */
package com.dalveren.sz.mediasdk.ui.view

import android.view.ViewGroup
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.videorecorder.videoengine.renderable.RenderInfoList
import com.dalveren.videorecorder.videoengine.renderable.SSZCrossPlatformExtraInfo
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo

class StickerPresenter(private val stickerInstance: StickerHost?) {

    /** The sticker editor whose stickers are drawn: it gives the container they are laid out in. */
    interface StickerHost {
        fun getItemContainer(): ViewGroup?
    }

    private class Entry(val info: StickerInfo, var hiddenByOwner: Boolean) {
        var selected = false
        var touching = false
    }

    private var player: SSZBusinessVideoPlayer? = null
    private val entries = LinkedHashMap<StickerVm, Entry>()

    fun bindPlayer(player: SSZBusinessVideoPlayer?) {
        this.player = player
        publish()
    }

    fun updateTextSticker(stickerVm: TextEditInfo, startTime: Long, endTime: Long, hide: Boolean) {
        put(stickerVm, TYPE_TEXT_STICKER, stickerVm.coverCachePath, startTime, endTime, hide)
    }

    fun updateGifSticker(stickerVm: GifStickerVm, path: String?, startTime: Long, endTime: Long) {
        put(stickerVm, TYPE_GIF_STICKER, path, startTime, endTime, entries[stickerVm]?.hiddenByOwner ?: false)
    }

    fun updateImageSticker(stickerVm: ImageStickerVm, path: String?, startTime: Long, endTime: Long) {
        put(stickerVm, TYPE_IMAGE_STICKER, path, startTime, endTime, entries[stickerVm]?.hiddenByOwner ?: false)
    }

    /** A sticker not drawn by the player yet only has its range noted once its image arrives. */
    fun updateRange(stickerVm: StickerVm?, startTime: Long, endTime: Long, hide: Boolean) {
        val entry = entries[stickerVm ?: return] ?: return
        entry.info.startTime = startTime
        entry.info.endTime = endTime
        entry.hiddenByOwner = hide
        entry.info.positions = positionsOf(stickerVm)
        publish()
    }

    /** While selected (and hide is set) the sticker is edited as a view, not drawn by the player. */
    fun updateSelection(selected: Boolean, stickerVm: StickerVm?, hide: Boolean) {
        val entry = entries[stickerVm ?: return] ?: return
        entry.selected = selected && hide
        entry.info.positions = positionsOf(stickerVm)
        publish()
    }

    /** Same as a selection, for as long as the finger is on the sticker. */
    fun handleTouchEvent(isInTouch: Boolean, stickerVm: StickerVm?, hide: Boolean) {
        val entry = entries[stickerVm ?: return] ?: return
        entry.touching = isInTouch && hide
        if (!isInTouch) {
            entry.info.positions = positionsOf(stickerVm)
        }
        publish()
    }

    /** The sticker is no longer drawn by the player. */
    fun removeSticker(stickerVm: StickerVm?) {
        entries.remove(stickerVm ?: return) ?: return
        publish()
    }

    /** hidden: the sticker draws itself as a view (e.g. while its text is edited). */
    fun refreshStickerVisibility(stickerVm: StickerVm?, hidden: Boolean) {
        val entry = entries[stickerVm ?: return] ?: return
        entry.hiddenByOwner = hidden
        entry.info.positions = positionsOf(stickerVm)
        publish()
    }

    /** While the text editor is open, or the sticker menu is up, the sticker is edited as a view. */
    fun onTextEditStateChanged(opened: Boolean, stickerVm: StickerVm?, menuVisible: Boolean) {
        updateSelection(opened || menuVisible, stickerVm, true)
    }

    /**
     * The cross-platform description of the sticker with that object id as the player draws it
     * (place, hidden flag, layer), for the export; null for a sticker not drawn.
     */
    fun getExtraInfo(objectId: String?): SSZCrossPlatformExtraInfo? {
        val (stickerVm, entry) = entries.entries.firstOrNull { it.key.objectId == objectId } ?: return null
        val extraInfo = entry.info.extraInfo ?: SSZCrossPlatformExtraInfo().also { entry.info.extraInfo = it }
        extraInfo.id = objectId
        extraInfo.actionType = 1
        extraInfo.rectInfo = stickerVm.getRectInfo()
        extraInfo.hidden = entry.hiddenByOwner
        extraInfo.stickerIndex = entry.info.trackIndex
        return extraInfo
    }

    private fun put(stickerVm: StickerVm, type: Int, path: String?, startTime: Long, endTime: Long, hide: Boolean) {
        val old = entries[stickerVm]
        val info = StickerInfo(type, startTime, endTime, path, positionsOf(stickerVm), old?.info?.trackIndex ?: entries.size)
        entries[stickerVm] = Entry(info, hide).apply {
            selected = old?.selected ?: false
            touching = old?.touching ?: false
        }
        publish()
    }

    /**
     * x, y, widthPercent, heightPercent, contentX, contentY of the sticker in its container, as the
     * edit page's render list gives them.
     */
    private fun positionsOf(stickerVm: StickerVm): FloatArray {
        val container = stickerInstance?.getItemContainer()
        val width = (if (stickerVm.containerWidth > 0) stickerVm.containerWidth else container?.width ?: 0).coerceAtLeast(1).toFloat()
        val height = (if (stickerVm.containerHeight > 0) stickerVm.containerHeight else container?.height ?: 0).coerceAtLeast(1).toFloat()
        val x = stickerVm.pivotXPos / width
        val y = stickerVm.pivotYPos / height
        return floatArrayOf(
            x,
            y,
            stickerVm.uiWidth * stickerVm.scale / width,
            stickerVm.uiHeight * stickerVm.scale / height,
            x,
            y
        )
    }

    private fun publish() {
        val player = this.player ?: return
        val infos = entries.values.map { entry ->
            entry.info.apply { isEnabled = !(entry.hiddenByOwner || entry.selected || entry.touching) }
        }
        player.addRenderable(RenderInfoList(TYPE_MIXED_STICKERS, infos))
    }

    private companion object {
        // The edit player's render types, as in EditPageMediaUtils.
        const val TYPE_MIXED_STICKERS = 6
        const val TYPE_IMAGE_STICKER = 12
        const val TYPE_GIF_STICKER = 13
        const val TYPE_TEXT_STICKER = 15
    }
}
