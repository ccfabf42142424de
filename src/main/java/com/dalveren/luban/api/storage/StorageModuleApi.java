/*
 * Contract for a storage module that measures folder disk size, tracks HTTP cache dirs, forces
 * collection and passes results to a StorageInfoListener that callers can set.
 */
package com.dalveren.luban.api.storage;

import androidx.annotation.WorkerThread;

import com.dalveren.luban.api.storage.data.StorageInfoListener;
import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;

public interface StorageModuleApi {

  void addHttpCacheDirs(List<? extends File> list);

  void forceCollect();

  /**
   * The annotation limits callers to a worker thread, and lint flags calls made from the main
   * thread.
   */
  @WorkerThread
  long getFolderDiskSize(String path);

  StorageCacheListener getGlideMemoryCacheListener();

  String trimPath(String str);

  StorageInfoListener getListener();

  FileCacheDir cacheDir();

  Lock fileLock();

  void setListener(StorageInfoListener storageInfoListener);

}
