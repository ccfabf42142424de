/*
 * Turns app names, or every known app, into AppRecords and groups them by the process each one is
 * running in. It then forwards one event or message per process through MessageManagerService. The
 * public entry points differ only in how they build the record list. emitJsEventInternal and
 * sendMessageInternal both use wrapperProcessMap for the grouping. Records that are null, unknown
 * to the package manager, or have no running process are dropped with a log line; the call does
 * not fail.
 */
package com.dalveren.react.sdk.messagemanager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.PackageManagerService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;
import com.dalveren.react.sdk.util.CollectionUtil;
import com.dalveren.sz.easyrpc.service.anotation.Alias;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Hide
public class RemoteMessageServiceImpl implements IRemoteMessageService {
    private static final String TAG = "RemoteMessageServiceImpl";

    /**
     * Makes one emitJsEvent call per distinct running process, each carrying only the records
     * grouped under it. If no record maps to a running process, nothing is emitted.
     */
    private void emitJsEventInternal(@NonNull String eventName, Object obj, @NonNull List<AppRecord> appRecordList) {
        ReactLog.i(TAG, "emitJsEventInternal: eventName = " + eventName + " appRecordList.size = " + appRecordList.size());
        Set<Map.Entry<String, ArrayList<AppRecord>>> entrySet = wrapperProcessMap(appRecordList);
        for (Map.Entry<String, ArrayList<AppRecord>> entry : entrySet) {
            String key = entry.getKey();
            ArrayList<AppRecord> value = entry.getValue();
            MessageManagerService.INSTANCE.emitJsEvent(key, value, eventName, obj);
        }
    }

    /**
     * Same per-process fan-out as emitJsEventInternal, but for numbered messages; a null json is
     * passed through as is.
     */
    private void sendMessageInternal(int msgId, @NonNull List<AppRecord> appRecordList, @Nullable String json) {
        Set<Map.Entry<String, ArrayList<AppRecord>>> entrySet = wrapperProcessMap(appRecordList);
        for (Map.Entry<String, ArrayList<AppRecord>> entry : entrySet) {
            String key = entry.getKey();
            ArrayList<AppRecord> value = entry.getValue();
            MessageManagerService.INSTANCE.sendMessage(key, value, msgId, json);
        }
    }

    /**
     * Keeps input order within each process list. Example: records A and C in process p1 and B in
     * p2 give {p1: [A, C], p2: [B]}, so callers make two remote calls instead of three.
     */
    @NonNull
    private Set<Map.Entry<String, ArrayList<AppRecord>>> wrapperProcessMap(@NonNull List<AppRecord> appRecordList) {
        ArrayMap<String, ArrayList<AppRecord>> processMap = new ArrayMap<>();
        for (AppRecord appRecord : appRecordList) {
            if (appRecord == null) {
                continue;
            }

            // A null name means the app has no running process to receive the call, so its record
            // is skipped.
            String processRecord = ProcessManagerService.getInstance().getRunningProcessNameByAppRecord(appRecord);
            if (processRecord == null) {
                ReactLog.w(TAG, "wrapperProcessMap, processRecord is invalid");
                continue;
            }
            if (processMap.containsKey(processRecord)) {
                processMap.get(processRecord).add(appRecord);
            } else {
                ArrayList<AppRecord> recordList = new ArrayList<>();
                recordList.add(appRecord);
                processMap.put(processRecord, recordList);
            }
        }
        return processMap.entrySet();
    }

    /**
     * Targets one named app. An empty name, or a name PackageManagerService does not know, ends
     * the call with only a warning.
     */
    @Override
    @Alias
    @Hide
    public void emitJsEvent(@NonNull String appName, @NonNull String eventName, Object obj) {
        if (TextUtils.isEmpty(appName)) {
            ReactLog.w(TAG, "emitJsEvent, appName is invalid");
            return;
        }

        AppRecord appRecord = PackageManagerService.getInstance().getApp(appName);
        if (appRecord == null) {
            ReactLog.w(TAG, "emitJsEvent, appRecord is invalid");
            return;
        }

        ArrayList<AppRecord> recordList = new ArrayList<>(1);
        recordList.add(appRecord);
        emitJsEventInternal(eventName, obj, recordList);
    }

    @Override
    @Alias
    @Hide
    public void emitJsEventToAll(@NonNull String eventName, Object obj) {
        // A null record list aborts the call; an empty list goes on but emits nothing.
        ArrayList<AppRecord> appInstanceRecordList = PackageManagerService.getInstance().getAppRecords();
        if (appInstanceRecordList == null) {
            ReactLog.w(TAG, "emitJsEventToAll, appRecords is invalid");
            return;
        }

        emitJsEventInternal(eventName, obj, appInstanceRecordList);
    }

    @Override
    @Alias
    @Hide
    public void sendMessage(int msgId, @NonNull String appName, @Nullable String json) {
        // Wraps the single name in a list and reuses the multi-app overload, so that overload's
        // per-name lookup and skipping apply here too.
        ArrayList<String> appNameList = new ArrayList<>();
        appNameList.add(appName);
        sendMessage(msgId, appNameList, json);
    }

    @Override
    @Alias
    @Hide
    public void sendMessageToAll(int msgId, @Nullable String json) {
        ArrayList<AppRecord> appRecordList = PackageManagerService.getInstance().getAppRecords();
        if (appRecordList == null) {
            ReactLog.e(TAG, "sendMessageToAll: appRecords == null");
            return;
        }

        sendMessageInternal(msgId, appRecordList, json);
    }

    @Override
    @Alias
    @Hide
    public void sendMessage(int msgId, @NonNull ArrayList<String> appNameList, @Nullable String json) {
        // The whole call is dropped before any lookup when the name list is empty.
        if (CollectionUtil.isEmpty(appNameList)) {
            ReactLog.w(TAG, "sendMessage, appNames is invalid, msgId = " + msgId);
            return;
        }

        ArrayList<AppRecord> appRecordList = new ArrayList<>(appNameList.size());
        for (String appName : appNameList) {
            AppRecord appRecord = PackageManagerService.getInstance().getApp(appName);

            // Unknown names are skipped one by one, so a bad name does not block delivery to the
            // others.
            if (appRecord == null) {
                ReactLog.w(TAG, "sendMessage, appRecord is invalid, appName=%s, msgId=%d", appName, msgId);
                continue;
            }
            appRecordList.add(appRecord);
        }

        sendMessageInternal(msgId, appRecordList, json);
    }
}
