package com.dalveren.xlog.impl;

import android.app.Application;

import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.MLog;
import com.dalveren.xlog.interfaces.ISdkAction;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.storage.LocalStorage;
import com.dalveren.xlog.strategy.LogFeedbackStrategy;
import com.dalveren.xlog.strategy.SilentPushStrategy;
import com.dalveren.xlog.strategy.StrategyRunner;
import com.dalveren.xlog.utils.DateUtils;

import java.util.Map;

/**
 * LogHelper's actions: keeps the bound user in LocalStorage and runs the report strategies.
 */
public class SdkActionImpl implements ISdkAction {

    private static final String TAG = "SdkActionImpl";
    private static final String PUSH_TOKEN = "push_token";
    private static final String DEVICE_INFO = "device_info";

    private LocalStorage storage() {
        return LocalStorage.getInstance(LogHelper.getInstance().getApplication());
    }

    @Override
    public void bindPushToken(String pushToken) {
        storage().putString(PUSH_TOKEN, pushToken);
    }

    @Override
    public void bindUserInfo(String userId, String email, String appVersion, String deviceInfo) {
        LocalStorage storage = storage();
        storage.putString(LogHelper.USER_ID, userId);
        storage.putString(LogHelper.EMAIL, email);
        storage.putString(LogHelper.APP_VERSION, appVersion);
        storage.putString(DEVICE_INFO, deviceInfo);
    }

    @Override
    public void reportFeedBackInfo(String userId, String title, String content, String orderSn,
                                   String[] strTag, String[] imageArr, long startTime, long endTime,
                                   int uploadLog) {
        executeUserReportStrategy(userId, title, content, orderSn, strTag, imageArr, startTime,
                endTime, uploadLog, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        MLog.i(TAG, "reportFeedBackInfo success");
                    }

                    @Override
                    public void onFailure(Object error) {
                        MLog.e(TAG, "reportFeedBackInfo fail: " + error);
                    }
                });
    }

    @Override
    public void uploadLogByPushData(Map<String, String> extraMap) {
        new StrategyRunner(new SilentPushStrategy(extraMap)).execute();
    }

    @Override
    public void uploadLogOfCurrentDay(String userId, String cmd, int uploadLog, ResponseListener listener) {
        executeUserReportStrategy(userId, "", "", cmd, new String[0], new String[0],
                DateUtils.getStartOfDayMillis(), System.currentTimeMillis(), uploadLog, listener);
    }

    /**
     * Sends the user's report (title and content as the feedback's file info, cmd as its token)
     * and uploads the logs of [startTime, endTime] at level uploadLog.
     */
    @Override
    public void executeUserReportStrategy(String userId, String title, String content, String cmd,
                                          String[] strTag, String[] imageArr, long startTime,
                                          long endTime, int uploadLog, ResponseListener listener) {
        Application application = LogHelper.getInstance().getApplication();
        String appId = application != null ? application.getPackageName() : "";
        storage().putString(LogHelper.USER_ID, userId);
        new StrategyRunner(new LogFeedbackStrategy(userId, appId, cmd, title + "\n" + content,
                imageArr, strTag, startTime, endTime, uploadLog, listener)).execute();
    }
}
