/*
 * Stand-in for the printer SDK of built-in receipt printers (no Maven registry serves it): the
 * exception its calls throw when the printer service fails.
 */
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
