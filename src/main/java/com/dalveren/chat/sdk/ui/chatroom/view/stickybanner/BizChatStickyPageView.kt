/*
 * Base for sticky banner pages: subclasses render an item in bind, keep it in data, and report
 * taps through actionClickListener.
 */
package com.dalveren.chat.sdk.ui.chatroom.view.stickybanner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

internal abstract class BizChatStickyPageView<T>(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var data: T? = null

    var actionClickListener :((T)-> Unit)? = null
    abstract fun bind(data: T)
}
