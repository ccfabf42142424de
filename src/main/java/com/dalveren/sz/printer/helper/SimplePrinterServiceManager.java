/*
 * Base for managers that hold one printer binding and expose its driver, leaving initialization,
 * release and the printer list to subclasses. Connection state is checked in layers: a binding
 * must be set, it must carry a driver, the driver must report connected, and the subclass's
 * current printer must report status 2 before it counts as ready. connect and disconnect delegate
 * to the driver and report which layer is missing.
 */
package com.dalveren.sz.printer.helper;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixtefen.receiptprintservice.GeneralResultCode;
import com.ixtefen.receiptprintservice.printer.PrinterBinding;
import com.ixtefen.receiptprintservice.printer.PrinterDriver;
import com.dalveren.sz.printer.IPrinter;

import java.util.List;

public abstract class SimplePrinterServiceManager<T extends IPrinter> implements LifecycleObserver {

    public PrinterBinding connection = null;

    public abstract void initialize(Context appContext);

    public abstract void release(Context appContext);

    /**
     * Registers this object as an observer of the owner's lifecycle.
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public abstract T getPrinter();

    public abstract List<T> getPrinters();

    public GeneralResultCode connect() {
        // Returns PRINTER_NOT_SET with no binding and DRIVER_NOT_SET with a binding but no driver;
        // otherwise it returns SUCCESS once the driver's connect() has been called, which does not
        // by itself mean the link is up.
        if (connection == null) {
            return GeneralResultCode.PRINTER_NOT_SET;
        }
        if (connection.getDriver() == null) {
            return GeneralResultCode.DRIVER_NOT_SET;
        }
        connection.getDriver().connect();
        return GeneralResultCode.SUCCESS;
    }

    public GeneralResultCode disconnect() {
        if (connection == null) {
            return GeneralResultCode.PRINTER_NOT_SET;
        }
        if (connection.getDriver() == null) {
            return GeneralResultCode.DRIVER_NOT_SET;
        }
        connection.getDriver().disconnect();
        return GeneralResultCode.SUCCESS;
    }

    public int getPrinterStatus() {
        // The ready case takes precedence; with no current printer the result is 0, otherwise the
        // printer's stored status is returned as is.
        if (isPrinterReady()) {
            return 2;
        }
        if (getPrinter() == null) {
            return 0;
        }
        return getPrinter().getConnectStatus();
    }

    public PrinterDriver getDriver() {
        // Returns null when there is no binding or no driver.
        if (isConnected()) {
            return connection.getDriver();
        }
        return null;
    }

    public PrinterBinding getConnection() {
        return connection;
    }

    public synchronized void setConnection(PrinterBinding connection) {
        this.connection = connection;
    }

    public boolean isConnected() {
        // True as soon as a binding with a driver exists; the driver may still be disconnected,
        // which isPrinterReady checks separately.
        return connection != null && connection.getDriver() != null;
    }

    // ready means: driver connected and the current printer reports status 2
    public boolean isPrinterReady() {
        if (isConnected()) {
            if (getDriver().isConnected()) {
                T p = getPrinter();
                return p != null && p.getConnectStatus() == 2;
            }
        }
        return false;
    }
}
