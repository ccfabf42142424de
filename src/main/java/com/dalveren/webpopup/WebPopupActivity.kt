/*
 * Shows a web page in a small, fixed-size popup window, with a loading indicator that tracks page
 * loads. onCreate sizes the root view, wires the WebViewClient, sets the user agent, attaches a
 * WebBridge and only then loads the URL. Subclasses can change the bridge, the URL source and the
 * user agent through the three open hooks. The lifecycle callbacks forward to the bridge, so
 * webBridge must be set in onCreate before any of them run.
 */
package com.dalveren.webpopup

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dalveren.navigator.ActivityNavigator
import com.dalveren.web.sdk.bridge.internal.WebBridge
import com.dalveren.webpopup.databinding.WebPopupActivityBinding
import kotlin.math.roundToInt

open class WebPopupActivity : AppCompatActivity() {

    lateinit var binding: WebPopupActivityBinding
    lateinit var webBridge: WebBridge

    /**
     * Called once from onCreate; the default bridge routes navigation requests from the page to a
     * WebPopupNavigator tied to this activity.
     */
    open fun createWebBridge(): WebBridge {
        return WebBridge.Builder().apply {
            setNavigationModule(WebPopupNavigator(this@WebPopupActivity))
        }.build()
    }

    /**
     * Reads the "url" entry from the data that ActivityNavigator exposes for the launching intent.
     */
    open fun getUrl(): String {
        val router = ActivityNavigator(intent)
        return router.data["url"].asString
    }

    /**
     * Receives the agent string that WebPopupView may already have replaced through its provider;
     * returning the input unchanged keeps it.
     */
    open fun processUserAgent(defaultUserAgent: String): String {
        return defaultUserAgent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPopupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Converts 305 by 285 dp to pixels; at a density of 2.0 that gives 610 by 570 px.
        // WRAP_CONTENT on the window then sizes the window to this view.
        val layoutParams = binding.root.layoutParams
        layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 305f, resources.displayMetrics).roundToInt()
        layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 285f, resources.displayMetrics).roundToInt()
        binding.root.layoutParams = layoutParams
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.webPopupView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Shows the indicator on page start and hides it on finish or on a load error, so
                // it does not spin forever after a failure.
                runOnUiThread {
                    binding.indicator.visibility = View.GONE
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                runOnUiThread {
                    binding.indicator.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                runOnUiThread {
                    binding.indicator.visibility = View.GONE
                }
            }
        }

        // The agent is set before loadUrl so that the first request already carries it.
        binding.webPopupView.settings.run {
            val currentUserAgent = userAgentString ?: ""
            userAgentString = processUserAgent(currentUserAgent)
        }
        webBridge = createWebBridge()
        // Attaching the bridge before loading lets the page reach it from its first script.
        webBridge.attachView(binding.webPopupView)
        try {
            binding.webPopupView.loadUrl(getUrl())
        } catch (ex: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        webBridge.onShowView()
    }

    override fun onPause() {
        // The bridge is told the view is hidden before the activity's own pause handling runs.
        webBridge.onHideView()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webBridge.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        webBridge.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result data is passed on together with this activity.
        webBridge.onActivityResult(this, requestCode, resultCode, data)
    }

}
