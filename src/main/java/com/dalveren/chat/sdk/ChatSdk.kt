package com.dalveren.chat.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserInfo
import com.dalveren.chat.sdk.data.remote.BizChatService
import com.dalveren.chat.sdk.di.SdkComponent
import com.dalveren.plugins.chatinterface.bizchat.BizChatProvider
import com.dalveren.plugins.chatinterface.fz.DebugInfoProvider
import java.util.concurrent.atomic.AtomicReference

/**
 * Entry point of the chat SDK: the settings, the image loader and the navigator that the chat
 * views read. The host app calls init once; until then the default settings and the Glide loader
 * are used.
 */
class ChatSdk private constructor() {

    val component: SdkComponent = SdkComponent()

    fun getMaxCharacters(): Int = config.maxCharacters

    companion object {
        @JvmStatic
        val instance: ChatSdk = ChatSdk()

        @JvmStatic
        var config: ChatSdkConfig = ChatSdkConfig()
            private set

        @JvmStatic
        val imageLoaderHolder: AtomicReference<ImageLoader?> =
            AtomicReference(ImageLoader.GlideImageLoader())

        @JvmStatic
        val imageLoader: ImageLoader?
            get() = imageLoaderHolder.get()

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private var navigator: ChatNavigator? = null

        /** Used until the host sets its own: the chat room's stages are not reported anywhere. */
        private val noChatRoomListener = object : ChatRoomListener {
            override fun onChatRoomBeforeInit(activity: Activity) {}

            override fun onChatRoomAfterInit(activity: Activity, bizType: Int, source: String) {}

            override fun onChatRoomDataReady(activity: Activity, bizType: Int) {}
        }

        private var chatRoomListener: ChatRoomListener? = null

        /** The host app sets its tracking sink alongside init; until then nothing is tracked. */
        @JvmStatic
        var analyticsSink: ChatAnalyticsSink? = null

        /** Where failed sends and other chat health events are reported. */
        @JvmStatic
        val chatMetric: ChatMetric = ChatMetric()

        private var bizChatService: BizChatService? = null
        private var bizChatProvider: BizChatProvider? = null
        private var debugInfoProvider: DebugInfoProvider? = null
        private var callback: ChatSdkCallback? = null
        private val features = ChatFeatures()

        /** The logged-in user of the host app, or null when nobody is logged in. */
        @JvmStatic
        fun currentUser(): UserInfo? =
            ShopeeApplication.get().component.loggedInUser().takeIf { it.isLoggedIn }

        /** The host app sets these alongside init; until then the calls that need them are skipped. */
        @JvmStatic
        fun setBizChatService(service: BizChatService?) {
            bizChatService = service
        }

        @JvmStatic
        fun bizChatService(): BizChatService? = bizChatService

        @JvmStatic
        fun setBizChatProvider(provider: BizChatProvider?) {
            bizChatProvider = provider
        }

        @JvmStatic
        fun bizChatProvider(): BizChatProvider? = bizChatProvider

        @JvmStatic
        fun setDebugInfoProvider(provider: DebugInfoProvider?) {
            debugInfoProvider = provider
        }

        @JvmStatic
        fun debugInfoProvider(): DebugInfoProvider? = debugInfoProvider

        @JvmStatic
        fun setCallback(callback: ChatSdkCallback?) {
            this.callback = callback
        }

        /** The host's callback, or the SDK's own one that opens the app's photo picker. */
        @JvmStatic
        fun callback(): ChatSdkCallback = callback ?: ChatSdkCallback.Default

        @JvmStatic
        fun features(): ChatFeatures = features

        private var callProvider: CallProvider? = null

        @JvmStatic
        fun setCallProvider(provider: CallProvider?) {
            callProvider = provider
        }

        /** The host's in-app call engine, or the stand-in that supports no calls. */
        @JvmStatic
        fun callProvider(): CallProvider = callProvider ?: CallProvider.None

        @JvmStatic
        fun callNavigator(): ChatCallNavigator = ChatCallNavigator.Dialer

        @JvmStatic
        fun init(config: ChatSdkConfig, imageLoader: ImageLoader?) {
            this.config = config
            imageLoaderHolder.set(imageLoader)
        }

        @JvmStatic
        fun config(): ChatSdkConfig = config

        @JvmStatic
        fun imageLoader(): ImageLoader? = imageLoader

        @JvmStatic
        fun mainHandler(): Handler = mainHandler

        /** The host app sets its navigator once, alongside init. */
        @JvmStatic
        fun setNavigator(navigator: ChatNavigator) {
            this.navigator = navigator
        }

        @JvmStatic
        fun navigator(): ChatNavigator =
            navigator ?: throw IllegalStateException("ChatSdk.setNavigator has not been called")

        /** The host app sets its chat room listener alongside init. */
        @JvmStatic
        fun setChatRoomListener(listener: ChatRoomListener?) {
            this.chatRoomListener = listener
        }

        @JvmStatic
        fun getChatRoomListener(): ChatRoomListener = chatRoomListener ?: noChatRoomListener
    }
}
