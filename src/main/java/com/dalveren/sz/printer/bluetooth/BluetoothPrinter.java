/*
 * Models a Bluetooth printer keyed by its MAC address, with a paired flag, built from a system
 * BluetoothDevice or restored from a Parcel. Equality and hashing use only the address, so two
 * instances for the same device match whatever their name or pairing state.
 */
package com.dalveren.sz.printer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.dalveren.sz.printer.BasePrinter;

public class BluetoothPrinter extends BasePrinter {
    /**
     * Paired is true only for BOND_BONDED; a bond still in progress counts as not paired.
     */
    public static BluetoothPrinter fromBluetoothDevice(BluetoothDevice dev) {
        BluetoothPrinter bluetoothPrinter = new BluetoothPrinter();
        bluetoothPrinter.setMacAddress(dev.getAddress());
        bluetoothPrinter.setPaired(dev.getBondState() == BluetoothDevice.BOND_BONDED);
        bluetoothPrinter.setName(dev.getName());
        return bluetoothPrinter;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public BluetoothPrinter setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BluetoothPrinter that = (BluetoothPrinter) o;

        // Two printers with null addresses equal each other and differ from any printer that has
        // one.
        return macAddress != null
            ? macAddress.equals(that.macAddress)
            : that.macAddress == null;
    }

    public BluetoothPrinter setPaired(boolean paired) {
        isPaired = paired;
        return this;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null address hashes to 0.
        return macAddress != null ? macAddress.hashCode() : 0;
    }

    public static final Creator<BluetoothPrinter> CREATOR = new Creator<BluetoothPrinter>() {
        @Override
        public BluetoothPrinter createFromParcel(Parcel in) {
            return new BluetoothPrinter(in);
        }

        @Override
        public BluetoothPrinter[] newArray(int size) {
            return new BluetoothPrinter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: base fields, then address, then the flag as 1
        // or 0.
        super.writeToParcel(dest, flags);
        dest.writeString(macAddress);
        dest.writeInt(isPaired ? 1 : 0);
    }

    public BluetoothPrinter() {
    }

    public BluetoothPrinter(Parcel in) {
        super(in);
        this.macAddress = in.readString();
        // Any value other than 1 reads back as not paired.
        isPaired = in.readInt() == 1;
    }

    /**
     * Only these two fields carry Gson's Expose; tryAutoConnected is neither exposed nor
     * parcelled.
     */
    @Expose
    private String macAddress;
    @Expose
    private boolean isPaired;
    private boolean tryAutoConnected;
}
