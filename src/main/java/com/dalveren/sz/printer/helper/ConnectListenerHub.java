/*
 * Fans one connection-status event out to many listeners held by weak references, so registering
 * here does not keep a listener alive. Listeners sit in a concurrent map keyed by their toString()
 * value. addListener and removeListener maintain that map. onConnectStatusChanged walks it,
 * pruning entries whose listener has been garbage collected, forwarding the status and printer to
 * the rest, and then logging the event.
 */
package com.dalveren.sz.printer.helper;

import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.IPrinter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectListenerHub implements ConnectStatusListener {

    /**
     * The key is the listener's toString(), so two listeners whose strings are equal share one
     * slot and the later one wins.
     */
    public final ConcurrentHashMap<String, WeakReference<ConnectStatusListener>> listeners =
            new ConcurrentHashMap<>();

    @Override
    public void onConnectStatusChanged(int status, IPrinter printer) {
        // Removing entries during this loop is allowed because ConcurrentHashMap iterators are
        // weakly consistent and do not throw ConcurrentModificationException.
        for (Map.Entry<String, WeakReference<ConnectStatusListener>> entry : listeners.entrySet()) {
            if (entry.getValue() == null) {
                listeners.remove(entry.getKey());
                return;
            } else {
                ConnectStatusListener listener = entry.getValue().get();
                // A cleared reference means the listener was collected, so its entry is pruned
                // here rather than by an explicit removeListener call.
                if (listener == null) {
                    listeners.remove(entry.getKey());
                } else {
                    listener.onConnectStatusChanged(status, printer);
                }
            }
        }
        // Requires a non-null printer, because getName() is called after every listener has run.
        Logger.d(
                "AggregatePrinterConnect",
                "BluetoothConnectListener : onConnectStatusChanged,"
                        + "printer name : "
                        + printer.getName()
                        + ", printer connect status : "
                        + status);
    }

    public boolean addListener(ConnectStatusListener connectListener) {
        if (connectListener == null) {
            return false;
        }
        String key = connectListener.toString();
        WeakReference<ConnectStatusListener> mapValue = listeners.get(key);
        if (mapValue == null) {
            listeners.put(key, new WeakReference<>(connectListener));
        } else {
            // Same key but a different instance, or an old one that was collected (get() returns
            // null), replaces the entry; adding the same instance twice changes nothing and still
            // returns true.
            if (mapValue.get() != connectListener) {
                listeners.put(key, new WeakReference<>(connectListener));
            }
        }
        return true;
    }

    public boolean removeListener(ConnectStatusListener connectListener) {
        if (connectListener == null) {
            return false;
        }
        String key = connectListener.toString();
        WeakReference<ConnectStatusListener> mapValue = listeners.get(key);
        if (mapValue == null) {
            return false;
        }
        // Removes only when the stored referent is this exact instance; a different object with
        // the same toString, or a collected one, leaves the map unchanged and returns false.
        if (mapValue.get() == connectListener) {
            listeners.remove(key);
            return true;
        } else {
            return false;
        }
    }
}
