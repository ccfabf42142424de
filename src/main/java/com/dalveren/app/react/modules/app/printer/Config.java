package com.dalveren.app.react.modules.app.printer;

/**
 * A printer's stored connection settings, read from and written as JSON. Only type 1 (a printer
 * on the Wi-Fi network, reached at ip:port) is supported.
 */
public class Config {
    private int type;
    private String ip;
    private int port;

    public int getType() {
        return type;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
