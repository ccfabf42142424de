package com.dalveren.httpdns.dns;

/**
 * Holds the DNS server's config in the encoded form it is handed in; it is kept as given.
 */
public final class DnsServer {

    public static final DnsServer INSTANCE = new DnsServer();

    private volatile String encodedConfig;

    private DnsServer() {
    }

    public void setEncodedConfig(String encodedConfig) {
        this.encodedConfig = encodedConfig;
    }

    public String getEncodedConfig() {
        return encodedConfig;
    }
}
