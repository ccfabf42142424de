/*
 * Handles taps on home cells. Each tap is first reported to the tracker chosen by the cell's
 * "category" parameter. The cell's "appUrl" is then opened unless it is empty or "#", so tracking
 * runs even when no URL opens.
 */
package com.dalveren.app.ui.home.native_home.support

import android.view.View
import com.dalveren.app.ui.home.native_home.HomeActivityHolder
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder
import com.dalveren.app.ui.home.native_home.tracker.BannerTracker
import com.dalveren.app.ui.home.native_home.tracker.FeaturedProductsTracker
import com.dalveren.app.ui.home.native_home.tracker.NewUserTracker
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.support.SimpleClickSupport
import com.dalveren.log.LogUtil

class NavigationClickSupport : SimpleClickSupport() {

    private val tag = "NavigationClickSupport"

    init {
        setOptimizedMode(true)
    }

    override fun defaultClick(targetView: View, cell: BaseCell<*>, eventType: Int) {
        val appUrl: String = cell.optStringParam("appUrl")
        handleCategoryClick(cell)
        // Both "" and "#" skip navigation, so such cells are only tracked.
        if (appUrl.isNotEmpty() && appUrl != "#") {
            ComponentBinder.openUrl(appUrl)
            cell.optJsonObjectParam("ubt")
        }
    }

    fun handleCategoryClick(cell: BaseCell<*>) {
        // Nothing is tracked when HomeActivityHolder has no tracker, and any category not listed
        // below is ignored.
        val t = HomeActivityHolder.getBiTracker()
        t?.let {
            val category: String = cell.optStringParam("category")
            LogUtil.debug(tag, "category = $category")
            when (category) {
                "landing_page_banner" -> BannerTracker.trackBannerClick(it, cell.pos)
                "home_campaign_top_visual_image" -> {
                    // This case and "top_visual" read appUrl from the cell again rather than
                    // taking it from defaultClick.
                    val appUrl: String = cell.optStringParam("appUrl")
                    val imgUrl: String = cell.optStringParam("imgUrl")
                    FeaturedProductsTracker.trackTopVisualClick(it, appUrl, imgUrl)
                }
                "skinny_banner" -> {
                    BannerTracker.trackSkinnyBannerClick(it, cell.pos)
                }
                "top_visual" -> {
                    val appUrl: String = cell.optStringParam("appUrl")
                    NewUserTracker.trackTopImageClick(it, appUrl)
                }
                "voucher_banner" -> {
                    NewUserTracker.trackVoucherBannerClick(it)
                }
            }
        }
    }
}
