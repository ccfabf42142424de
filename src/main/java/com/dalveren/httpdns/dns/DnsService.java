package com.dalveren.httpdns.dns;

import com.dalveren.httpdns.HttpDnsManager;
import com.dalveren.httpdns.utils.Logger;

/** Starts the resolver's background work: warms the cache for the served domains. */
public final class DnsService {

    private DnsService() {
    }

    public static void start() {
        HttpDnsManager manager = HttpDnsManager.INSTANCE;
        Logger.log("DnsService", "start");
        manager.getExecutor().execute(() -> manager.getServerConfigManager().update(false));
    }
}
