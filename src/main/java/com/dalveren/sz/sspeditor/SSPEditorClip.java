/*
 * One media file placed on an editor timeline: which part of the file is used (clipRange) and
 * where it shows on the timeline (displayRange), both in seconds.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

@Keep
public class SSPEditorClip {
  private final String path;
  private SSPEditorTimeRange clipRange;
  private SSPEditorTimeRange displayRange;

  public SSPEditorClip(String path, SSPEditorTimeRange clipRange, SSPEditorTimeRange displayRange) {
    this.path = path;
    this.clipRange = clipRange;
    this.displayRange = displayRange;
  }

  public String getPath() {
    return path;
  }

  public SSPEditorTimeRange getClipRange() {
    return clipRange;
  }

  public void setClipRange(SSPEditorTimeRange clipRange) {
    this.clipRange = clipRange;
  }

  public SSPEditorTimeRange getDisplayRange() {
    return displayRange;
  }

  public void setDisplayRange(SSPEditorTimeRange displayRange) {
    this.displayRange = displayRange;
  }
}
