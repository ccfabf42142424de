package com.dalveren.sz.mediasdk.text

import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo

/** What the sticker container wrapper tells its page about text editing, taps and drags. */
interface OpListener {
    fun onTextEdit(textEditInfo: TextEditInfo)

    fun onTextEditFinished()

    fun onTextStickerClick(textEditInfo: TextEditInfo)

    fun onStickerDragging(dragging: Boolean)
}
