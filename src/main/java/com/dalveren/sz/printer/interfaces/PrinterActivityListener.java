package com.dalveren.sz.printer.interfaces;

/**
 * Told when the printer settings activity is created.
 */
public interface PrinterActivityListener {
    void onActivityCreated(android.app.Activity activity);
}
