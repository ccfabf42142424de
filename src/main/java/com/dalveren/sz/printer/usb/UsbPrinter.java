/*
 * Describes one USB printer: it is built from a UsbDevice, compared against devices, and sent
 * between components through Parcel. createFromUsbDevice copies identifiers from the device behind
 * API-level guards. matchesDevice, equals and hashCode all rest on deviceId plus manufacturer. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, after the
 * BasePrinter part.
 */
package com.dalveren.sz.printer.usb;

import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixtefen.receiptprintservice.util.Logger;
import com.google.gson.annotations.Expose;
import com.dalveren.sz.printer.BasePrinter;

/**
 * Printer object class for Usb printer.
 */
public class UsbPrinter extends BasePrinter implements Parcelable {

    /**
     * Lets Parcel rebuild instances through the Parcel constructor.
     */
    public static final Creator<UsbPrinter> CREATOR = new Creator<UsbPrinter>() {
        @Override
        public UsbPrinter createFromParcel(Parcel in) {
            return new UsbPrinter(in);
        }

        @Override
        public UsbPrinter[] newArray(int size) {
            return new UsbPrinter[size];
        }
    };

    private static final String TAG = "UsbPrinter";

    /**
     * Fields marked with Expose are the ones Gson picks up when it is set to serialize only
     * exposed fields.
     */
    @Expose private int deviceId;
    @Expose private int vendorId;
    @Expose private int productId;
    @Expose private String manufacturer;
    @Expose private String productName;
    @Expose private String serialNumber;

    public UsbPrinter() {
        super();
    }

    public static UsbPrinter createFromUsbDevice(final UsbDevice device) {
        final UsbPrinter usbPrinter = new UsbPrinter();
        // Manufacturer and product name are read only from API 21 on. Below that they stay null,
        // which also changes how matching and equality behave.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            usbPrinter.setManufacturer(device.getManufacturerName());
            usbPrinter.setProductName(device.getProductName());
            // The serial number is read only below API 29. Any Throwable from that call is logged,
            // so construction still finishes, with a null serial.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    usbPrinter.setSerialNumber(device.getSerialNumber());
                } catch (Throwable t) {
                    Logger.error(TAG, "Try-catch cause Throwable.", t);
                }
            }
        }
        usbPrinter.setDeviceId(device.getDeviceId());
        usbPrinter.setVendorId(device.getVendorId());
        usbPrinter.setProductId(device.getProductId());
        usbPrinter.setName(device.getDeviceName());
        return usbPrinter;
    }

    /**
     * Must read the same fields in the same order as writeToParcel, after the superclass state;
     * swapping two reads would silently move values between fields.
     */
    public UsbPrinter(Parcel in) {
        super(in);
        deviceId = in.readInt();
        vendorId = in.readInt();
        productId = in.readInt();
        manufacturer = in.readString();
        productName = in.readString();
        serialNumber = in.readString();
    }

    /**
     * TextUtils.equals counts two nulls as equal, so on API 21 and up a device with no
     * manufacturer name still matches a printer built from it. Below API 21 only the device id is
     * compared.
     */
    public boolean matchesDevice(final UsbDevice device) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return deviceId == device.getDeviceId() && TextUtils.equals(manufacturer, device.getManufacturerName());
        }
        return deviceId == device.getDeviceId();
    }

    public UsbPrinter setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Product id, vendor id, product name and serial are ignored. Two printers with device id 1002
     * and the same manufacturer are equal even if their product names differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UsbPrinter that = (UsbPrinter) o;

        if (deviceId != that.deviceId) return false;
        return manufacturer != null ? manufacturer.equals(that.manufacturer) : that.manufacturer == null;
    }

    public UsbPrinter setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public UsbPrinter setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public UsbPrinter setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * Uses the same two fields as equals, so equal printers get the same hash.
     */
    @Override
    public int hashCode() {
        int result = deviceId;
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        return result;
    }

    public UsbPrinter setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public UsbPrinter setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format shared with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(deviceId);
        dest.writeInt(vendorId);
        dest.writeInt(productId);
        dest.writeString(manufacturer);
        dest.writeString(productName);
        dest.writeString(serialNumber);
    }
}
