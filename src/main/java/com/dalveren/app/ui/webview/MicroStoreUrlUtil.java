/*
 * Recognizes micro-store page URLs and prepares them for in-app display. isMicroStoreUrl is the
 * gate both other methods use: an http or https URL whose host fully matches a fixed set of
 * regional marketplace hosts and whose path is exactly two segments, the first being m.
 * appendMobileParams adds three flag parameters to such URLs, and monitorWrongSiteUrl reports such
 * URLs that lack the mobile flag, so a URL already passed through appendMobileParams is not
 * reported. Each method catches and logs any Throwable instead of throwing.
 */
package com.dalveren.app.ui.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.RouterAbnormalData;

import java.net.URL;

public class MicroStoreUrlUtil {
    public static boolean isMicroStoreUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        if (!URLUtil.isNetworkUrl(str)) {
            return false;
        }

        try {
            URL schemeUrl = new URL(str);
            // String.matches requires the whole host to match, so a host with extra leading or
            // trailing labels is rejected.
            if (!schemeUrl.getHost().matches("(marketplace.(vn|co.th|co.id|com.my|sg|ph|tw|ir|hk|mm|br|mx).example)")) {
                return false;
            }

            // Micro-store pages have a path of the form /m/<name>
            String path = schemeUrl.getPath();
            // The leading slash yields an empty first element: /m/shop splits to "", "m", "shop"
            // (length 3) and passes, while /m (length 2) and /m/shop/extra (length 4) fail; split
            // drops trailing empty strings, so /m/shop/ also passes.
            String[] split = path.split("/");
            if (split.length != 3 || !split[1].equals("m")) {
                return false;
            }
        } catch (Throwable e) {
            LogUtil.error("MicroStoreUrlUtil", "matchMSHostAndPath:" + e);
            return false;
        }

        return true;
    }

    public static void monitorWrongSiteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            if (isMicroStoreUrl(url)) {
                URL schemeUrl = new URL(url);
                String query = schemeUrl.getQuery();
                // A plain substring test, so any query holding __mobile__=1 anywhere, such as
                // a=1&__mobile__=1, is left unreported.
                if (!TextUtils.isEmpty(query) && query.contains("__mobile__=1")) {
                    return;
                }
                ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormalImmediately(
                        new RouterAbnormalData("WRONG_MICRO_SITE_URL", url));
            }
        } catch (Throwable e) {
            LogUtil.error("MicroStoreUrlUtil", "monitorException:" + e);
        }
    }

    public static String appendMobileParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        try {
            if (isMicroStoreUrl(url)) {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                if (TextUtils.isEmpty(uri.getQueryParameter("__mobile__"))) {
                    builder.appendQueryParameter("__mobile__", "1");
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("hidebar"))) {
                    builder.appendQueryParameter("hidebar", "1");
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("disableReload"))) {
                    builder.appendQueryParameter("disableReload", "1");
                }
                url = builder.toString();
            }
        } catch (Throwable e) {
            LogUtil.error("MicroStoreUrlUtil", "monitorException:" + e);
        }
        LogUtil.info("MicroStoreUrlUtil", "tryAppendParam result:" + url);
        return url;
    }
}
