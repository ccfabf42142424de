package com.ixtefen.reactpush;

/**
 * Switches for the React push layer, set once by the app while it starts.
 */
public class ReactPushConfig {

  /**
   * Set to true by the app's start task once React Native networking is configured.
   */
  public static volatile boolean enabled;
}
