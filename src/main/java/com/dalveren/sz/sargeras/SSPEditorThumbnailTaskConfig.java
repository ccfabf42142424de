package com.dalveren.sz.sargeras;

import com.dalveren.sz.sspeditor.SSPEditorThumbnailBlackDetectionConfig;

/**
 * What a thumbnail generator hands to each task: thumbnail size (0 keeps the frame's size, the
 * maximum caps it), the step in seconds between thumbnails of a time range, and the engine flags.
 */
public class SSPEditorThumbnailTaskConfig {
  private int renderWidth;
  private int renderHeight;
  private int maximumWidth;
  private int maximumHeight;
  private double interval = 1.0;
  private int tolerance;
  private boolean crossPlatformEnable;
  private int effectFlags;
  private SSPEditorThumbnailBlackDetectionConfig blackDetectionConfig;

  public int getRenderWidth() {
    return renderWidth;
  }

  public void setRenderWidth(int renderWidth) {
    this.renderWidth = renderWidth;
  }

  public int getRenderHeight() {
    return renderHeight;
  }

  public void setRenderHeight(int renderHeight) {
    this.renderHeight = renderHeight;
  }

  public int getMaximumWidth() {
    return maximumWidth;
  }

  public void setMaximumWidth(int maximumWidth) {
    this.maximumWidth = maximumWidth;
  }

  public int getMaximumHeight() {
    return maximumHeight;
  }

  public void setMaximumHeight(int maximumHeight) {
    this.maximumHeight = maximumHeight;
  }

  public double getInterval() {
    return interval;
  }

  public void setInterval(double interval) {
    this.interval = interval;
  }

  public int getTolerance() {
    return tolerance;
  }

  public void setTolerance(int tolerance) {
    this.tolerance = tolerance;
  }

  public void setCrossPlatformEnable(boolean crossPlatformEnable) {
    this.crossPlatformEnable = crossPlatformEnable;
  }

  public void setEffectFlags(int effectFlags) {
    this.effectFlags = effectFlags;
  }

  public SSPEditorThumbnailBlackDetectionConfig getBlackDetectionConfig() {
    return blackDetectionConfig;
  }

  public void setBlackDetectionConfig(SSPEditorThumbnailBlackDetectionConfig blackDetectionConfig) {
    this.blackDetectionConfig = blackDetectionConfig;
  }
}
