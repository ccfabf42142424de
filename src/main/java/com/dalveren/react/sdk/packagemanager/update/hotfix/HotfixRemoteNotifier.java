/*
 * Keeps the remote callbacks, keyed by id, that want hotfix events and sends them the pending and
 * downloaded plugin maps as RemoteMessage bundles. HotfixManager calls the two notify methods on
 * the UI thread; each posts a dispatch that converts the map with AppVersion.mapToList and calls
 * every stored callback. A callback registered later first gets the events it missed, chosen from
 * the manager's current state, and is then stored for future ones. All public methods assert the
 * UI thread, and the dispatches are posted there, so the plain HashMap is only touched on that
 * thread.
 */
package com.dalveren.react.sdk.packagemanager.update.hotfix;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.PackageManagerService;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.sdk.util.task.TaskManager;
import com.dalveren.sz.easyrpc.service.RemoteCallback;
import com.dalveren.sz.easyrpc.service.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Hide
@MainProcess
public enum HotfixRemoteNotifier {

    INSTANCE;

    private static final String TAG = "HotfixRemoteNotifier";

    /**
     * Registering an id that is already present replaces its callback; removal is by id only.
     */
    private final Map<Integer, RemoteCallback> remoteCallbacks = new HashMap<>(4);

    private void dispatchHasHotfixToRemotes(Map<String, Integer> needHotfixPluginData) {
        if (remoteCallbacks.isEmpty()) {
            ReactLog.w(TAG, "notifyHotfixPluginDownloaded: remoteCallbacks == null");
            return;
        }

        for (RemoteCallback callback : remoteCallbacks.values()) {
            notifyRemoteHasHotfix(callback, needHotfixPluginData);
        }
    }

    private void dispatchHotfixCompletedToRemotes(Map<String, Integer> downloadedHotfixPluginData) {
        if (remoteCallbacks.isEmpty()) {
            ReactLog.w(TAG, "notifyHotfixPluginDownloaded: remoteCallbacks == null");
            return;
        }

        for (RemoteCallback callback : remoteCallbacks.values()) {
            notifyRemoteHotfixCompleted(callback, downloadedHotfixPluginData);
        }
    }

    /**
     * The bundle carries only "need_hotfix_plugin", never the downloaded key, which is how
     * RemoteHotfixListener tells the two events apart; the extra data entry is always null.
     */
    private static void notifyRemoteHasHotfix(RemoteCallback remote, @NonNull Map<String, Integer> needHotfixPluginData) {
        ReactLog.i(TAG, "notifyRemoteHasHotfix: needHotfixPluginData=" + needHotfixPluginData);
        ArrayList<AppVersion> appVersions = AppVersion.mapToList(needHotfixPluginData);
        RemoteMessage data = new RemoteMessage();
        data.bundle.putParcelableArrayList("need_hotfix_plugin", appVersions);
        data.bundle.putSerializable("hotfix_extra_data", null);
        remote.onRemoteCall(data);
    }

    private static void notifyRemoteHotfixCompleted(RemoteCallback remote, @NonNull Map<String, Integer> downloadedHotfixPluginData) {
        ReactLog.i(TAG, "notifyRemoteHotfixCompleted: downloadedHotfixPluginData=" + downloadedHotfixPluginData);
        ArrayList<AppVersion> appVersions = AppVersion.mapToList(downloadedHotfixPluginData);
        RemoteMessage data = new RemoteMessage();
        data.bundle.putParcelableArrayList("downloaded_hotfix_plugin", appVersions);
        data.bundle.putSerializable("hotfix_extra_data", null);
        remote.onRemoteCall(data);
    }

    @MainThread
    public void addRemoteHotfixListener(int remoteCallBackId, RemoteCallback callback) {

        UiThreadUtil.assertOnUiThread();
        ReactLog.i(TAG, "addRemoteHotfixListener: callbackId=" + remoteCallBackId);

        // state machine: 0 none, 1 has hotfix update, 2 hotfix downloaded
        IHotfixPluginDataHelper helper = PackageManagerService.getInstance().getHotfixHelper();
        // State 1 replays the pending map; state 2 replays the pending map and then the downloaded
        // map, in that order, so the receiver sees the update before the download. A value outside
        // 0 to 2 leaves the callback unstored.
        int state = helper.getHotfixState();
        if (state == 0) {
            ReactLog.i(TAG, "addRemoteHotfixListener: real put to remoteCallbacks callbackId=" + remoteCallBackId);
            remoteCallbacks.put(remoteCallBackId, callback);
        } else if (state == 1) {
            // notify needHotfixPluginData
            notifyRemoteHasHotfix(callback, helper.getNeedHotfixPluginData());
            remoteCallbacks.put(remoteCallBackId, callback);
        } else if (state == 2) {
            // notify both needHotfixPluginData and downloadedHotfixPluginData
            notifyRemoteHasHotfix(callback, helper.getNeedHotfixPluginData());
            notifyRemoteHotfixCompleted(callback, helper.getDownloadedHotfixPluginData());
            // Stored after both replays so it also receives later notifications.
            remoteCallbacks.put(remoteCallBackId, callback);
        }
    }

    @MainThread
    public void notifyHasHotfixPluginUpdate(@NonNull Map<String, Integer> needHotfixPluginData) {
        UiThreadUtil.assertOnUiThread();
        ReactLog.i(TAG, "notifyHasHotfixPluginUpdate: needHotfixPluginData=" + needHotfixPluginData);

        // An empty pending map posts nothing, so remotes are never told of an update with no
        // plugins.
        if (needHotfixPluginData.isEmpty()) {
            return;
        }

        // The lambda holds the map object itself, not a copy, so remotes receive its contents as
        // they are when the posted task runs on a later pass of the UI loop.
        TaskManager.postOnUIThread(() -> dispatchHasHotfixToRemotes(needHotfixPluginData));
    }

    @MainThread
    public void notifyHotfixPluginDownloaded(@NonNull Map<String, Integer> downloadedHotfixPluginData) {
        UiThreadUtil.assertOnUiThread();
        ReactLog.i(TAG, "notifyHotfixPluginDownloaded: needHotfixPluginData=" + downloadedHotfixPluginData);

        // Unlike the update path there is no empty check, so an empty downloaded map still reaches
        // every callback as an empty list.
        TaskManager.postOnUIThread(() -> dispatchHotfixCompletedToRemotes(downloadedHotfixPluginData));
    }

    @MainThread
    public void removeRemoteHotfixCallback(int remoteCallBackId) {
        UiThreadUtil.assertOnUiThread();
        ReactLog.i(TAG, "removeRemoteHotfixCallback: remoteCallBackId=" + remoteCallBackId);
        remoteCallbacks.remove(remoteCallBackId);
    }
}
