/*
 * Builds the JSON body for endpoint requests. buildRequestBody fills a "_header" map with device,
 * app and signing fields, adds an "md5s" map checked against a config string and an optional
 * count, then serializes the result with Gson. The helper getters read Build constants, app info
 * and /proc/cpuinfo. buildSign hashes a random client key, the request id, biz, a fixed key and
 * the timestamp with md5. Failures in the network lookup, the md5 comparison and the CPU lookup
 * are caught, so a body is still returned.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManager;
import com.dalveren.sz.endpoint.endpointservice.manager.MMSDataManager;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.livelogreport.utils.CommonUtilsApi;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class RequestBodyUtils {
    public static String buildRequestBody(int biz, int count, String requestId) {
        Map<String, Object> header = new HashMap<>();
        header.put("version", 1);
        header.put("biz", biz);

        // The timestamp is in seconds, not milliseconds, and this same value is embedded both
        // inside the signed string and at the end of the sign.
        long now = System.currentTimeMillis() / 1000;

        header.put("request_id", requestId);
        header.put("sign", buildSign(now, biz, requestId));
        header.put("sdk_version", "1.0");
        header.put("os_type", 0);

        header.put("uid", getUid());
        // Falls back to "2" when the app version is null or empty.
        if(TextUtils.isEmpty(CommonUtilsApi.getAppVersion())) {
            header.put("app_version", "2");
        } else {
            header.put("app_version", CommonUtilsApi.getAppVersion());
        }
        header.put("device_id", getDeviceId());
        header.put("os_version", getOsVersion());
        header.put("platform", 1);
        header.put("support_sdk", getSupportSdk());
        header.put("device_model", getDeviceModel());
        header.put("cpu_model", getCpuModel());
        try {
            // The "network" key is left out entirely when there is no context or when the lookup
            // throws.
            if(EndpointLibrary.getContext() != null) {
                header.put("network", NetWorkUtils.getTrackedNetworkType(EndpointLibrary.getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new GsonBuilder().create();
        Map<String, Object> jsonDataMap = new HashMap<>();
        jsonDataMap.put("_header", header);

        String md5FromConfig = MMSDataManager.getInstance().getMd5ConfigStr2();
        String selfMD5 = EndpointModelManager.getInstance().getEndpointModel("md5s");
        Map<String, String> md5Map = new HashMap<>();
        // For each key of the locally stored md5s JSON, the value is kept only if the config JSON
        // holds the same string; otherwise it becomes "". Example: self {"a":"x","b":"y"} with
        // config {"a":"x"} gives {"a":"x","b":""}, since optString on a missing key returns "".
        // Keys found only in the config are ignored. If either string is empty the map stays
        // empty, and if parsing throws it keeps whatever was added so far.
        if(!TextUtils.isEmpty(selfMD5) && !TextUtils.isEmpty(md5FromConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(selfMD5);
                JSONObject configJsonObject = new JSONObject(md5FromConfig);
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    if(!TextUtils.isEmpty(key)) {
                        String configValue = configJsonObject.optString(key);
                        String selfValue = jsonObject.optString(key);
                        if (TextUtils.equals(configValue, selfValue)) {
                            md5Map.put(key, selfValue);
                        } else {
                            md5Map.put(key, "");
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        jsonDataMap.put("md5s", md5Map);

        // Zero or negative counts omit the "count" key instead of sending it.
        if (count > 0) {
            jsonDataMap.put("count", count);
        }
        return gson.toJson(jsonDataMap);
    }

    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.DEVICE;
    }

    public static String getOsVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getSupportSdk() {
        return "0,1,2";
    }

    /**
     * Returns "" rather than null or an empty value from the app info.
     */
    public static String getDeviceId() {
        if(!TextUtils.isEmpty(MMSAppInfoUtil.getAppDeviceId())) {
            return MMSAppInfoUtil.getAppDeviceId();
        }
        return "";
    }

    public static long getUid() {
        // A uid of -1 is reported as 0.
        if(MMSAppInfoUtil.getUid() != -1) {
            return MMSAppInfoUtil.getUid();
        }
        return 0;
    }

    public static String randomString(int len) {
        String str = "0123456789qwertyuiopasdfghjklzxcvbnm";
        // Each character is drawn independently from 36 lowercase letters and digits using
        // SecureRandom; a len of 0 returns "".
        Random rand = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            int index = rand.nextInt(str.length());
            sb.append(str.charAt(index));
        }
        return sb.toString();
    }

    /**
     * 生成签名 sign
     * @param timestamp 时间戳
     * @param biz 协议id
     * @return 签名(包含时间戳)
     */
    public static String buildSign(long timestamp, int biz, String requestId) {
        // The result looks like "k3f9a0-<32 hex chars>-1000" for timestamp 1000. The client key
        // and timestamp travel in clear so the receiver can recompute the hash, and a fresh key on
        // each call makes identical inputs give different signs.
        String clientKey = randomString(6);
        String serverKey = "SIGN_KEY_PLACEHOLDER";
        String sign = md5(clientKey + "@" + requestId + "@" + biz + "@" + serverKey + "@" + timestamp);
        return clientKey + "-" + sign + "-" + timestamp;
    }

    public static String md5(String key) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
            byte[] bytes = m.digest(key.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff maps negative bytes into 0 to 255, so -1 becomes "ff".
                // Single-digit results such as 10 are padded to "0a", so the 16 digest bytes
                // always give 32 characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCpuModel() {
        // Returns the text after the first colon-plus-whitespace on the first line containing
        // "Hardware" or "model name". It returns "" if no line matches or the file can't be read.
        // It also returns "" if the matched line lacks that separator, because the index access
        // then throws and is caught.
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader br = new BufferedReader(fr)) {
            String line = "";
            String[] arrayOfString;
            while ((line = br.readLine()) != null) {
                if (line.contains("Hardware") || line.contains("model name")) {
                    arrayOfString = line.split(":\\s+", 2);
                    MMSLog.logDebug("RequestBodyUtils","getCpuModel, model = "+arrayOfString[1]);
                    return arrayOfString[1];
                }
            }
        } catch (Throwable e) {
            MMSLog.logError("RequestBodyUtils","getCpuModel, error = "+e);
        }
        return "";
    }

}
