/*
 * Called for each thumbnail a generator produces (or once with index -1 when the request fails).
 */
package com.dalveren.sz.sspeditor;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public interface SSPEditorThumbnailGeneratorCallback {
  void generatorCallback(
      int index,
      SSPEditorTimeRange range,
      Bitmap bitmap,
      SSPEditorThumbnailGeneratorResult result);
}
