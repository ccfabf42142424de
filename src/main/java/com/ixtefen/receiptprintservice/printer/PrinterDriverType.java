/*
 * Printer transport choices: USB, Bluetooth, or no printer.
 */
package com.ixtefen.receiptprintservice.printer;

public enum PrinterDriverType {
    USB_DRIVER, BLUETOOTH_DRIVER, NONE;
}
