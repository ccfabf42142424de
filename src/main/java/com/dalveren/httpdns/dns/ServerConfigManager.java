package com.dalveren.httpdns.dns;

import com.dalveren.httpdns.entity.ServerConfig;

/**
 * Keeps the server config (the domains served) and, on update, refreshes the resolver's answers
 * for those domains. Stand-in: the config server itself is not reached, so the config stays as
 * last set.
 */
public class ServerConfigManager {

    private final DnsResolver resolver;
    private volatile ServerConfig serverConfig;
    private boolean started = false;

    public ServerConfigManager(DnsResolver resolver) {
        this.resolver = resolver;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        update(false);
    }

    /** forceUpdate looks every served domain up again instead of keeping cached answers. */
    public void update(boolean forceUpdate) {
        ServerConfig config = serverConfig;
        if (config == null) {
            return;
        }
        for (String domain : config.getDomains()) {
            resolver.getIpsByDomain(domain, forceUpdate);
        }
    }
}
