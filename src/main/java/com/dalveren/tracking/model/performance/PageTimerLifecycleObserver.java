/*
 * Lifecycle observer annotated for the create, start and resume events of any LifecycleOwner it is
 * added to; each handler calls getOwnerName, which yields the owner's canonical class name.
 */
package com.dalveren.tracking.model.performance;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class PageTimerLifecycleObserver implements LifecycleObserver {

    /**
     * getCanonicalName returns null for anonymous or local classes, so an owner of such a class
     * gives null here.
     */
    public final String getOwnerName(LifecycleOwner owner) {
        return owner.getClass().getCanonicalName();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner source) {
        getOwnerName(source);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner source) {
        getOwnerName(source);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner source) {
        getOwnerName(source);
    }
}
