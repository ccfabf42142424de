/*
 * Tracks one USB printer from device callbacks and passes its state on to registered listeners.
 * Each device callback first filters with isPrinterDevice. It then calls updatePrinter, which
 * reuses or replaces currentPrinter, and sets the printer's status before pushing the same value
 * through the shared ConnectListenerHub. The connected flag changes only on ready, detach and
 * connect failure; attach updates the printer but leaves the flag alone. The other PrinterListener
 * callbacks are empty hooks for subclasses.
 */
package com.dalveren.sz.printer.usb;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.ixtefen.receiptprintservice.printer.PrinterListener;
import com.dalveren.sz.printer.helper.ConnectListenerHub;
import com.dalveren.sz.printer.helper.ConnectStatusListener;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base listener for Usb printer events that keeps track of the current printer.
 */
public abstract class AbstractUsbPrinterHandler implements PrinterListener {

    /**
     *  Indicate the usb printer is connected or not
     */
    public AtomicBoolean connected = new AtomicBoolean(false);

    /**
     * All listener registration goes through this hub, and each status change reaches it only
     * after currentPrinter has been updated.
     */
    public final ConnectListenerHub helper = new ConnectListenerHub();

    /**
     * Stays null until the first event for a printer device, which is why onConnectFail checks it
     * before use.
     */
    public UsbPrinter currentPrinter;

    @Override
    public void onDeviceReady(final UsbDevice device) {
        if (device == null) {
            return;
        }
        if (isPrinterDevice(device)) {
            // compareAndSet only moves the flag from false to true, so a repeated ready event
            // leaves it true with no other effect.
            connected.compareAndSet(false, true);
            // updatePrinter has to run before the status is set, because currentPrinter may still
            // be null or may describe a different device.
            updatePrinter(device);
            currentPrinter.setConnectStatus(2);
            helper.onConnectStatusChanged(2, currentPrinter);
        }
    }

    @Override
    public void onDeviceDetached(final UsbDevice device) {
        if (device == null) {
            return;
        }
        if (isPrinterDevice(device)) {
            // Only moves the flag from true to false; a detach without a prior ready leaves it
            // false.
            connected.compareAndSet(true, false);
            updatePrinter(device);
            currentPrinter.setConnectStatus(0);
            helper.onConnectStatusChanged(0, currentPrinter);
        }
    }

    @Override
    public void onDeviceAttached(final UsbDevice device) {
        if (device == null) {
            return;
        }
        // Unlike ready and detach, attach does not touch the connected flag.
        if (isPrinterDevice(device)) {
            updatePrinter(device);
            currentPrinter.setConnectStatus(1);
            helper.onConnectStatusChanged(1, currentPrinter);
        }
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onListen() {
    }

    @Override
    public void onConnectFail() {
        // Can arrive before any device event, so the printer may not exist yet, but the flag is
        // cleared either way.
        connected.compareAndSet(true, false);
        if (currentPrinter != null) {
            currentPrinter.setConnectStatus(0);
            helper.onConnectStatusChanged(0, currentPrinter);
        }
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onConnectionLost() {
    }


    /**
     * Register a listener for receiving usb printer status.
     */
    public void registerListener(ConnectStatusListener listener) {
        helper.addListener(listener);
    }

    /**
     * Unregister a listener.
     */
    public void unregisterListener(ConnectStatusListener listener) {
        helper.removeListener(listener);
    }

    /**
     * Add a listener for receiving usb printer status.
     *
     * @deprecated please use {@link #registerListener(ConnectStatusListener)} instead
     */
    @Deprecated
    public void addLegacyListener(ConnectStatusListener listener) {
        registerListener(listener);
    }

    public UsbPrinter getCurrentPrinter() {
        return currentPrinter;
    }

    /**
     * Keeps the same object while the device still matches, so listeners holding the earlier
     * instance see its new status. Otherwise a fresh printer built from the device replaces it.
     */
    public final void updatePrinter(final UsbDevice device) {
        // update constructed printer only when it doesn't match the current device
        if (currentPrinter == null || !currentPrinter.matchesDevice(device)) {
            currentPrinter = UsbPrinter.createFromUsbDevice(device);
        }
    }

    public final boolean isPrinterDevice(final UsbDevice device) {
        // Below API 21 the manufacturer name is never read, so no device counts as a printer
        // there. For example, manufacturer "Thermal Printing Ltd" lowercases to "thermal printing
        // ltd", which contains "print" and passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && device != null && device.getManufacturerName() != null) {
            return device.getManufacturerName().toLowerCase(Locale.ROOT).contains("print".toLowerCase());
        }

        return false;
    }

}
