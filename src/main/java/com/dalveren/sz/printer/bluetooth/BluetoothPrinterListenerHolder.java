/*
 * Gives a Bluetooth driver a PrinterListener that owns one aggregate listener, so outside code
 * registers BluetoothConnectListeners here and the aggregate fans events out. Subclasses supply
 * the connection callbacks; the USB callbacks below do nothing.
 */
package com.dalveren.sz.printer.bluetooth;

import android.hardware.usb.UsbDevice;

import com.ixtefen.receiptprintservice.printer.PrinterListener;

public abstract class BluetoothPrinterListenerHolder implements PrinterListener {

    /**
     * Final and built with the holder, so getAggregateListener never returns null.
     */
    public final BluetoothAggregateConnectListener aggregateListener = new BluetoothAggregateConnectListener();

    public void addListener(BluetoothConnectListener listener) {
        aggregateListener.addListener(listener);
    }

    public void removeListener(BluetoothConnectListener listener) {
        aggregateListener.removeListener(listener);
    }

    public BluetoothAggregateConnectListener getAggregateListener() {
        return aggregateListener;
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onListen() {

    }

    @Override
    public void onDeviceAttached(UsbDevice device) {

    }

    @Override
    public void onDeviceReady(UsbDevice device) {

    }

    @Override
    public void onDeviceDetached(UsbDevice device) {

    }
}
