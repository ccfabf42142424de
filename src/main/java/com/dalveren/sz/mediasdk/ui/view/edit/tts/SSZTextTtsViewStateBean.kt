/*
 * Immutable view state: optional text, visibiliy flag, viewType and optional tts.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tts

import androidx.annotation.Keep

@Keep
data class SSZTextTtsViewStateBean(
    val text: String?="",
    val visibiliy: Boolean,
    val viewType: Int,
    val tts : Int? = 0
)
