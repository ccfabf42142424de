package com.dalveren.chat.sdk.ui.util

import android.graphics.drawable.Drawable
import com.ixtefen.android.appkit.tools.ResourceUtils

/**
 * Reads the app's resources for the chat views, without a Context at hand.
 */
object ResourceUtil {

    @JvmStatic
    fun getString(id: Int): String = ResourceUtils.getString(id)

    @JvmStatic
    fun string(id: Int): String = ResourceUtils.getString(id)

    @JvmStatic
    fun formatString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)

    @JvmStatic
    fun getColor(id: Int): Int = ResourceUtils.getColor(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ResourceUtils.getDrawable(id)

    @JvmStatic
    fun getScreenWidth(): Int = ResourceUtils.getScreenWidth()
}
