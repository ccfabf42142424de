/*
 * Gives the header name, and that header's current value, used when TokenRefreshInterceptor
 * rewrites requests.
 */
package com.dalveren.networklib.config;

public interface TokenProvider {
    String getToken();

    String getKey();
}
