/*
 * Builds intents for the web page activity that ARouter resolves and serves as the
 * RouteIntentFactory behind ClientUtil.NavigationHelper. createIntent opens the entry URL and
 * createFallbackIntent opens the login page. Both use the given Activity when there is one and
 * fall back to the application otherwise. The login intent carries JSON-encoded extra and title
 * settings that control how the web page behaves.
 */
package com.dalveren.app.util.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.common.AppUrls
import com.dalveren.app.services.web.IWebPageActivity_
import com.dalveren.core.RouteIntentFactory
import com.dalveren.log.LogUtil
import com.dalveren.navigator.routing.UrlRoute

class WebIntentProvider : RouteIntentFactory() {

    override fun createIntent(
        activity: Activity?,
        route: UrlRoute?,
        param: JsonObject?,
        jumpWithToken: Boolean
    ): Intent {
        // With an Activity, the builder comes from builderForActivity. With none, the application
        // from ShopeeApplication.get() is passed to builder instead.
        activity?.let {
            return ARouter.getInstance()
                .navigation(IWebPageActivity_::class.java)
                .builderForActivity(it)
                .url(AppUrls.getEntryUrl())
                .get()
        }
        val app = ShopeeApplication.get()
        return ARouter.getInstance()
            .navigation(IWebPageActivity_::class.java)
            .builder(app)
            .url(AppUrls.getEntryUrl())
            .get()
    }

    override fun createFallbackIntent(
        activity: Activity?,
        route: UrlRoute?,
        param: JsonObject?,
        jumpWithToken: Boolean
    ): Intent {
        // The Activity, or the application when it is null, becomes the Context for the login
        // intent.
        activity?.let {
            return createLoginIntent(it)
        }
        val app = ShopeeApplication.get()
        return createLoginIntent(app)
    }

    companion object {
        /**
         * loginUrl defaults to AppUrls.getLoginUrl(), which is evaluated on each call that omits
         * it.
         */
        fun createLoginIntent(
            activity: Context,
            loginUrl: String = AppUrls.getLoginUrl()
        ): Intent {
            // extra parameters for the web page
            val extraObject = JsonObject()
            // disables page reload
            extraObject.addProperty("disableReload", 1)
            // 是否让webview的键盘输入聚焦
            extraObject.addProperty("enableKeyboardFocus", 1)
            // The extra goes out as JSON text: {"disableReload":1,"enableKeyboardFocus":1}.
            val extra = extraObject.toString()

            // this is title parameter to control web behavior
            val titleParamObject = JsonObject()
            // transparent title bar
            titleParamObject.addProperty("isTransparent", 1)
            // whether title bar hide the return arrow
            titleParamObject.addProperty("hideBackButton", 1)
            // The title settings go out as {"isTransparent":1,"hideBackButton":1}.
            val title = titleParamObject.toString()
            LogUtil.infoFormatted("AccountSpecIml", "getLoginIntent: navBar=%s", title)

            // Any Context works here, so the application is accepted as well as an Activity.
            return ARouter.getInstance()
                .navigation(IWebPageActivity_::class.java)
                .builder(activity)
                .url(loginUrl)
                .setRequestCode(67108864)
                .setExtra(extra)
                .setTitle(title)
                .get()
        }
    }
}
