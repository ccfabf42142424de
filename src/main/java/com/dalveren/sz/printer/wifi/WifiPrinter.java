/*
 * Describes a network printer by its ip and port, on top of the BasePrinter fields, so it can be
 * passed between Android components as a Parcelable and serialized through the fields marked with
 * Gson's Expose. writeToParcel and the Parcel constructor must handle the superclass fields first,
 * then ip, then port, or values would be read into the wrong fields.
 */
package com.dalveren.sz.printer.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.dalveren.sz.printer.BasePrinter;

import java.util.Objects;

/**
 * Setters return this, so a printer can be built in one chain such as new
 * WifiPrinter().setIp(ip).setPort(9100).
 */
public class WifiPrinter extends BasePrinter {
    private static final String TAG = "WifiPrinter";
    @Expose
    private String ip;
    @Expose
    private int port;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WifiPrinter that = (WifiPrinter) o;
        // Identity is ip plus port only; BasePrinter state is ignored, which keeps equals
        // consistent with hashCode below.
        return port == that.port && Objects.equals(ip, that.ip);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(ip);
        dest.writeInt(port);
    }

    public WifiPrinter() {
    }

    public @Nullable String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public static final Parcelable.Creator<WifiPrinter> CREATOR = new Parcelable.Creator<WifiPrinter>() {
        @Override
        public WifiPrinter createFromParcel(Parcel in) {
            return new WifiPrinter(in);
        }

        @Override
        public WifiPrinter[] newArray(int size) {
            return new WifiPrinter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public WifiPrinter setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public WifiPrinter setPort(int port) {
        this.port = port;
        return this;
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    public WifiPrinter(Parcel in) {
        super(in);
        ip = in.readString();
        port = in.readInt();
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, port);
    }
}
