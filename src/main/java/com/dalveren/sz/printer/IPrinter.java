/*
 * Printer contract: a name, a priority, a JSON form, and a connect status holding one of the three
 * constants below, with setters returning the printer for chaining.
 */
package com.dalveren.sz.printer;

import android.os.Parcelable;

/**
 * 打印机
 */
public interface IPrinter extends Parcelable {

    int DISCONNECT = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;

    String getName();

    int getPriority();

    IPrinter setPriority(int priority);

    String toJson();

    int getConnectStatus();

    IPrinter setConnectStatus(int connectStatus);
}
