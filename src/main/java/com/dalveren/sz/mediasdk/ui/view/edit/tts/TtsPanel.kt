/*
 * The text-to-speech panel of the multiple edit page: a BottomPopWindowView listing the voices a
 * text sticker can be read with (tts -1 reads nothing). The panel container adds contentView and
 * hears the picked voice through setOnItemSelectListener; the pick also becomes the voice new
 * texts start with (GestureTipHelper.getDefaultTts).
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tts

import android.content.Context
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.mediautils.utils.GestureTipHelper
import com.dalveren.sz.mediasdk.vioceeffect.BottomPopWindowView
import com.dalveren.sz.mediasdk.vioceeffect.SSZMediaBottomPopWindowEntity

class TtsPanel(private val context: Context) {

    /** A picked voice: type is the speech to make for the text, position its place in the list. */
    class TtsItem(val type: SSZTextTtsEntity?, val position: Int)

    val contentView: BottomPopWindowView = BottomPopWindowView(context)

    private var jobId: String? = null
    private var selectedPosition = 0
    private var onItemSelect: ((TtsItem) -> Unit)? = null

    init {
        contentView.setTitle(context.getString(R.string.mediasdk_tts_title))
        contentView.setData(buildVoices())
        contentView.setItemSelectListener { entity, position ->
            selectedPosition = position
            GestureTipHelper.setDefaultTts(context, STICKER_TYPE_TEXT, entity.type)
            onItemSelect?.invoke(TtsItem(SSZTextTtsEntity(entity.type), position))
        }
    }

    fun setJobId(jobId: String?) {
        this.jobId = jobId
    }

    fun setOnItemSelectListener(listener: (TtsItem) -> Unit) {
        onItemSelect = listener
    }

    fun getSelectedPosition(): Int = selectedPosition

    /** Marks the voice of that tts type as picked, without telling the listener. */
    fun setSelectedTts(tts: Int) {
        val position = VOICES.indexOfFirst { it.first == tts }
        selectedPosition = if (position >= 0) position else 0
        contentView.setData(buildVoices())
        contentView.setSelectedItem(VOICES[selectedPosition].first)
    }

    fun setSelectedTts(tts: SSZTextTtsEntity?) = setSelectedTts(tts?.tts ?: -1)

    fun getVisibility(): Int = contentView.visibility

    private fun buildVoices(): ArrayList<SSZMediaBottomPopWindowEntity> {
        val list = ArrayList<SSZMediaBottomPopWindowEntity>()
        VOICES.forEachIndexed { index, (type, name) ->
            list.add(SSZMediaBottomPopWindowEntity(type, 0, context.getString(name), index == selectedPosition))
        }
        return list
    }

    companion object {
        private const val STICKER_TYPE_TEXT = 1

        /** Voice (tts type) and its name, in list order. */
        private val VOICES = listOf(
            -1 to R.string.mediasdk_tts_none,
            0 to R.string.mediasdk_tts_female,
            1 to R.string.mediasdk_tts_male,
            2 to R.string.mediasdk_tts_child,
        )
    }
}
