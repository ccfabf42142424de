/*
 * Callbacks a Bluetooth listener gets for each discovered printer and each adapter on/off change.
 */
package com.dalveren.sz.printer.bluetooth;

import com.dalveren.sz.printer.helper.ConnectStatusListener;

public interface BluetoothConnectListener extends ConnectStatusListener {
    void onDeviceFound(BluetoothPrinter printer);
    void onBluetoothStateChanged(boolean open);
}
