package com.ixtefen.receiptprintservice.util;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.ixtefen.receiptprintservice.printer.UsbVendorProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Vendor / product ids of the USB printers to try: every attached device that has an interface
 * of the USB printer class.
 */
public class UsbDeviceIdStore {

    private final Context context;

    public UsbDeviceIdStore(Context context) {
        this.context = context;
    }

    public List<UsbVendorProduct> getDeviceIds() {
        List<UsbVendorProduct> ids = new ArrayList<>();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null || manager.getDeviceList() == null) {
            return ids;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    ids.add(new UsbVendorProduct(device.getVendorId(), device.getProductId()));
                    break;
                }
            }
        }
        return ids;
    }
}
