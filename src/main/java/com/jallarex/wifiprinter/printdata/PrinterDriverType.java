/*
 * Lists the printer driver types; LAN_DRIVER is the only value.
 */
package com.jallarex.wifiprinter.printdata;

public enum PrinterDriverType {
    LAN_DRIVER
}
