/*
 * Delivers endpoint update notifications to two kinds of listeners: legacy listeners told of any
 * update, and data listeners registered per topic. One instance is created lazily with
 * double-checked locking. Listeners sit in copy-on-write lists, so notification can iterate while
 * others register. Registration is synchronized on the collection, so creating a topic list and
 * the remove-then-add each happen as one step.
 */
package com.dalveren.sz.endpoint.endpointservice.monitor;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.endpoint.endpointservice.datainterface.EndpointDataListener;
import com.dalveren.sz.endpoint.endpointservice.datainterface.LegacyEndpointListener;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EndpointMonitor {

    public final CopyOnWriteArrayList<LegacyEndpointListener> listeners = new CopyOnWriteArrayList<>();
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<EndpointDataListener>> topicListeners = new ConcurrentHashMap<>(10);


    public static volatile EndpointMonitor instance;

    public static EndpointMonitor getInstance() {
        if (instance == null) {
            synchronized (EndpointMonitor.class) {
                if (instance == null) {
                    instance = new EndpointMonitor();
                }
            }
        }
        return instance;
    }


    /**
     * The try wraps the whole loop, so a Throwable from one listener stops delivery to the
     * listeners after it; the error is only logged.
     */
    public void notifyDataUpdated() {
        try {
            for (LegacyEndpointListener listener : listeners) {
                if (listener != null) {
                    listener.onEndpointUpdate();
                }
            }
        } catch (Throwable e) {
            MMSLog.logError("EndpointMonitor", "notifyUpdateData, e = " + e);
        }
    }

    /**
     * Listeners for each listed topic are notified in list order, then those under "default-type"
     * once per call whatever the topics; topics with no registrations are skipped. Example: topics
     * [a, b] notify a's list, b's list, then the default list, and a topic listed twice is
     * notified twice.
     */
    public void notifyTopics(@NonNull List<String> topics, boolean isDataReady) {
        for (String topic : topics) {
            notifyListeners(topicListeners.get(topic), isDataReady);
        }
        notifyListeners(topicListeners.get("default-type"), isDataReady);
    }

    public final void notifyListeners(@Nullable List<EndpointDataListener> listeners, boolean isDataReady) {
        if (listeners == null) {
            return;
        }
        // Each listener gets onDataReady and then onDataChanged with the same flag. Throwables are
        // caught per listener, so one failure does not stop the others, but onDataChanged is
        // skipped for a listener whose onDataReady threw.
        for (EndpointDataListener listener : listeners) {
            try {
                listener.onDataReady();
                listener.onDataChanged(isDataReady);
            } catch (Throwable throwable) {
                MMSLog.logError("EndpointMonitor", Log.getStackTraceString(throwable));
            }
        }
    }

    public void addListener(LegacyEndpointListener endPointListener) {
        synchronized (listeners) {
            if (endPointListener == null) {
                return;
            }
            // Removing before adding keeps one entry per listener, by equals, and moves a re-added
            // listener to the end so it is notified last.
            listeners.remove(endPointListener);
            listeners.add(endPointListener);
        }
    }

    public void addTopicListener(@NonNull String topic, EndpointDataListener listener) {
        synchronized (topicListeners) {
            if (listener == null) {
                return;
            }
            CopyOnWriteArrayList<EndpointDataListener> listeners = topicListeners.get(topic);
            // An empty list is created on the first registration for a topic.
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                topicListeners.put(topic, listeners);
            }
            // Same remove-then-add rule as addListener, but only within this topic's list; one
            // listener can still sit in several topic lists.
            listeners.remove(listener);
            listeners.add(listener);
        }
    }
}
