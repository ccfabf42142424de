/*
 * Glide helpers of the image monitor: the url of a model (as GlideUrlUtils gives it) and the
 * application's Glide memory cache, saved when Glide builds it so its fill level can be reported.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class GlideUtils {

  private static volatile MemoryCache memoryCache;

  private GlideUtils() {
  }

  @Nullable
  public static String getValidUrl(@Nullable Object model) {
    return GlideUrlUtils.getValidUrl(model);
  }

  public static void saveMemoryCache(MemoryCache cache) {
    memoryCache = cache;
  }

  @Nullable
  public static MemoryCache getMemoryCache() {
    return memoryCache;
  }
}
