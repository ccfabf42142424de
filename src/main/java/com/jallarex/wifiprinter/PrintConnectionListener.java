/*
 * Callbacks that report each stage of a printer connection, from setup to success, loss or
 * failure.
 */
package com.jallarex.wifiprinter;

public interface PrintConnectionListener {

    void onInit();

    void onConnecting();

    void onConnected();

    void onConnectionLost();

    void onConnectFail();
}
