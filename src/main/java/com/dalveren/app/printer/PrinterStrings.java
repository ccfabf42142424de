package com.dalveren.app.printer;

import com.dalveren.app.R;

/**
 * String resources of the printer permission prompts.
 */
public final class PrinterStrings {

    private PrinterStrings() {
    }

    public static final int LOCATION_PERMISSION_TOAST = R.string.printer_permission_location_toast;
    public static final int LOCATION_PERMISSION_MESSAGE = R.string.printer_permission_location_message;
    public static final int BLUETOOTH_PERMISSION_TOAST = R.string.printer_permission_bluetooth_toast;
    public static final int BLUETOOTH_PERMISSION_MESSAGE = R.string.printer_permission_bluetooth_message;
    public static final int CHECK_TEXT = R.string.printer_permission_check_text;
    public static final int CANCEL = R.string.printer_permission_cancel;
    public static final int GO_TO_SETTINGS = R.string.printer_permission_go_to_settings;
}
