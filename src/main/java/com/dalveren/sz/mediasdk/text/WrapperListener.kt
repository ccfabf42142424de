package com.dalveren.sz.mediasdk.text

import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerManager
import com.dalveren.sz.mediasdk.sticker.StickerHost
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import java.lang.ref.WeakReference

/**
 * Hands the sticker manager's calls to an SSZStickerContainerWrapper for as long as the view is
 * alive, so the manager does not keep a closed page.
 */
class WrapperListener(wrapper: SSZStickerContainerWrapper) : StickerManager.Listener {
    private val wrapperRef = WeakReference(wrapper)

    override fun getHost(): StickerHost? = wrapperRef.get()

    override fun onStickerClick(stickerVm: StickerVm) {
        wrapperRef.get()?.onStickerClick(stickerVm)
    }

    override fun onStickerTouchMove(isDown: Boolean, offX: Float, offY: Float, stickerVm: StickerVm) {
        wrapperRef.get()?.onStickerTouchMove(isDown, offX, offY, stickerVm)
    }

    override fun onStickerTouch(isDown: Boolean, stickerVm: StickerVm) {
        wrapperRef.get()?.handleStickerTouchEvent(isDown, stickerVm)
    }
}
