/*
 * A CardView-based action bar. It keeps its title, subtitle, actions and home-button visibility
 * and icon as properties backed by ReadWriteProperty delegates, and it holds a single home-button
 * click listener. Margin layout params passed to it are adjusted for the card's padding before
 * they are applied. The constructor is protected, so only subclasses create it.
 */
package com.dalveren.design.actionbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

open class SPActionBar
protected constructor(context: Context) : CardView(context) {

    private var titleDelegate: ReadWriteProperty<SPActionBar, String?> = Delegates.observable(null) { _, _, _ -> }
    private var subTitleDelegate: ReadWriteProperty<SPActionBar, String?> = Delegates.observable(null) { _, _, _ -> }
    private var actionsDelegate: ReadWriteProperty<SPActionBar, List<Any>> = Delegates.observable(emptyList()) { _, _, _ -> }

    private var homeButtonVisibleDelegate: ReadWriteProperty<SPActionBar, Boolean> = Delegates.observable(false) { _, _, _ -> }

    private var homeButtonDrawableResDelegate: ReadWriteProperty<SPActionBar, Int> = Delegates.observable(0) { _, _, _ -> }

    private var onClickHomeButton: ((View) -> Unit)? = null

    private var isHomeButtonVisible: Boolean by homeButtonVisibleDelegate

    private var homeButtonDrawableRes: Int by homeButtonDrawableResDelegate

    private var title: String? by titleDelegate

    private var subTitle: String? by subTitleDelegate

    private var actions: List<Any> by actionsDelegate


    // Offsets the margins by the card's shadow padding so the content keeps the requested margins
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params is ViewGroup.MarginLayoutParams) {
            // Example: paddingLeft 12 and contentPaddingLeft 4 subtract 8, turning a 16 leftMargin
            // into 8. The params object is changed in place and the bottom margin is left alone.
            params.leftMargin -= paddingLeft - contentPaddingLeft
            params.topMargin -= paddingTop - contentPaddingTop
            params.rightMargin -= paddingRight - contentPaddingRight
        }
        super.setLayoutParams(params)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()


    }

    fun setOnClickHomeButton(listener: (View) -> Unit) {
        // Replaces any earlier listener, since only one is kept.
        onClickHomeButton = listener
    }
}
