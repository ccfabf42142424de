/*
 * Shows the page named by the intent's "url" extra in a translucent activity, using a web page
 * view wired to a LiveChat bridge. onCreate builds the view first and the bridge second, because
 * createBridge reads webPageView. An invisible overlay covers the page while it loads, so a tap
 * then closes the screen, and a load error closes it too. onPause and onResume tell the bridged
 * page when it is hidden or shown.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.livechatfeedbackshow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.dalveren.sz.library.livechat.LiveChat
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionBridgeProvider
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionRequestStore
import com.dalveren.sz.livechatcontainer.ColorIds
import com.dalveren.sz.livechatcontainer.DefaultWebPageView
import com.dalveren.sz.livechatcontainer.PdfViewerUrl
import com.dalveren.sz.livechatcontainer.WebPageListener

class TransparentActivity: FragmentActivity() {

    var webPageView: DefaultWebPageView? = null
    var overlayView: ImageView? = null
    var bridge: WebPageListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")

        if (url == null) {
            finish()
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val view = createWebPageView()
        // This must be assigned before createBridge runs, because createBridge dereferences
        // webPageView with !! and would throw on null.
        webPageView = view
        bridge = createBridge()
        view.let {
            it.setBridge(bridge!!)
            it.disableRefresh()
            it.setProgressEnabled(false)
            if (url != null) {
                it.attachModel(PdfViewerUrl(url))
                it.setShouldEnableReload(false)
            }
            setContentView(it)
            // The overlay has alpha 0, so it is invisible but still on top and clickable, and it
            // takes every tap until the load finishes.
            overlayView = ImageView(this)
            overlayView?.alpha = 0f
            addContentView(overlayView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            overlayView?.setOnClickListener {
                finish()
            }
            it.setLoadListener(object : DefaultWebPageView.LoadListener {
                override fun onLoadStarted() {

                }

                override fun onLoadFinished() {
                    // Hiding the overlay passes touches on to the page, so taps stop closing the
                    // activity once loading has finished.
                    overlayView?.visibility = View.GONE
                }

                override fun onLoadError() {
                    finish()
                }

            })
        }
    }

    fun createBridge(): WebPageListener? {
        val livechat = LiveChat
        // reset is called before permissionHelper is assigned, so this helper is the one in place
        // when createBridge runs below.
        livechat.reset()

        livechat.permissionHelper = (
            PermissionBridgeProvider(
                PermissionRequestStore(applicationContext.getSharedPreferences(
                    "permissionRequestedStore", Context.MODE_PRIVATE)
                )
            )
        )
        return livechat.createBridge(this, webPageView!!)
    }

    override fun onPause() {
        super.onPause()
        // This is paired with notifyBridgeShown in onResume, so the page sees each hide and show
        // in lifecycle order.
        webPageView?.notifyBridgeHidden()
    }

    override fun onResume() {
        super.onResume()
        webPageView?.notifyBridgeShown()
    }

    fun createWebPageView(): DefaultWebPageView {
        val webView = WebView(this)
        webView.setBackgroundColor(resources.getColor(ColorIds.color))
        val webPageView = DefaultWebPageView.Builder(this).run {
            setWebView(webView)
            setLivechatVer(" Acme Market")
            build()
        }
        return webPageView
    }

    // Back presses are ignored; the screen closes via the overlay tap or a load error.
    override fun onBackPressed() {

    }
}
