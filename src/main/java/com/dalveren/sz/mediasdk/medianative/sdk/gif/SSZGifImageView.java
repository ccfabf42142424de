/*
 * Extends the media SDK's GIF view so it can load an animated GIF from a file path and expose the
 * GIF's duration, frame count and seeking (seekToFrame by frame, seekTo by time). The query and
 * seek methods return 0 or do nothing until a load has succeeded.
 */
package com.dalveren.sz.mediasdk.medianative.sdk.gif;

import android.content.Context;
import android.util.AttributeSet;

import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.SSZMediaGifImageView;

public class SSZGifImageView extends SSZMediaGifImageView {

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

  @Override
  public void setGifPath(String path) {
    // Nothing to do when the same file is already loaded
    if (StringUtils.isEqual(this.mFilePath, path)) {
      return;
    }
    this.mFilePath = path;
    super.setGifPath(path);
  }
}
