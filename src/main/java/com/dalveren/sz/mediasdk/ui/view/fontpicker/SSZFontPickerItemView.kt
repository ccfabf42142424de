/*
 * One row of the font picker: it inflates its layout when created, shows a font sample in an
 * SSZNonClippableTextView and swaps its background between the selected and normal drawables. On
 * each bind the adapter calls setSelectedFont and then bindFont, and Decoration sets the gap
 * between rows.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.databinding.MediaSdkItemFontPickerBinding

class SSZFontPickerItemView(context: Context,): FrameLayout(context) {
    lateinit var binding: MediaSdkItemFontPickerBinding
    lateinit var itemRootView: View
    lateinit var fontTextView: SSZNonClippableTextView

    // set font data
    fun bindFont(data: FontItem, position: Int) {
        fontTextView.typeface = data.typeface
        fontTextView.text = data.text
        val fontSize = data.textSize
        // Uses the item's own size in sp when it has one; otherwise it uses
        // FontPickerDefaults.defaultTextSize().
        if (fontSize != null) {
            fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        } else {
            fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPickerDefaults.defaultTextSize())
        }

    }

    // show font picker selected state
    fun setSelectedFont(isSelected: Boolean) {
        if (isSelected) {
            itemRootView.setBackgroundResource(DrawableRes.fontItemSelectedBackground)
        } else {
            itemRootView.setBackgroundResource(DrawableRes.fontItemNormalBackground)
        }
    }

    // item space
    class Decoration(private var spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition: Int = parent.getChildAdapterPosition(view)
            // Rows with no adapter position, reported as -1, get no offset. Every other row gets
            // the spacing on its right edge only, so with 12 dp spacing the last row also ends
            // with a 12 dp gap.
            if (childAdapterPosition >= 0) {
                outRect.right = spacing
            }
        }
    }

    init {
        binding = MediaSdkItemFontPickerBinding.inflate(LayoutInflater.from(context), this, true)
        fontTextView = binding.fontText
        itemRootView = binding.root
        // Starts with the normal background so the row looks unselected before its first bind.
        itemRootView.setBackgroundResource(DrawableRes.fontItemNormalBackground)
    }
}
