/*
 * STAND-IN for the request metrics class of the vendor's Cronet fork, which is not part of this
 * build: the public RequestFinishedInfo.Metrics plus the fork's endpoint, protocol and uptime-tick
 * values the app reads. Nothing here implements them; no metrics of this type exist in this build.
 */
package org.chromium.net.impl;

import org.chromium.net.RequestFinishedInfo;

import java.util.Map;

public abstract class CronetMetrics extends RequestFinishedInfo.Metrics {

    public abstract String getRemoteIP();

    public abstract Integer getRemotePort();

    public abstract String getLocalIP();

    public abstract Integer getLocalPort();

    public abstract boolean getFromHttpDns();

    public abstract String getAlternateProtocolName();

    /** The SSL_CONNECTION_VERSION_* code of the connection. */
    public abstract int getTLSversion();

    /** Uptime ticks of the request phases by name ("dns_start", "request_end", ...). */
    public abstract Map<Object, Object> getExtendMetrics();
}
