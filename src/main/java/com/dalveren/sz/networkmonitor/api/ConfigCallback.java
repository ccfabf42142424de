package com.dalveren.sz.networkmonitor.api;

/**
 * Told when a config refresh has finished.
 */
public interface ConfigCallback {
    void onConfigFinish(boolean success);
}
