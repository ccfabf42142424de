/*
 * Settings for skipping black frames when generating thumbnails: whether it is on, the brightness
 * under which a pixel counts as black, the share of black pixels that makes a frame black, and how
 * far (seconds) to look ahead for a frame that is not.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

@Keep
public class SSPEditorThumbnailBlackDetectionConfig {
  public boolean enable;
  public int luminanceThreshold = 16;
  public float blackRatio = 0.98f;
  public double searchDuration = 1.0;
}
