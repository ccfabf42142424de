package com.dalveren.react.sdk.packagemanager.update.hotfix;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * What the hot-fix manager knows: the plugins (name to version) that need a hot fix, those
 * already downloaded, and its state.
 */
public interface IHotfixPluginDataHelper {

    @NonNull
    Map<String, Integer> getDownloadedHotfixPluginData();

    int getHotfixState();

    @NonNull
    Map<String, Integer> getNeedHotfixPluginData();
}
