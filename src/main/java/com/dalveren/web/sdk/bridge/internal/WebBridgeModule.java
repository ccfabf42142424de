/*
 * A package of bridge modules that a feature adds to every WebBridge (see FeaturesProvider).
 */
package com.dalveren.web.sdk.bridge.internal;

public abstract class WebBridgeModule extends BridgePackage {}
