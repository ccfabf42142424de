package com.dalveren.app;

/**
 * Aliases for R.string ids. The ids come from the resource build and are not stable values.
 */
public final class StringRes {

  public static final int permission_request_failed = R.string.permission_request_failed;
}
