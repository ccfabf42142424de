package com.dalveren.httpdns.entity;

import java.util.ArrayList;
import java.util.List;

/** The server's config: the domains the HTTP DNS resolver serves. */
public class ServerConfig {

    private final List<String> domains;

    public ServerConfig(List<String> domains) {
        this.domains = domains == null ? new ArrayList<>() : new ArrayList<>(domains);
    }

    public List<String> getDomains() {
        return domains;
    }
}
