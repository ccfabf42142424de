package com.dalveren.sz.printer.bluetooth;

/**
 * A Bluetooth connect listener that is also told when a discovery run has ended.
 */
public interface BluetoothPrinterListener extends BluetoothConnectListener {
    void onDiscoveryFinished();
}
