/*
 * Routes the main page path to the home activity and chooses which tab it opens. A launch builds
 * an intent through IHomeIntent and sets the intent's action to a tab id. That id is the tab whose
 * url matches the "__jmp__" parameter, or else the shared selectedTabId. getTabId rebuilds the tab
 * list from the home page config on every call. It compares urls without their query strings, and
 * puts RN bundle names on both sides into normalized form.
 */
package com.dalveren.app.ui.home.router

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.dalveren.app.apprl.routes.base.HijackRoute
import com.dalveren.app.services.home.IHomeActivity
import com.dalveren.app.ui.home.helper.HomeCachedDataHelper
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData
import com.dalveren.app.ui.home.tabcontroller.components.home.HomeTabConfig
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabData
import com.dalveren.app.ui.home.tabcontroller.components.web.WebTabParams
import com.dalveren.core.services.IHomeIntent
import com.dalveren.log.LogUtil
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class MainPageRoute : HijackRoute() {
    companion object {
        /**
         * Fallback action used when "__jmp__" matches no tab; it lives in the companion, so every
         * instance of the route reads the same value.
         */
        @JvmStatic
        var selectedTabId: String = ""

        @JvmStatic
        val mainPageId: String = "MAIN_PAGE"
    }

    override fun getPath(): ExactPathMatcher {
        return ExactPathMatcher(mainPageId)
    }

    override fun getActivity(): Class<out Activity> {
        return ARouter.getInstance().navigation(IHomeIntent::class.java).getTargetActivity()
    }

    override fun getLaunchIntent(activity: Activity?, urlRoute: UrlRoute?, params: JsonObject?, shouldNeedPreloadComponent: Boolean): Intent {
        val jmp = params?.get("__jmp__")?.asString
        val tabId = getTabId(jmp)
        val intent = ARouter.getInstance().navigation(IHomeIntent::class.java).intentBuilderFrom(activity)
        // A null or blank tab id, for example when "__jmp__" is absent or matches nothing, falls
        // back to selectedTabId.
        intent.setAction(if (tabId.isNullOrBlank()) selectedTabId else tabId)
        return intent.get().apply {
            // With CLEAR_TOP, an existing home activity in the task is brought forward and the
            // activities above it are cleared, rather than a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    // Finds the id of the tab whose url, without its query string, equals the given url
    private fun getTabId(matchedUrl: String?): String? {
        val tabList = ArrayList<TabViewData>().also {
            it.addAll(HomeCachedDataHelper.buildTabList(ARouter.getInstance().navigation(IHomeActivity::class.java).homePageConfig))
        }
        // The query string is dropped, so "page?a=1" becomes "page"; a null url becomes the empty
        // string.
        val cleanedMatchedUrl = matchedUrl?.split("?")?.getOrNull(0) ?: ""
        // RN urls are resolved through normalizeRnBundleName so they are compared in the same form as the
        // RnTabData urls below.
        val targetRnBundle=if (HomeCachedDataHelper.resolveBottomPageType(cleanedMatchedUrl)==HomeCachedDataHelper.BottomPageType.RN){
            HomeCachedDataHelper.normalizeRnBundleName(cleanedMatchedUrl)
        } else {
            cleanedMatchedUrl
        }
        LogUtil.info("MainPageRoute", "getTabId: matchedUrl=$targetRnBundle")
        var dataUrl: String? = ""
        for (it in tabList) {
            when (it) {
                is RnTabData -> {
                    dataUrl = HomeCachedDataHelper.normalizeRnBundleName(it.tabContent.rnModuleName)
                }

                is WebTabParams -> {
                    dataUrl = it.getConfig().getUrl()
                }

                is HomeTabConfig -> {
                    // The home tab has no configured url, so it is matched by this fixed value.
                    dataUrl = "n/TAB_HOME"
                }
            }

            // The loop strips the tab url the same way as the target, so "x?a=1" and "x?b=2"
            // compare equal.
            dataUrl = dataUrl?.split("?")?.getOrNull(0) ?: dataUrl
            LogUtil.info("MainPageRoute", "getTabId: dataUrl=$dataUrl")
            // Empty urls never match, so an empty target cannot select a tab; the first tab in
            // list order that matches wins.
            if (dataUrl != null && (dataUrl == targetRnBundle) && !TextUtils.isEmpty(
                    dataUrl
                )
            ) {
                return it.getTabId()
            }
        }
        return null
    }
}
