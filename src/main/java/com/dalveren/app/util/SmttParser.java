/*
 * Reads the smtt parameter from the route parsed out of an Intent, returning the empty string when
 * no route is found or when parsing or reading throws, after logging the exception.
 */
package com.dalveren.app.util;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalveren.app.apprl.helpers.AppRlLinkHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.UrlRoute;

public class SmttParser {

    @NonNull
    public static String getSmttValue(final Intent intent) {
        try {
            UrlRoute route = AppRlLinkHelper.parseRoutingFromIntent(intent);
            if (route != null) {
                return route.getParams().get("smtt").getAsString();
            }
        } catch (Exception e) {
            LogUtil.logException("SMTTUtils", e);
        }
        return "";
    }
}
