/*
 * Gson-mapped holder for the accountType JSON field. Its parse helper returns null instead of
 * throwing.
 */
package com.dalveren.sz.livechat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dalveren.log.LogUtil;

public class SdkParam {
    @SerializedName("accountType")
    public int accountType;

    public static SdkParam parse(String paramStr) {
        // Empty or null input returns null before Gson is called.
        if (TextUtils.isEmpty(paramStr)) {
            return null;
        }
        SdkParam sdkParam = null;
        // Malformed JSON is logged and yields null. A missing accountType field leaves the int
        // default of 0.
        try {
            sdkParam = new Gson().fromJson(paramStr, SdkParam.class);
        } catch (Throwable tr) {
            LogUtil.logException("SdkParam", tr);
        }
        return sdkParam;
    }
}
