package com.dalveren.react.sdk.packagemanager.update.hotfix;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

/**
 * This listener is used to listen the hotfix plugin status.
 *
 * The data may come from a remote process.
 * */
public interface IHotfixBundleStatusListener {

    /**
     * Receives plugin name to version. When called through RemoteHotfixListener, extras are always
     * null.
     */
    @MainThread
    void onHasHotfixBundleUpdate(@NonNull ImmutableMap<String, Integer> pluginData, @Nullable ImmutableMap<String, ?> immutableExtras);

    /**
     * The map may be empty when no hotfix bundle was recorded.
     */
    @MainThread
    void onHotfixBundleDownloaded(@NonNull ImmutableMap<String, Integer> pluginData, @Nullable ImmutableMap<String, ?> immutableExtras);
}
