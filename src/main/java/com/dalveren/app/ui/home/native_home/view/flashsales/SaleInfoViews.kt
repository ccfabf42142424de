package com.dalveren.app.ui.home.native_home.view.flashsales

import android.view.View
import android.widget.TextView
import com.dalveren.app.ViewIds

/**
 * Holds references to the text views of a flash sale info view.
 *
 * @property view  The root view the text views are looked up in.
 */
class SaleInfoViews(val view: View) {
    /**
     * Each property has a non-null type, so an id absent from the layout fails here when the
     * object is built rather than later at first use.
     */
    val title: TextView = view.findViewById(ViewIds.tv_flash_sale_info_title)
    val subtitle: TextView = view.findViewById(ViewIds.tv_flash_sale_info_subtitle)
    val price: TextView = view.findViewById(ViewIds.tv_flash_sale_info_price)
    val count: TextView = view.findViewById(ViewIds.tv_flash_sale_info_product_count)
}
