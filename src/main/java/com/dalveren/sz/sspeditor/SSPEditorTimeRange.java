/*
 * A span of editor time in seconds: a start and a duration. It is valid when the start is not
 * negative and the duration is above zero.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSPEditorTimeRange implements Serializable {
  public double start;
  public double duration;

  public SSPEditorTimeRange(double start, double duration) {
    this.start = start;
    this.duration = duration;
  }

  public boolean isValid() {
    return start >= 0 && duration > 0;
  }

  public double end() {
    return start + duration;
  }

  @Override
  public String toString() {
    return "[" + start + ", " + duration + "]";
  }
}
