package com.dalveren.react.sdk.config;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;

import java.util.List;

/**
 * How bundles are spread over processes: the fixed processes some bundles ask for, how many
 * pooled processes there may be, and when idle ones are recycled.
 */
public interface ProcessConfig {

    /** Every process name that specifyProcess may return. */
    List<String> allSpecifyProcess();

    int getMaxProcess();

    int getRecyclingThreshold();

    boolean isEnablePreloadProcess();

    /** The fixed process for the bundle, or null/empty for a pooled one. */
    String specifyProcess(@NonNull AppRecord appRecord);
}
