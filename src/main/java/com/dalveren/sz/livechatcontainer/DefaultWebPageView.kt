/*
 * Hosts a WebView inside a frame with a progress wheel, pull-to-refresh and an error view, and
 * relays page events to a bridge listener and a load listener. Builder collects an optional
 * WebView and version strings for the private constructor, which inflates the layout and lets
 * initViews create the settings, client and chrome managers. attachModel must then be called: it
 * creates the swipe manager, wires the retry button, stores the model and loads its viewer URL.
 * Messages to the page go from callHandler through sendBridgeMessage and executeJs to
 * evaluateJavascript on the main thread.
 */
package com.dalveren.sz.livechatcontainer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.pnikosis.materialishprogress.ProgressWheel
import com.dalveren.sz.livechatcontainer.manager.SwipeToRefreshManager
import com.dalveren.sz.livechatcontainer.manager.WebChromeManager
import com.dalveren.sz.livechatcontainer.manager.WebSettingsManager
import com.dalveren.sz.livechatcontainer.manager.WebViewClientManager
import com.dalveren.sz.livechatcontainer.manager.webviewfilepicker.IPermissionProvider
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * onRefresh fulfils SwipeRefreshLayout.OnRefreshListener, and getActivity fulfils ActivityProvider
 * for the managers that receive this view.
 */
class DefaultWebPageView : FrameLayout, SwipeRefreshLayout.OnRefreshListener,
    ActivityProvider {

    private val activity: Activity
    override fun getActivity(): Activity = activity
    /**
     * Either the WebView passed to Builder or, when that is null, one created by initViews, so it
     * is non-null once construction finishes.
     */
    private var webView: WebView?
    private var locale: String?
    private var version: String?
    private var appVer: String?
    private var rnVer: String?
    private var livechatVer: String?
    private var extension: String?

    var mPreviousUrl: String? = null
    var mUserAgent: String? = null
    var mLoadListener: LoadListener? = null
    lateinit var mErrorView: LiveChatWebPageErrorView
    private var bridge: WebPageListener? = null

    private lateinit var viewRoot: FrameLayout
    private lateinit var progressBar: ProgressWheel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private var model: PdfViewerUrl? = null
    /**
     * Kept false whenever refreshAllowed is false, because setShouldEnableReload ANDs the two.
     */
    private var reloadEnabled = false
    private var needsReattach = false
    private var refreshAllowed = true
    /**
     * initViews reads this during construction, before any setter can run, so a later
     * setProgressEnabled(false) only stops onLoadStarted from showing the wheel.
     */
    private var progressEnabled = true
    private lateinit var swipeRefreshManager: SwipeToRefreshManager
    private lateinit var webViewSettingManager: WebSettingsManager
    private lateinit var webViewClientManager: WebViewClientManager
    private lateinit var webPopupManager: WebChromeManager

    /**
     * Replaced with a new empty list on each attachModel; reading it before then throws.
     */
    lateinit var mDialogs: List<Dialog>

    private constructor(
        mActivity: Activity, config: EmptyIds?,
        mWebView: WebView?,
        mLocale: String?,
        mVersion: String?,
        mAppver: String?,
        mRnver: String?,
        mLivechatver: String?,
        mExtension: String?
    ) : super(mActivity) {
        // The layout must be inflated into this frame before initViews, whose findViewById calls
        // search these children.
        View.inflate(mActivity, LayoutIds.layoutFooter, this)
        this.activity = mActivity
        this.webView = mWebView
        this.locale = mLocale
        this.version = mVersion
        this.appVer = mAppver
        this.rnVer = mRnver
        this.livechatVer = mLivechatver
        this.extension = mExtension
        val appCtx = activity.applicationContext
        initViews(appCtx)
    }

    /**
     * Passes the provider to the chrome manager's file picker; that manager exists from
     * construction on, so this may be called before attachModel.
     */
    fun setPermissionProvider(permissionProvider: IPermissionProvider?) {
        webPopupManager.getFilePicker().permissionProvider = permissionProvider
    }

    fun setProgressEnabled(enable: Boolean) {
        progressEnabled = enable
    }

    /**
     * Needs swipeRefreshManager, which attachModel creates, so calling it earlier throws. Example:
     * after disableRefresh, setShouldEnableReload(true) still stores false and disables the swipe.
     */
    fun setShouldEnableReload(enabled: Boolean) {
        reloadEnabled = enabled && refreshAllowed
        swipeRefreshManager.updateEnabled(reloadEnabled)
    }

    fun setBridge(bridge: WebPageListener?) {
        this.bridge = bridge
    }

    fun setLoadListener(listener: LoadListener?) {
        mLoadListener = listener
    }

    /**
     * Wraps the call as {"handlerName": name, "data": data}; Gson stores a null name or null data
     * as JSON null.
     */
    fun callHandler(handlerName: String?, data: JsonObject?) {
        val json = JsonObject()
        json.addProperty("handlerName", handlerName)
        json.add("data", data)
        sendBridgeMessage(json.toString())
    }

    fun isReloadEnabled() = reloadEnabled

    /**
     * Order matters: the bridge gets the WebView first, then the swipe manager is built (disabled
     * if disableRefresh ran earlier), and the model is stored before setupWebView so the load can
     * use it.
     */
    fun attachModel(model: PdfViewerUrl) {
        Log.d("livechat", "attach webview")
        mDialogs = ArrayList<Dialog>()
        val listener = this.bridge
        listener?.onWebViewReady(this.webView!!)

        swipeRefreshManager = SwipeToRefreshManager(swipeRefreshLayout).also {
            it.setWebPageView(this)
            if (!refreshAllowed) {
                it.updateEnabled(false)
            }
        }

        mErrorView.setOnRetryClickListener(OnClickListener {

            // Example: if the WebView shows about:blank and mPreviousUrl is a page URL, that page
            // is retried; in every other case the model's viewerUrl is loaded.
            val previousUrl =
                if ("about:blank" == webView?.getUrl() && !TextUtils.isEmpty(mPreviousUrl)) {
                    mPreviousUrl
                } else {
                    ""
                }

            val targetUrl = if (TextUtils.isEmpty(previousUrl)) {
                this.model?.viewerUrl
            } else {
                previousUrl
            }

            // Shows the progress wheel and tells the load listener, then swaps the error view for
            // the WebView before loading.
            onLoadStarted()
            webView?.setVisibility(View.VISIBLE)
            mErrorView.setVisibility(View.GONE)
            targetUrl?.let {

                webView?.loadUrl(it)
            }
        })
        this.model = model
        model.resolvedUrl
        setupWebView(true)
    }

    private fun initViews(context: Context) {
        Log.d("livechat", "initview")
        mErrorView = findViewById(WebViewIds.liveChatError)
        viewRoot = findViewById<FrameLayout>(WebViewIds.webviewRoot)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(WebViewIds.swipeContainer)
        // The progress wheel is added after the WebView so the frame draws it on top.
        if (this.webView == null) {
            createWebView()
        }
        viewRoot.addView(webView)

        progressBar =
            FrameLayout.inflate(context, LayoutIds.layoutMain, null) as ProgressWheel

        if (!progressEnabled) {
            progressBar.stopSpinning()
            progressBar.setVisibility(GONE)
        }
        viewRoot.addView(progressBar)

        // Only values given to Builder overwrite the manager's properties; null ones leave the
        // manager's own values.
        webViewSettingManager = WebSettingsManager().also {
            locale?.let { locale -> it.locale = locale }
            version?.let { version -> it.version = version }
            appVer?.let { appVer -> it.appVersion = appVer }
            rnVer?.let { rnVer -> it.rnVersion = rnVer }
            livechatVer?.let { livechatVer -> it.liveChatVersion = livechatVer }
            extension?.let { extension -> it.userAgentExtra = extension }
            it.setWebPageView(this)
        }

        webViewClientManager = WebViewClientManager().also {
            it.setWebPageView(this)
        }

        webPopupManager = WebChromeManager().also {
            it.setWebPageView(this)
        }
        if (isInEditMode()) {
            return
        }
    }

    private fun createWebView() {
        webView = WebView(this.activity)
    }


    /**
     * Applies settings, then installs the WebViewClient and WebChromeClient; the !! throws if the
     * client manager returns null.
     */
    private fun setupWebView(loadNow: Boolean) {

        webViewSettingManager.applySettings()
        webView?.webViewClient = webViewClientManager.getWebViewClient()!!

        webView?.setWebChromeClient(webPopupManager.createChromeClient())
        if (loadNow) {
            model?.let {
                webView?.loadUrl(it.viewerUrl)
            }
        }
    }

    fun getView(): WebView? = this.webView

    fun notifyBridgeHidden() {
        bridge?.onHideView()
    }

    /**
     * Re-adds the WebView filling the frame only when needsReattach is set, then clears the flag
     * and notifies the bridge.
     */
    fun notifyBridgeShown() {
        if (needsReattach) {
            viewRoot.addView(
                webView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        needsReattach = false
        bridge?.onShowView()
    }

    fun disableRefresh() {
        refreshAllowed = false
    }

    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        webPopupManager.getFilePicker()
            .picker
            .onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Skipped while the swipe indicator is already spinning, so a pull-to-refresh neither shows
     * the wheel nor reports a second start.
     */
    fun onLoadStarted() {
        if (swipeRefreshManager.isRefreshing) {
            return
        }
        mLoadListener?.onLoadStarted()
        if (progressEnabled) {
            progressBar.setVisibility(VISIBLE)
            progressBar.spin()
        }

    }

    /**
     * Hides the wheel and stops the swipe indicator whatever progressEnabled is set to.
     */
    fun onLoadFinished() {
        mLoadListener?.onLoadFinished()
        progressBar.setVisibility(GONE)
        swipeRefreshManager.stopRefreshing()
        progressBar.stopSpinning()
    }

    /**
     * From API 19 the script runs directly. Older versions strip a leading "javascript:" (11
     * characters), percent-encode the rest and load it as a javascript: URL that decodes and evals
     * it; for example "a b" is sent as eval(decodeURIComponent("a%20b")).
     */
    fun evaluateJavascript(js: String) {
        var js = js
        if (Build.VERSION.SDK_INT >= 19) {
            webView?.evaluateJavascript(js, null)
        } else {
            if (js.startsWith("javascript:")) {
                js = js.substring(11)
            }
            val encoded = encodeUrl(js)
            webView?.loadUrl("javascript:eval(decodeURIComponent(\"$encoded\"))")
        }
    }

    /**
     * Empty or null-free blank input is ignored; off the main thread the script goes to
     * AppHost.taskRunner, and is dropped if that runner is null.
     */
    fun executeJs(script: String) {
        if (TextUtils.isEmpty(script)) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script)
        } else {
           AppHost.taskRunner?.execute {
               evaluateJavascript(script)
           }
        }
    }

    /**
     * The message is placed inside a single-quoted JavaScript string. Backslashes are doubled
     * before quotes are escaped, so the backslashes added for quotes are not doubled again; for
     * example it's becomes it\'s. The call does nothing if the page has no
     * WebViewJavascriptBridge.
     */
    fun sendBridgeMessage(jsonMessage: String) {
        var sanitized = jsonMessage

        sanitized = sanitized.replace("\\", "\\\\")
        sanitized = sanitized.replace("'", "\\'")

        val script = String.format(

            Locale.ENGLISH,
            "if(typeof(WebViewJavascriptBridge) != 'undefined'){WebViewJavascriptBridge._handleMessageFromObjC('%s');}",
            sanitized
        )

        executeJs(script)
    }

    /**
     * URLEncoder produces form encoding, where a space becomes "+". decodeURIComponent does not
     * turn "+" back into a space, so each "+" is swapped for %20; a literal "+" has already become
     * %2B and is not affected.
     */
    fun encodeUrl(input: String?): String {
        val encoded: String = try {
            URLEncoder.encode(input, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            URLEncoder.encode(input)
        }
        return encoded.replace("+", "%20")
    }

    /**
     * Only some fields have setters; locale, version, rnVer and config are set as public
     * properties before build.
     */
    class Builder {
        var activity: Activity
        var webView: WebView? = null
        var livechatVer: String? = null
        var rnVer: String? = null
        var appVer: String? = null
        var version: String? = null
        var locale: String? = null
        var extension: String? = null
        var config: EmptyIds? = null

        constructor(activity: Activity) {
            this.activity = activity
        }

        fun setWebView(webView: WebView?): Builder {
            this.webView = webView
            return this
        }

        fun setAppVer(appVer: String?): Builder {
            this.appVer = appVer
            return this
        }

        fun setExtension(extension: String?): Builder {
            this.extension = extension
            return this
        }

        fun setLivechatVer(livechatVer: String?): Builder {
            this.livechatVer = livechatVer
            return this
        }

        fun build(): DefaultWebPageView {
            return DefaultWebPageView(
                activity, config, webView,
                locale, version,
                appVer, rnVer, livechatVer, extension
            )
        }
    }

    interface LoadListener {
        fun onLoadStarted()
        fun onLoadFinished()
        fun onLoadError()
    }

    /**
     * A normal page is reloaded in place. On about:blank the previous URL is loaded, or the
     * model's viewerUrl if there is none; the model!! throws if attachModel has not run.
     */
    override fun onRefresh() {
        if ("about:blank" != webView?.getUrl()) {
            webView?.reload()
        } else {
            var url: String? = if (!TextUtils.isEmpty(mPreviousUrl)) mPreviousUrl else ""
            if (TextUtils.isEmpty(url)) {
                url = model!!.viewerUrl
            }
            webView?.setVisibility(View.VISIBLE)
            mErrorView.setVisibility(View.GONE)
            webView?.loadUrl(url!!)
        }


    }

    /**
     * Runs the runnable immediately on the main thread; from any other thread
     * it is handed to the task runner of [AppHost].
     */
    fun runOnMainThread(r: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run()
        } else {
            AppHost.taskRunner?.execute(r)
        }
    }
}
