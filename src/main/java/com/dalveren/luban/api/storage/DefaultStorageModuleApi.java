/*
 * Implements StorageModuleApi for when no storage module is deployed: nothing is collected and
 * paths are left as given, but folder sizes are still measured, the listener is kept, and the
 * cache directory is the one the module would use.
 */
package com.dalveren.luban.api.storage;

import com.dalveren.luban.api.storage.data.StorageInfoListener;
import com.dalveren.luban.base.filecache.service.FileCacheDir;
import com.dalveren.luban.base.filecache.service.FileCacheService;
import com.dalveren.luban.base.filecache.strategy.CacheStrategy;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DefaultStorageModuleApi implements StorageModuleApi {
  private final Lock lock = new ReentrantLock();
  private volatile StorageInfoListener listener;

  @Override
  public void addHttpCacheDirs(List<? extends File> list) {

  }

  @Override
  public void forceCollect() {

  }

  /** Total size in bytes of the files under path, 0 when it does not exist. */
  @Override
  public long getFolderDiskSize(String path) {
    return sizeOf(new File(path));
  }

  private static long sizeOf(File file) {
    if (file.isFile()) {
      return file.length();
    }
    File[] children = file.listFiles();
    long size = 0L;
    if (children != null) {
      for (File child : children) {
        size += sizeOf(child);
      }
    }
    return size;
  }

  @Override
  public StorageCacheListener getGlideMemoryCacheListener() {
    return null;
  }

  @Override
  public String trimPath(String str) {
    return str;
  }

  @Override
  public StorageInfoListener getListener() {
    return listener;
  }

  @Override
  public FileCacheDir cacheDir() {
    return FileCacheService.INSTANCE.getDir("storage", true, CacheStrategy.Companion.defaultStrategy());
  }

  @Override
  public Lock fileLock() {
    return lock;
  }

  @Override
  public void setListener(StorageInfoListener storageInfoListener) {
    listener = storageInfoListener;
  }
}
