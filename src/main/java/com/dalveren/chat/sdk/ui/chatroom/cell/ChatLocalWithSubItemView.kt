/*
 * Stacks a ChatLocalItemView at the top-end of a ConstraintLayout, with an optional sub-content
 * view directly below it, also aligned to the end. Binding, attach, background, position type and
 * timestamp style are forwarded to the local item. bind and attach also reach the sub-content when
 * it implements Bindable or Recyclable. Sub-content visibility and margins are changed by applying
 * ConstraintSet clones of the current layout. Touch interception depends on
 * ChatItemHelper.isTouchEnabled, which uses the bound message and the injected chatItemConfig.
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

/**
 * A local item view with an optional sub content placed below it
 */
internal class ChatLocalWithSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Bindable<ChatMessage>, ChatContentHost, Recyclable,
    ContentBackgroundHost {

    private val localItemView: ChatLocalItemView
    private var item: ChatMessage? = null
    private var subContent: View? = null
    /**
     * Assigned through the component injection in init. onInterceptTouchEvent reads it, so touches
     * must not arrive before injection has run.
     */
    lateinit var chatItemConfig: ChatItemConfig

    /**
     * The context must be a ComponentProvider whose component is a ChatComponent, otherwise the
     * casts throw during construction.
     */
    init {
        ((context as ComponentProvider).component as ChatComponent).inject(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        // setup the main local item container
        localItemView = ChatLocalItemView(context).apply {
            // A fixed id is needed because ConstraintSet connections refer to views by id, and the
            // sub-content is constrained to this id's bottom.
            id = ChatSdkViewIds.localItemViewId
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
        addView(localItemView)
        constrainLocalItem(localItemView)
    }

    override fun onContentAttached() {
        localItemView.onContentAttached()
        (subContent as? Recyclable)?.onContentAttached()
    }

    /**
     * The latest message is kept for the touch check. The sub-content receives the same message
     * only if it is Bindable.
     */
    override fun bind(data: ChatMessage) {
        item = data
        localItemView.bind(data)
        (subContent as? Bindable<ChatMessage>)?.bind(data)
    }

    override fun setContentBackground(colorRes: Int) {
        localItemView.setContentBackground(colorRes)
    }

    private fun constrainLocalItem(view: ChatLocalItemView) {
        ConstraintSet().apply {
            clone(this@ChatLocalWithSubItemView)
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@ChatLocalWithSubItemView)
        }
    }

    /**
     * Gives the view a fixed id and wrap-content size before adding it, then anchors it below the
     * local item and to the parent end.
     */
    fun setSubContent(view: View?) {
        view?.apply {
            id = ChatSdkViewIds.subContentViewId
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
        }

        subContent = view

        if (view != null) addView(view)
        subContent?.let { constrainSubContent(it) }
    }

    private fun constrainSubContent(view: View) {
        ConstraintSet().apply {
            // constrain the sub content to the bottom of local item
            clone(this@ChatLocalWithSubItemView)
            connect(view.id, ConstraintSet.TOP, localItemView.id, ConstraintSet.BOTTOM)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@ChatLocalWithSubItemView)
        }
    }

    override fun getChatContentContainer(): ChatContentContainer = localItemView.chatContentContainer

    override fun updateStatus(positionTypeData: PositionTypeData) {
        localItemView.updateStatus(positionTypeData)
    }

    override fun applyTheme(chatTimestampStyleData: ChatTimestampStyle) {
        localItemView.applyTheme(chatTimestampStyleData)
    }

    /**
     * Hiding uses GONE, so the sub-content stops taking space in the layout.
     */
    override fun setSubItemVisibility(visible: Boolean) {
        subContent?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContent(view: View?) {
        localItemView.setContent(view)
    }

    /**
     * Affects only the sub-content and does nothing when there is none. A negative value leaves
     * that side's margin as it was, so (-1, 8, -1, -1) changes just the top margin to 8 px.
     */
    override fun setContentMargins(@Px start: Int, @Px top: Int, @Px end: Int, @Px bottom: Int) {
        subContent?.let {
            ConstraintSet().apply {
                clone(this@ChatLocalWithSubItemView)

                if (start >= 0) {
                    setMargin(it.id, ConstraintSet.START, start)
                }

                if (top >= 0) {
                    setMargin(it.id, ConstraintSet.TOP, top)
                }

                if (end >= 0) {
                    setMargin(it.id, ConstraintSet.END, end)
                }

                if (bottom >= 0) {
                    setMargin(it.id, ConstraintSet.BOTTOM, bottom)
                }

                applyTo(this@ChatLocalWithSubItemView)
            }
        }
    }

    /**
     * The check uses chatItemConfig and the last bound message, which is null until bind runs.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (ChatItemHelper.isTouchEnabled(
                chatItemConfig,
                item,
            )
        ) {
            super.onInterceptTouchEvent(ev)
        } else {
            // intercept every touch so the children don't receive it
            true
        }
    }
}
