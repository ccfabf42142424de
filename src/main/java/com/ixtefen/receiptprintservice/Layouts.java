package com.ixtefen.receiptprintservice;

/**
 * Layouts of the printer settings screens and dialogs, read from R.
 */
public final class Layouts {
    public static final int printerContainerActivity = R.layout.activity_printer_container;
    public static final int singleButtonDialog = R.layout.printer_dialog_single_button;
    public static final int twoButtonDialog = R.layout.printer_dialog_two_button;
    public static final int wifiPrinterSettingDialog = R.layout.printer_dialog_wifi_setting;

    private Layouts() {
    }
}
