/*
 * Pairs two Glide hooks through a shared cache keyed by the decoded data's hashCode. decodeStart
 * reads the url from the request options and stores it under that key with a 30 000 ms expiry.
 * getDimensionsEnd, run later on the same data object, looks the url up and reports the original
 * width, height and mime type that BitmapFactory wrote into the options. It then drops the entry,
 * so decodeStart must come first for a report to happen.
 */
package com.dalveren.luban.module.image.business.glide;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bumptech.glide.load.Options;
import com.dalveren.luban.api.image.ImageModuleApi;
import com.dalveren.luban.base.logger.LLog;
import com.dalveren.luban.common.utils.lru.ExpiringLruCache;

@Keep
public class GlideDownsampler {

  private static final String TAG = "GlideDownsampler";

  /**
   * Caps the cache at 2048 entries, so a burst of decodes that never reach getDimensionsEnd cannot
   * grow it without bound.
   */
  private static final int MAX_CAPACITY = 2048;

  /**
   * 1000 * 30 = 30 000 ms, passed as the expiry of each stored url.
   */
  private static final long MAX_EXPIRED_TIME_MILLS = 1000 * 30;

  // Maps the hash code of the decoded data to the image url recorded at decode start
  private static final ExpiringLruCache<Integer, String> urlMap = new ExpiringLruCache<>(MAX_CAPACITY);

  @Keep
  public static void decodeStart(Object data, Options options) {
    try {
      String uri = options.get(ImageModuleApi.GLIDE_URL);
      if (TextUtils.isEmpty(uri)) {
        LLog.INSTANCE.d(TAG, "decodeStart, url is null or empty");
        return;
      }
      String realUri = GlideUtils.getValidUrl(uri);
      if (realUri == null) {
        LLog.INSTANCE.e(TAG, "decodeStart, not valid url");
        return;
      }
      LLog.INSTANCE.d(TAG, "decodeStart, url: " + realUri + ", data: " + data);
      LLog.INSTANCE.d(TAG, "decodeStart, key: " + data.hashCode());
      // The key is an Integer hash rather than the object itself, so two data objects with equal
      // hash codes share a key and the later put replaces the earlier url.
      urlMap.put(data.hashCode(), realUri, MAX_EXPIRED_TIME_MILLS);
    } catch (Throwable throwable) {
      LLog.INSTANCE.e(TAG, "err: " + throwable.getMessage());
    }
  }

  @Keep
  public static void getDimensionsEnd(Object data, Object bitmapFactoryOptions) {
    try {
      if (data == null) {
        LLog.INSTANCE.d(TAG, "data or bitmapFactoryOptions is null ");
        return;
      }
      if (!(bitmapFactoryOptions instanceof BitmapFactory.Options)) {
        LLog.INSTANCE.t(TAG, "not BitmapFactory.Options instance, skip!");
        return;
      }
      LLog.INSTANCE.d(TAG, "options: " + bitmapFactoryOptions + ", data: " + data);

      BitmapFactory.Options options = (BitmapFactory.Options) bitmapFactoryOptions;
      // This must equal the key decodeStart computed, which holds when the same data object
      // reaches both hooks.
      int key = data.hashCode();
      LLog.INSTANCE.d(TAG, "decodeStart, key: " + key);
      String uri = urlMap.get(key);
      // No url when decodeStart never ran for this data, rejected its url, or the cache no longer
      // holds the entry; nothing is reported then.
      if (uri == null) {
        LLog.INSTANCE.t(TAG, "not matched imageInfo found, please call requestStart firstly");
        return;
      }
      LLog.INSTANCE.d(TAG, "getDimensionsEnd, url: " + uri);
      String mineType = options.outMimeType;
      int imageOriginalWidth = options.outWidth;
      int imageOriginalHeight = options.outHeight;
      LLog.INSTANCE.d(TAG, "mineType: " + mineType + ", imageOriginalWidth: "
          + imageOriginalWidth + " , imageOriginalHeight: " + imageOriginalHeight);
      GlideImageReporter.INSTANCE.onImageSizeParsed(uri, imageOriginalWidth, imageOriginalHeight, mineType);
      // Removing after the report means one decodeStart yields at most one size report, and the
      // entry does not occupy the cache until it expires.
      urlMap.remove(key);
    } catch (Throwable throwable) {
      LLog.INSTANCE.e(TAG, "err: " + throwable.getMessage());
    }
  }
}
