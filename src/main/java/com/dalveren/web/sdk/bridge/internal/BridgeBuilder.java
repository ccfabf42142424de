/*
 * Names the WebBridge builder that the web page component is given unbuilt (see WebBridgeModule2).
 */
package com.dalveren.web.sdk.bridge.internal;

public final class BridgeBuilder {

  private BridgeBuilder() {}

  public static class Builder extends WebBridge.Builder {}
}
