/*
 * Contract for saving string data under a key, expected to run off the main thread.
 */
package com.dalveren.sz.livechat.addon.datastore;

import androidx.annotation.WorkerThread;

public interface DataStore {
    @WorkerThread
    void save(String key, String data, boolean persistent);
}
