package com.dalveren.httpdns.network;

import com.dalveren.httpdns.HttpDnsManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * Holds the OkHttp client of the resolver and hands OkHttp builders a Dns that asks the HTTP DNS
 * resolver first and plain DNS when it has no answer.
 */
public final class HttpClientManager {

    public static final HttpClientManager INSTANCE = new HttpClientManager();

    public static final Dns DNS = hostname -> {
        ArrayList<String> ips = HttpDnsManager.INSTANCE.getResolver().getIpsByDomain(hostname, false);
        if (ips == null || ips.isEmpty()) {
            return Dns.SYSTEM.lookup(hostname);
        }
        List<InetAddress> addresses = new ArrayList<>();
        for (String ip : ips) {
            try {
                addresses.add(InetAddress.getByName(ip));
            } catch (UnknownHostException ignored) {
                // an IP literal that does not parse is skipped
            }
        }
        return addresses.isEmpty() ? Dns.SYSTEM.lookup(hostname) : addresses;
    };

    private OkHttpClient okHttpClient;

    private HttpClientManager() {
    }

    /** A null client means the resolver builds its own default one. */
    public synchronized void setOkHttpClient(OkHttpClient client) {
        okHttpClient = client != null ? client : new OkHttpClient();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Sets the HTTP DNS lookup on builder; updateExist also rebuilds the held client with it. */
    public synchronized void setBuilder(OkHttpClient.Builder builder, boolean updateExist) {
        builder.dns(DNS);
        if (updateExist && okHttpClient != null) {
            okHttpClient = okHttpClient.newBuilder().dns(DNS).build();
        }
    }
}
