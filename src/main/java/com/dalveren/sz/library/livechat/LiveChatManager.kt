/*
 * Holds process-wide live chat state and wires it into ChatBotManager and TokenManager. initialize
 * must run first: it stores the Application, derives the chatbot host from country and
 * environment, and builds the SDK modules. For a known shop it also requests a token through the
 * app-supplied TokenProvider. A successful token schedules TokenRetryTask, which starts the chat
 * once and refreshes it afterwards; a failure asks TokenManager to retry and starts anyway. The
 * open methods remember their params or URL, and ChatBotOpenHandler later hands those to the app's
 * ChatOpener.
 */
package com.dalveren.sz.library.livechat

import com.dalveren.livechat.chatcore.network.ChatUrlProvider
import android.app.Activity
import android.app.Application
import android.content.Context
import java.net.URLEncoder
import com.ixtefen.android.appkit.tools.ApplicationHolder
import com.dalveren.sdk.modules.SdkModules
import com.dalveren.sdk.modules.app.tracker.ShopeeTrackerModule
import com.dalveren.sz.chatbot.ChatBotManager
import com.dalveren.sz.chatbot.presenter.callback.PresenterEvent
import com.dalveren.sz.chatbot.token.TokenManager
import com.dalveren.sz.library.livechat.bridgeprovider.livechatfeedbackshow.TransparentActivity
import com.dalveren.sz.library.livechat.model.ApplicationInfo
import com.dalveren.sz.library.livechat.module.ApplicationDataProvider
import com.dalveren.sz.library.livechat.module.OkHttpClientProvider
import com.dalveren.sz.library.livechat.module.TrackingLogModule
import com.dalveren.sz.library.livechat.module.UserSessionProvider
import com.dalveren.sz.library.livechat.utils.LiveChatDataStore
import com.dalveren.sz.library.livechat.view.chatbot.ChatBotListener
import com.dalveren.sz.library.livechat.view.chatbot.ChatBotNavigator
import com.dalveren.sz.library.livechat.view.chatbot.ChatBotSession
import com.dalveren.sz.livechat.addon.http.GetTokenResponse
import com.dalveren.sz.livechat.addon.livechatgettoken.GetTokenListener
import com.dalveren.sz.livechatcontainer.AppHost

object LiveChatManager {
    interface TokenProvider {
        fun requestToken(sdkParam: String, getTokenResultCallback: GetTokenListener.GetTokenResultCallback?)
    }

    interface DismissGuard {
        fun canDismiss(): Boolean
    }

    interface LoginStateProvider {
        fun isLoggedIn(): Boolean
    }

    /**
     * While null, fetchToken does nothing, so no token is ever requested.
     */
    var tokenProvider: TokenProvider? = null
    var loginStateProvider: LoginStateProvider? = null
    private lateinit var chatBuilder: SdkModules.ModulesBuilder
    /**
     * -1 marks no logged-in shop; initialize skips the token request for it and logout resets to
     * it.
     */
    private var shopId: Long = -1
    private var domain: String? = null
    private val applicationModule = ApplicationDataProvider()
    private var csatUrl: String? = null
    private var extraParams: Map<String, String>? = null
    private var rawUrl: String? = null
    private var envSuffix = ""
    /**
     * Set by start and not cleared in this object, so later successful tokens refresh the chat
     * instead of starting it.
     */
    private var started = false
    private var application: Application? = null
    private val shopModule = UserSessionProvider()
    private var trackerModule: ShopeeTrackerModule = TrackingLogModule()
    var dismissGuard: DismissGuard? = null
    private var openListener: ChatOpener? = null
    private var preferences: LiveChatDataStore? = null

    /**
     * Posted to AppHost 2500 ms after a successful token fetch; it pushes shopId into the user
     * module again before starting or refreshing.
     */
    internal object TokenRetryTask : Runnable {
        override fun run() {
            LiveChatManager.setShopId(LiveChatManager.shopId)
            if (LiveChatManager.started) ChatBotManager.getInstance().refreshChat() else LiveChatManager.start()
        }
    }

    internal class TokenCallback : GetTokenListener.GetTokenResultCallback {
        override fun onSuccess(response: GetTokenResponse?) {
            TokenManager.setToken(response?.mData?.mAccessToken, response?.mData?.mMaxTtl)
            val appHost = AppHost.getInstance()
            // If AppHost.getInstance() returns null, nothing is posted, and this token neither
            // starts nor refreshes the chat.
            appHost?.postDelayed(TokenRetryTask, 2500)
        }

        override fun onFailure(response: GetTokenResponse?) {
            LiveChatManager.setShopId(LiveChatManager.shopId)
            TokenManager.retryTokenRequest()
            LiveChatManager.start()
        }
    }

    val appPackageName: String
        get() = application?.packageName ?: ""

    val appVersion: String
        get() = applicationModule.info?.appVersion ?: ""

    /**
     * Read from the LIVE_CHAT_STORE preferences; it is empty before initialize creates the store
     * or when nothing was saved.
     */
    val sdkParam: String
        get() = preferences?.getValue("sdkParam") ?: ""

    fun setApplicationInfo(applicationInfo: ApplicationInfo) {
        applicationModule.info = applicationInfo
    }

    fun setShopId(shopId: Long) {
        shopModule.userId = shopId
    }

    /**
     * Guarded by started, so repeat calls do nothing. It also hands FeedbackLauncher to
     * ChatBotManager.
     */
    fun start() {
        if (started) return
        started = true
        ChatBotManager.getInstance().startup()
        ChatBotManager.getInstance().dispatchPresenterEvent(FeedbackLauncher)
    }

    fun setSdkParam(sdkParam: String?) {
        preferences?.putValue("sdkParam", sdkParam)
    }

    fun setLanguage(language: String?) {
        ChatBotManager.getInstance().setLanguage(language)
        ChatBotManager.getInstance().onChatBotResume()
    }

    /**
     * Throws NumberFormatException for non-numeric input. Only a changed id rebuilds the modules
     * and requests a new token.
     */
    fun updateShopId(shopId: String) {
        val newShopId = shopId.toLong()
        if (newShopId != LiveChatManager.shopId) {
            LiveChatManager.shopId = newShopId
            initChatBot()
            fetchToken()
        }
    }

    /**
     * Sets both the stored id and the user module to -1 and rebuilds the modules with it. Then it
     * hides and refreshes the chat, stops the token heartbeat and drops the token.
     */
    fun logout() {
        shopId = -1L
        setShopId(-1)
        initChatBot()
        ChatBotManager.getInstance().onChatBotViewHidden()
        ChatBotManager.getInstance().refreshChat()
        TokenManager.stopHeartbeat()
        TokenManager.clearToken()
    }

    /**
     * Does nothing until initialize has stored the Application. Each call builds a fresh module
     * set with a new navigator and HTTP client and replaces the one held by ChatBotManager.
     */
    fun initChatBot() {
        val app = application ?: return
        chatBuilder = SdkModules.ModulesBuilder()
        chatBuilder.setNavigator(ChatBotNavigator(ChatBotOpenHandler()))
        ChatBotManager.getInstance().setHttpClient(OkHttpClientProvider(app).getHttpClient())
        chatBuilder.setTracker(trackerModule)
        chatBuilder.setUserInfo(shopModule)
        chatBuilder.setApplication(applicationModule)
        ChatBotManager.getInstance().setSdkModule(chatBuilder.build())
    }

    fun fetchToken() {
        val provider = tokenProvider ?: return
        provider.requestToken(sdkParam, TokenCallback())
    }

    fun openChat(activity: Activity, params: Map<String, String>) {
        launchChatUrl(activity, params, false)
    }

    fun launchChatUrl(activity: Activity, params: Map<String, String>, fromPush: Boolean) {
        val intent = android.content.Intent()
        val bundle = android.os.Bundle()
        var url = "https://chatbot${envSuffix}.$domain/"
        // These remembered params and the cleared rawUrl are what ChatBotOpenHandler later
        // forwards.
        extraParams = params
        rawUrl = null
        if (params.isNotEmpty()) {
            var isFirstParam = true
            for (key in params.keys) {
                url = if (isFirstParam) {
                    isFirstParam = false
                    "$url?$key=${URLEncoder.encode(params.getValue(key), "UTF-8")}"
                } else {
                    "$url&$key=${URLEncoder.encode(params.getValue(key), "UTF-8")}"
                }
            }
        }
        if (fromPush) {
            url = if (params.isEmpty()) "$url?__source__=push_notification" else "$url&__source__=push_notification"
        }
        bundle.putString(DefaultLiveChatActivity.urlKey, url)
        intent.putExtras(bundle)
        intent.setClass(activity, DefaultLiveChatActivity::class.java)
        intent.flags = android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }

    /**
     * Mirrors launchChatUrl, but the URL is used unchanged and the params are cleared, so the
     * ChatOpener later gets null params and this URL.
     */
    fun openChatWithRawUrl(activity: Activity, url: String) {
        val intent = android.content.Intent()
        val bundle = android.os.Bundle()
        extraParams = null
        rawUrl = url
        bundle.putString(DefaultLiveChatActivity.urlKey, url)
        intent.putExtras(bundle)
        intent.setClass(activity, DefaultLiveChatActivity::class.java)
        intent.flags = android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }

    /**
     * A non-numeric shopId throws NumberFormatException right after the Application is stored. The
     * preferences store is created before the final fetchToken, so sdkParam reads the saved value.
     */
    fun initialize(app: Application, shopId: String, applicationInfo: ApplicationInfo, listener: ChatOpener) {
        application = app
        this.shopId = shopId.toLong()
        ApplicationHolder.application = app
        domain = CountryDomains.getDomainForCountry(applicationInfo.country)
        // Any other environment leaves envSuffix unchanged (empty on a first call), which selects
        // the production host.
        if ("test" == applicationInfo.environment || "uat" == applicationInfo.environment || "staging" == applicationInfo.environment) {
            envSuffix = ".${applicationInfo.environment}"
        }
        // Ends with "?" so FeedbackLauncher can append its query directly.
        csatUrl = "https://chatbot${envSuffix}.$domain/csat?"
        ChatUrlProvider.setChatUrl("https://chatbot${envSuffix}.$domain/")
        setApplicationInfo(applicationInfo)
        setShopId(this.shopId)
        openListener = listener
        initChatBot()
        ChatBotManager.getInstance().init(app)
        ChatBotManager.getInstance().setLanguage(applicationInfo.language)
        TokenManager.setTokenCallback(object : TokenManager.TokenCallback {
            override fun getToken() {
                fetchToken()
            }
        })
        val prefs = app.applicationContext.getSharedPreferences("LIVE_CHAT_STORE", 0)
        preferences = LiveChatDataStore(prefs)
        if (this.shopId != -1L) {
            fetchToken()
        }
    }

    private object FeedbackLauncher : PresenterEvent {
        override fun launchFeedback(application: Context, chatKey: String?, tokenSuffix: String?, channel: String?) {
            val intent = android.content.Intent()
            intent.setClass(application, TransparentActivity::class.java)
            val accessToken = TokenManager.getAccessToken()
            // A null chatKey, tokenSuffix or access token is written as the text null by the
            // string template, while a null channel omits that parameter.
            var url = "${LiveChatManager.csatUrl}chatKey=$chatKey&chatAccessToken=$accessToken&tokenSuffix=$tokenSuffix"
            if (channel != null) {
                url = "$url&channel=$channel"
            }
            intent.putExtra("url", url)
            // NEW_TASK is required when starting an activity from a Context that is not an
            // Activity. EXCLUDE_FROM_RECENTS keeps the feedback screen out of the recents list.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            application.startActivity(intent)
        }
    }

    interface ChatOpener {
        fun onOpenChat(activity: Activity, chatBotSession: ChatBotSession?, params: Map<String, String>?, url: String?)
    }

    /**
     * Ignores the action string and forwards the session plus whichever of extraParams or rawUrl
     * the last open call stored. It does nothing when no ChatOpener was registered.
     */
    internal class ChatBotOpenHandler : ChatBotListener {
        override fun onAction(activity: Activity, chatBotSession: ChatBotSession?, action: String?) {
            val openListener = LiveChatManager.openListener
            openListener?.onOpenChat(activity, chatBotSession, LiveChatManager.extraParams, LiveChatManager.rawUrl)
        }
    }
}
