/*
 * Click callbacks: a query string alone, or with the clicked item and position.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData

interface ItemClickListener {
    fun onItemClicked(params: String)
    fun onItemClickedWithData(actionUrl: String, data: FlashSaleData, position: Int)
}
