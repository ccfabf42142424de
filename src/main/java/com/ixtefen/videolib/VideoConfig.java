package com.ixtefen.videolib;

/**
 * Settings of the video library. SERVER_ADDRESS is the video server that relative video ids are
 * played from: the property "app.video.server" (default "https://localhost", no trailing '/').
 */
public final class VideoConfig {

  public static final String SERVER_ADDRESS = System.getProperty("app.video.server", "https://localhost");

  private VideoConfig() {
  }
}
