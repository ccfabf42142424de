/*
 * Collects the address, port, listener and command set for a connection. build always returns a
 * PrintCoreDevice, which reads these values back through the getters. No value is checked, so
 * anything left unset stays null or 0.
 */
package com.jallarex.wifiprinter.device;

import com.jallarex.wifiprinter.PrintConnectionListener;
import com.jallarex.wifiprinter.printcommand.CommandSet;

/**
 * Connection builder.
 */
public class DeviceBuilder {

    public CommandSet mPrintCommand;
    public String mAddress;
    public int mPort;
    /**
     * Optional; PrintCoreDevice skips setConfig when it is null.
     */
    public PrintConnectionListener mListener;

    public DeviceBuilder setAddress(String address) {
        mAddress = address;
        return this;
    }

    public DeviceBuilder setPrintCommand(CommandSet printCommand) {
        mPrintCommand = printCommand;
        return this;
    }

    public DeviceBuilder setListener(PrintConnectionListener listener) {
        mListener = listener;
        return this;
    }

    public DeviceBuilder setPort(int port) {
        mPort = port;
        return this;
    }

    public Device build() {
        return new PrintCoreDevice(this);
    }

    public String getAddress() {
        return mAddress;
    }

    public PrintConnectionListener getListener() {
        return mListener;
    }

    public int getPort() {
        return mPort;
    }

    public CommandSet getPrintCommand() {
        return mPrintCommand;
    }
}
