package com.dalveren.app.web.bridge;

/**
 * Injects the web bridge modules of a web page screen (WebBridgeModule.getComponent()).
 */
public interface WebBridgeInjector {
    void inject(WebBridgeModule webBridgeModule);
}
