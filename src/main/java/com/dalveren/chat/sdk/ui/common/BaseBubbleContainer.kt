package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame a chat bubble's content sits in; the bubble's background and paddings are set on it
 * by the row that holds it.
 */
open class BaseBubbleContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
