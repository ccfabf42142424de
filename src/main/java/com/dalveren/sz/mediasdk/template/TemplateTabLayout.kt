/*
 * Builds tab views for a TabLayout from a template category list. Each addTab at a position
 * covered by the list gets a custom view with that category's icon and bold name. setDataList must
 * be called before tabs are added, because addTab reads the list by position. Positions outside
 * the list fall back to the default tab.
 */
package com.dalveren.sz.mediasdk.template

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils

class TemplateTabLayout : TabLayout {

    private var categories: ArrayList<SSZMediaTemplateCategory> = ArrayList()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun addTab(
        tab: Tab,
        position: Int,
        setSelected: Boolean,
    ) {
        // Positions beyond the category list get TabLayout's default tab view.
        if (position >= categories.size || position < 0) {
            super.addTab(tab, position, setSelected)
            return
        }
        val templateCategory = categories[position]
        val view = View.inflate(context, LayoutRes.TEMPLATE_CATEGORY_ITEM_1, null)
        val ivIcon = view.findViewById<ImageView>(ViewIds.IV_TEMPLATE_CATEGORY_ICON)
        // The icon is requested at 16dp square, with a transparent drawable shown while loading
        // and on error.
        if (!TextUtils.isEmpty(templateCategory.iconUrl)) {
            try {
                SSZMediaImageLoader.newRequest(context)
                    .load(templateCategory.iconUrl)
                    .override(DisplayUtils.dpToPx(context, 16), DisplayUtils.dpToPx(context, 16))
                    .build()
                    .placeholder(DrawableRes.TRANSPARENT)
                    .error(DrawableRes.TRANSPARENT)
                    .config(Bitmap.Config.RGB_565)
                    .centerCrop()
                    .into(ivIcon)
            } catch (e: Exception) {
                // A failing image request is only logged, and the tab still gets its name and is
                // added.
                e.printStackTrace()
            }
        } else {
            // Hidden when there is no icon URL, so only the name shows.
            ivIcon?.visibility = View.GONE
        }

        view?.findViewById<TextView>(ViewIds.TV_TEMPLATE_CATEGORY_NAME)?.apply {
            text = templateCategory.tabName
            // The selected state mirrors setSelected only when the tab is created.
            isSelected = setSelected
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        tab.customView = view
        super.addTab(tab, position, setSelected)
    }

    fun setDataList(dataList: ArrayList<SSZMediaTemplateCategory>) {
        // Keeps the caller's list itself, so later changes to it affect tabs added afterwards.
        categories = dataList
    }
}
