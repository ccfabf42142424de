/*
 * Payload of a timeline-changed message: the edits applied in one batch and the asset selected
 * after them (-1 for none).
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.editor

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionEvent

@Keep
class SSZEditorData(
    val events: List<ActionEvent>,
    val currentSelectedId: Long
)
