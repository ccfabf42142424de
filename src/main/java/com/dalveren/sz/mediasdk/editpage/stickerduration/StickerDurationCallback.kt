/*
 * The sticker duration page's top bar actions: close, and confirm the chosen duration.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

interface StickerDurationCallback {
    fun onClose()

    fun onConfirm()
}
