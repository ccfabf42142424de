/*
 * Text sticker plugin. A sticker host (the edit layer, the duration views, the sticker container)
 * registers it and asks it for the component of each text sticker, handing over the StickerContext
 * the stickers sit in. The controller that built the last component is the shared instance: the
 * text components place their views in its host's container and report their bound info to it.
 * softwareLayer draws the text items on a software layer; editable tells the host whether tapping
 * a text sticker may open the editor.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.text

import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo

class EditTextController<T> @JvmOverloads constructor(
    val editable: Boolean,
    private val softwareLayer: Boolean = true,
) {
    lateinit var containerHost: StickerContext
        private set

    /** The info of the text sticker bound last. */
    var textInfo: TextEditInfo? = null
        private set

    fun createComponent(host: StickerContext, vm: TextEditInfo): StickerComponent<TextEditInfo> {
        containerHost = host
        instance = this
        return if (vm.isComponentV2) TextStickerComponentV2(host, softwareLayer)
        else TextStickerComponent(host, softwareLayer)
    }

    fun updateTextInfo(info: TextEditInfo) {
        textInfo = info
    }

    companion object {
        private var instance: EditTextController<*>? = null

        /** Set by the first createComponent; the text components are only built through it. */
        fun getInstance(): EditTextController<*> = instance!!
    }
}
