/*
 * Loads a card's style background image into its background view when Tangram binds the card. The
 * view is stretched to the full display width, and the loaded URL is kept in a tag on the view, so
 * binding the same URL again does nothing.
 */
package com.dalveren.app.ui.home.native_home.engine

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.NativeHomeImageLoader
import com.dalveren.app.ui.home.native_home.cell.TopCropImageView
import com.dalveren.leego.dataparser.concrete.Card
import com.dalveren.leego.support.CardSupport

class BackgroundCardSupport : CardSupport() {
    override fun onBindBackgroundView(layoutView: View, card: Card?) {
        val url = card?.style?.bgImgUrl ?: return
        if (layoutView !is ImageView) return
        // Returns before any layout change or load request when this view already shows this URL,
        // so repeated binds during scrolling are cheap.
        if (layoutView.getTag(ViewIds.bgImgUrlTag) == url) return
        // The width is the whole display's width in pixels, not the parent's width.
        layoutView.layoutParams.width = Resources.getSystem().displayMetrics.widthPixels
        if (layoutView is TopCropImageView) {
            (layoutView as TopCropImageView).setTopCrop()
        }
        NativeHomeImageLoader.instance.loadUrlWithPicasso(layoutView, url)
        layoutView.setTag(ViewIds.bgImgUrlTag, url)
    }
}
