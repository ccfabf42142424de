/*
 * Builds a chat cell that stacks a remote message bubble (`ChatRemoteItemView`) with an optional
 * sub-item view placed directly beneath it. Layout is done with `ConstraintSet`. The remote bubble
 * is pinned to the parent's top-start when the cell is built, and `setSubContent` later attaches
 * the sub view under the bubble's bottom, aligned to its start. Binding and attach callbacks go to
 * both views, but only to the sub view if it implements `Bindable` or `Recyclable`. Background,
 * status, theme and content-container calls go only to the bubble.
 */
package com.dalveren.chat.sdk.ui.chatroom.cell

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalveren.chat.sdk.ChatSdkViewIds
import com.dalveren.chat.sdk.data.utils.ChatTimestampStyle
import com.dalveren.chat.sdk.di.ChatComponent
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer
import com.dalveren.chat.sdk.ui.chatroom.ChatItemConfig
import com.dalveren.chat.sdk.ui.chatroom.ChatItemHelper
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Recyclable
import com.dalveren.sdk.modules.chat.callback.PositionTypeData

class ChatRemoteWithSubItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle : Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyle), Bindable<ChatMessage>, ChatContentHost, Recyclable,
    ContentBackgroundHost {

    /**
     * `onInterceptTouchEvent` reads this, so it must hold a value before the first touch arrives.
     * Reading a lateinit property before it is set throws `UninitializedPropertyAccessException`.
     */
    lateinit var chatItemConfig: ChatItemConfig
    /**
     * Holds the last message passed to `bind`. Touch interception uses it to decide whether
     * content is interactive.
     */
    private var chatItem: ChatMessage? = null

    init {
        // The context must implement `ComponentProvider` and supply a `ChatComponent`, or this
        // cast throws while the view is being constructed.
        val component: ChatComponent = (ctx as ComponentProvider).component as ChatComponent
        component.inject(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private val remoteItemView = ChatRemoteItemView(ctx).apply {
        // A fixed id is required because every `ConstraintSet.connect` call in this class refers
        // to views by id.
        id = ChatSdkViewIds.chatRemoteItem
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The sub-item view. Can be null if subitem is not present.
     */
    private var subItemView: View? = null

    override fun getChatContentContainer(): ChatContentContainer {
        return remoteItemView.chatContentContainer
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below `remoteItemView`, or it would run while that property is still null.
     */
    init {
        addView(remoteItemView)
        connectRemoteItem(remoteItemView)
    }

    override fun onContentAttached() {
        remoteItemView.onContentAttached()
        (subItemView as? Recyclable)?.onContentAttached()
    }

    override fun setContentMargins(
        @Px start: Int,
        @Px top: Int,
        @Px end: Int,
        @Px bottom: Int
    ) {
        // Does nothing when there is no sub item. A negative value leaves that side's margin
        // unchanged, so `setContentMargins(-1, 8, -1, -1)` changes only the top margin. Cloning
        // first keeps the existing connections.
        subItemView?.let { subItem ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)

            if (start >= 0)
                constraintSet.setMargin(subItem.id, ConstraintSet.START, start)
            if (top >= 0)
                constraintSet.setMargin(subItem.id, ConstraintSet.TOP, top)
            if (end >= 0)
                constraintSet.setMargin(subItem.id, ConstraintSet.END, end)
            if (bottom >= 0)
                constraintSet.setMargin(subItem.id, ConstraintSet.BOTTOM, bottom)

            constraintSet.applyTo(this)
        }
    }

    /**
     * Only top and start are connected. A wrap-content bubble therefore sits at the parent's start
     * edge and sets the cell's height from the top.
     */
    fun connectRemoteItem(remoteItemView: ChatRemoteItemView) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.connect(
            remoteItemView.id,
            ConstraintSet.TOP,
            LayoutParams.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            remoteItemView.id,
            ConstraintSet.START,
            LayoutParams.PARENT_ID,
            ConstraintSet.START
        )

        constraintSet.applyTo(this)
    }

    /**
     * Places the sub item below the bubble and start-aligned with it. When `constrainEnd` is true,
     * the end edge is also tied to the bubble's end. Combined with `constrainedWidth`, this keeps
     * a wrap-content sub item no wider than the bubble.
     */
    fun constrainSubContent(subItem: View, constrainEnd: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.connect(
            subItem.id,
            ConstraintSet.TOP,
            remoteItemView.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            subItem.id,
            ConstraintSet.START,
            remoteItemView.id,
            ConstraintSet.START
        )
        if (constrainEnd) {
            constraintSet.connect(
                subItem.id,
                ConstraintSet.END,
                remoteItemView.id,
                ConstraintSet.END
            )
        }

        constraintSet.applyTo(this)
    }

    /**
     * Stores the item before delegating so touch interception sees the current message. The cast
     * to `Bindable<ChatMessage>` is unchecked.
     */
    override fun bind(item: ChatMessage?) {
        chatItem = item
        remoteItemView.bind(item)
        (subItemView as? Bindable<ChatMessage>)?.bind(item)
    }

    fun setContent(content: View?) {
        remoteItemView.setContent(content)
    }

    override fun setContentBackground(backgroundImage: Int) {
        remoteItemView.setContentBackground(backgroundImage)
    }

    fun setSubContent(subContentView: View?) {
        // This is true only when the view is `ConstrainedContent` reporting a constrained width.
        // The same flag drives both `constrainedWidth` and the end constraint in
        // `constrainSubContent`.
        val constrainWidth = (subContentView as? ConstrainedContent)?.isConstrainedWidth == true

        subContentView?.apply {
            id = ChatSdkViewIds.chatSubItem
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.constrainedWidth = constrainWidth
            // A bias of 0 keeps a sub item that is narrower than its start-to-end span flush with
            // the start edge.
            layoutParams.horizontalBias = 0f
            this.layoutParams = layoutParams
        }

        // The view is stored before it is added and constrained, so that `bind`,
        // `onContentAttached` and margin calls can find it afterwards.
        this.subItemView = subContentView
        subContentView?.let { addView(it) }
        subItemView?.let {
            constrainSubContent(it, constrainWidth)
        }

    }

    override fun setSubItemVisibility(isVisible: Boolean) {
        // `GONE` removes the sub item from layout entirely, not just from view. The call does
        // nothing when there is no sub item.
        subItemView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateStatus(positionTypeData: PositionTypeData) {
        remoteItemView.updateStatus(positionTypeData)
    }

    override fun applyTheme(cts: ChatTimestampStyle) {
        remoteItemView.applyTheme(cts)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning `true` takes every touch for this cell, so child views receive none while the
        // content is not interactive.
        return if (!ChatItemHelper.isTouchEnabled(chatItemConfig, chatItem)) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
