package com.dalveren.shopeetracker.interfaces;

import com.dalveren.shopeetracker.config.model.Config;

import java.util.Map;

/**
 * The app's receiver for deferred deep link data (set with ShopeeTracker.setDDLInterface): gets
 * the device fingerprint, install referrer fields and the Google/Meta deferred links gathered
 * after install, and resolves and opens the link.
 */
public interface ShopeeTrackerDDLInterface {
    void onDDLData(Map<String, Object> data, Config config);
}
