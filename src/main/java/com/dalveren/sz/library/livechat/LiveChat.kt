/*
 * Holds process-wide state for building a live chat web bridge: a module registry builder, a
 * shared permission helper and a lazily opened disk cache. A caller first resets the registry,
 * optionally sets permissionHelper and adds extra web modules, and then calls createBridge.
 * createBridge registers the standard addons into that same builder and wraps the built
 * LiveChatBridge as a WebPageListener. The builder is replaced only by reset, so two createBridge
 * calls without a reset in between register the standard addons into one builder twice. Token and
 * login requests from the web side reach LiveChatManager through small private adapters.
 */
package com.dalveren.sz.library.livechat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.ixtefen.android.appkit.tools.ApplicationHolder
import com.dalveren.addon.datastore.impl.DiskCache
import com.dalveren.sz.library.livechat.bridgeprovider.checkversion.CheckVersionBridge
import com.dalveren.sz.library.livechat.bridgeprovider.configurepage.ConfigurePageBridge
import com.dalveren.sz.library.livechat.bridgeprovider.datastore.DataStoreBridge
import com.dalveren.sz.library.livechat.bridgeprovider.filepreview.FilePreviewBridge
import com.dalveren.sz.library.livechat.bridgeprovider.fullscreenimage.DefaultFullScreenProvider
import com.dalveren.sz.library.livechat.bridgeprovider.getlocation.LocationPrompt
import com.dalveren.sz.library.livechat.bridgeprovider.getlocation.LocationProvider
import com.dalveren.sz.library.livechat.bridgeprovider.getnetworkinfo.NetworkInfoBridge
import com.dalveren.sz.library.livechat.bridgeprovider.livechatfeedbackshow.LiveChatFeedbackShowProvider
import com.dalveren.sz.library.livechat.bridgeprovider.navigate.NavigateProvider
import com.dalveren.sz.library.livechat.bridgeprovider.navigateapprl.NavigateAppRlProvider
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionBridgeProvider
import com.dalveren.sz.library.livechat.bridgeprovider.popwebview.PopWebViewProvider
import com.dalveren.sz.library.livechat.bridgeprovider.showtoast.ShowToastBridge
import com.dalveren.sz.library.livechat.bridgeprovider.trackbievent.TrackEventProvider
import com.dalveren.sz.library.livechat.bridgeprovider.viewdiddisappear.ViewDidDisappearProvider
import com.dalveren.sz.library.livechat.utils.ActivityUtils
import com.dalveren.sz.library.mediabridge.provider.BridgeProvider
import com.dalveren.sz.livechat.addon.AuthenticationAddon
import com.dalveren.sz.livechat.addon.CheckVersionAddon
import com.dalveren.sz.livechat.addon.ConfigurePageAddon
import com.dalveren.sz.livechat.addon.DataStoreAddon
import com.dalveren.sz.livechat.addon.FilePreviewAddon
import com.dalveren.sz.livechat.addon.FullscreenImageAddon
import com.dalveren.sz.livechat.addon.GetNetworkInfoAddon
import com.dalveren.sz.livechat.addon.LiveChatFeedbackShowAddon
import com.dalveren.sz.livechat.addon.LiveChatGetTokenAddon
import com.dalveren.sz.livechat.addon.LocationAddon
import com.dalveren.sz.livechat.addon.NavigateAddon
import com.dalveren.sz.livechat.addon.NavigateAppRlAddon
import com.dalveren.sz.livechat.addon.PopWebViewAddon
import com.dalveren.sz.livechat.addon.ShowToastAddon
import com.dalveren.sz.livechat.addon.TrackBiEventAddon
import com.dalveren.sz.livechat.addon.ViewDidDisappearAddon
import com.dalveren.sz.livechat.addon.ViewWillReappearAddon
import com.dalveren.sz.livechat.addon.authentication.AuthenticationHandler
import com.dalveren.sz.livechat.addon.authentication.proto.LoginRequest
import com.dalveren.sz.livechat.addon.common.LiveChatBridge
import com.dalveren.sz.livechat.addon.filepreview.FilePreview
import com.dalveren.sz.livechat.addon.livechatgettoken.GetTokenListener
import com.dalveren.sz.livechatcontainer.ActivityProvider
import com.dalveren.sz.livechatcontainer.WebPageListener
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import java.io.File
import java.io.IOException

object LiveChat {
    /**
     * Replaced as a whole by reset. Every module added through registerAddons or addWebBridge
     * accumulates here until createBridge builds it.
     */
    private var addonRegistry = LiveChatBridge.Builder()
    private val _bridge: ArrayList<WebBridgeModule> = arrayListOf()
    var permissionHelper: PermissionBridgeProvider? = null
    /**
     * Opened at most once per process and kept across resets, so every bridge's data store shares
     * one cache.
     */
    private var diskCache: DiskCache? = null

    fun reset() {
        addonRegistry = LiveChatBridge.Builder()
    }

    fun registerAddons(context: Context, activityProvider: ActivityProvider) {
        // Method calls bind before +, so the separator chain first yields "/LiveChat/images",
        // which is then appended to the cache path. For example, ".../cache" becomes
        // ".../cache/LiveChat/images", and the disk cache itself lives in its "cache" subfolder.
        val path = context.cacheDir.absolutePath +
            File.separator
            .plus("LiveChat")
            .plus(File.separator)
            .plus("images")

        // Runs on every registration, but returns at once when the cache folder already exists.
        ensureCacheDir(path)

        // Build bridges
        val checkVersion = CheckVersionBridge()
        val configurePage = ConfigurePageBridge(activityProvider)
        val popWebView = PopWebViewProvider(activityProvider)
        val navigate = NavigateProvider(activityProvider)
        val showToast = ShowToastBridge()
        // Opened only when no cache is held yet, with a size argument of 4 * 1024 * 1024 =
        // 4,194,304. Later calls reuse the stored instance.
        val cache = diskCache ?: DiskCache.open(File(path, "cache"), 1, 4 * 1024 * 1024L).also { diskCache = it }
        val dataStore = DataStoreBridge(cache)
        val getNetworkInfo = NetworkInfoBridge()
        val filePreview = FilePreviewFactory()
        val fullScreenProvider = DefaultFullScreenProvider(context)
        val navigateAppRl = NavigateAppRlProvider()
        val liveChatFeedbackShow = LiveChatFeedbackShowProvider(context)
        // This instance is passed to ViewWillReappearAddon, while ViewDidDisappearAddon is created
        // with no argument.
        val viewDidDisappearAddon = ViewDidDisappearProvider()
        val trackBiEvent = TrackEventProvider()

        // Register modules
        addonRegistry.addModuleProvider(CheckVersionAddon(checkVersion).createBridgeProvider(context))
        addonRegistry.addModuleProvider(ConfigurePageAddon(configurePage).createBridgeProvider(context))
        addonRegistry.addModuleProvider(PopWebViewAddon(popWebView).createProvider(context))
        addonRegistry.addModuleProvider(NavigateAddon(navigate).createProvider(context))
        addonRegistry.addModuleProvider(ShowToastAddon(showToast).createProvider(context))
        addonRegistry.addModuleProvider(DataStoreAddon(dataStore).createProvider(context))
        addonRegistry.addModuleProvider(GetNetworkInfoAddon(getNetworkInfo).createProvider(context))
        addonRegistry.addModuleProvider(
            FilePreviewAddon(filePreview).createModules(context)
        )
        addonRegistry.addModuleProvider(FullscreenImageAddon(fullScreenProvider).createProvider(context))
        addonRegistry.addModuleProvider(
            NavigateAppRlAddon(navigateAppRl).createProvider(context)
        )
        addonRegistry.addModuleProvider(
            LiveChatFeedbackShowAddon(liveChatFeedbackShow).createProvider(context)
        )
        addonRegistry.addModuleProvider(ViewDidDisappearAddon().createProvider(context))
        addonRegistry.addModuleProvider(ViewWillReappearAddon(viewDidDisappearAddon).createProvider(context))
        addonRegistry.addModuleProvider(TrackBiEventAddon(trackBiEvent).createProvider(context))
        val loginImpl = LoginHandler()
        addonRegistry.addModuleProvider(AuthenticationAddon(loginImpl).createBridgeProvider(context))
        addonRegistry.addModuleProvider(LiveChatGetTokenAddon(TokenProvider()).createProvider(context))
        // Modules from BridgeProvider are added only when a FragmentActivity can be found from the
        // context.
        ActivityUtils.findFragmentActivity(context)?.let { fragmentActivity ->
            addonRegistry.addModules(BridgeProvider().create(fragmentActivity))
        }
        // Location support is registered only when a caller set permissionHelper before this call.
        // The addon then uses that same helper for its permission requests.
        permissionHelper?.let {
            val locationProvider = LocationProvider(LocationPrompt())
            addonRegistry.addModuleProvider(LocationAddon(locationProvider, it).createProvider(context))
        }
    }

    // Creates the disk cache directory together with an empty journal file.
    fun ensureCacheDir(path: String) {
        // An existing directory is left untouched. Only a missing one gets the journal file.
        val cacheDir = File(path, "cache")
        if (cacheDir.isDirectory && cacheDir.exists()) {
            return
        }
        // If mkdirs returns false, no journal file is made and the method returns without error.
        // An IOException while creating the file is swallowed.
        if (cacheDir.mkdirs()) {
            try {
                val cacheFile = File(cacheDir.path + File.separator + "journal.tmp")
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }
            } catch (ignored: IOException) {
            }
        }
    }

    fun createBridge(context: Context, activityProvider: ActivityProvider): WebPageListener {
        // The cast succeeds only when applicationContext is an Application. It is stored before
        // any addon is registered.
        ApplicationHolder.application = context.applicationContext as Application
        registerAddons(context, activityProvider)
        // Builds whatever the registry holds at this point, including modules added through
        // addWebBridge beforehand.
        return BridgeAdapter(addonRegistry.build())
    }

    fun addWebBridge(bridge: WebBridgeModule): LiveChat {
        // Returns LiveChat so that calls can be chained before createBridge.
        addonRegistry.addModules(bridge)
        return this
    }

    /**
     * Adapts LiveChatBridge to WebPageListener by forwarding each callback one to one. When the
     * WebView is ready, it is handed to attachView.
     */
    private class BridgeAdapter(private val liveChatBridge: LiveChatBridge) : WebPageListener {
        override fun onHideView() {
            liveChatBridge.onHideView()
        }

        override fun onWebViewReady(webView: WebView) {
            liveChatBridge.attachView(webView)
        }

        override fun onShowView() {
            liveChatBridge.onShowView()
        }

        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            liveChatBridge.onActivityResult(activity, requestCode, resultCode, data)
        }

        /**
         * Reports whether the bridge consumed back, which DefaultWebActivity uses to decide
         * whether to run default handling.
         */
        override fun onBackPressed(): Boolean = liveChatBridge.onBackPressed()

        override fun onNewIntent(intent: Intent) {
            liveChatBridge.onNewIntent(intent)
        }
    }

    private class FilePreviewFactory : FilePreview.Factory {
        /**
         * Creates a new FilePreviewBridge with the given context on each init call.
         */
        override fun init(context: Context): FilePreview {
            return FilePreviewBridge(context)
        }
    }

    private class TokenProvider : GetTokenListener {
        override fun requestToken(sdkParam: String, callback: GetTokenListener.GetTokenResultCallback) {
            // The parameter is stored in LiveChatManager even when no token provider is set. In
            // that case the request goes nowhere and the callback is not invoked here.
            LiveChatManager.setSdkParam(sdkParam)
            LiveChatManager.tokenProvider?.requestToken(sdkParam, callback)
        }
    }

    private class LoginHandler : AuthenticationHandler {
        override fun isLoggedIn(): Boolean {
            // Reports logged out when no login state provider is set.
            return LiveChatManager.loginStateProvider?.isLoggedIn() ?: false
        }

        override fun login(activity: Activity, request: LoginRequest) {
        }

        override fun logout() {
        }
    }
}
