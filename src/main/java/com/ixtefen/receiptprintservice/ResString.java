package com.ixtefen.receiptprintservice;

/**
 * Texts of the printer list screens, read from R.
 */
public final class ResString {
    public static final int connectStatusIdle = R.string.printer_connect_status_idle;
    public static final int searchingPrinters = R.string.printer_searching;
    public static final int locationPermissionDenied = R.string.printer_location_permission_denied;
    public static final int locationPermissionAction = R.string.printer_location_permission_action;
    public static final int usbHintConnected = R.string.printer_usb_hint_connected;
    public static final int usbHintDisconnected = R.string.printer_usb_hint_disconnected;
    public static final int statusConnected = R.string.printer_status_connected;
    public static final int statusConnecting = R.string.printer_status_connecting;
    public static final int statusDisconnected = R.string.printer_status_disconnected;
    public static final int permissionDeniedTip = R.string.printer_permission_denied_tip;

    private ResString() {
    }
}
