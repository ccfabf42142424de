/*
 * Singleton entry point for the key-value storage layer. init must run first: it keeps the
 * application context and initializes MskvCore and FileInspector, and every open or migrate call
 * checks that context and throws otherwise. openStorage opens an MMKV-backed storage, has the
 * inspector record its description, and notifies the listener when the file grows past the
 * threshold. Migrations are delegated to Migrator.
 */
package com.dalveren.mskv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.baseconfig.BaseConfig;
import com.dalveren.mskv.inspect.FileDesc;
import com.dalveren.mskv.inspect.FileDescProvider;
import com.dalveren.mskv.inspect.FileInspector;
import com.dalveren.mskv.inspect.SizeChangeListener;
import com.dalveren.mskv.migrate.Migrator;
import com.dalveren.mskv.storage.Storage;
import com.dalveren.mskv.storage.mmkv.MmkvStorage;
import com.tencent.mmkv.MMKV;

import java.util.Map;

public class MskvManager {

  public Context context;

  public FileDescProvider inspector;

  public BaseConfig config;

  public volatile boolean initialized = false;
  /**
   * Null disables size notifications; this field and listener are volatile, so values set on one
   * thread are seen by openStorage on another.
   */
  public volatile Long sizeThreshold = null;
  public volatile SizeChangeListener listener;

  private MskvManager() {}

  public static class SingletonHolder {
    public static final MskvManager INSTANCE = new MskvManager();

    public static MskvManager getInstance() {
      return INSTANCE;
    }
  }

  public static MskvManager getInstance() {
    return SingletonHolder.getInstance();
  }

  public synchronized boolean isInitialized() {
    return this.initialized;
  }

  public void init(@NonNull Context context) {
    this.context = context.getApplicationContext();

    MskvCore.getInstance().init(this.context);

    FileInspector ins = FileInspector.getInstance();
    ins.init(this.context);
    this.inspector = ins;
  }

  public final void checkInitialized() {
    if (context == null) {
      throw new RuntimeException("MSKV has not been initialized");
    }
  }

  public Storage openStorage(@NonNull String fileName, int mode) {
    checkInitialized();
    MmkvStorage ret = new MmkvStorage(context, fileName, mode);

    FileDesc fd = this.inspector.inspect(ret);
    // The comparison is strictly greater: with a threshold of 1024, a 1024-byte file does not
    // notify and a 1025-byte file does. The listener runs on the thread that called openStorage.
    if (this.sizeThreshold != null
        && fd.getFileSize() > this.sizeThreshold.longValue()
        && this.listener != null) {
      this.listener.onSizeChanged(fd.getFileSize(), fd.getActualSize(), fd.getCount());
    }

    return ret;
  }

  public boolean migrateFrom(
      @NonNull MMKV from, Map<String, Class> columnMap, @NonNull String fileName, int mode) {
    checkInitialized();
    return Migrator.migrateFromMap(this.context, from, columnMap, fileName, mode);
  }

  public boolean migrateFile(@NonNull String fileFrom, String fileTo, int mode) {
    checkInitialized();
    return Migrator.migrateFromPreferences(context, fileFrom, fileTo, mode);
  }

  @Nullable
  public synchronized BaseConfig getConfig() {
    return this.config;
  }
}
