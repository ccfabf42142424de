/*
 * Text field that shows a clear icon in the right compound-drawable slot while it has text and
 * clearButtonEnabled is true, and empties itself when a tap both starts and ends on that icon.
 * Touches are checked before normal dispatch, so the field still gets every event.
 */
package com.dalveren.app.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.devspark.robototextview.widget.RobotoEditText
import com.dalveren.app.R
import kotlin.math.min

/**
 * An edit text with a clear button on its right side. When the clear button is clicked, the
 * text is cleared.
 */
class RobotoClearableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RobotoEditText(context, attrs) {

    private var clearIconPressed: Boolean = false
    var clearButtonEnabled: Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when {
            // The press is remembered only if it begins on the icon, so a drag that starts in the
            // text and ends on the icon does not clear.
            event?.action == MotionEvent.ACTION_DOWN -> clearIconPressed = isClearIconHit(event)
            event?.action == MotionEvent.ACTION_UP -> if (clearIconPressed && isClearIconHit(event)) clearText()
        }
        return super.dispatchTouchEvent(event)
    }

    fun clearText() {
        setText("")
    }

    fun isClearIconHit(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // totalPaddingRight includes the drawable width, so with a width of 400 and a
        // totalPaddingRight of 60, any x from 340 counts as a hit.
        return hasClearIcon() && (event.x >= width - totalPaddingRight)

    }

    fun hasClearIcon() = compoundDrawables[2] != null

    fun setClearIconVisible(visible: Boolean) {
        if (hasClearIcon() == visible) {
            return
        }
        val icon = if (visible) {
            ContextCompat.getDrawable(context, R.drawable.ic_clear)
        } else {
            null
        }?.apply {
            // The icon is square and capped by the content height: an intrinsic height of 48 in a
            // field 40 tall with 8 padding on each side gives 24.
            val iconDimen = min(intrinsicHeight, height - paddingBottom - paddingTop)
            setBounds(0, 0, iconDimen, iconDimen)
        }

        setCompoundDrawables(null, null, icon, null)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setClearIconVisible(text?.isNotEmpty() == true && clearButtonEnabled)
    }
}
