/*
 * Wraps a WebBridge so lifecycle events, activity results and permission results from the host
 * screen, along with calls made from page JavaScript, all pass through one object. Every method
 * hands its arguments unchanged to the WebBridge, and onBackPressed returns its answer as is. The
 * nested Builder collects modules without duplicate names and remembers the order they were
 * accepted in. On build it first passes that ordered name list to the WebBridge builder, then
 * builds the WebBridge and wraps it.
 */
package com.dalveren.sz.livechat.addon.common

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider
import com.dalveren.web.sdk.bridge.internal.WebBridge

class LiveChatBridge(private var webBridge: WebBridge) {

    fun attachView(webView: WebView) {
        webBridge.attachView(webView)
    }

    fun onHideView() {
        webBridge.onHideView()
    }

    fun onShowView() {
        webBridge.onShowView()
    }

    fun onDestroy() {
        webBridge.onDestroy()
    }

    fun onNewIntent(intent:Intent?) {
        webBridge.onNewIntent(intent)
    }

    fun onBackPressed(): Boolean {
        return webBridge.onBackPressed()
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        webBridge.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onRequestPermissionResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResult: IntArray
    ) {
        webBridge.onRequestPermissionResult(activity, requestCode, permissions, grantResult)
    }

    /**
     * Marked for JavaScript, so page script can call it with a JSON string that goes to the
     * WebBridge unparsed.
     */
    @JavascriptInterface
    fun sendMsg(bridgeJsonStr: String) {
        webBridge.sendMsg(bridgeJsonStr)
    }

    /**
     * Page script reports here whether a handler exists for a method id; both values may be null
     * and are not checked.
     */
    @JavascriptInterface
    fun onHasHandler(mehodId: String?, hasSupport: String?) {
        webBridge.onHasHandler(mehodId, hasSupport)
    }


    class Builder {

        private var webBridgeBuilder=WebBridge.Builder()

        // Names already registered; a module whose name is taken is skipped
        private val moduleNames = HashSet<String>()

        /**
         * Keeps the accepted names in insertion order for build, which the HashSet above cannot
         * do.
         */
        private val moduleNameList = ArrayList<String>()



        /**
         * A null module is ignored, and on a repeated name the first module wins: adding two
         * modules named "x" registers only the first, and both calls return this builder.
         */
        fun addModule(module: CommonBridge<*,*>?):Builder{
            if (module != null) {
                val success = moduleNames.add(module.moduleName)
                if(success) {
                    moduleNameList.add(module.moduleName)
                    webBridgeBuilder.addModule(module)
                }
            }
            return this
        }

        fun addBridgeModule(module: BridgeModule<*,*>?):Builder{
            if (module != null) {
                val success = moduleNames.add(module.moduleName)
                if(success) {
                    moduleNameList.add(module.moduleName)
                    webBridgeBuilder.addModule(module)
                }
            }
            return this
        }

        /**
         * getBridges() is forced non-null with !!, so a provider returning null throws
         * NullPointerException here.
         */
        fun addModuleProvider(provider: BridgeProvider):Builder{
            provider.getBridges()!!.forEach {
                this.addModule(it)
            }
            return this
        }

        fun addModules(moduleList:BridgeModuleProvider): Builder {
            for (module in moduleList.getModules()) {
                addBridgeModule(module)
            }
            return this
        }

        /**
         * build calls this again with the collected names, after any list a caller passed in
         * earlier.
         */
        fun setModuleNames(moduleNameList:List<String>):Builder{
            webBridgeBuilder.setModuleNames(moduleNameList)
            return this
        }

        fun build(): LiveChatBridge {
            setModuleNames(moduleNameList)
            return LiveChatBridge(webBridgeBuilder.build())
        }

    }



}
