/*
 * Singleton holding timeline layout sizes, converting dp to pixels with the display density of the
 * SDK's application context.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.config;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;

import kotlin.math.MathKt;

/**
 * Config file.
 *
 *
 */
public final class SSZConfig {

  public static final SSZConfig INSTANCE = new SSZConfig();

  /**
   * Computed once at class load; this works because INSTANCE is initialised on the line above.
   */
  private static final int MAIN_TRACK_HEIGHT = SSZConfig.INSTANCE.dip2pix(66); // 主轨道

  private SSZConfig() {

  }

  /**
   * Unit convert.
   *
   * @param dip dip
   * @return pixel
   */
  public final int dip2pix(int dip) {
    // Rounds to the nearest pixel: density 2.75 times 66 gives 181.5, which becomes 182.
    return MathKt.roundToInt(MediaSDKSupportLibrary.get().mContext.getResources().getDisplayMetrics().density * dip);
  }

  public final int getMAIN_TRACK_HEIGHT() {
    return MAIN_TRACK_HEIGHT;
  }
}
