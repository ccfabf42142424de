/*
 * Vendor and product id pair that UsbPrinterDriver.connect searches attached devices for.
 */
package com.ixtefen.receiptprintservice.printer;

public class UsbVendorProduct {
    public int productId;
    public int vendorId;

    public UsbVendorProduct(int vendorId, int productId) {
        this.vendorId = vendorId;
        this.productId = productId;
    }
}
