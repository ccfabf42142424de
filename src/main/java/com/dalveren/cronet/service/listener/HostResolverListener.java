/*
 * Custom host resolution hook that maps a host name to a list of DnsEndPoint entries.
 */
package com.dalveren.cronet.service.listener;

import com.dalveren.cronet.config.DnsEndPoint;

import java.util.List;

public interface HostResolverListener {

    List<DnsEndPoint> lookup(String host);
}
