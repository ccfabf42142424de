/*
 * Draws each visible RecyclerView row's debug text over the list. onDrawOver maps child index i to
 * an adapter position by adding i to the LinearLayoutManager's first visible position. It takes
 * the item from a RecyclerTypeAdapter, or the parent or child entry from an expandable adapter.
 * drawDebugValue then writes that item's debugValue line by line at the row's top-left. Other
 * layout managers, other adapters and items that are not DebugValueProviders draw nothing.
 */
package com.dalveren.app.ui.base

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppColors
import com.dalveren.app.DimenIds

class ItemDebugDecorator : RecyclerView.ItemDecoration() {

    /**
     * Colour and text size are resolved once, when the decorator is created.
     */
    val paint = Paint().apply {
        color = ResourceUtils.getColor(AppColors.debugTextColor)
        textSize = ResourceUtils.getDimensionPixelSize(DimenIds.debugTextSize).toFloat()
    }

    fun drawDebugValue(canvas: Canvas, view: View, pos: Int, itemCount: Int, item: Any?) {
        // Positions at or past the count draw nothing. With 5 items, pos 5 is skipped.
        if (pos >= itemCount) return
        if (item is DebugValueProvider) {
            var startX = view.left.toFloat()
            // drawText takes y as the baseline, so the first line sits 10 px below the row's top
            // edge.
            var startY = view.top.toFloat() + 10
            val strArr = item.debugValue.split("\n")
            for (str in strArr) {
                canvas.drawText(str, startX, startY, paint)
                // ascent is negative, so descent minus ascent is the full line height and the
                // lines stack without overlapping.
                startY += paint.descent() - paint.ascent()
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            if (parent.layoutManager is LinearLayoutManager) {
                // This assumes child i shows adapter position first visible + i. For example, a
                // first visible position of 7 makes child 2 position 9.
                val pos = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + i
                var size: Int? = null
                var item: Any? = null
                if (parent.adapter is RecyclerTypeAdapter<*>) {
                    val adapter = parent.adapter as RecyclerTypeAdapter<*>
                    size = adapter.items.size
                    item = adapter.getItemOrNull(pos)
                } else if (parent.adapter is RecyclerBaseExpandableAdapter<*, *>) {
                    val adapter = parent.adapter as RecyclerBaseExpandableAdapter<*, *>
                    size = adapter.itemCount
                    (adapter.getListItem(pos))?.let {
                        // Parent rows draw the parent's value and child rows the child's. A null
                        // list item leaves item null, which drawDebugValue ignores.
                        if (it.isParent) {
                            item = it.parent
                        } else {
                            item = it.child
                        }
                    }
                }
                // size stays null for unsupported adapters, so those rows are skipped.
                if (size != null) {
                    val view = parent.getChildAt(i)
                    drawDebugValue(c, view, pos, size, item)
                }
            }
        }
    }

}
