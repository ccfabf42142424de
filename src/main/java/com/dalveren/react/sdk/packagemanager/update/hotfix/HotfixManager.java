/*
 * Tracks hotfix plugins, by name and version, across an update check and its downloads, and tells
 * remote processes through HotfixRemoteNotifier. onCheckRequestCompleted fills the pending map
 * from hotfix businesses and moves the state to 1. onBundleReady records each ready hotfix bundle
 * in the downloaded map, and onFinish moves the state to 2 and publishes that map. The helper
 * getters expose the same maps and state, which the notifier reads to replay events to listeners
 * that register late. Removal and clearing drop entries and return the state to 0 once both maps
 * are empty.
 */
package com.dalveren.react.sdk.packagemanager.update.hotfix;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.IRepeat;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.update.CheckUpdateListener;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData;
import com.dalveren.react.sdk.util.CollectionUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Hide
@MainProcess
public class HotfixManager implements IHotfixPluginDataHelper, CheckUpdateListener, IRepeat {

    private static final String TAG = "HotfixManager";

    /**
     * hotfix pluginName to pluginVersion
     */
    @NonNull
    private final Map<String, Integer> needHotfixPluginData = new HashMap<>(4);

    /**
     * hotfix pluginName to pluginVersion
     */
    @NonNull
    private final Map<String, Integer> downloadedHotfixPluginData = new HashMap<>(4);

    // 0: none, 1: has hotfix update, 2: hotfix downloaded
    @HotfixState
    private int state = 0;

    // must called on UI thread
    private void removeHotfixPluginDataInternalOnUi(String pluginName) {
        removeHotfixPluginDataInternal(pluginName);
    }

    private void addDownloadedHotfixPluginData(@NonNull String pluginName, int pluginVersion) {
        ReactLog.i(TAG, "addDownloadedHotfixPluginData: bundleName=%s, bundleVersion=%d", pluginName, pluginVersion);
        downloadedHotfixPluginData.put(pluginName, pluginVersion);
    }

    /**
     * Collects the hotfix plugins from {@link UpdateAppData.Business#isHotfix()} and
     * notifies remote listeners that hotfix updates are available.
     */
    private void dealWithHasHotfixBundleUpdate(UpdateAppData updateAppData) {
        ReactLog.i(TAG, "dealWithHasHotfixBundleUpdate");

        if (updateAppData == null) {
            ReactLog.w(TAG, "dealWithHotfixBundle: updateAppData == null");
            return;
        }

        List<UpdateAppData.Business> businessList = updateAppData.getAllBusiness();

        if (businessList.isEmpty()) {
            ReactLog.w(TAG, "dealWithHotfixBundle: updateAppData.getAllBusiness() is empty");
            return;
        }


        for (UpdateAppData.Business business : businessList) {
            if (business == null) {
                continue;
            }

            if (!business.isHotfix()) {
                continue;
            }

            String pluginName = business.getName();
            int pluginVersion = business.getVersion();
            ReactLog.i(TAG, "dealWithHasHotfixBundleUpdate: name=%s, version=%d", pluginName, pluginVersion);
            // A duplicate name keeps the last version seen, e.g. two hotfix entries for "a" with
            // versions 3 then 5 leave a=5.
            needHotfixPluginData.put(pluginName, pluginVersion);
        }

        // The check uses the whole map, so names kept from an earlier check also set state 1 and
        // are sent again, even when this check found no hotfix.
        if (!needHotfixPluginData.isEmpty()) {
            state = 1;
            HotfixRemoteNotifier.INSTANCE.notifyHasHotfixPluginUpdate(needHotfixPluginData);
        }
    }

    private void dealWithHotfixBundleDownloaded() {
        ReactLog.i(TAG, "dealWithHotfixBundleDownloaded");

        // With no pending hotfix the downloaded map is not sent and the state stays as it is, even
        // if onBundleReady added entries.
        if (CollectionUtil.isEmpty(needHotfixPluginData)) {
            ReactLog.w(TAG, "dealWithHotfixBundleDownloaded: needHotfixPluginData is invalid, so can not deal downloaded event");
            return;
        }

        state = 2;
        HotfixRemoteNotifier.INSTANCE.notifyHotfixPluginDownloaded(downloadedHotfixPluginData);
    }

    private void removeHotfixPluginDataInternal(@NonNull String removePluginName) {
        needHotfixPluginData.remove(removePluginName);
        downloadedHotfixPluginData.remove(removePluginName);
        resetState();
    }

    private void resetState() {
        // The state drops to 0 only when both maps are empty; removing "a" while "b" is still in
        // the downloaded map keeps the state at 1 or 2.
        if (needHotfixPluginData.isEmpty() && downloadedHotfixPluginData.isEmpty()) {
            state = 0;
        }
    }

    public void clearHotfixPluginData() {
        needHotfixPluginData.clear();
        downloadedHotfixPluginData.clear();
        resetState();
    }

    @NonNull
    @Override public Map<String, Integer> getDownloadedHotfixPluginData() {
        // Returns the field itself, not a copy, so callers see later updates and any change they
        // make alters this manager's data.
        return downloadedHotfixPluginData;
    }

    @Override public int getHotfixState() {
        return state;
    }

    @NonNull
    @Override public Map<String, Integer> getNeedHotfixPluginData() {
        return needHotfixPluginData;
    }

    @Override public void onBundleReady(@NonNull UpdateAppData.Business current) {
        ReactLog.i(TAG, "onBundleReady");
        if (current.isHotfix()) {
            // Only the downloaded map changes here; the state waits for onFinish.
            addDownloadedHotfixPluginData(current.getName(), current.getVersion());
        }
    }

    @Override public void onCheckRequestCompleted(@NonNull UpdateAppData updateAppData) {
        ReactLog.i(TAG, "onCheckRequestCompleted");
        dealWithHasHotfixBundleUpdate(updateAppData);
    }

    @Override public void onFinish() {
        ReactLog.i(TAG, "onFinish");
        dealWithHotfixBundleDownloaded();
    }

    /**
     * Removes the hotfix plugin data of the given plugin on the UI thread.
     * */
    public void removeHotfixPluginData(@NonNull String removePluginName) {
        // The maps are plain HashMaps that the notifier reads on the UI thread, so removal is
        // handed to the UI thread as well.
        TaskManager.runOnUIThread(() -> removeHotfixPluginDataInternalOnUi(removePluginName));
    }
}
