/*
 * Where a page that sends a video to trimming waits for the result: callbacks are kept per source
 * key (1 the album page), and the trimming side hands its result to the callbacks of that key
 * until one of them has handled it.
 */
package com.dalveren.sz.mediasdk.ui.view.trimmer;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;

import java.util.ArrayList;
import java.util.List;

public class TrimManager {

    public interface TrimCallback {
        /** True when the result was handled. */
        boolean onTrimResult(FragmentActivity activity, TrimVideoParams finalParams, Object target);
    }

    private static final TrimManager INSTANCE = new TrimManager();

    private final SparseArray<List<TrimCallback>> callbacks = new SparseArray<>();

    public static TrimManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addCallback(int key, TrimCallback callback) {
        if (callback == null) {
            return;
        }
        List<TrimCallback> list = callbacks.get(key);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(key, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public synchronized void removeCallback(int key, TrimCallback callback) {
        List<TrimCallback> list = callbacks.get(key);
        if (list != null) {
            list.remove(callback);
        }
    }

    /** Hands a finished trim of target to the callbacks of key; false when none handled it. */
    public boolean dispatchTrimResult(int key, FragmentActivity activity, TrimVideoParams finalParams,
            Object target) {
        List<TrimCallback> list;
        synchronized (this) {
            List<TrimCallback> registered = callbacks.get(key);
            list = registered == null ? new ArrayList<TrimCallback>() : new ArrayList<>(registered);
        }
        for (TrimCallback callback : list) {
            if (callback.onTrimResult(activity, finalParams, target)) {
                return true;
            }
        }
        return false;
    }
}
