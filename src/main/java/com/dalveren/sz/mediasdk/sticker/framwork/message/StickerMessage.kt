package com.dalveren.sz.mediasdk.sticker.framwork.message

/**
 * A message on the sticker bus. The player posts a play message (type [TYPE_PLAY]) when its video
 * starts showing, and the stickers then line their previews up with their views again.
 */
class StickerMessage(val type: Int) {
    companion object Factory {
        const val TYPE_PLAY = 9

        @JvmStatic
        fun create(): StickerMessage = StickerMessage(TYPE_PLAY)
    }
}
