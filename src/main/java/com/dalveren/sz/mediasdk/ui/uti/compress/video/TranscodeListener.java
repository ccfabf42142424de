/*
 * Callback through which a transcode hands back its first decoded frame and a completion code,
 * where 0 means success.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress.video;

import android.graphics.Bitmap;

public interface TranscodeListener {
  void onFirstFrame(Bitmap bitmap);

  void onComplete(int ret);
}
