package com.dalveren.apm.base.api.ui

import android.view.View

/**
 * A button of the APM debug window: its label and what a click does.
 */
data class DebugButton(
    val name: String,
    val listener: View.OnClickListener
)
