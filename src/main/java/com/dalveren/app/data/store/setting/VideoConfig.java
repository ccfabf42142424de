/*
 * Holds four video values that are set only through the constructor and read through getters, plus
 * a static default instance.
 */
package com.dalveren.app.data.store.setting;

public class VideoConfig {

  private static final String TAG = "VideoConfig";
  /**
   * Default values: crf 28, rate 20, preset "ultrafast", maxSize 640.
   */
  public static VideoConfig videoConfig = new VideoConfig(28, 20, "ultrafast", 640);

  private int crf;
  private int rate;
  private String preset;
  private int maxSize;

  public VideoConfig(int crf, int rate, String preset, int maxSize) {
    this.crf = crf;
    this.rate = rate;
    this.preset = preset;
    this.maxSize = maxSize;
  }

  public int getCrf() {
    return crf;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public String getPreset() {
    return preset;
  }

  public int getRate() {
    return rate;
  }
}
