/*
 * Shows one web page in a ToBWebView and links it to a JavaScript bridge built from SDK modules
 * and local BridgeContainer modules. onCreate checks that AppServices is set up, hands deep links
 * to DeepLinkHandler, inflates the layout, builds and attaches the bridge, wires retry and insets,
 * then loads the URL read back from the intent's WebData. Each lifecycle callback goes to the
 * configured monitor, with its exceptions swallowed, and to the bridge. A load error hides the web
 * view, shows the error page and stores the current URL in pendingUrl, which the retry button may
 * load again.
 */
package com.dalveren.tob.acc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixtefen.devalert.library.DevAlert
import com.google.gson.JsonObject
import com.dalveren.luban.LuBanActivity
import com.dalveren.navigator.NavigationPath
import com.dalveren.navigator.NavigatorIntent
import com.dalveren.navigator.NavigationIntents.parseFromIntent as paramFromIntent
import com.dalveren.navigator.PageData
import com.dalveren.navigator.interfaces.NavigationHandler
import com.dalveren.navigator.interfaces.NavigationResultListener
import com.dalveren.navigator.options.JumpOption
import com.dalveren.tob.acc.bridge.BridgeContainer
import com.dalveren.tob.acc.deeplink.handler.DeepLinkData
import com.dalveren.tob.acc.deeplink.handler.DeepLinkHandler
import com.dalveren.tob.acc.monitor.ReceivedErrorListener
import com.dalveren.tob.acc.ui.WebPageErrorView
import com.dalveren.tob.acc.web.ActivityWebCallback
import com.dalveren.tob.acc.web.WebCallback
import com.dalveren.web.sdk.bridge.internal.WebBridge
import com.dalveren.web.sdk.bridge.internal.WebBridgeViewHandler

open class ToBWebActivity : LuBanActivity(0), NavigationHandler, NavigationResultListener {
    private var bridge: WebBridge? = null
    private var webCallback: WebCallback? = null
    var bridgeHandler: WebBridgeViewHandler? = null
        private set

    /**
     * Written by the error listener and read only by the retry handler.
     */
    private var pendingUrl: String? = null

    /**
     * setReceivedErrorListener must run before setupClient, because setupClient hands the listener
     * to the client's constructor. The first access is in attachBridgeView, after setContentView,
     * so findViewById can find the view.
     */
    private val webView: ToBWebView by lazy {
        findViewById<ToBWebView>(R.id.webView).also {
            it.setReceivedErrorListener(receivedErrorListener)
            it.setupClient()
        }
    }

    private val errorView: WebPageErrorView by lazy {
        findViewById<WebPageErrorView>(R.id.errorPage)
    }

    private val receivedErrorListener: ReceivedErrorListener = object : ReceivedErrorListener {
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // This callback may arrive off the main thread. Only the view changes are moved to the
            // main thread; pendingUrl is set on the calling thread.
            pendingUrl = view?.url
            runOnMainThread {
                errorView.updateView()
                errorView.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Wraps the url in WebData JSON through NavigatorIntent. getWebData reads it back from the
         * intent with paramFromIntent.
         */
        fun buildUrlIntent(
            context: Activity,
            url: String
        ): Intent = NavigatorIntent.Builder(
            context,
            AppServices.toBConfigs().getTobContextProviderInternal()
        )
            .from(WebData(url).toJsonObject())
            .build()
            .intent

        fun buildIntent(
            activity: Activity,
            deeplinkData: DeepLinkData
        ): Intent {
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance, so the new deep link arrives
            // in onNewIntent rather than starting a second activity.
            return Intent(activity, ToBWebActivity::class.java).also {
                deeplinkData.putIntoIntent(it)
            }.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    class WebData(val url: String) : PageData()

    /**
     * Runs the task inline when already on the main looper, otherwise posts it to run later.
     */
    private fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    private fun setupRetry() {
        errorView.setOnRetryClickListener {
            // The configured retry listener, if any, is told about the tap before anything
            // reloads.
            val retryListener = AppServices.toBConfigs().uiConfig().retryListener()
            retryListener?.onClick()
            // Reload the page that failed only when the web view was left on a blank page
            val failedUrl = if ("about:blank" == webView.url && !TextUtils.isEmpty(pendingUrl)) {
                pendingUrl
            } else ""
            val toLoad: String = if (TextUtils.isEmpty(failedUrl)) getWebData().url else failedUrl!!
            Log.e("[ToB-SDK]", "toLoad${toLoad}prev: $pendingUrl")
            errorView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            webView.loadUrl(toLoad)
        }
    }

    internal fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.fctb_web_container)) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Sets the container's margins to the system bar insets so the web content stays clear
            // of the status and navigation bars.
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
            }

            // Return CONSUMED if you don't want the window insets to keep being
            // passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private fun attachBridgeView() {
        bridge?.attachView(webView)
        bridgeHandler?.onAttachView(webView)
    }

    internal fun initBridge() {
        // Collects the SDK module names so BridgeContainer receives the set of names already
        // taken.
        val modulesName = mutableSetOf<String>()
        val builder = WebBridge.Builder()
        // merge sdk modules
        AppServices.toBConfigs().bridgeProviderFactory()?.getBridgeModuleProvider(this)?.let {
            it.modules?.forEach { module ->
                builder.addModule(module)
                modulesName.add(module.moduleName)
            }
        }
        BridgeContainer(this, modulesName).modules.forEach {
            try {
                // If addModule throws a RuntimeException, the clash is reported through DevAlert
                // and that local module is left out.
                builder.addModule(it)
            } catch (e: RuntimeException) {
                DevAlert.e(
                    "WebBridge",
                    "WebBridge(name=${it.moduleName}) get overrided"
                )
            }
        }
        // attachBridgeView and all the lifecycle forwarding use these two objects, so initBridge
        // must run first; until then they are null and the calls do nothing.
        bridge = builder.build()
        bridgeHandler = WebBridgeViewHandler()
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        try {
            // Monitor failures are ignored here, unlike in onCreate.
            AppServices.toBConfigs().monitor()?.attachBaseContext(context)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If the setup check or the monitor throws, the activity finishes before any view is
            // touched.
            AppServices.checkInit()
            AppServices.toBConfigs().monitor()?.onCreate(this, savedInstanceState)
        } catch (e: Exception) {
            Log.e("ToBWebActivity", Log.getStackTraceString(e))
            finish()
            return
        }
        // When the intent is a deep link that DeepLinkHandler consumes, the activity closes
        // without showing a page.
        if (DeepLinkHandler.handleDeepLinkIfNeeded(intent)) {
            finish()
            return
        }
        try {
            setContentView(R.layout.activity_web)
        } catch (th: Throwable) {
            // An inflation failure is reported as a failed launch with the stack trace, then the
            // activity closes.
            AppServices.reportLaunchResult(AppServices.LaunchResult.FAIL.value, JsonObject().apply {
                addProperty("trace", th.stackTraceToString())
            })
            finish()
            return
        }
        initBridge()
        attachBridgeView()
        setupRetry()
        setupWindowInsets()
        // Cookies are flushed, and only whether a cookie exists for the page URL is logged, never
        // its value.
        CookieManager.getInstance().flush()
        AppServices.logger()?.log(
            message = "cookieString in ToBWebActivity onCreate is ${
                if (CookieManager.getInstance().getCookie(getWebData().url).isNullOrEmpty()) "empty" else "present"
            }"
        )
        AppServices.notifyAppLaunch()
        webView.loadUrl(getWebData().url)
    }

    override fun onResume() {
        super.onResume()
        try {
            AppServices.toBConfigs().monitor()?.onResume()
        } catch (e: Exception) {
        }
        // A new callback is registered on each resume and removed in onPause, so AppServices holds
        // it only while the activity is in the foreground.
        val callback = ActivityWebCallback(this)
        AppServices.addWebCallback(callback)
        webCallback = callback
        bridge?.onShowView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes the most recent callback, which may already be unregistered if this runs while
        // paused.
        DeepLinkHandler.handleNewIntent(intent, webCallback)
    }

    override fun onPause() {
        super.onPause()
        try {
            AppServices.toBConfigs().monitor()?.onPause()
        } catch (e: Exception) {
        }
        bridge?.onHideView()
        AppServices.removeWebCallback(webCallback)
    }

    override fun onStop() {
        super.onStop()
        try {
            AppServices.toBConfigs().monitor()?.onStop()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            AppServices.toBConfigs().monitor()?.onStart()
        } catch (e: Exception) {
        }
    }

    override fun onRestart() {
        super.onRestart()
        try {
            AppServices.toBConfigs().monitor()?.onRestart()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            AppServices.toBConfigs().monitor()?.onDestroy()
        } catch (e: Exception) {
        }
        bridge?.onDestroy()
        bridgeHandler?.onDetachView()
    }

    override fun onBackPressed() {
        // The bridge handles Back first; the default behaviour runs only if it returns false or
        // there is no bridge.
        if (bridge?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bridge?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bridge?.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onNavigationResult(requestCode: Int, data: String?, params: JsonObject?) {
    }

    override fun navigate(path: NavigationPath?, data: JsonObject?, option: JumpOption?) {
        // The jump option is ignored; only the path and data go to the navigator.
        AppServices.navigator()?.push(this, path, data)
    }

    /**
     * Open so that subclasses can supply the page data another way; the screen name below uses the
     * same url.
     */
    open fun getWebData(): WebData {
        return paramFromIntent(intent, WebData::class.java)
    }

    override fun getScreenName(): String? {
        return getWebData().url
    }
}
