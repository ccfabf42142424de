/*
 * Relays Bluetooth events to each listener in the inherited listeners map, where every entry holds
 * a weak reference under a string key. Device-found and adapter-state events reach only
 * BluetoothConnectListener referents, while discovery-finished reaches only
 * BluetoothPrinterListener referents. The first two methods prune entries while walking the map,
 * so it shrinks as listeners are collected or prove to be of another type.
 */
package com.dalveren.sz.printer.bluetooth;

import android.text.TextUtils;

import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.helper.ConnectListenerHub;
import com.dalveren.sz.printer.helper.ConnectStatusListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BluetoothAggregateConnectListener extends ConnectListenerHub implements BluetoothConnectListener {

    @Override
    public void onDeviceFound(BluetoothPrinter printer) {
        for (Map.Entry<String, WeakReference<ConnectStatusListener>> entry : listeners.entrySet()) {
            if (entry.getValue() == null) {
                listeners.remove(entry.getKey());
                return;
            }
            ConnectStatusListener l = entry.getValue().get();
            if (l instanceof BluetoothConnectListener) {
                ((BluetoothConnectListener) l).onDeviceFound(printer);
                // The log line is skipped for a null printer or one with an empty name, but the
                // listener has already been called with it.
                if (printer != null && !TextUtils.isEmpty(printer.getName()))
                    Logger.d("BluetoothAggregatePrinterConnectListener", "BluetoothConnectListener : " + "onBlueDeviceFound, " + "printer name : " + printer.getName());
            } else {
                // Drops entries whose referent was collected (get returns null, which fails
                // instanceof) or is not a BluetoothConnectListener.
                listeners.remove(entry.getKey());
            }
        }
    }

    @Override
    public void onBluetoothStateChanged(boolean open) {
        for (Map.Entry<String, WeakReference<ConnectStatusListener>> entry : listeners.entrySet()) {
            if (entry.getValue() == null) {
                listeners.remove(entry.getKey());
                return;
            }
            ConnectStatusListener l = entry.getValue().get();
            if (l instanceof BluetoothConnectListener) {
                ((BluetoothConnectListener) l).onBluetoothStateChanged(open);
                Logger.d("BluetoothAggregatePrinterConnectListener", "BluetoothConnectListener : " + "onBluetoothStateChanged, " + "Bluetooth open status : " + open);
            } else {
                listeners.remove(entry.getKey());
            }
        }
    }

    /**
     * Only listeners that are BluetoothPrinterListeners hear that a discovery run has ended.
     */
    public void onDiscoveryFinished() {
        for (WeakReference<ConnectStatusListener> ref : listeners.values()) {
            // Unlike the two methods above, this loop removes nothing: null or cleared references
            // are just skipped.
            ConnectStatusListener l = ref == null ? null : ref.get();
            if (l instanceof BluetoothPrinterListener) {
                ((BluetoothPrinterListener) l).onDiscoveryFinished();
            }
        }
    }
}
