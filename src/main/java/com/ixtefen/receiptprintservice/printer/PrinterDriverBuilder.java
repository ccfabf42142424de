/*
 * Pairs an encoder with a driver. Each setter also pushes the encoder onto the driver, so the
 * driver ends up with it whichever setter is called first. build then wraps the driver in a
 * PrinterBinding.
 */
package com.ixtefen.receiptprintservice.printer;

public class PrinterDriverBuilder {
    public PrintEncoder encoder;
    public PrinterDriver driver;

    public void setEncoder(PrintEncoder encoder) {
        this.encoder = encoder;
        if (this.driver != null) {
            this.driver.setEncoder(encoder);
        }
    }

    public void setDriver(PrinterDriver driver) {
        this.driver = driver;
        if (this.encoder != null) {
            driver.setEncoder(this.encoder);
        }
    }

    public PrinterBinding build() {
        return new PrinterBinding(this.encoder, this.driver);
    }
}
