/*
 * Shows an error panel for a web page: it inflates its own layout, picks image, title and message
 * by whether the device is online, and forwards clicks on the retry button to a handler the host
 * supplies. Nothing is filled in at construction, so hosts call refreshErrorState each time the
 * panel is shown.
 */
package com.dalveren.app.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.NetworkStateProvider

class WebPageErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val errorImage: ImageView
    private val errorTitle: TextView
    private val errorMessage: TextView
    private val retryButton: View

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.inflate(com.dalveren.app.LayoutIds.web_page_error_view, this)
        // All four views must exist in the inflated layout, otherwise these non-null assertions
        // throw while the view is built.
        errorImage = findViewById<ImageView>(com.dalveren.app.ViewIds.errorIv)!!
        errorTitle = findViewById<TextView>(com.dalveren.app.ViewIds.errorTitleTv)!!
        errorMessage = findViewById<TextView>(com.dalveren.app.ViewIds.errorMessageTv)!!
        retryButton = findViewById<View>(com.dalveren.app.ViewIds.retryBtn)!!
    }

    @MainThread
    fun refreshErrorState() {
        // Offline shows the no-network set; any connected state is treated as a page error.
        if (!networkUtil.isConnected(context)) {
            errorImage.setImageResource(com.dalveren.app.ResourceIds.img_no_network)
            errorTitle.setText(com.dalveren.app.AppStrings.no_network_title)
            errorMessage.setText(com.dalveren.app.AppStrings.no_network_message)
        } else {
            errorImage.setImageResource(com.dalveren.app.ResourceIds.img_page_error)
            errorTitle.setText(com.dalveren.app.AppStrings.page_error_title)
            errorMessage.setText(com.dalveren.app.AppStrings.page_error_message)
        }
    }

    /**
     * A var, so a different provider can be set before refreshErrorState reads it.
     */
    var networkUtil: NetworkStateProvider = ShopeeApplication.get().component.networkUtil()
    fun setOnRetryClickListener(onClickListener: OnClickListener) {
        retryButton.setOnClickListener(onClickListener)
    }
}
