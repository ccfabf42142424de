/*
 * Callbacks from a PrinterDriver. The USB driver reports device attach, detach, ready and failure,
 * and the Bluetooth driver reports connection state changes and loss.
 */
package com.ixtefen.receiptprintservice.printer;

import android.hardware.usb.UsbDevice;

public interface PrinterListener {
    void onConnected();

    void onConnecting();

    void onDeviceAttached(UsbDevice usbDevice);

    void onDeviceDetached(UsbDevice usbDevice);

    void onDeviceReady(UsbDevice usbDevice);

    void onDisconnect();

    void onInit();

    void onListen();

    void onConnectFail();
    void onConnectionLost();
}
