/*
 * Fetches a config strategy by posting a JSON body to the URL from MmsCountryApi and turns a
 * successful reply into an MMSImgData for the caller. A shared in-request flag in EndRetriverCache
 * is raised before the asynchronous call and cleared first in either OkHttp callback, which lets
 * callers skip overlapping fetches. A reply with code 0 is pushed to the player config and
 * MMSDataManager, and the model is read back from the manager's processed result before both
 * strategies are stored. Every outcome writes the elapsed time, result code, retry count and
 * reportGetType into one shared report map; failures are only sent once the retry limit is
 * reached.
 */
package com.dalveren.sz.endpoint.endpointservice;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointDataManager;
import com.dalveren.sz.endpoint.endpointservice.manager.MMSDataManager;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.report.SSZVideoUploadReport;
import com.dalveren.sz.endpoint.endpointservice.utils.MmsCountryApi;
import com.dalveren.sz.endpoint.endpointservice.utils.StrategyStorage;
import com.dalveren.sz.endpoint.extra.MMCPlayerConfigUpdater;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class EndPointNetRequester {
    public static String TAG = "GetEndPointNet";
    /**
     * Content type for the request body, so the server reads the string as UTF-8 JSON.
     */
    public static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One report object shared by every request made through this instance; each callback fills
     * its map and then may send it.
     */
    public SSZVideoUploadReport report = new SSZVideoUploadReport();

    /**
     * This class always passes 1 as the first onSuccess argument, whatever reportGetType the
     * request carried. It always passes 1001 to onFailure, whatever code the server returned.
     */
    public interface EndPointCallback {
        void onSuccess(int reportGetType, MMSImgData data);
        void onFailure(int errorCode);

    }


    /**
     * Returns at once, and the result arrives later on an OkHttp worker thread. callback may be
     * null. retryCount and reportGetType do not change the request; they are only recorded, and
     * retryCount also decides whether a failure is reported.
     */
    public void requestEndPointData(String requestBody, EndPointCallback callback, final int retryCount, int reportGetType) {
        MMSLog.logDebug(TAG, "getEndPointData in retryCount: " + retryCount);
        // Set before the request is built and cleared as the first step of both onFailure and
        // onResponse, so the flag marks exactly the time a call is in flight.
        EndRetriverCache.getInstance().setInRequestingEndPointData(true);
        final long startTime = System.currentTimeMillis();
        MMSLog.logDebug(TAG, "getStrategy requestBody: " + requestBody);
        // noCache stops an HTTP cache in the client from answering with a stored reply without
        // checking with the server.
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        builder.url(MmsCountryApi.getConfigUrl());
        builder.cacheControl(cacheControl);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, requestBody));
        final Request request = builder.build();
        // enqueue runs the call on OkHttp's dispatcher; the client comes from getHttpClient on
        // every request.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EndRetriverCache.getInstance().setInRequestingEndPointData(false);
                long endTime = System.currentTimeMillis();
                report.getReportMap().putLong(28, endTime - startTime);
                report.getReportMap().putLong(26, 1001);
                report.getReportMap().putInteger(43, retryCount);
                report.getReportMap().putInteger(46, reportGetType);
                // Failure reports are held back until the last attempt. With a limit of 3,
                // attempts with retryCount 0, 1 and 2 send nothing and the attempt with retryCount
                // 3 sends its report.
                if(retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()){
                    report.reportMMSImgGetStrategyEvent();
                }
                MMSLog.logDebug(TAG, "onFailure: " + e.getMessage());
                if (callback != null) {
                    callback.onFailure(1001);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                EndRetriverCache.getInstance().setInRequestingEndPointData(false);
                long endTime = System.currentTimeMillis();
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole body and closes it, so it can be read only once;
                    // bodyStr is reused below.
                    String bodyStr = body.string();

                    MMSLog.logDebug(TAG, "getStrategy body " + bodyStr);
                    // Starts at 1001, so a body that is not JSON or has no "code" field takes the
                    // non-zero branch, and jsonObject stays null.
                    int code = 1001;
                    JSONObject jsonObject = null;
                    try {
                        JSONObject data = new JSONObject(bodyStr);
                        code = data.optInt("code", 1001);
                        jsonObject = data.optJSONObject("data");
                        String msg = data.optString("msg");
                        MMSLog.logDebug(TAG, "code:" + code + "  msg: " + msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 1001;
                    }

                    // Both conditions are needed. For example, {"code":0} with no "data" object
                    // goes to the else branch, so 0 is stored under key 26 while the callback
                    // still gets onFailure(1001).
                    if (code == 0 && jsonObject != null) {
                        // set data to player sdk
                        MMSImgData model = null;
                        Gson gson = new Gson();
                        try {
                            MMSLog.logDebug(TAG, "set config to sdk: " + bodyStr);
                            // The raw body goes to the player config and MMSDataManager first, and
                            // the model is then built from "data" in getConfigData's result, not
                            // from the server reply. If that result is empty, model stays null and
                            // a code-0 reply is still reported as a failure.
                            MMCPlayerConfigUpdater.getInstance().updateCorePlayerConfig(bodyStr);
                            MMSDataManager.getInstance().setConfigContent(bodyStr);
                            String sdkResult = MMSDataManager.getInstance().getConfigData();
                            if (!TextUtils.isEmpty(sdkResult)) {
                                MMSLog.logDebug(TAG, "featch result from sdk: " + sdkResult);
                                JSONObject sdkConfigData = new JSONObject(sdkResult);
                                // If the processed result has no "data" object, jsonObject becomes
                                // null and the toString call below throws; the catch turns that
                                // into a failure.
                                jsonObject = sdkConfigData.optJSONObject("data");
                                MMSLog.logDebug(TAG, "dataStr: " + jsonObject.toString());
                                model = gson.fromJson(jsonObject.toString(), MMSImgData.class);
                                StrategyStorage.saveUploadSdkStrategy(EndpointLibrary.getContext(), sdkResult);

                                final String endpointResult = EndpointDataManager.getInstance().parseEndpointModels(bodyStr, true);
                                StrategyStorage.saveEndpointConfigStrategy(EndpointLibrary.getContext(), endpointResult);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            model = null;
                        }
                        // Successes are reported on every attempt, whatever the retry count.
                        if (model != null) {//parse success
                            report.getReportMap().putLong(28, endTime - startTime);
                            report.getReportMap().putLong(26, 0);
                            if (model != null) {
                                if (model.mmsImg != null) {
                                    if (model.mmsImg.data != null) {
                                        // Key 27 gets model.ver only when both mmsImg and its data
                                        // are present.
                                        report.getReportMap().putLong(27, model.ver);
                                    }
                                }
                            }
                            report.getReportMap().putInteger(43, retryCount);
                            report.getReportMap().putInteger(46, reportGetType);
                            report.reportMMSImgGetStrategyEvent();
                            if (callback != null) {
                                callback.onSuccess(1, model);
                            }
                        } else {
                            report.getReportMap().putLong(28, endTime - startTime);
                            report.getReportMap().putLong(26, 1001);
                            report.getReportMap().putInteger(43, retryCount);
                            report.getReportMap().putInteger(46, reportGetType);
                            if(retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                                report.reportMMSImgGetStrategyEvent();
                            }
                            if (callback != null) {
                                callback.onFailure(1001);
                            }
                        }
                    } else {
                        // Unlike the other failure paths, this one records the server's own code
                        // under key 26, or 1001 when it was missing or could not be parsed.
                        report.getReportMap().putLong(28, endTime - startTime);
                        report.getReportMap().putLong(26, code);
                        report.getReportMap().putInteger(43, retryCount);
                        report.getReportMap().putInteger(46, reportGetType);
                        if(retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                            report.reportMMSImgGetStrategyEvent();
                        }
                        if (callback != null) {
                            callback.onFailure(1001);
                        }
                    }
                } else {
                    // A response with no body counts as a failure with code 1001.
                    report.getReportMap().putLong(28, endTime - startTime);
                    report.getReportMap().putLong(26, 1001);
                    report.getReportMap().putInteger(43, retryCount);
                    report.getReportMap().putInteger(46, reportGetType);
                    if(retryCount >= EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                        report.reportMMSImgGetStrategyEvent();
                    }
                    if (callback != null) {
                        callback.onFailure(1001);
                    }
                }

            }
        });
    }


    /**
     * Prefers the client supplied by MMSAppInfoUtil. When that is null, a new client with
     * 60-second connect, read and write timeouts is built on each call.
     */
    public static OkHttpClient getHttpClient() {
        OkHttpClient client = MMSAppInfoUtil.getOkHttpClient();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }

        return client;
    }
}
