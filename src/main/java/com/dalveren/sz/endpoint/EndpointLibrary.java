/*
 * Static entry point for the endpoint library. init stores the application context once and starts
 * logging and tracking. On a background executor it then initializes the endpoint service and
 * registers two endpoint-model listeners. Each time the model updates, those listeners read the
 * "livelog" and "endpoint" models as JSON and either apply a report level or trigger a device-info
 * report. fetchUrl wraps the result of the endpoint service's URL builder in a small JSON string.
 * getContext stays null until init has run with a non-null context.
 */
package com.dalveren.sz.endpoint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.endpoint.endpointservice.datainterface.LegacyEndpointListener;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManager;
import com.dalveren.sz.endpoint.endpointservice.utils.MediaCodecUtils;
import com.dalveren.sz.livelogreport.log.LiveLog;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.ssztracking.SszTracker;
import com.dalveren.sz.szthreadkit.ThreadKit;

import org.json.JSONObject;

public class EndpointLibrary {
    /**
     * Set at the end of the first init call that has a non-null context, before the background
     * setup has finished or even started.
     */
    public static boolean initialized = false;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static int requestCode = 101;


    /**
     * 获取图片 url, 结果以 json 字符串返回
     */
    public static String fetchUrl(String originUrl, int width, String typeHint, boolean isCover) {
        Pair<Boolean, String> pair = EndpointServiceHolder.getInstance().
                buildUrl(originUrl, width, typeHint, isCover);
        // The result has the form {"hasSucceed": boolean, "imgUrl": string}, filled from the
        // pair's first and second values.
        JsonObject json = new JsonObject();
        json.addProperty("hasSucceed", pair.first);
        json.addProperty("imgUrl", pair.second);
        String resultJson = json.toString();
        MMSLog.logDebug("MmsPlayerLibrary", "fetchUrl: " + resultJson);
        return resultJson;
    }


    /**
     * 获取上下文
     */
    public static Context getContext() {
        return appContext;
    }

    public static int getRequestCode() {
        return requestCode;
    }

    public static void initEndpointConfigs() {
        // Runs on every endpoint model update. An empty model, a missing data object or invalid
        // JSON ends the call early or is logged; nothing escapes the listener.
        EndpointModelManager.getInstance().addListener(() -> {
            try {
                String endpoint = EndpointModelManager.getInstance().getEndpointModel("endpoint");

                if (TextUtils.isEmpty(endpoint)) {
                    return;
                }

                MMSLog.logDebug("MmsPlayerLibrary", "initEndpointConfigs, endpoint: "
                        + endpoint);

                JSONObject endpointJson = new JSONObject(endpoint);
                JSONObject dataOb = endpointJson.optJSONObject("data");
                if (dataOb == null) {
                    return;
                }
                // Device info is reported only when data.report_device_info_event is true; a
                // missing key counts as false.
                boolean isReportDeviceInfo = dataOb.
                        optBoolean("report_device_info_event", false);
                if (isReportDeviceInfo) {
                    MediaCodecUtils.reportDeviceInfoEvent(getContext());
                }
            } catch (Throwable t) {
                MMSLog.logError("MmsPlayerLibrary", "initEndpointConfigs, t:\n" + Log.getStackTraceString(t));
            }
        });
    }

    public static void initLivelog() {
        EndpointModelManager.getInstance().addListener(new LegacyEndpointListener() {
            @Override
            public void onEndpointUpdate() {
                try {
                    String endpoint = EndpointModelManager.getInstance().getEndpointModel("livelog");
                    MMSLog.logDebug("MmsPlayerLibrary", "onEndpointDataUpdated: " + endpoint);
                    if (TextUtils.isEmpty(endpoint)) {
                        return;
                    }

                    JSONObject json = new JSONObject(endpoint);
                    JSONObject dataOb = json.optJSONObject("data");
                    if (dataOb == null) {
                        return;
                    }

                    // The level changes only when the key is present; a present value that cannot
                    // be read as an int becomes -1.
                    if (dataOb.has("report_level")) {
                        LiveLog.setReportLevel(dataOb.optInt("report_level", -1));
                    }
                } catch (Throwable e) {
                    MMSLog.logError("MmsPlayerLibrary", "initLivelog, e = " + e.toString());
                }
            }
        });
    }

    /**
     * 增加监听接口, 当前为空实现
     */
    public static void addListener(Listener listener) {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }

        // A null context leaves initialized false, so a later call with a real context can still
        // initialize.
        if (null == context) {
            return;
        }

        // Only the application context is kept, because it lives as long as the process and can
        // sit in a static field.
        appContext = context.getApplicationContext();
        MMSLog.init(context);
        SszTracker.setAppContext(context);
        // Endpoint service init must run before the two listener registrations in this task. If it
        // throws, both registrations are skipped and the error is only logged.
        ThreadKit.getExecutor().execute(() -> {
            try {
                EndpointServiceHolder.getInstance().init();
                initLivelog();
                initEndpointConfigs();
            } catch (Throwable e) {
                MMSLog.logError("MmsPlayerLibrary", "initWith error");
            }
        });
        initialized = true;
    }


    public interface Listener {
    }

}
