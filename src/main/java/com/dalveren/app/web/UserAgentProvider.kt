/*
 * Builds the user agent for WebPopupView by appending app, locale and version markers to the
 * default string, then passing the result through UserAgentHelper.
 */
package com.dalveren.app.web

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.useragent.UserAgentHelper
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.services.react.IReactApplication
import com.dalveren.webpopup.WebPopupView

private const val TAG = "UserAgentProvider"

object UserAgentProvider : WebPopupView.UserAgentProvider {

    override fun provideUserAgent(defaultUserAgent: String): String {
        // No space is added before "Shopee Beeshop", so a default of "X" becomes "XShopee Beeshop
        // locale/…". The locale and versions are read again on every call.
        val userAgent = StringBuilder(defaultUserAgent).append("Shopee Beeshop").append(" locale/").append(ShopeeApplication.get().component.deviceStore().getLocale()).append(" version=").append(31500).append(" appver=").append(AppManagerHelper.getAppVersion()).append(" rnver=").append(ARouter.getInstance().navigation(IReactApplication::class.java).manifestVersion.toString()).toString()
        return UserAgentHelper.appendHeaders(userAgent)
    }

}
