package com.dalveren.sz.printer.interfaces;

/**
 * Progress of a printer connect started from a settings screen.
 */
public interface ConnectListener {
    void onConnecting();

    void onConnected();

    void onConnectFail();
}
