/*
 * Receives hotfix RemoteMessages in the listening process and turns them back into
 * IHotfixBundleStatusListener calls on the UI thread. The listener is held weakly, so messages
 * arriving after it has been collected are dropped.
 */
package com.dalveren.react.sdk.packagemanager.update.hotfix;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.sdk.util.task.TaskManager;
import com.dalveren.sz.easyrpc.service.RemoteCallback;
import com.dalveren.sz.easyrpc.service.RemoteMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Hide
public class RemoteHotfixListener implements RemoteCallback {

    private final WeakReference<IHotfixBundleStatusListener> listenerWR;

    public RemoteHotfixListener(IHotfixBundleStatusListener listener) {
        this.listenerWR = new WeakReference<>(listener);
    }

    private void notifyListenerOnUi(IHotfixBundleStatusListener listener, RemoteMessage data) {
        notify(listener, data);
    }

    private void notify(IHotfixBundleStatusListener listener, RemoteMessage data) {

        Bundle bundle = data.bundle;
        // The Bundle needs a class loader that can load AppVersion to unparcel the lists; the
        // listener's loader is used for that.
        bundle.setClassLoader(listener.getClass().getClassLoader());

        ArrayList<AppVersion> needHotfixPluginAppVersions = bundle.getParcelableArrayList("need_hotfix_plugin");
        ArrayList<AppVersion> downloadedHotfixPluginAppVersions = bundle.getParcelableArrayList("downloaded_hotfix_plugin");

        // Extra data is not read from the bundle and is always passed as null.
        ImmutableMap<String, ?> hotfixExtraData = null;
        // A message carries only one of the two keys, so the pending key wins and a bundle with
        // neither key calls nothing.
        if (needHotfixPluginAppVersions != null) {
            listener.onHasHotfixBundleUpdate(AppVersion.listToMap(needHotfixPluginAppVersions), hotfixExtraData);
        } else if (downloadedHotfixPluginAppVersions != null) {
            listener.onHotfixBundleDownloaded(AppVersion.listToMap(downloadedHotfixPluginAppVersions), hotfixExtraData);
        }
    }

    @Override public void onRemoteCall(RemoteMessage data) {
        IHotfixBundleStatusListener listener = listenerWR.get();
        if (listener != null) {
            // The lambda holds a strong reference, keeping the listener alive until the UI task
            // runs.
            TaskManager.runOnUIThread(() -> notifyListenerOnUi(listener, data));
        }
    }

    @Override public boolean isStick() {
        return true;
    }
}
