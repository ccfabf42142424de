package com.dalveren.sz.mediasdk.voiceover.view

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

/** Every tap on the voice-over tool panel's controls, whatever it leads to (for tracking). */
interface ItemClickListener {
    fun onRecordClick(view: View)

    /** The undo button beside the record button. */
    fun onTrimClick(view: View)

    fun onCheckboxClick(checkBox: AppCompatCheckBox)
}
