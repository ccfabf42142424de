/*
 * Holds at most one USB printer. On initialize it asks the current connection's driver to connect
 * to a printer by matching manufacturer text.
 */
package com.dalveren.sz.printer.usb;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.ixtefen.receiptprintservice.printer.UsbPrinterDriver;
import com.dalveren.sz.printer.helper.SimplePrinterServiceManager;

import java.util.Collections;
import java.util.List;

/**
 * Manager for Usb-based printer service.
 */
public class UsbPrinterServiceManager extends SimplePrinterServiceManager<UsbPrinter> {

    public UsbPrinter printer;

    @Override
    public List<UsbPrinter> getPrinters() {
        // Returns an immutable list of zero or one element, depending on whether a printer has
        // been set.
        return printer == null ? Collections.emptyList() :
                Collections.singletonList(printer);
    }

    @Override
    public void initialize(Context context) {
        sendCommand("print");
    }

    @Override
    public void release(Context context) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void sendCommand(final String manufacturer) {
        // Nothing is sent when not connected. When connected, the driver is cast to
        // UsbPrinterDriver, so any other driver type throws ClassCastException.
        if (isConnected()) {
            ((UsbPrinterDriver) getConnection().getDriver()).connectByManufacturer(manufacturer);
        }
    }

    @Override
    public UsbPrinter getPrinter() {
        return printer;
    }

    public void setPrinter(UsbPrinter printer) {
        this.printer = printer;
    }
}
