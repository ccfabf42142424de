/*
 * Message bubble container that caps its measured size at optional maximums and opens a context
 * menu for its bound message on long press. setData binds the message. Until then, a long press
 * does nothing but is still consumed.
 */
package com.dalveren.chat.sdk.ui.chatroom

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import com.dalveren.chat.sdk.di.ChatComponent
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.chatroom.contextmenu.ChatContextMenu
import com.dalveren.chat.sdk.ui.chatroom.contextmenu.ContextMenuBuilder
import com.dalveren.chat.sdk.ui.common.BaseBubbleContainer
import javax.inject.Inject

class ChatContentContainer(
    context: Context,
    attrs: AttributeSet?
) : BaseBubbleContainer(context, attrs) {

    @Inject
    lateinit var contextMenu: ChatContextMenu

    private var message: ChatMessage? = null

    private var maxWidth: Int = 0

    private var maxHeight: Int = 0

    init {
        ((context as ComponentProvider).component as ChatComponent).inject(this)
        setOnLongClickListener {
            message?.let {
                showContextMenu(this, it)
            }
            true
        }
    }

    fun showContextMenu(view: View, message: ChatMessage) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        contextMenu.show(view.context, view, message, ContextMenuBuilder(), ChatContextMenu.Trigger.LONG_PRESS_ON_BUBBLE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val hw = when {
            // A cap applies only when it is positive and smaller than the offered size, and the
            // parent's mode is kept. With 800 px offered and maxWidth 600, the spec becomes 600; a
            // maxWidth of 0 or 900 leaves it unchanged.
            maxWidth in 1 until w -> {
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
            }
            else -> widthMeasureSpec
        }
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val hh = when {
            maxHeight in 1 until h -> {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec))
            }
            else -> heightMeasureSpec
        }
        super.onMeasure(hw, hh)
    }

    fun setMaximumHeight(maxHeight: Int) {
        // Equal values return early to avoid a needless layout pass. A value of 0 removes the cap.
        if (this.maxHeight == maxHeight) return
        this.maxHeight = maxHeight
        requestLayout()
    }

    fun setMaximumWidth(maxWidth: Int) {
        if (this.maxWidth == maxWidth) return
        this.maxWidth = maxWidth
        requestLayout()
    }

    override fun setMinimumHeight(minHeight: Int) {
        // Skips the superclass call, and the layout request it makes, when the value is unchanged.
        if (minimumHeight == minHeight) return
        super.setMinimumHeight(minHeight)
    }

    override fun setMinimumWidth(minWidth: Int) {
        if (minimumWidth == minWidth) return
        super.setMinimumWidth(minWidth)
    }

    fun setBubblePadding(right: Int, bottom: Int) {
        // Left and top padding are kept as they are.
        setPadding(paddingLeft, paddingTop, right, bottom)
    }

    fun setData(message: ChatMessage) {
        this.message = message
    }
}
