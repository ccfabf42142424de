/*
 * Decides the one-time hint shown over a sticker the user has just added: a text sticker hints
 * that it can be tapped to edit it or set its duration, another sticker that it can be tapped to
 * set its duration. Each hint shows once per install; stickers restored from a draft or another
 * page get none. The last hint given is kept so that its impression can be reported.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.hint

import android.content.Context
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo

object HintTooltipHelper {
    const val HINT_NONE = 0
    const val HINT_TEXT_STICKER = 1
    const val HINT_STICKER = 2

    private const val PREFS = "media_sdk_hint_tooltip"

    private var hintType = HINT_NONE

    /** The hint last given by getHintType(vm, ...). */
    @JvmStatic
    fun getHintType(): Int = hintType

    /**
     * The hint for a sticker just added (restored is true for stickers coming back from a draft
     * or another page), marking it as shown; HINT_NONE once it has been shown before.
     */
    fun getHintType(vm: StickerVm, businessId: String?, jobId: String?, restored: Boolean): Int {
        if (restored || vm.addFromDraft) {
            return HINT_NONE
        }
        val type = if (vm is TextEditInfo) HINT_TEXT_STICKER else HINT_STICKER
        val context = MediaSDKSupportLibrary.get().applicationContext ?: return HINT_NONE
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val key = "shown_$type"
        if (prefs.getBoolean(key, false)) {
            return HINT_NONE
        }
        prefs.edit().putBoolean(key, true).apply()
        hintType = type
        return type
    }

    fun getHintText(type: Int): String {
        val context = MediaSDKSupportLibrary.get().applicationContext ?: return ""
        return when (type) {
            HINT_TEXT_STICKER -> context.getString(R.string.mediasdk_hint_tooltip_text_sticker)
            HINT_STICKER -> context.getString(R.string.mediasdk_hint_tooltip_sticker)
            else -> ""
        }
    }
}
