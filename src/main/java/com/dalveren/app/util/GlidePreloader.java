/*
 * Starts a Glide preload of an image URL into the disk cache and reports each load's outcome to
 * the monitor service looked up through ARouter. preload skips empty URLs and a missing
 * application, and attaches one shared listener to each request.
 */
package com.dalveren.app.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.monitor.AbnormalData;

/**
 * Loads onboarding images ahead of time and reports the outcome to the monitor.
 */
public final class GlidePreloader {

  /**
   * One listener instance is shared by all preload requests and holds no state.
   */
  public static final com.bumptech.glide.request.RequestListener<Drawable> preloadListener = new com.bumptech.glide.request.RequestListener<Drawable>() {
    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormal(new AbnormalData.Builder("ONBOARDING", "DOWNLOAD_ONBOARD_PIC", "API", "ERROR").build());
      // Returning false lets Glide go on delivering the resource to the preload target.
      return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
      // Failures carry a fixed error code and, when Glide supplies an exception, its message.
      AbnormalData.Builder builder = new AbnormalData.Builder("ONBOARDING", "DOWNLOAD_ONBOARD_PIC", "API", "ERROR")
                .errorCode(4601);
      if (e != null) {
        builder.errorMsg(e.getMessage());
      }
      ARouter.getInstance().navigation(IMonitorManager.class).reportAbnormalImmediately(builder.build());
      // Returning true marks the failure as handled, so Glide does not call the target's own
      // failure callback.
      return true;
    }
  };

  public static void preload(@NonNull String url) {
    if (!TextUtils.isEmpty(url) && ShopeeApplication.get() != null) {
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(ShopeeApplication.get())
          .load(url)
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        requestBuilder.listener(preloadListener);
        // preload fetches with no view attached.
        requestBuilder.preload();
      }
  }
}
