/*
 * Shows a tooltip bubble with one string resource and either an up or a down arrow, positioned
 * against an anchor view. The constructor inflates the layout, sets the text, shows only the arrow
 * that matches arrowUp, and wraps the content in a transparent PopupWindow sized to its content.
 * showAt measures that content itself so it can compute offsets before showing the popup. The
 * click listener, dismiss and isShowing all act on that same PopupWindow.
 */
package com.dalveren.uicomponents

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.core.widget.PopupWindowCompat

@SuppressLint("InflateParams")
internal class TooltipPopup(private val context: Activity, @StringRes stringId: Int, private val arrowUp: Boolean) {
    private val popupWindow: PopupWindow
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_tooltip, null)
        val textView = contentView.findViewById<TextView>(R.id.text)
        textView.setText(stringId)
        val arrowDownView = contentView.findViewById<ImageView>(R.id.arrow_down)
        arrowDownView.visibility = if (arrowUp) View.GONE else View.VISIBLE
        val arrowUpView = contentView.findViewById<ImageView>(R.id.arrow_up)
        arrowUpView.visibility = if (arrowUp) View.VISIBLE else View.GONE
        popupWindow = PopupWindow(context).apply {
            this.contentView = contentView
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 5dp at density
     * 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    private fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun isShowing() = popupWindow.isShowing

    /**
     * Turns a popup width or height into a measure spec. WRAP_CONTENT is measured unconstrained,
     * and any other value is measured as an exact size.
     */
    private val PopupWindow.toMeasureSpec : (Int) -> Int
        get() = { size ->
            val measureSpecMode = when (size) {
                WindowManager.LayoutParams.WRAP_CONTENT -> {
                    View.MeasureSpec.UNSPECIFIED
                }
                else -> {
                    View.MeasureSpec.EXACTLY
                }
            }
            val measureSpecSize = View.MeasureSpec.getSize(size)
            View.MeasureSpec.makeMeasureSpec(measureSpecSize, measureSpecMode)
        }

    fun setOnPopupClickListener(onClickListener: View.OnClickListener) {
        val view = popupWindow.contentView
        view.setOnClickListener(onClickListener)
    }

    fun showAt(anchorView: View, @GravityInt gravity: Int) {
        val view = popupWindow.contentView
        // The content has no size until it is shown, so it is measured here to get the
        // measuredHeight and measuredWidth the offsets depend on.
        view.measure(popupWindow.toMeasureSpec(popupWindow.width), popupWindow.toMeasureSpec(popupWindow.height))
        val yOffset: Int
        val xOffset: Int
        if (!arrowUp) {
            // showAsDropDown places the popup below the anchor. Shifting it up by the anchor
            // height plus the popup height puts the down-arrow bubble just above the anchor,
            // starting 5dp left of the anchor's centre.
            yOffset = -(anchorView.height + view.measuredHeight)
            xOffset = anchorView.width / 2 - dpToPx(context, 5)
        } else {
            yOffset = 0
            // The popup stays below the anchor, and its right edge ends 5dp past the anchor's
            // horizontal centre.
            xOffset = anchorView.width / 2 - view.measuredWidth + dpToPx(context, 5)
        }
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, xOffset, yOffset, gravity)
    }
}
