/*
 * Keeps a single shared cache manager that reads a serialized cache configuration from a file in
 * the app's external files directory, or builds default settings and writes them there when the
 * file cannot be read. The settled configuration is handed to a common controller, and that
 * controller's media cache check is then started on a background task. Callers reach the
 * controller through getController, and updateConfigFile serializes a configuration object back to
 * the same file.
 */
package com.dalveren.sz.mediasdk.mediautils.cache;

import android.content.Context;
import android.util.Log;

import bolts.Task;

import com.dalveren.sz.mediasdk.mediautils.cache.config.SSZMediaCacheBusinessConfig;
import com.dalveren.sz.mediasdk.mediautils.cache.config.SSZMediaCacheConfig;
import com.dalveren.sz.mediasdk.mediautils.cache.config.SSZMediaCachePublicConfig;
import com.dalveren.sz.mediasdk.mediautils.cache.controller.SSZMediaCacheCommonController;
import com.dalveren.sz.mediasdk.mediautils.cache.io.FileCacheHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class SSZMediaCacheManager {
  private static final String TAG = "SSZMediaCacheManager";

  /**
   * Volatile so that threads passing the unlocked null check in getInstance see a fully
   * constructed manager.
   */
  private volatile static SSZMediaCacheManager sInstance = null;
  private Context context;
  private SSZMediaCacheCommonController mController;

  private SSZMediaCacheConfig mConfigEntity;

  private SSZMediaCacheManager(Context context) {
    this.context = context;
    init();
  }


  /**
   * Only the first caller's context is kept, reduced to the application context; contexts passed
   * on later calls are ignored.
   */
  public static SSZMediaCacheManager getInstance(Context context) {
    if (sInstance == null) {
      synchronized (SSZMediaCacheManager.class) {
        if (sInstance == null) {
          sInstance = new SSZMediaCacheManager(context.getApplicationContext());
        }
      }
    }
    return sInstance;
  }

  private void init() {
    byte[] configBuffer = FileCacheHelper.get(context.getExternalFilesDir("ShopeeMedia").getAbsolutePath(), "cache_config");
    // A null read is treated as a missing file, so the defaults are also saved and later starts
    // read them back.
    if (configBuffer == null) {
      Log.d(TAG, "init: config文件不存在使用默认config");
      mConfigEntity = generateDefaultCacheConfig();
      updateConfigFile(mConfigEntity);
    } else {
      mConfigEntity = (SSZMediaCacheConfig) SSZMediaCacheUtil.toObject(configBuffer);
    }

    // Built only after mConfigEntity is set, because the background check below uses mController.
    mController = new SSZMediaCacheCommonController(context, mConfigEntity);

    // Check the media cache off the calling thread
    Task.callInBackground(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        mController.checkMediaCache();
        return true;
      }
    });
  }

  /**
   * Defaults are a cleanup threshold of 200, a cleanup factor of 0.5, a job clean cycle of 7 and
   * an empty business map.
   */
  private SSZMediaCacheConfig generateDefaultCacheConfig() {
    SSZMediaCacheConfig configEntity = new SSZMediaCacheConfig();
    SSZMediaCachePublicConfig publicConfig = new SSZMediaCachePublicConfig();
    publicConfig.setCacheCleanupThreshold(200f);
    publicConfig.setCleanupFactor(0.5f);
    SSZMediaCacheBusinessConfig businessConfig = new SSZMediaCacheBusinessConfig();
    businessConfig.setJobCleanCycle(7);
    businessConfig.setBusinessMap(new HashMap<>());
    configEntity.setPublicConfig(publicConfig);
    configEntity.setBusinessConfig(businessConfig);
    return configEntity;
  }

  public SSZMediaCacheCommonController getController() {
    return mController;
  }

  public void release() {
  }

  public void updateConfigFile(SSZMediaCacheConfig configEntity) {
    File file = new File(context.getExternalFilesDir("ShopeeMedia").getAbsolutePath(), "cache_config");
    // Parent directories must exist before createNewFile; if creation fails, the error is only
    // printed and the write below still runs.
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    FileCacheHelper.put(
            SSZMediaCacheUtil.toByteArray(configEntity),
            context.getExternalFilesDir("ShopeeMedia").getAbsolutePath(),
            "cache_config");
  }
}
