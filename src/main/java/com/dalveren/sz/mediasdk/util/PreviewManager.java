/*
 * The album preview pages that are open, one per key: a page registers itself when it shows and
 * unregisters when it is left, so a page that opens a preview can tell whether one is showing.
 */
package com.dalveren.sz.mediasdk.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PreviewManager {

    private static final PreviewManager INSTANCE = new PreviewManager();

    private final Map<String, WeakReference<Activity>> pages = new HashMap<>();

    public static PreviewManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity, String key) {
        pages.put(key, new WeakReference<>(activity));
    }

    public synchronized void unregister(String key) {
        pages.remove(key);
    }

    /** The page open under key, or null (also when it was collected). */
    public synchronized Activity find(String key) {
        WeakReference<Activity> ref = pages.get(key);
        Activity activity = ref == null ? null : ref.get();
        if (ref != null && activity == null) {
            pages.remove(key);
        }
        return activity;
    }
}
