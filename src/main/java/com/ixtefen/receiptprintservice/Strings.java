package com.ixtefen.receiptprintservice;

/**
 * Texts of the printer settings screens and dialogs, read from R.
 */
public final class Strings {
    public static final int connectFailTitle = R.string.printer_connect_fail_title;
    public static final int connectFailMessage = R.string.printer_connect_fail_message;
    public static final int connectFailButton = R.string.printer_connect_fail_button;
    public static final int wifiConnectedToast = R.string.printer_wifi_connected_toast;
    public static final int bluetoothConnectedTitle = R.string.printer_bluetooth_connected_title;
    public static final int bluetoothConnectedMessage = R.string.printer_bluetooth_connected_message;
    public static final int bluetoothConnectedNegative = R.string.printer_bluetooth_connected_negative;
    public static final int bluetoothConnectedPositive = R.string.printer_bluetooth_connected_positive;
    public static final int receiptStatusPrinted = R.string.printer_receipt_status_printed;
    public static final int receiptStatusFailed = R.string.printer_receipt_status_failed;
    public static final int receiptStatusEmpty = R.string.printer_receipt_status_empty;

    private Strings() {
    }
}
