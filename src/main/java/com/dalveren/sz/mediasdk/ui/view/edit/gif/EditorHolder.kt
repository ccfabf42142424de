/*
 * GIF sticker plugin. A sticker host registers it and asks it for the component of each GIF
 * sticker, built in the StickerContext the stickers sit in; the last built component is kept so
 * the host can reach the GIF being edited.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.gif

import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext

class EditorHolder<T> : GifComponentFactory {

    var lastComponent: StickerComponent<GifStickerVm>? = null
        private set

    override fun createComponent(host: StickerContext, vm: GifStickerVm): StickerComponent<GifStickerVm> {
        val component = GifStickerComponentV2(host)
        lastComponent = component
        return component
    }
}
