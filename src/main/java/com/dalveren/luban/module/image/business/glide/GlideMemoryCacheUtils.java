/*
 * Hands the memory cache object it receives to GlideUtils.saveMemoryCache, printing the stack
 * trace of any failure instead of passing it to the caller.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.dalveren.luban.base.logger.LLog;

@Keep
public class GlideMemoryCacheUtils {

  private static final String TAG = "GlideMemoryCacheUtils";

  @Keep
  public static void save(MemoryCache memoryCache) {
    try {
      LLog.INSTANCE.d(TAG, "GlideMemoryCacheUtils, save memoryCache: " + memoryCache);
      GlideUtils.saveMemoryCache(memoryCache);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }
}
