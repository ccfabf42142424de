/*
 * Hosts a full-screen web page view that loads the URL from the "url" extra and connects it to the
 * live chat bridge built by LiveChat. onCreate builds the page view before the bridge, because
 * building the bridge installs a permission provider on that view and passes the view to LiveChat
 * as its activity provider. After that, lifecycle, back, activity-result and permission callbacks
 * are forwarded to the bridge, the page view or the permission helper. All three are created once
 * per activity instance.
 */
package com.dalveren.sz.library.livechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.dalveren.sz.chatbot.provider.ChatBotModuleProvider
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionBridgeProvider
import com.dalveren.sz.library.livechat.bridgeprovider.permission.PermissionRequestStore
import com.dalveren.sz.livechat.addon.permission.PermissionRequester
import com.dalveren.sz.livechat.addon.permission.proto.PermissionRequest
import com.dalveren.addon.permissions.proto.PopupTapAction
import com.dalveren.sz.livechatcontainer.DefaultWebPageView
import com.dalveren.sz.livechatcontainer.PdfViewerUrl
import com.dalveren.sz.livechatcontainer.WebPageListener
import com.dalveren.sz.livechatcontainer.manager.webviewfilepicker.IPermissionProvider

class DefaultWebActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key read in onCreate. When the extra is absent, no page model is attached
         * and the view is shown empty.
         */
        val urlExtra: String = "url"
    }

    private var bridge: WebPageListener? = null
    private var pageView: DefaultWebPageView? = null
    /**
     * Created inside createBridge and also stored in LiveChat.permissionHelper, so the location
     * addon and this activity share one instance.
     */
    var permissionHelper: PermissionBridgeProvider? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to the helper that made the request through the provider installed
        // in createBridge. The system result is first passed to super.
        permissionHelper!!.onRequestPermissionsResult(
            activity = this,
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
        val url = intent?.getStringExtra(urlExtra)
        // The page view must exist before createBridge runs, because createBridge dereferences it
        // for the permission provider and as the activity provider.
        pageView = createPageView()
        bridge = createBridge()
        pageView!!.setBridge(bridge!!)
        if (url != null) {
            // Attached only after the bridge is set, so the page is loaded with the bridge already
            // in place.
            pageView!!.attachModel(PdfViewerUrl(url))
        }
        pageView?.setShouldEnableReload(false)
        setContentView(pageView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow enabled above closes the activity. The item is still passed on to
            // super afterwards.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches both the bridge and the page view, with the bridge first.
        bridge!!.onActivityResult(this, requestCode, resultCode, data)
        pageView!!.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Paired with notifyBridgeHidden in onPause, so the page learns each time the activity
        // becomes visible or hidden.
        pageView!!.notifyBridgeShown()
    }

    override fun onPause() {
        super.onPause()
        pageView!!.notifyBridgeHidden()
    }

    override fun onBackPressed() {
        // The bridge gets the first chance to consume back. Default back handling runs only when
        // the bridge returns false.
        val handled = bridge!!.onBackPressed()
        if (!handled) {
            super.onBackPressed()
        }
    }

    private fun createBridge(): WebPageListener {
        // The registry in LiveChat is shared by every caller. Resetting it first keeps modules
        // added for an earlier bridge out of this one.
        LiveChat.reset()
        permissionHelper = PermissionBridgeProvider(
            PermissionRequestStore(
                applicationContext.getSharedPreferences(
                    "permissionRequestedStore",
                    MODE_PRIVATE
                )
            )
        )
        // This must be set before LiveChat.createBridge, because registerAddons adds the location
        // addon only when this helper is non-null.
        LiveChat.permissionHelper = permissionHelper!!
        pageView!!.setPermissionProvider(object : IPermissionProvider {
            override fun requestPermissions(
                activity: Activity,
                permissions: List<String>,
                callback: IPermissionProvider.PermissionCallback
            ) {
                permissionHelper!!.requestPermissions(
                    activity,
                    PermissionRequest(permissions),
                    object : PermissionRequester.PermissionResultCallback {
                        override fun onResult(
                            grantResults: List<Boolean>,
                            waivePermissionList: List<Int>,
                            popupTapAction: PopupTapAction
                        ) {
                            // Translates the library's tap action into the provider's enum. NONE
                            // and CANCEL keep their names, and every other value becomes SETTINGS.
                            if (popupTapAction == PopupTapAction.NONE) {
                                callback.onResult(
                                    grantResults,
                                    waivePermissionList,
                                    IPermissionProvider.PopupTapAction.NONE
                                )
                            } else if (popupTapAction == PopupTapAction.CANCEL) {
                                callback.onResult(
                                    grantResults,
                                    waivePermissionList,
                                    IPermissionProvider.PopupTapAction.CANCEL
                                )
                            } else {
                                callback.onResult(
                                    grantResults,
                                    waivePermissionList,
                                    IPermissionProvider.PopupTapAction.SETTINGS
                                )
                            }
                        }
                    }
                )
            }
        })
        // Added before createBridge so this module is included in the built bridge. Only the first
        // module returned by the provider is used.
        LiveChat.addWebBridge(ChatBotModuleProvider().getModuleProviders(this)[0])
        return LiveChat.createBridge(this, pageView!!)
    }

    private fun createPageView(): DefaultWebPageView {
        val builder = DefaultWebPageView.Builder(this)
        builder.setExtension("10001")
        return builder.build()
    }
}
