/*
 * A connection listener that only logs each event under its own tag. PrinterProvider uses it
 * unchanged in init and subclasses it in connect, where the overrides call super before reporting
 * the result.
 */
package com.dalveren.app.react.modules.app.printer;

import com.dalveren.log.LogUtil;
import com.jallarex.wifiprinter.PrintConnectionListener;

public class SimpleDriverEventListener implements PrintConnectionListener {
    private static final String TAG = "SimpleDriverEventListen";
    @Override
    public void onConnecting() {
        LogUtil.info(TAG, "onConnecting");
    }

    @Override
    public void onConnected() {
        LogUtil.info(TAG, "onConnected");
    }

    @Override
    public void onInit() {
        LogUtil.info(TAG, "onInit");
    }

    @Override
    public void onConnectionLost() {
        LogUtil.info(TAG, "onConnectionLost");
    }

    @Override
    public void onConnectFail() {
        LogUtil.info(TAG, "onConnectFail");
    }

    public void onListen() {
        LogUtil.info(TAG, "onListen");
    }

    public void onDisconnect() {
        LogUtil.info(TAG, "onDisconnect");
    }
}
