/*
 * A lifecycle observer that, on ON_DESTROY, cancels every Cancelable in its map and then empties
 * the map, so a repeated destroy event finds nothing left to cancel. Its constructor is private.
 */
package com.dalveren.networklib.cancel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.networklib.request.Cancelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CancelableDelegate implements LifecycleObserver {
    private final Map<String, Cancelable> requests = new HashMap<>();
    private final Random random = new Random(47);

    private CancelableDelegate() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        for (Cancelable cancelable: requests.values()) {
            cancelable.cancel();
        }
        requests.clear();
    }
}
