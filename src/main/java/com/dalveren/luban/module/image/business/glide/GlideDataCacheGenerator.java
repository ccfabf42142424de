/*
 * Three hooks around the data-cache stage, each keyed by the url that GlideUtils.getValidUrl
 * derives from the model. A start hook reports the stage's start. A ready hook reports a
 * successful end, and a failure hook reports a failed end with the exception. Invalid models are
 * logged and skipped, and all exceptions are swallowed.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.dalveren.luban.base.logger.LLog;

@Keep
public class GlideDataCacheGenerator {
  private static final String TAG = "GlideDataCacheGenerator";

  @Keep
  public static void dataCacheOnDataReadyStart(Object model) {
    LLog.INSTANCE.d(TAG, "dataCacheOnDataReadyStart, model: " + model);
    try {
      String uri = GlideUtils.getValidUrl(model);
      if (uri == null) {
        LLog.INSTANCE.e(TAG, "dataCacheOnDataReadyStart, not valid url");
        return;
      }
      // A successful end passes false as the failure flag and no exception.
      GlideImageReporter.INSTANCE.onDataCacheLoadEnd(uri, null, false, null);
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }

  @Keep
  public static void dataCacheOnLoadFailedStart(Object model, Exception ex) {
    LLog.INSTANCE.d(TAG, "dataCacheOnLoadFailedStart, model: " + model);
    try {
      String uri = GlideUtils.getValidUrl(model);
      if (uri == null) {
        LLog.INSTANCE.e(TAG, "dataCacheOnLoadFailedStart, not valid url");
        return;
      }
      // The same end event as the success path, but with the flag set to true and Glide's
      // exception passed along.
      GlideImageReporter.INSTANCE.onDataCacheLoadEnd(uri, null, true, ex);
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }

  @Keep
  public static void dataCacheStartNextStart(Object model) {
    LLog.INSTANCE.d(TAG, "dataCacheStartNextStart, model: " + model);
    try {
      String uri = GlideUtils.getValidUrl(model);
      if (uri == null) {
        LLog.INSTANCE.e(TAG, "dataCacheStartNextStart, not valid url");
        return;
      }
      // Opens the stage that one of the two end hooks above later closes for the same url.
      GlideImageReporter.INSTANCE.onDataCacheLoadStart(uri, null);
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }
}
