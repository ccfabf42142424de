package com.dalveren.chat.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dalveren.chat.sdk.di.SdkComponent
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
