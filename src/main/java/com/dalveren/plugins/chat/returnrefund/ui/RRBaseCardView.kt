/*
 * A ConstraintLayout base for cards that holds an optional BaseContext, which only this class can
 * assign, and a ClickListener, and exposes a default card height of 80 dp converted to pixels
 * once.
 */
package com.dalveren.plugins.chat.returnrefund.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtefen.android.appkit.tools.DisplayUtils
import com.dalveren.core.context.BaseContext

internal open class RRBaseCardView protected constructor(context: Context) : ConstraintLayout(context) {

    internal interface ClickListener

    var baseContext: BaseContext? = null
        private set

    private var clickListener: ClickListener? = null

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    companion object {
        val defaultCardHeight = DisplayUtils.getInstance().dpToPx(80)
    }
}
