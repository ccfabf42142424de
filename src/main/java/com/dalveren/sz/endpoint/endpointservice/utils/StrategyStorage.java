/*
 * Persists two strategy JSON strings under separate keys in one private SharedPreferences file and
 * reads them back. Any exception turns into "" or false. getStrategyByKey reads the upload-SDK
 * string and extracts the object stored at data.<key>.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import org.json.JSONObject;

public class StrategyStorage {
    private static final String PREF_NAME = "sp_upload_sdk_strategy";
    private static final String UPLOAD_SDK_STRATEGY_CONFIG_KEY = "sp_upload_sdk_strategy_key";
    private static final String ENDPOINT_CONFIG_STRATEGY_KEY = "sp_endpoint_config_strategy_key";

    public StrategyStorage(){

    }

    public static boolean saveUploadSdkStrategy(Context context, String content) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Unlike saveEndpointConfigStrategy, null or empty content is written too and
            // overwrites the earlier value. commit writes synchronously and reports success.
            return editor.putString(UPLOAD_SDK_STRATEGY_CONFIG_KEY, content).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveEndpointConfigStrategy(Context context, String content) {
        // Empty content is rejected, so the stored endpoint config is kept as it was.
        if(TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            return editor.putString(ENDPOINT_CONFIG_STRATEGY_KEY, content).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getUploadSdkStrategy(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Returns "" when nothing has been saved yet.
            String strategy = preferences.getString(UPLOAD_SDK_STRATEGY_CONFIG_KEY, "");
            return strategy;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getEndpointConfigStrategy(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String endpoint_config = preferences.getString(ENDPOINT_CONFIG_STRATEGY_KEY, "");
            return endpoint_config;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getStrategyByKey(String key, Context context) {
        if(TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String syncContent = getUploadSdkStrategy(context);
            MMSLog.logDebug("MMCDetectManager",syncContent);
            String content = "";
            // The substring test is a cheap filter before parsing, so a key that appears only as a
            // value still passes. getJSONObject then throws unless data.<key> is an object, and
            // the method returns "". Example: {"data":{"x":{"a":1}}} with key "x" returns {"a":1}.
            if (syncContent.contains(key)) {
                JSONObject obj2 = new JSONObject(syncContent);
                JSONObject obj3 = obj2.getJSONObject("data");
                content = obj3.getJSONObject(key).toString();
                MMSLog.logDebug("MMCDetectManager1",content);
            }
            return content;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
