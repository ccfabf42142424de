/*
 * What a sticker duration view gives its sticker controller: the layout the stickers sit in and
 * the sticker events (added, clicked, selected, changed, removed, a mask image wanted).
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm

interface StickerSelectionListener {
    /** The layout the sticker views are added to. */
    fun getItemContainer(): ViewGroup?

    /** The area around the video that the item container is fitted into. */
    fun getSourceView(): RelativeLayout?

    fun addSticker(stickerVm: StickerVm)

    fun onClickSticker(stickerVm: StickerVm?)

    fun onStickerSelected(selected: Boolean, stickerVm: StickerVm?)

    fun onStickerChanged(stickerVm: StickerVm, isUserStopChange: Boolean)

    fun onStickerRemoved(stickerVm: StickerVm)

    /** The sticker's look is final: render it to a mask image for the player. */
    fun requestStickerMask(stickerVm: StickerVm)
}
