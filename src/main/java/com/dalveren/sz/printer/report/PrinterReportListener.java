/*
 * Printer page events that can be reported, with one method for each user action or screen event.
 */
package com.dalveren.sz.printer.report;

public interface PrinterReportListener {

    void onBackClicked();

    void onTurnOnDeclineClicked();

    void onBluetoothSwitchChanged(boolean isTurnOn);

    void onLocationAllowClicked();

    void onPageViewed(String fromSource);

    void onBluetoothPopupImpression();

    void onTurnOnAllowClicked();

    void onPrinterItemClicked(String printerName);

}
