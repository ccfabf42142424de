/*
 * Shows an error page with an image and texts that depend on network connectivity, plus a retry
 * button whose click handling the host supplies. Construction inflates the layout, binds the child
 * views and reads all texts from the app config. Callers then call updateView on the main thread
 * when a page fails, and register a retry listener.
 */
package com.dalveren.tob.acc.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import com.dalveren.tob.acc.AppServices
import com.dalveren.tob.acc.R
import com.dalveren.tob.acc.utils.NetworkUtils

class WebPageErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * All five texts are read only once, at construction, so later config changes show up only in
     * newly created views.
     */
    val offlineTitle = AppServices.getAppConfig().getErrorPageTexts().offlineTitle
    val offlineMessage = AppServices.getAppConfig().getErrorPageTexts().offlineMessage
    val onlineTitle = AppServices.getAppConfig().getErrorPageTexts().onlineTitle
    val onlineMessage = AppServices.getAppConfig().getErrorPageTexts().onlineMessage
    val retryText = AppServices.getAppConfig().getErrorPageTexts().retryText

    val networkUtils = NetworkUtils()

    /**
     * This block must stay above the findViewById properties: Kotlin runs initializers top to
     * bottom, so the child views exist only after inflation.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.inflate(R.layout.web_page_error_view, this)
    }

    private val errorImage: ImageView = findViewById(R.id.errorIv)

    private val errorTitle: TextView = findViewById(R.id.errorTitleTv)

    private val errorMessage: TextView = findViewById(R.id.errorMessageTv)

    private val retryButton: TextView = findViewById<TextView>(R.id.tryAgainButton).also {
        it.text = retryText
    }

    // Shows the no-network state when offline, the generic error state otherwise.
    @MainThread
    fun updateView() {
        // Connectivity is checked on every call, so calling again after the network returns
        // switches to the online image and texts.
        if (networkUtils.isConnected().not()) {
            errorImage.setImageResource(R.drawable.ic_no_network)
            errorTitle.text = offlineTitle
            errorMessage.text = offlineMessage
        } else {
            errorImage.setImageResource(R.drawable.ic_error)
            errorTitle.text = onlineTitle
            errorMessage.text = onlineMessage
        }
    }

    fun setOnRetryClickListener(onClickListener: View.OnClickListener) {
        retryButton.setOnClickListener(onClickListener)
    }
}
