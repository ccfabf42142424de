package com.dalveren.app;

/**
 * Aliases for R.integer ids. The ids come from the resource build and are not stable values.
 */
public final class IntegerIds {

  public static final int google_service_version = R.integer.google_service_version;
}
