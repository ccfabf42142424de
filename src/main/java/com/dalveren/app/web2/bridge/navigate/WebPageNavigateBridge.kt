/*
 * Opens a new web page screen from a navigate request. The request's config JSON is parsed into a
 * ConfigMessage, whose webviewType picks the target screen. Zero or absent routes to
 * IWebPageActivity_ with title, url, extra, tabs, right tab button and back-button popup. Any
 * other value routes to IWebPageActivity2_ with only title, url and extra. Injection needs the
 * same ComponentProvider context as the other navigate bridges.
 */
package com.dalveren.app.web2.bridge.navigate

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.services.web.IWebPageActivity2_
import com.dalveren.app.services.web.IWebPageActivity_
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.navigator.Navigator
import com.dalveren.web.sdk.bridge.internal.JsonParser
import com.dalveren.web.sdk.bridge.module.navigation.NavigateBaseModule
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest
import javax.inject.Inject

class WebPageNavigateBridge(context: Context) : NavigateBaseModule(
        context
    ) {

    @Inject
    lateinit var navigator: Navigator

    init {
        ((context as ComponentProvider<*>).component as WebBridgeSdkInjector).injectNavigateEventModule(this)
    }

    override fun onBridgeCalled(request: NavigateRequest?) {
        request ?: return
        // A null config parses to null, which leaves webviewType treated as 0 and the extra as
        // null.
        val configMessage: ConfigurePageRequest.ConfigMessage? = JsonParser.gson
            .fromJson(
                request.config,
                ConfigurePageRequest.ConfigMessage::class.java
            )

        if ((configMessage?.webviewType ?: 0) == 0) {
            val post = ARouter.getInstance()
                .navigation(IWebPageActivity_::class.java)
            post.builder(context).apply {
                setTitle(request.navbarStr)
                url(request.url)
                // The extra passed on is the ConfigMessage's toString form, not the original
                // config string.
                setExtra(configMessage?.toString())

                setTabs(request.tabsStr)
                setTabRightButton(request.tabRightButtonStr)
                setPopUpForBackButton(request.popUpForBackButtonStr)
                start()
            }
        } else {
            val post = ARouter.getInstance()
                .navigation(IWebPageActivity2_::class.java)
            post.builder(context).apply {
                setTitle(request.navbarStr)
                url(request.url)
                setExtra(configMessage?.toString())
                start()
            }
        }
        // With popSelf, the calling Activity finishes without animation after the new page has
        // been started, so the new page takes its place.
        if (request.popSelf()) {
            (context as? Activity)?.apply {
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }
}
