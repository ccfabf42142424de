package com.dalveren.httpdns.listener;

import java.util.List;

/** Told of each domain lookup the resolver makes: the IPs found (empty on failure) and its cost. */
public interface ApmListener {
    void onLookup(String domain, List<String> ips, long costMs);
}
