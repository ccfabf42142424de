/*
 * Reads a text sticker's spoken-text entity. A tts value of -1 (the entity's default) means no voice
 * was chosen.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tts

object TtsHelper {

    fun hasTts(tts: SSZTextTtsEntity?): Boolean = tts != null && tts.tts >= 0

    /** The chosen voice as reported text, "" without one. */
    fun getTtsText(tts: SSZTextTtsEntity?): String = if (hasTts(tts)) tts!!.tts.toString() else ""

    /** A voice is chosen and its spoken audio has been made (the file is there). */
    fun isTtsAvailable(tts: SSZTextTtsEntity?): Boolean =
        hasTts(tts) && tts!!.path.isNotEmpty() && java.io.File(tts.path).isFile
}
