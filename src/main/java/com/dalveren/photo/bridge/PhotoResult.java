/*
 * Describes the outcome of one request as a photo path, a status code and a message, parcelled
 * into the result intent by BridgeActivity under "key_photo_result". Fields are written and read
 * in the same order.
 */
package com.dalveren.photo.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照结果返回
 *
 */

public class PhotoResult implements Parcelable {

  /**
   * 拍照成功
   */
  public static final int SUCCESS = 1;
  /**
   * 拍照失败
   */
  public static final int FAIL = 2;
  /**
   * 用户取消
   */
  public static final int CANCEL = 3;
  /**
   * Sent when BridgeActivity finds no PhotoParam in its intent.
   */
  public static final int PARAM_ERROR = 4;

  /**
   * Shared instances; PhotoBridge also substitutes CANCEL_RESULT when a result intent carries no
   * result.
   */
  public static final PhotoResult CANCEL_RESULT = new PhotoResult(null, CANCEL, "user cancel");
  public static final PhotoResult PARAM_ERROR_RESULT = new PhotoResult(null, PARAM_ERROR, "param error");

  /**
   * 拍好的照片路径
   */
  public String photoPath;
  /**
   * 对应错误码
   */
  public int code;
  /**
   * 对应错误信息
   */
  public String msg;

  /**
   * Among the results BridgeActivity builds, only SUCCESS ones set a path; failure, cancel and
   * param error results pass null.
   */
  public PhotoResult(String photoPath, int code, String msg) {
    this.photoPath = photoPath;
    this.code = code;
    this.msg = msg;
  }

  @Override public String toString() {
    return "PhotoResult{"
        + "photoPath='"
        + photoPath
        + '\''
        + ", code="
        + code
        + ", msg='"
        + msg
        + '\''
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dst, int flags) {
    dst.writeString(this.photoPath);
    dst.writeInt(this.code);
    dst.writeString(this.msg);
  }

  public PhotoResult(Parcel src) {
    this.photoPath = src.readString();
    this.code = src.readInt();
    this.msg = src.readString();
  }

  public static final Parcelable.Creator<PhotoResult> CREATOR = new Parcelable.Creator<PhotoResult>() {
    @Override public PhotoResult createFromParcel(Parcel source) {
      return new PhotoResult(source);
    }

    @Override public PhotoResult[] newArray(int size) {
      return new PhotoResult[size];
    }
  };
}
