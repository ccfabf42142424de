/*
 * Snapshot of one storage file (name, file size, actual size and entry count), exposed read-only
 * through getters, formatted as text by describe, and passed across processes as a Parcelable.
 */
package com.dalveren.mskv.inspect;

import android.os.Parcel;
import android.os.Parcelable;

public class FileDesc implements Parcelable {
  private String fileName;
  private long fileSize;
  private long actualSize;
  private long count;

  public FileDesc(String fileName, long fileSize, long actualSize, long count) {
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.actualSize = actualSize;
    this.count = count;
  }

  public long getActualSize() {
    return actualSize;
  }

  public long getCount() {
    return count;
  }

  public String getFileName() {
    return fileName;
  }

  public long getFileSize() {
    return fileSize;
  }

  /**
   * Produces, for example, {fileName='a', fileSize=10, actualSize=4, count=2}; FileInspector
   * stores this text per file.
   */
  public String describe() {
    return "{"
        + "fileName='"
        + this.fileName
        + '\''
        + ", "
        + "fileSize="
        + this.fileSize
        + ", "
        + "actualSize="
        + this.actualSize
        + ", "
        + "count="
        + this.count
        + "}";
  }

  /**
   * Reads fields in the exact order writeToParcel writes them: a string, then fileSize, actualSize
   * and count. Changing one side alone corrupts the unparcelled values.
   */
  public FileDesc(Parcel in) {
    this.fileName = in.readString();
    this.fileSize = in.readLong();
    this.actualSize = in.readLong();
    this.count = in.readLong();
  }

  public static final Parcelable.Creator<FileDesc> CREATOR =
      new Parcelable.Creator<FileDesc>() {
        @Override
        public FileDesc createFromParcel(Parcel source) {
          return new FileDesc(source);
        }

        @Override
        public FileDesc[] newArray(int size) {
          return new FileDesc[size];
        }
      };

  /**
   * Zero because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.fileName);
    dest.writeLong(this.fileSize);
    dest.writeLong(this.actualSize);
    dest.writeLong(this.count);
  }
}
