/*
 * Base for config classes that Gson fills from JSON through the two serialized keys, with an extra
 * size cap that defaults to 24576 and an extra sample rate that defaults to 0. Final accessors let
 * callers read and overwrite both values.
 */
package com.dalveren.luban.ccms;

import com.google.gson.annotations.SerializedName;

public abstract class BaseSampleCcmsConfig implements ISampleCcmsConfig {

  public BaseSampleCcmsConfig() {
  }

  @SerializedName("extra_max_size")
  private int extraMaxSize = 24576;

  @SerializedName("extra_sample_rate")
  private int extraSampleRate;

  public final int getExtraMaxSize() {
    return extraMaxSize;
  }

  public final int getExtraSampleRate() {
    return extraSampleRate;
  }

  public final void setExtraMaxSize(int n) {
    extraMaxSize = n;
  }

  public final void setExtraSampleRate(int n) {
    extraSampleRate = n;
  }

}
