/*
 * Builds the endpoint service URLs on top of MMSDomainUtil.buildUrl. BASE_URL is fixed when the
 * class is initialized. getBaseUrl and getConfigUrl recompute the value on every call, so they
 * follow later domain changes.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSDomainUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

public class MmsCountryApi {
    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";

    public static final String BASE_URL = getBaseUrl();


    public static String getBaseUrl() {
        String baseUrl3 = MMSDomainUtil.buildUrl("endpoint.mms");
        MMSLog.logDebug("MmsCountryApi", "baseUrl3: " + baseUrl3);
        return baseUrl3;
    }

    public static String getConfigUrl() {
        // The path is appended without adding a slash, so any separator has to come from the base
        // URL.
        String url = getBaseUrl() + "api/v1/configs";
        MMSLog.logDebug("MmsCountryApi", "getEndPoint Config Url: " + url);
        return url;
    }
}
