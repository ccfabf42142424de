/*
 * Pairs a PhotoResult with the request code it answers, so one PhotoResultCallback can tell
 * several requests apart; PhotoBridge.handleActivityResult creates it.
 */
package com.dalveren.photo.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * for dynamic request result notify
 *
 */
public class PhotoResultWrapper implements Parcelable {

  public PhotoResult result;
  public int requestCode;

  public PhotoResultWrapper(PhotoResult result, int requestCode) {
    this.result = result;
    this.requestCode = requestCode;
  }

  public PhotoResult getResult() {
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The nested result is written as a Parcelable and read back with PhotoResult's class loader,
    // and the int follows it.
    dest.writeParcelable(this.result, flags);
    dest.writeInt(this.requestCode);
  }

  public PhotoResultWrapper(Parcel in) {
    this.result = in.readParcelable(PhotoResult.class.getClassLoader());
    this.requestCode = in.readInt();
  }

  public static final Creator<PhotoResultWrapper> CREATOR = new Creator<PhotoResultWrapper>() {
    @Override public PhotoResultWrapper createFromParcel(Parcel source) {
      return new PhotoResultWrapper(source);
    }

    @Override public PhotoResultWrapper[] newArray(int size) {
      return new PhotoResultWrapper[size];
    }
  };

  /**
   * Leaves result null and requestCode 0, so getResult returns null for an instance made this way.
   */
  public PhotoResultWrapper() {
  }
}
