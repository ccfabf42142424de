package com.dalveren.chat.sdk.ui.chatroom.cell

import androidx.annotation.Px

/**
 * A chat row holding a sub-content view below its bubble: the sub-content can be shown or hidden
 * and its margins changed (a negative value keeps that side's margin).
 */
interface ContentBackgroundHost {
    fun setSubItemVisibility(visible: Boolean)

    fun setContentMargins(@Px start: Int, @Px top: Int, @Px end: Int, @Px bottom: Int)
}
