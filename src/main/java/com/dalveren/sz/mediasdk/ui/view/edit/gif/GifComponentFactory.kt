/*
 * What a sticker host needs of a GIF sticker plugin: the component that shows a GIF sticker in the
 * host's StickerContext.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.gif

import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext

interface GifComponentFactory {
    fun createComponent(host: StickerContext, vm: GifStickerVm): StickerComponent<GifStickerVm>
}
