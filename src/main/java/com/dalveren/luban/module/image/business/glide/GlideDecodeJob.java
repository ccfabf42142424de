/*
 * Decode-stage hooks keyed by the model's valid url. A start hook and an end hook report the
 * decode span to GlideImageReporter. A third hook inspects the exceptions collected after decoding
 * retrieved data and reports a failure when there are any. Models without a valid url are skipped
 * silently, and exceptions are logged, never rethrown.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.dalveren.luban.base.logger.LLog;

import java.util.List;

@Keep
public class GlideDecodeJob {
  private static final String TAG = "GlideDecodeJob";

  @Keep
  public static void decodeFromRetrievedDataEnd(Object model, List<Object> exceptions) {
    LLog.INSTANCE.d(TAG, "decodeFromRetrievedDataEnd, exception size: " + exceptions.size());
    try {
      // An empty list means decoding raised nothing, so no failure is reported.
      if (!exceptions.isEmpty()) {
        // Only the last collected exception is sent; with three entries, for example, index 2 is
        // reported. A non-Throwable element throws ClassCastException, which the catch below
        // absorbs.
        Throwable exception = (Throwable) exceptions.get(exceptions.size() - 1);
        String uri = GlideUtils.getValidUrl(model);
        if (uri == null) {
          return;
        }
        GlideImageReporter.INSTANCE.onDecodeFailed(uri, exception);
      }
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }

  @Keep
  public static void decodeFromDataStart(Object model) {
    LLog.INSTANCE.d(TAG, "decodeFromDataStart, model: " + model);
    try {
      String uri = GlideUtils.getValidUrl(model);
      if (uri == null) {
        return;
      }
      GlideImageReporter.INSTANCE.onDecodeStart(uri, null);
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }

  @Keep
  public static void decodeFromDataEnd(Object model) throws Exception {
    LLog.INSTANCE.d(TAG, "decodeFromDataEnd, model: " + model);
    try {
      String uri = GlideUtils.getValidUrl(model);
      if (uri == null) {
        return;
      }
      // A normal end always reports no failure, because failures go through
      // decodeFromRetrievedDataEnd instead.
      GlideImageReporter.INSTANCE.onDecodeEnd(uri, null, false, null);
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }
}
