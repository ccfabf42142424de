package com.ixtefen.receiptprintservice;

/**
 * View ids of the printer list screens, read from R.
 */
public final class ResId {
    public static final int backButton = R.id.printer_back_button;
    public static final int printerRecyclerView = R.id.printer_recycler_view;
    public static final int printerName = R.id.printer_name;
    public static final int printerStatus = R.id.printer_status;
    public static final int textView = R.id.printer_text;
    public static final int progressBar = R.id.printer_progress;
    public static final int bluetoothSwitch = R.id.printer_bluetooth_switch;
    public static final int btn_print = R.id.printer_btn_print;
    public static final int webview = R.id.printer_webview;

    private ResId() {
    }
}
