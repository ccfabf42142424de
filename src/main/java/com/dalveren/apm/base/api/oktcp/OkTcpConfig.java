package com.dalveren.apm.base.api.oktcp;

import com.ixtefen.oktcp.TcpClient;
import com.ixtefen.oktcp.TcpConfig;

public final class OkTcpConfig {
    public final TcpConfig config;
    public final TcpClient client;

    /**
     * The client argument comes first here, while the fields and getters list config first.
     */
    public OkTcpConfig(TcpClient client, TcpConfig config) {
        this.client = client;
        this.config = config;
    }

    public TcpConfig getConfig() {
        return config;
    }

    public TcpClient getClient() {
        return client;
    }
}
