/*
 * Process-wide singleton that records which web bridge names are currently registered. It uses a
 * plain set, so each name is held at most once, and null names are ignored by every method.
 */
package com.dalveren.app.web;

import java.util.HashSet;

public enum WebBridgeStatistics {

    INSTANCE;

    /**
     * This set is not synchronized, so concurrent callers must coordinate access themselves.
     */
    private final HashSet<String> webBridges = new HashSet<>();

    public void addWebBridge(String webBridge) {
        if (webBridge == null) { return; }
        webBridges.add(webBridge);
    }

    public boolean containsBridge(String webBridge) {
        if (webBridge == null) { return false; }
        return webBridges.contains(webBridge);
    }

    public void removeWebBridge(String webBridge) {
        if (webBridge == null) { return; }
        webBridges.remove(webBridge);
    }
}
