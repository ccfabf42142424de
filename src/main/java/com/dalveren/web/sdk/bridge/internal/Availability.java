/*
 * Reports whether something is currently available.
 */
package com.dalveren.web.sdk.bridge.internal;

public interface Availability {

  boolean isAvailable();
}
