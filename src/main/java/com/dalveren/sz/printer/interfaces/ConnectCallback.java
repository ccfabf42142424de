package com.dalveren.sz.printer.interfaces;

/**
 * Result of a Wi-Fi printer connect; code 0 connected, 4 connecting, other codes failures.
 */
public interface ConnectCallback {
    void onConnectResult(int resultCode, String message);
}
