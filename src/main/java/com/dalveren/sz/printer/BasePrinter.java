/*
 * Shared state and serialization for printers: an exposed name, priority and connection status
 * with setters that return the printer for chaining. toJson builds a Gson on first use that writes
 * only @Expose fields. The Parcel constructor reads name and status back in the order
 * writeToParcel writes them.
 */
package com.dalveren.sz.printer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public abstract class BasePrinter implements IPrinter, Parcelable {

    private Gson gson;

    @Expose
    private int priority;

    @Expose
    private String name;

    @Expose
    private int connectStatus;

    @Override
    public int getConnectStatus() {
        return connectStatus;
    }

    @Override
    public IPrinter setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
        return this;
    }

    public final void initGson() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }
    }

    public IPrinter setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public IPrinter setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public String toJson() {
        initGson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor below, name and then connectStatus; changing
        // only one side mixes up the values when unparceling.
        dest.writeString(this.name);
        dest.writeInt(this.connectStatus);
    }

    public BasePrinter() {
    }

    public BasePrinter(Parcel in) {
        this.name = in.readString();
        this.connectStatus = in.readInt();
    }
}
