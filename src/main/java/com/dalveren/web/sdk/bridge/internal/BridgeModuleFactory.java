/*
 * A BridgeModuleProvider under the name that some add-ons give it.
 */
package com.dalveren.web.sdk.bridge.internal;

public abstract class BridgeModuleFactory extends BridgeModuleProvider {}
