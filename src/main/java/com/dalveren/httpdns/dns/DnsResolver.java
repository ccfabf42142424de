package com.dalveren.httpdns.dns;

import android.os.SystemClock;

import com.dalveren.httpdns.listener.ApmListener;
import com.dalveren.httpdns.utils.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves domains to IP strings through the system resolver and caches each answer per domain.
 * Disabled hosts and a disabled configuration get null, so callers fall back to plain DNS.
 */
public class DnsResolver {

    private static final String TAG = "DnsResolver";

    private final DnsConfiguration configuration;
    private final Map<String, ArrayList<String>> cache = new ConcurrentHashMap<>();
    private final Set<String> disabledHosts = Collections.synchronizedSet(new HashSet<>());

    public DnsResolver(DnsConfiguration configuration) {
        this.configuration = configuration;
    }

    public void disableHost(String domain) {
        disabledHosts.add(domain);
        cache.remove(domain);
    }

    /** refresh true skips the cached answer and looks the domain up again. */
    public ArrayList<String> getIpsByDomain(String domain, boolean refresh) {
        if (!configuration.isEnabled() || disabledHosts.contains(domain)) {
            return null;
        }
        if (!refresh) {
            ArrayList<String> cached = cache.get(domain);
            if (cached != null) {
                return new ArrayList<>(cached);
            }
        }
        long start = SystemClock.elapsedRealtime();
        ArrayList<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                ips.add(address.getHostAddress());
            }
        } catch (UnknownHostException e) {
            Logger.log(TAG, "lookup failed " + domain + ": " + e.getMessage());
        }
        ApmListener listener = configuration.getApmListener();
        if (listener != null) {
            listener.onLookup(domain, ips, SystemClock.elapsedRealtime() - start);
        }
        if (ips.isEmpty()) {
            return null;
        }
        cache.put(domain, ips);
        return new ArrayList<>(ips);
    }

    public void clear() {
        cache.clear();
    }
}
