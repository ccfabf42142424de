/*
 * Stand-in for the HTTP DNS engine: holds the shared configuration, the resolver (system DNS
 * lookups with a per-domain cache), the server-config manager and the executor that HttpDNS
 * drives. The engine's own DNS-over-HTTP server protocol is not part of this tree.
 */
package com.dalveren.httpdns;

import com.dalveren.httpdns.dns.DnsConfiguration;
import com.dalveren.httpdns.dns.DnsResolver;
import com.dalveren.httpdns.dns.ServerConfigManager;
import com.dalveren.httpdns.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpDnsManager {

    public static final HttpDnsManager INSTANCE = new HttpDnsManager();

    private final DnsConfiguration configuration = new DnsConfiguration();
    private final DnsResolver resolver = new DnsResolver(configuration);
    private final ServerConfigManager serverConfigManager = new ServerConfigManager(resolver);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean initialized = false;

    private HttpDnsManager() {
    }

    public DnsConfiguration getConfiguration() {
        return configuration;
    }

    public DnsResolver getResolver() {
        return resolver;
    }

    public ServerConfigManager getServerConfigManager() {
        return serverConfigManager;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public synchronized void init() {
        initialized = true;
        Logger.log("HttpDnsManager", "init product=" + configuration.getProduct()
                + " enabled=" + configuration.isEnabled());
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /** Turns the resolver on or off; turning it off drops the cached lookups. */
    public void updateToggle(boolean enable) {
        configuration.setEnabled(enable);
        if (!enable) {
            resolver.clear();
        }
        Logger.log("HttpDnsManager", "toggle " + enable);
    }
}
