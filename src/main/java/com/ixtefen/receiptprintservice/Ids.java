package com.ixtefen.receiptprintservice;

/**
 * View ids of the printer settings screens and dialogs, read from R.
 */
public final class Ids {
    public static final int backButton = R.id.printer_back_button;
    public static final int questionButton = R.id.printer_question_button;
    public static final int contentLayout = R.id.printer_content_layout;
    public static final int wifiTab = R.id.printer_wifi_tab;
    public static final int bluetoothTab = R.id.printer_bluetooth_tab;
    public static final int fragmentContainer = R.id.printer_fragment_container;
    public static final int printerSwitch = R.id.printer_switch;
    public static final int closeButton = R.id.printer_close_button;
    public static final int ipInput = R.id.printer_ip_input;
    public static final int portInput = R.id.printer_port_input;
    public static final int connectButton = R.id.printer_connect_button;
    public static final int dialogTitle = R.id.printer_dialog_title;
    public static final int dialogMessage = R.id.printer_dialog_message;
    public static final int dialogButton = R.id.printer_dialog_button;
    public static final int dialogNegativeButton = R.id.printer_dialog_negative_button;
    public static final int dialogPositiveButton = R.id.printer_dialog_positive_button;

    private Ids() {
    }
}
