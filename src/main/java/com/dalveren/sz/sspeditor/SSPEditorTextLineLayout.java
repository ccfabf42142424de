/*
 * One line of editor text after layout: its text and the box it takes (left, top, width and
 * height in pixels of the render target).
 */
package com.dalveren.sz.sspeditor;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSPEditorTextLineLayout implements Serializable {
  public String text;
  public float left;
  public float top;
  public float width;
  public float height;
}
