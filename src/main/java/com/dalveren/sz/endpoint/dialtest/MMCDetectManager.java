/*
 * Decides on each endpoint update whether to start a new dial-test run. It reads the stored
 * "mms_detect" strategy JSON and parses its data into a plan with Gson. It then compares the
 * plan's taskId with the id saved in SharedPreferences. A run starts only for an enabled plan with
 * a new id while nothing is detecting. The id is saved before starting, so later updates do not
 * rerun the same plan. register must be called before any updates arrive.
 */
package com.dalveren.sz.endpoint.dialtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.dialtest.model.MMCEndpointDetect;
import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.endpoint.endpointservice.datainterface.LegacyEndpointListener;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.utils.StrategyStorage;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.networkmonitor.NetworkMonitor;

import org.json.JSONObject;

public class MMCDetectManager {

    public MMCDetectDispatcher detectDispatcher = null;

    /**
     * Kept in a final field so a single listener object is registered.
     */
    public final LegacyEndpointListener updateListener = this::onEndpointUpdated;

    private void onEndpointUpdated() {
        try {
            updateDetectTask();
        } catch (Throwable e) {
            e.printStackTrace();
            MMSLog.logError("MMCDetectManager", "endpoint update, but updateDetectTaskIfNeed() calling failed");
        }
    }

    /**
     * The Holder class creates the instance the first time Holder is initialized.
     */
    public static MMCDetectManager getInstance() {
        return Holder.getInstance();
    }
    public static class Holder {
        public static final MMCDetectManager instance = new MMCDetectManager();
        public static MMCDetectManager getInstance(){
            return instance;
        }
    }
    public MMCDetectManager() {
    }

    /**
     * Returns null when no id was ever saved or the read fails; otherwise it returns the saved
     * string, which may be empty.
     */
    public final String getCurrentTaskId(Context context) {
        try {
            String key = "sp_mms_detect_task_id_key";
            String fileName = "sp_mms_detect_task_id";
            SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (sharedPreferences.contains(key))
                return sharedPreferences.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failure is logged and not retried.
     */
    public void register() {
        try {
            registerListener();
        } catch (Exception e) {
            e.printStackTrace();
            MMSLog.logError("MMCDetectManager", "register listener to endpoint failed. we do not try to register it again until next application's start");
        }
    }

    /**
     * NetworkMonitor.init runs on every call while a context exists; the dispatcher is created
     * once and reused for later runs.
     */
    public final void ensureDispatcher() {
        if (EndpointLibrary.getContext() != null) {
            NetworkMonitor.init(EndpointLibrary.getContext());
        }
        if (detectDispatcher == null) {
            detectDispatcher = new MMCDetectDispatcher();
        }
    }

    public final boolean isDetecting() {
        if (detectDispatcher != null)
            return detectDispatcher.isRunning();
        return false;
    }

    public final void registerListener() {
        EndpointServiceHolder.getInstance().addListener(updateListener);
    }

    /**
     * Checks the library context but writes through the context passed in. apply updates memory at
     * once and writes to disk in the background, so the next getCurrentTaskId already sees the new
     * id.
     */
    public final void saveTaskId(String taskId, Context context) {
        if (EndpointLibrary.getContext() == null) return;
        try {
            String key = "sp_mms_detect_task_id_key";
            String fileName = "sp_mms_detect_task_id";
            SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(key, taskId).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that overlapping updates cannot both pass the isDetecting check: start sets
     * running before this method returns.
     */
    public final synchronized void updateDetectTask() {

        if (EndpointLibrary.getContext() == null) {
            MMSLog.logDebug("MMCDetectManager", "endpoint update, but context is null");
            return;
        }

        if (!NetWorkUtils.isNetworkConnected()) {
            MMSLog.logDebug("MMCDetectManager", "endpoint update, but network is not connected");
            return;
        }


        String strategyByKey = StrategyStorage.getStrategyByKey("mms_detect", EndpointLibrary.getContext());
        MMSLog.logDebug("MMCDetectManager", "endpoint update, get String for sp " + strategyByKey);

        if (TextUtils.isEmpty(strategyByKey)) {
            MMSLog.logDebug("MMCDetectManager", "endpoint update, but with no detect config");
            return;
        }

        // A running plan is never interrupted; a newer task id can only start on a later update.
        if (isDetecting()) {
            MMSLog.logDebug("MMCDetectManager", "endpoint update, but detect task is running now");
            return;
        }


        MMCEndpointDetect endpointDetect = null;
        // Starts as enabled but is only read after a plan has parsed, and then enable must equal
        // 1.
        boolean DIAL_TEST_LOGIC_VALUE = true;
        boolean update = false;
        try {
            JSONObject jsonObject = new JSONObject(strategyByKey);
            String jsonStr = jsonObject.getString("data");
            // status 0 marks the strategy as updated. getString and getInt throw when a key is
            // missing, which leaves the plan null.
            int status = jsonObject.getInt("status");
            update = status == 0;
            MMSLog.logDebug("MMCDetectManager", "endpoint update, jsonStr " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson gson = new Gson();
                endpointDetect = gson.fromJson(jsonStr, MMCEndpointDetect.class);
            }
        } catch (Throwable e) {
            MMSLog.logError("MMCDetectManager", "endpoint update, but convert error when using gson");
            e.printStackTrace();
        }

        // A parsed plan with an empty taskId ends here with no log.
        if (endpointDetect != null) {
            String taskId = endpointDetect.taskId;
            DIAL_TEST_LOGIC_VALUE = endpointDetect.enable == 1;
            if (!TextUtils.isEmpty(taskId)) {
                String currentTaskId = getCurrentTaskId(EndpointLibrary.getContext());
                MMSLog.logDebug("MMCDetectManager", "endpoint update, endpointDetect, currentTaskId ="
                        + currentTaskId + " , updated = " + update
                        + ", taskId = " + taskId
                        + ", enableDetect = " + DIAL_TEST_LOGIC_VALUE
                        + ", equal = " + taskId.equals(currentTaskId));
                // Starts when no id is stored yet, whatever the status, or when status is 0 and
                // the id differs. For example, stored "a" and new "b" with status 1 does nothing.
                // A disabled plan neither starts nor saves its id.
                if (TextUtils.isEmpty(currentTaskId) || (update && !taskId.equals(currentTaskId))) {
                    if (DIAL_TEST_LOGIC_VALUE) {
                        saveTaskId(taskId, EndpointLibrary.getContext());
                        ensureDispatcher();
                        detectDispatcher.initTask(endpointDetect);
                        return;
                    }
                }
                MMSLog.logDebug("MMCDetectManager", "endpoint update, but no need to start detect ");
                return;
            }
        } else {
            MMSLog.logDebug("MMCDetectManager", "endpoint update, but no need to start detect, because model is unavailable");
        }
    }
}
