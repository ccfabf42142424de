/*
 * Hosts the live chat web page in a title-less activity. onCreate builds a DefaultWebPageView,
 * wires LiveChat's bridge and permission handling into it and loads the optional url extra. After
 * that, lifecycle, back, new-intent, activity-result and permission-result callbacks are forwarded
 * to the bridge and the web view.
 */
package com.dalveren.sz.library.livechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.dalveren.sz.chatbot.provider.ChatBotModuleProvider
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionBridgeProvider
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionRequestStore
import com.dalveren.sz.livechat.addon.permission.proto.PermissionRequest
import com.dalveren.sz.livechatcontainer.DefaultWebPageView
import com.dalveren.sz.livechatcontainer.PdfViewerUrl
import com.dalveren.sz.livechatcontainer.WebPageListener
import com.dalveren.sz.livechatcontainer.manager.webviewfilepicker.IPermissionProvider

class DefaultLiveChatActivity : FragmentActivity() {

    companion object {
        private const val EXTRA_URL_KEY = "url"
        private const val EXTRA_FROM_NOTI = "from_noti"

        /**
         * Exposes the url extra key, so callers can fill the intent that onCreate reads.
         */
        val urlKey: String
            get() = EXTRA_URL_KEY
    }

    private lateinit var webPageView: DefaultWebPageView
    private lateinit var permissionProvider: PermissionBridgeProvider
    private lateinit var liveChatBridge: WebPageListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        val url: String? = intent?.getStringExtra(EXTRA_URL_KEY)
        // The view must exist before the bridge is built, because createBridgeForDefault calls
        // into webPageView.
        webPageView = createWebPageView()
        liveChatBridge = createBridgeForDefault()
        webPageView.setBridge(liveChatBridge)
        if (url != null) {
            webPageView.attachModel(PdfViewerUrl(url))
        }
        webPageView.setShouldEnableReload(false)
        setContentView(webPageView)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionProvider is assigned inside createBridgeForDefault during onCreate, so it is
        // already set when results arrive.
        permissionProvider.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    fun createBridgeForDefault(): WebPageListener {
        val liveChat = LiveChat
        // Resets the shared LiveChat instance before this activity installs its own permission
        // helper and web bridge.
        liveChat.reset()
        val permissionProvider = PermissionBridgeProvider(
            PermissionRequestStore(
                applicationContext.getSharedPreferences("permissionRequestedStore", MODE_PRIVATE),
            ),
        )
        this.permissionProvider = permissionProvider
        liveChat.permissionHelper = permissionProvider
        // Reads the provider through getPermissionProvider at request time and wraps the web
        // view's callback in PermissionCallbackAdapter.
        webPageView.setPermissionProvider(object : IPermissionProvider {
            override fun requestPermissions(activity: Activity, permissions: List<String>, callback: IPermissionProvider.PermissionCallback) {
                getPermissionProvider().requestPermissions(activity, PermissionRequest(permissions), PermissionCallbackAdapter(callback))
            }
        })
        // Takes the first provider, which is the ActivityBridgeModules built for this activity.
        liveChat.addWebBridge(ChatBotModuleProvider().getModuleProviders(this)[0])
        return liveChat.createBridge(this, webPageView)
    }

    fun getPermissionProvider(): PermissionBridgeProvider {
        return permissionProvider
    }

    fun sendPushOpenEvent(intent: Intent, url: String) {
        // Only intents flagged as opened from a notification send didOpenCSChatViaPN, with the url
        // in a JSON object.
        if (intent.getBooleanExtra(EXTRA_FROM_NOTI, false)) {
            val json = JsonObject()
            json.addProperty(EXTRA_URL_KEY, url)
            webPageView.callHandler("didOpenCSChatViaPN", json)
        }
    }

    fun createWebPageView(): DefaultWebPageView {
        val builder = DefaultWebPageView.Builder(this)
        builder.setExtension(10001.toString())
        builder.setAppVer(LiveChatManager.appVersion)
        return builder.build()
    }

    override fun onResume() {
        super.onResume()
        webPageView.notifyBridgeShown()
    }

    override fun onPause() {
        super.onPause()
        webPageView.notifyBridgeHidden()
    }

    override fun onBackPressed() {
        // The bridge gets the first chance to handle back, and the default back handling runs only
        // when the bridge returns false.
        if (!liveChatBridge.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.getStringExtra(DefaultWebActivity.urlExtra)
        // A push-open event needs a non-empty URL that matches the chatbot HTTPS pattern, while
        // the bridge below still receives every non-null intent.
        if (intent != null && url != null && !TextUtils.isEmpty(url) && url.matches("https://chatbot.*example.*".toRegex())) {
            sendPushOpenEvent(intent, url)
        }
        if (intent != null) {
            liveChatBridge.onNewIntent(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The bridge and the web view both receive every result, in that order.
        liveChatBridge.onActivityResult(this, requestCode, resultCode, data)
        webPageView.onActivityResult(this, requestCode, resultCode, data)
    }
}
