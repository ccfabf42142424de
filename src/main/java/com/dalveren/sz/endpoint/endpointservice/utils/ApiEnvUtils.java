/*
 * Derives the country code, domain suffix and API environment from MMSAppInfoUtil, with fixed
 * fallbacks. getCountry reads getEnvStr and falls back to "ID". getDomain maps that code to a
 * suffix, so with no value set the suffix is "co.id", and any unknown code gives "sg". getEnv and
 * getApiEnv both read getCountryStr and fall back to "live".
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.text.TextUtils;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;

public class ApiEnvUtils {
    public static String getCountry() {
        if(!TextUtils.isEmpty(MMSAppInfoUtil.getEnvStr())) {
            return MMSAppInfoUtil.getEnvStr();
        } else {
            return "ID";
        }
    }

    public static String getDomain() {
        String country = getCountry();
        if ("SG".equals(country)) { //新加坡
            return "sg";
        } else if ("ID".equals(country)) { //印尼
            return "co.id";
        } else if ("MY".equals(country)) { //马来西亚
            return "com.my";
        } else if ("TW".equals(country)) { //台湾
            return "tw";
        } else if ("TH".equals(country)) { //泰国
            return "co.th";
        } else if ("VN".equals(country)) { //越南
            return "vn";
        } else if ("PH".equals(country)) { //菲律宾
            return "ph";
        } else if ("IR".equals(country)) {
            return "co.ir";
        } else if ("MM".equals(country)) { //缅甸
            return "com.mm";
        } else {
            return "sg";
        }

    }

    /**
     * The value is read from getCountryStr. UrlConverter.buildApiUrl compares it with "test",
     * "uat" and "staging".
     */
    public static String getEnv() {
        if(!TextUtils.isEmpty(MMSAppInfoUtil.getCountryStr())) {
            return MMSAppInfoUtil.getCountryStr();
        } else {
            return "live";
        }
    }

    public static String getApiEnv() {
        return getEnv();
    }

}
