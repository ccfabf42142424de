package com.dalveren.xlog.interfaces;

import java.util.Map;

/**
 * The actions LogHelper offers its callers.
 */
public interface ISdkAction {
    void bindPushToken(String pushToken);

    void bindUserInfo(String userId, String email, String appVersion, String deviceInfo);

    void reportFeedBackInfo(String userId, String title, String content, String orderSn,
                            String[] strTag, String[] imageArr, long startTime, long endTime,
                            int uploadLog);

    void uploadLogByPushData(Map<String, String> extraMap);

    void uploadLogOfCurrentDay(String userId, String cmd, int uploadLog, ResponseListener listener);

    void executeUserReportStrategy(String userId, String title, String content, String cmd,
                                   String[] strTag, String[] imageArr, long startTime,
                                   long endTime, int uploadLog, ResponseListener listener);
}
