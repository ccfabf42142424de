/*
 * Hook at the start of a Glide engine load. It maps the model to a url through
 * GlideUtils.getValidUrl, reports the load start to GlideImageReporter, and silently skips models
 * with no valid url.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.dalveren.luban.base.logger.LLog;

@Keep
public class GlideEngine {
  private static final String TAG = "GlideEngine";

  @Keep
  public static void loadStart(Object model) {
    LLog.INSTANCE.d(TAG, "loadStart, model: " + model);
    try {
      String uri = GlideUtils.getValidUrl(model);
      if (uri == null) {
        return;
      }
      GlideImageReporter.INSTANCE.onEngineLoadStart(uri, null);
    } catch (Throwable throwable) {
      LLog.INSTANCE.e(TAG, "err: " + throwable.getMessage());
    }
  }
}
