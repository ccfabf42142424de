/*
 * Sends named events to weakly held listeners through an executor. subscribe records a listener
 * under an event name, and dispatch hands one task per live listener to the executor, so the
 * dispatching thread never runs listener code itself. Delivery order and threading follow the
 * executor passed in.
 */
package com.dalveren.sdk.event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Event bus class
 * - Allows listeners to listen to internal SDK events
 * - All listeners are stored in weak reference so user should ensure that there is a strong reference to the listener
 */
public class EventBus {
    public Map<String, List<WeakReference<EventListener>>> listeners;
    public ExecutorService executor;

    public EventBus(ExecutorService executor) {
        this.executor = executor;
        this.listeners = new HashMap<>();
    }

    /**
     * A listener equal to one already stored under this name is not added twice. The listener must
     * be non-null, because indexOfListener calls equals on it.
     */
    public void subscribe(String event, EventListener listener) {
        List<WeakReference<EventListener>> listenerList = listeners.get(event);
        if(listenerList == null) {
            listenerList = new ArrayList<>();
        }

        if(indexOfListener(listenerList, listener) == -1) {
            listenerList.add(new WeakReference<>(listener));
        }

        listeners.put(event, listenerList);
    }

    /**
     * An event name with no subscribers is dropped. Listeners that have already been collected are
     * skipped, but their cleared references stay in the list.
     */
    public void dispatch(final String event, final Event data) {
        List<WeakReference<EventListener>> listenerList = listeners.get(event);

        if(listenerList != null) {
            for (WeakReference<EventListener> listenerRef : listenerList) {
                final EventListener listener = listenerRef.get();
                if(listener != null) {
                    executor.execute(new Runnable() {
                        public void run() {
                            // Any Exception thrown by a listener is swallowed here, so it never
                            // reaches the executor or affects the other deliveries.
                            try {
                                listener.onEvent(data);
                            } catch (Exception ignored) {}
                        }
                    });
                }
            }
        }
    }

    /**
     * Compares by listener.equals against each referent. Cleared entries yield null, which never
     * matches. For example, the list [cleared, L] returns 1 for L, and a listener not in the list
     * gives -1.
     */
    public final int indexOfListener(List<WeakReference<EventListener>> listenerList, EventListener listener) {
        int index = 0;
        for(WeakReference<EventListener> listenerRef: listenerList) {
            if(listener.equals(listenerRef.get())) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
