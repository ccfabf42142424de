/*
 * The size a clip is rendered at, as fractions of the canvas width and height (1 fills it).
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSPEditorSizeInPercent implements Serializable {
  public float widthInPercent = 1f;
  public float heightInPercent = 1f;

  @Override
  public String toString() {
    return "[" + widthInPercent + ", " + heightInPercent + "]";
  }
}
