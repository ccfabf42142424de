/*
 * Final pair of a TCP handler and the event listener used with it.
 */
package com.dalveren.apm.base.api.oktcp;

import com.ixtefen.oktcp.TcpEventListener;
import com.ixtefen.oktcp.TcpHandler;

public final class OkTcpConfig {
    public final TcpEventListener config;
    public final TcpHandler client;

    /**
     * The handler comes first, then the listener, the reverse of the field declarations.
     */
    public OkTcpConfig(TcpHandler client, TcpEventListener config) {
        this.client = client;
        this.config = config;
    }

    public TcpEventListener getConfig() {
        return config;
    }

    public TcpHandler getClient() {
        return client;
    }
}
