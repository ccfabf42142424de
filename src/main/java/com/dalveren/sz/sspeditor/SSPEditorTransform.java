/*
 * Where a clip sits on the editor canvas: its position, its scale on each axis (1 is unscaled)
 * and its rotation angle.
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSPEditorTransform implements Serializable {
  public double positionX;
  public double positionY;
  public double scaleX = 1.0;
  public double scaleY = 1.0;
  public double rotateAngle;

  @Override
  public String toString() {
    return "[" + positionX + ", " + positionY + ", " + scaleX + ", " + scaleY + ", " + rotateAngle + "]";
  }
}
