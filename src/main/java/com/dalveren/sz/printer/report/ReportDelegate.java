/*
 * Acts as the shared reporting hub for the printer page. Each event is forwarded to an optional
 * listener set through setListener, then written to the debug log, so events are only logged when
 * no listener is set. One eagerly created instance is reachable through both static getInstance
 * methods, so UI code can report without holding a reference.
 */
package com.dalveren.sz.printer.report;

import com.ixtefen.receiptprintservice.util.Logger;

public class ReportDelegate implements PrinterReportListener {

    private static final String TAG = "ReportDelegate";

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded; the field is public and non-final, so other
         * code can replace the instance it returns.
         */
        public static volatile ReportDelegate instance = new ReportDelegate();

        public static ReportDelegate getInstance() {
            return instance;
        }
    }

    /**
     * The public constructor allows extra instances, and each one has its own listener, separate
     * from the shared one.
     */
    public ReportDelegate() {
    }

    public static ReportDelegate getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Read on every event, so replacing it affects only events reported afterwards.
     */
    public PrinterReportListener listener;

    @Override
    public void onBackClicked() {
        if (listener != null) {
            listener.onBackClicked();
        }
        // Logging comes after forwarding, so an exception thrown by the listener also skips this
        // log line; the other methods follow the same order.
        Logger.d(TAG, "Printer page back button is Clicked.");
    }

    @Override
    public void onTurnOnDeclineClicked() {
        if (listener != null) {
            listener.onTurnOnDeclineClicked();
        }
        Logger.d(TAG, "Click turn on popup's decline button.");
    }

    @Override
    public void onBluetoothSwitchChanged(boolean isTurnOn) {
        if (listener != null) {
            listener.onBluetoothSwitchChanged(isTurnOn);
        }
        Logger.d(TAG, "Click bluetooth switch.");
    }

    @Override
    public void onLocationAllowClicked() {
        if (listener != null) {
            listener.onLocationAllowClicked();
        }
        Logger.d(TAG, "Click Location access popup's allow button.");
    }

    @Override
    public void onPageViewed(String fromSource) {
        if (listener != null) {
            listener.onPageViewed(fromSource);
        }
        Logger.d(TAG, "Printer page view by user, from source : " + fromSource + ".");
    }

    @Override
    public void onBluetoothPopupImpression() {
        if (listener != null) {
            listener.onBluetoothPopupImpression();
        }
        Logger.d(TAG, "Bluetooth turn on popup is impression to user.");
    }

    @Override
    public void onTurnOnAllowClicked() {
        if (listener != null) {
            listener.onTurnOnAllowClicked();
        }
        Logger.d(TAG, "Click turn on popup's allow button.");
    }

    @Override
    public void onPrinterItemClicked(String printerName) {
        if (listener != null) {
            listener.onPrinterItemClicked(printerName);
        }
        Logger.d(TAG, "Click bluetooth printer item to connect.");
    }

    /**
     * Passing null stops forwarding while logging continues.
     */
    public void setListener(PrinterReportListener listener) {
        this.listener = listener;
    }

}
