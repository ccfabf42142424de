package com.ixtefen.receiptprintservice;

/**
 * Layouts of the printer list screens, read from R.
 */
public final class ResLayout {
    public static final int printerListLayout = R.layout.printer_list_layout;
    public static final int itemBluetoothPrinter = R.layout.printer_item_bluetooth;
    public static final int itemUsbHint = R.layout.printer_item_usb_hint;
    public static final int itemUsbHeader = R.layout.printer_item_usb_header;
    public static final int itemBluetoothConnectStatus = R.layout.printer_item_bluetooth_connect_status;
    public static final int itemBluetoothSwitch = R.layout.printer_item_bluetooth_switch;
    public static final int activity_webview_printer = R.layout.activity_webview_printer;

    private ResLayout() {
    }
}
