/*
 * Callback that receives a printer together with its new integer connection status.
 */
package com.dalveren.sz.printer.helper;

import com.dalveren.sz.printer.IPrinter;

public interface ConnectStatusListener {
    void onConnectStatusChanged(int connectStatus, IPrinter printer);
}
