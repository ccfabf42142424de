/*
 * Extends GifImageView so it can load an animated GIF from a file path and expose the GIF's
 * duration, frame count and frame seeking. setGifPath builds the one GifDrawable the view holds
 * and installs it as the image. The query and seek methods read that same field, so they return 0
 * or do nothing until a load has succeeded.
 */
package com.dalveren.sz.mediasdk.medianative.sdk.gif;

import android.content.Context;
import android.util.AttributeSet;

import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;

import java.io.IOException;

public class SSZGifImageView extends GifImageView {

  private GifDrawable gifDrawable;
  private String mFilePath;

  public SSZGifImageView(Context context) {
    super(context);
  }

  public SSZGifImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SSZGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns 0 instead of failing when setGifPath has not yet produced a drawable. getTotalFrame
   * and seekTo use the same null guard.
   */
  public int getDuration() {
    GifDrawable drawable = getGifImageDrawable();
    if (drawable != null) {
      return drawable.getDuration();
    }
    return 0;
  }

  public int getTotalFrame() {
    GifDrawable drawable = getGifImageDrawable();
    if (drawable != null) {
      return drawable.getNumberOfFrames();
    }
    return 0;
  }

  public void seekTo(int frameNo) {
    GifDrawable drawable = getGifImageDrawable();
    if (drawable != null) {
      drawable.seekTo(frameNo);
    }
  }

  public GifDrawable getGifImageDrawable() {
    return gifDrawable;
  }

  public void setGifPath(String path) {
    // Nothing to do when the same file is already loaded
    if (StringUtils.isEqual(this.mFilePath, path)) {
      return;
    }
    this.mFilePath = path;
    try {
      // The file is opened through a GifInfoHandle built from the path, and that can throw
      // IOException. The drawable held so far is passed into the new one's constructor.
      gifDrawable = new GifDrawable(new GifInfoHandle(path), gifDrawable, null, true);
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (gifDrawable != null) {
      setImageDrawable(gifDrawable);
    }
  }
}
