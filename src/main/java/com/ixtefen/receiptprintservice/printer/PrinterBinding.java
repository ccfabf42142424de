/*
 * Holds the built driver. The encoder argument is not kept here, because PrinterDriverBuilder has
 * already given it to the driver.
 */
package com.ixtefen.receiptprintservice.printer;

public class PrinterBinding {
    public PrinterDriver driver;

    public PrinterBinding(PrintEncoder encoder, PrinterDriver driver) {
        this.driver = driver;
    }

    public PrinterDriver getDriver() {
        return this.driver;
    }
}
