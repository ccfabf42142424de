package com.dalveren.app.react.modules.app.printer;

import com.dalveren.log.LogUtil2;
import com.jallarex.wifiprinter.PrintConnectionListener;

/**
 * Only logs each connection event. Subclasses override single events and call super to keep these
 * log lines.
 */
public class SimpleDriverEventListener implements PrintConnectionListener {
    private static final String TAG = "SimpleDriverEventListen";
    @Override
    public void onConnecting() {
        LogUtil2.info(TAG, "onConnecting");
    }

    @Override
    public void onConnected() {
        LogUtil2.info(TAG, "onConnected");
    }

    @Override
    public void onInit() {
        LogUtil2.info(TAG, "onInit");
    }

    @Override
    public void onConnectionLost() {
        LogUtil2.info(TAG, "onConnectionLost");
    }

    @Override
    public void onConnectFail() {
        LogUtil2.info(TAG, "onConnectFail");
    }

    public void onListen() {
        LogUtil2.info(TAG, "onListen");
    }

    public void onDisconnect() {
        LogUtil2.info(TAG, "onDisconnect");
    }
}
