/*
 * Singleton FileDescProvider that reads a storage's name, size, entry count and actual size into a
 * FileDesc. It saves the describe() text in a dedicated store keyed by file name, so each inspect
 * overwrites that file's previous record. init must supply a context first, or inspect throws.
 */
package com.dalveren.mskv.inspect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.mskv.storage.Storage;
import com.dalveren.mskv.storage.mmkv.MmkvStorage;

public class FileInspector implements FileDescProvider {

  public Context context;
  public MmkvStorage descStore;

  private FileInspector() {}

  public static class SingletonHolder {
    public static final FileInspector INSTANCE = new FileInspector();

    public static FileInspector getInstance() {
      return INSTANCE;
    }
  }

  public static FileInspector getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * Returns this so init can be chained.
   */
  public FileInspector init(@NonNull Context context) {
    this.context = context;
    return this;
  }

  public final void checkInitialized() {
    if (context == null) {
      throw new RuntimeException("MSKV has not been initialized");
    }
  }

  @Override
  public FileDesc inspect(@NonNull Storage storage) {
    checkInitialized();

    String fileName = storage.getFileName();
    long fileSize = storage.getSize();
    long count = storage.getCount();
    long actualSize = storage.getActualSize();
    FileDesc fd = new FileDesc(fileName, fileSize, actualSize, count);
    saveDesc(fd);
    return fd;
  }

  public final void saveDesc(@NonNull FileDesc fd) {
    checkInitialized();
    // The description store is opened lazily on the first save and reused afterwards.
    if (this.descStore == null) {
      this.descStore = new MmkvStorage(context, "kv_desc", 2);
    }
    this.descStore.put(fd.getFileName(), fd.describe());
  }
}
