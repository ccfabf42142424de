/*
 * Singleton that sends install reports: it builds a payload from KeyValueStore, posts it through
 * HttpClient to baseUrl, and on failure retries once per second up to 10 times through
 * ReportScheduler. Types 1 and 2 are the delayed launch and resume reports, type 3 is the manual
 * report, and types 4 to 6 are their retry counterparts sent by the retry tasks. Each success
 * bumps a per-group counter in PrefsStore. The response listener routes results through
 * notifyReportResult and onReportSuccess, which share retryRunning, retryCount and pendingPayload
 * with the scheduling methods.
 */
package com.dalveren.shpssdk;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.dalveren.shpssdk.codec.StringResolver;
import com.dalveren.shpssdk.network.HttpClient;
import com.dalveren.shpssdk.network.ResponseListener;
import com.dalveren.shpssdk.network.model.HttpResponse;
import com.dalveren.shpssdk.network.model.request.ReportRequest;
import com.dalveren.shpssdk.util.ErrorLogger;
import com.dalveren.shpssdk.util.PayloadDecoder;
import com.dalveren.shpssdk.util.PrefsStore;
import com.dalveren.shpssdk.util.ReportScheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ShpssInstall {
    /**
     * scheduleRetry increments before comparing, so attempts 1 to 10 are posted and the eleventh
     * failure ends the cycle.
     */
    private static final int MAX_RETRY_COUNT = 10;

    private static final int RETRY_DELAY_MS = 1000;

    private static final int TYPE_ONE = 1;

    private static final int TYPE_TWO = 2;

    private static final int TYPE_THREE = 3;

    private static final int TYPE_FOUR = 4;

    private static final int TYPE_FIVE = 5;

    private static final int TYPE_SIX = 6;
    private static volatile ShpssInstall instance;
    /**
     * True while a retry cycle is active; getAndSet makes starting and cancelling each take effect
     * once.
     */
    private final AtomicBoolean retryRunning;
    private final AtomicInteger retryCount;
    private final Runnable launchReportTask;
    private final Runnable resumeReportTask;
    private final Runnable foregroundReportTask;
    private final Runnable backgroundReportTask;
    private final Runnable retryReportTask;
    private volatile String baseUrl;
    private volatile String appKey;
    /**
     * Last failure as type, code and message joined by two resolved separators; it is handed to
     * KeyValueStore on every retry and when a cycle ends.
     */
    private String pendingPayload;

    /**
     * 私有构造函数，防止外部直接实例化
     */
    private ShpssInstall() {
        retryRunning = new AtomicBoolean(false);
        retryCount = new AtomicInteger(0);
        // Tasks are kept as fields so ReportScheduler.remove gets the same Runnable instance that
        // was posted; a new method reference would not match.
        launchReportTask = this::reportEventOne;
        resumeReportTask = this::reportEventTwo;
        foregroundReportTask = this::reportEventFour;
        backgroundReportTask = this::reportEventFive;
        retryReportTask = this::reportEventSix;
    }

    public static ShpssInstall getInstance() {
        if (instance == null) {
            synchronized (ShpssInstall.class) {
                if (instance == null) {
                    instance = new ShpssInstall();
                }
            }
        }
        return instance;
    }

    /**
     * Static bridges called from the anonymous listener in sendReport.
     */
    public static void notifyReportResult(ShpssInstall shopeeInstall, int type, int i, String s) {
        shopeeInstall.handleReportFailure(type, i, s);
    }

    public static void onReportSuccess(ShpssInstall shopeeInstall, int type) {
        shopeeInstall.recordReportAttempt(type);
    }

    private void reportEventOne() {
        sendReport(buildPayload(true), TYPE_ONE);
    }

    private void reportEventTwo() {
        sendReport(buildPayload(true), TYPE_TWO);
    }


    private void reportEventFour() {
        sendReport(buildPayload(true), TYPE_FOUR);
    }

    private void reportEventFive() {
        sendReport(buildPayload(true), TYPE_FIVE);
    }

    private void reportEventSix() {
        sendReport(buildPayload(true), TYPE_SIX);
    }

    /**
     * Only the first failure of a cycle resets the count and schedules; a type 1 to 3 failure
     * while a cycle runs only updates pendingPayload.
     */
    private void startRetryCycle(int type) {
        if (!retryRunning.getAndSet(true)) {
            retryCount.set(0);
            scheduleRetry(type);
        }
    }

    /**
     * Tasks are removed only if a cycle was running; clearPending resets the stored payload either
     * way.
     */
    private void cancelRetryTasks(boolean clearPending) {
        if (retryRunning.getAndSet(false)) {
            ReportScheduler.getInstance().remove(foregroundReportTask);
            ReportScheduler.getInstance().remove(backgroundReportTask);
            ReportScheduler.getInstance().remove(retryReportTask);
        }
        if (clearPending) {
            pendingPayload = "";
            KeyValueStore.execute(65503, pendingPayload);
        }
    }

    /**
     * Each group maps to its retry task: 1 or 4 posts the type 4 task, 2 or 5 the type 5 task, and
     * 3 or 6 the type 6 task. Example: type 1 fails, the count becomes 1 and the type 4 task runs
     * after 1000 ms; if that fails, handleReportFailure sees 4 and the count becomes 2.
     */
    private void scheduleRetry(int type) {
        if (retryCount.incrementAndGet() <= MAX_RETRY_COUNT) {
            KeyValueStore.execute(65514, pendingPayload);
            switch (type) {
                case TYPE_ONE:
                case TYPE_FOUR:
                    ReportScheduler.getInstance().postDelayed(foregroundReportTask, RETRY_DELAY_MS);
                    break;
                case TYPE_TWO:
                case TYPE_FIVE:
                    ReportScheduler.getInstance().postDelayed(backgroundReportTask, RETRY_DELAY_MS);
                    break;
                case TYPE_THREE:
                case TYPE_SIX:
                    ReportScheduler.getInstance().postDelayed(retryReportTask, RETRY_DELAY_MS);
                    break;
            }
        } else {
            // Budget exhausted: tasks are removed and the flag cleared, but pendingPayload is kept
            // and stored.
            cancelRetryTasks(false);
            KeyValueStore.execute(65503, pendingPayload);
        }
    }

    /**
     * Runs on success: ends any retry cycle, clears the pending failure, then bumps counter 1, 2
     * or 3 for the type's group.
     */
    private void recordReportAttempt(int type) {
        cancelRetryTasks(true);
        int counterType = 0;
        switch (type) {
            case TYPE_ONE:
            case TYPE_FOUR:
                counterType = 1;
                break;
            case TYPE_TWO:
            case TYPE_FIVE:
                counterType = 2;
                break;
            case TYPE_THREE:
            case TYPE_SIX:
                counterType = 3;
                break;
        }
        // An unknown type leaves counterType at 0, and no counter is written.
        if (counterType == 1 || counterType == 2 || counterType == 3) {
            incrementStoredCounter(counterType);
        }
    }

    private void incrementStoredCounter(int type) {
        String value = PrefsStore.getString(
                StringResolver.resolve("1A1C181E25130407181906133418031903", "wuvwwvwww") + type, "");
        int counter = 0;
        // A missing or unparsable value counts as 0, so the written value is then "1".
        if (!TextUtils.isEmpty(value)) {
            try {
                counter = Integer.parseInt(value);
            } catch (Exception e) {
                counter = 0;
            }
        }
        String key = StringResolver.resolve("1A1E191C24100605181904123619001B01", "wwwuvuuuw") + type;
        PrefsStore.putString(key, "" + (counter + 1));
    }

    /**
     * The failure is recorded before branching, so retries and the end of a cycle store the latest
     * one.
     */
    private void handleReportFailure(int type, int i, String s) {
        pendingPayload = type + StringResolver.resolve("0A09", "vuvvwwuww") + i + StringResolver.resolve("090B", "uwwvuuuvu") + s;
        // types 4 to 6 come from retry tasks and only continue a cycle that is still running
        if (type == 4 || type == 5 || type == 6) {
            if (retryRunning.get()) {
                scheduleRetry(type);
            }
        } else {
            startRetryCycle(type);
        }
    }

    /**
     * load picks which resolved argument goes to KeyValueStore. A payload is decoded only when the
     * result code is 3 with non-empty data; otherwise, or on a decode error, null is returned and
     * is still sent as the report body.
     */
    private String buildPayload(boolean load) {
        StoreResult result = KeyValueStore.execute(
                65516,
                load ? StringResolver.resolve("46", "wvuwwvuwv") :
                        StringResolver.resolve("46", "vvwvuwvvv")
        );
        if (result.code == 3 && result.data != null && result.data.length != 0) {
            try {
                return PayloadDecoder.decode(result.data);
            } catch (Exception e) {
                ErrorLogger.logError(e);
                return null;
            }
        }
        return null;
    }

    private void sendReport(String payload, int type) {
        // drop the delayed initial report if it is still pending
        if (type == 1) {
            ReportScheduler.getInstance().remove(launchReportTask);
        } else if (type == 2) {
            ReportScheduler.getInstance().remove(resumeReportTask);
        }
        // The body is parsed as JSON: a zero status field means success; otherwise the body's code
        // and message fields are reported as a failure. A parse error reports -2 with the
        // exception message appended.
        HttpClient.getInstance().post(
                getBaseUrl(),
                new ReportRequest(payload),
                new ResponseListener() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        try {
                            JSONObject resp = new JSONObject(response.getBody());
                            if (resp.optInt(StringResolver.resolve("16191310", "uvwuvwuuu")) == 0) {
                                onReportSuccess(ShpssInstall.this, type);
                            } else {
                                notifyReportResult(
                                        ShpssInstall.this,
                                        type,
                                        resp.optInt(StringResolver.resolve("161A1310", "uuwuvvuwu")),
                                        resp.optString(StringResolver.resolve("1B0511", "vvvuwvwwv"))
                                );
                            }
                        } catch (Exception e) {
                            notifyReportResult(
                                    ShpssInstall.this,
                                    type,
                                    -2,
                                    StringResolver.resolve(
                                            "251605061255271006051819061255371A110C573207051A074F55",
                                            "uwwuwuuuu") + e.getMessage()
                            );
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        notifyReportResult(ShpssInstall.this, type, code, msg);
                    }

                    // A cancelled request reports neither success nor failure, so no retry starts.
                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    /**
     * Lowercases the URL and prepends a resolved prefix unless it already starts with one of two
     * resolved prefixes; null becomes "" and "" stays "".
     */
    private synchronized void setBaseUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.toLowerCase();
            if (!url.startsWith(StringResolver.resolve("1E020305064C5A58", "vvwuuvuww")) &&
                    !url.startsWith(StringResolver.resolve("1F0203054C5858", "wvwuvwwuw"))) {
                url = StringResolver.resolve("1F010207044C5A5A", "wuvwwvuuw") + url;
            }
        }
        baseUrl = url != null ? url : "";
    }

    private synchronized void setAppKey(String key) {
        appKey = key;
    }

    private void setAppsFlyerData(Map<String, Object> additionalData) {
        try {
            // Any exception from AppsFlyer is swallowed.
            AppsFlyerLib.getInstance().setAdditionalData(additionalData);
        } catch (Exception e) {
        }
    }

    private String getStoredDeviceId() {
        StoreResult result = KeyValueStore.query(65500);
        // Returns "" unless the query code is 1 and the value is non-empty.
        return (result.code == 1 && !TextUtils.isEmpty(result.value)) ? result.value : "";
    }

    /**
     * A missing or unparsable value yields 0.
     */
    private int readStoredCounter(int type) {
        try {
            String v = PrefsStore.getString(
                    StringResolver.resolve("181E191F24100505191B04123519001801", "uwwvvuvuv") + type,
                    StringResolver.resolve("46", "vvwwuwvwv")
            );
            return Integer.parseInt(v);
        } catch (Exception e) {
            return 0;
        }
    }

    private synchronized String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The payload entry comes from buildPayload(false) and may be null.
     */
    public Map<String, Object> getCustomData() {
        Map<String, Object> map = new HashMap<>();
        map.put(
                StringResolver.resolve("181C191C23021E12", "uuwuvwwvv"),
                getStoredDeviceId()
        );
        map.put(
                StringResolver.resolve("1A1F191C23181C131B", "wvwuwwwvu"),
                buildPayload(false)
        );
        return map;
    }

    public void init(String baseUrl, String appKey) {
        initInternal(baseUrl, appKey, false);
    }

    public void initInternal(String baseUrl, String appKey, boolean delay) {
        setBaseUrl(baseUrl);
        setAppKey(appKey);
        // With delay false the launch task is posted, with delay true the resume task, each after
        // 2000 ms and only when the store returns code 3. A type 1 or 2 send removes its pending
        // task, so an earlier direct send cancels the delayed one.
        StoreResult result = KeyValueStore.execute(
                delay ? 65502 : 65515,
                appKey
        );
        if (result.code == 3) {
            ReportScheduler.getInstance().postDelayed(
                    delay ? resumeReportTask : launchReportTask,
                    2000L
            );
        }
    }

    public void report() {
        // Manual reports stop once the stored type 3 counter reaches 5: a value of 4 sends, 5 does
        // not.
        if (readStoredCounter(TYPE_THREE) < 5) {
            sendReport(buildPayload(true), TYPE_THREE);
        }
    }

    public void handleResultCallback(Map<String, Object> map) {
        try {
            // The status entry is removed from the caller's map before the rest goes to AppsFlyer.
            // A report is sent only when the status matches. The type flag selects TYPE_ONE on a
            // match and TYPE_TWO otherwise, and cast errors are swallowed.
            Object status = map.remove(
                    StringResolver.resolve("12181913", "vwwvuwvwv")
            );
            setAppsFlyerData(map);
            if (TextUtils.equals(
                    (String) status,
                    StringResolver.resolve("47", "vwvwuwwuw")
            )) {
                Object reportTypeFlag = map.get(
                        StringResolver.resolve("1F1B1F01280614101913", "vuvuwuwuw")
                );
                String payload = (String) map.get(
                        StringResolver.resolve("1B1E181E58021A1C1218", "vwvwuvuww")
                );
                sendReport(
                        payload,
                        StringResolver.resolve("46", "wuwuvuvvv").equals(reportTypeFlag) ? TYPE_ONE : TYPE_TWO
                );
            }
        } catch (Exception e) {
        }
    }
}
