/*
 * Carries every option of one photo request from PhotoRequest to BridgeActivity as an intent
 * extra. Setters return this for chaining, and PhotoRequest also writes some public fields
 * directly. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, so a new field has to be added to both at matching positions.
 */
package com.dalveren.photo.bridge;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 拍照参数模型
 *
 */

public class PhotoParam implements Parcelable {

  public static final int OPERATION_TAKE_PHOTO = 0;
  public static final int OPERATION_CHOOSE_PHOTO = 1;
  public static final String OPERATION_TYPE = "operation_type";
  public static final String PHOTO_PATH = "photo_path";
  /**
   * One shared instance used by PhotoRequest when no setter was called; its fields are public, so
   * changing it changes every later default request.
   */
  public static final PhotoParam DEFAULT_PARAM = new PhotoParam(OPERATION_TAKE_PHOTO, null);
  public static final int CAPTURE_SYSTEM = 0;
  public static final int CAPTURE_CUSTOM = 1;
  public static final int NO_NEED_CROP = 0;
  public static final int NEED_CROP = 1;
  /**
   * Set at construction or restored from the parcel, and only shown in toString.
   */
  private final long timeStamp;
  /**
   * Stays -1 when setRequestCode is never called, and that value is passed to startForResult.
   */
  private int requestCode = -1;

  public int operation;
  /**
   * 图片保存路径，完整路径包括文件名
   */
  public String photoPath;
  /**
   * 最大输出像素边长限制
   */
  public int maxPixel;
  /**
   * 最大压缩输出文件字节限制
   */
  public int maxFileSize;
  /**
   * Expected to be CAPTURE_SYSTEM or CAPTURE_CUSTOM, as the setter's IntRange annotation states;
   * nothing here rejects other values.
   */
  public int captureType;
  public int cameraViewType;
  /**
   * is output photo need crop
   */
  public int needCrop = NO_NEED_CROP;
  /**
   * if need crop, crop rect define
   */
  public Rect cropRect;
  /**
   * set custom capture text in bottom position
   */
  public int textResourceId;

  /**
   * set custom capture text in up position
   */
  public int upperTextResourceId;
  /**
   * set custom capture page class name
   */
  @Nullable
  public String capturePageClazz;

  /**
   * default open auto compress
   */
  public boolean autoCompress = true;
  /**
   * whether to show a loading dialog while compressing
   */
  public boolean showCompressDialog = true;

  /**
   * Leaves operation at 0, which equals OPERATION_TAKE_PHOTO, and photoPath null, so
   * BridgeActivity generates its own save path.
   */
  public PhotoParam() {
    this.timeStamp = System.currentTimeMillis();
  }

  public PhotoParam(int operation, String photoPath) {
    this.timeStamp = System.currentTimeMillis();
    this.operation = operation;
    this.photoPath = photoPath;
  }

  /**
   * IntRange only guides lint checks; out-of-range values are stored unchanged.
   */
  public PhotoParam setCaptureType(@IntRange(from = 0, to = 1) int captureType) {
    this.captureType = captureType;
    return this;
  }

  public PhotoParam setShowCompressDialog(boolean needCompressDialog) {
    this.showCompressDialog = needCompressDialog;
    return this;
  }

  public PhotoParam setAutoCompress(boolean autoCompress) {
    this.autoCompress = autoCompress;
    return this;
  }

  public PhotoParam setCapturePageClazz(String capturePageClazz) {
    this.capturePageClazz = capturePageClazz;
    return this;
  }

  public PhotoParam setCameraViewType(int cameraViewType) {
    this.cameraViewType = cameraViewType;
    return this;
  }

  public PhotoParam setRequestCode(int requestCode) {
    this.requestCode = requestCode;
    return this;
  }

  public void setTextResourceId(int textResourceId) {
    this.textResourceId = textResourceId;
  }

  public int getRequestCode() {
    return requestCode;
  }

  /**
   * Lists every field except textResourceId and upperTextResourceId; PhotoRequest.doRequestPhoto
   * logs it before launching.
   */
  @NonNull @Override public String toString() {
    return "timeStamp: "
        + timeStamp
        + " requestCode: "
        + requestCode
        + " operation: "
        + operation
        + " photoPath: "
        + photoPath
        + " maxEdge: "
        + maxPixel
        + " maxSize: "
        + maxFileSize
        + " captureType: "
        + captureType
        + " capturePage: "
        + capturePageClazz
        + " cameraViewType: "
        + cameraViewType
        + " needCrop: "
        + needCrop
        + " cropRect: "
        + cropRect
        + " autoCompress: "
        + autoCompress
        + " needCompressDialogShow: "
        + showCompressDialog;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Booleans are written as one byte each, 1 for true and 0 for false; cropRect may be null, which
   * writeParcelable records so the reader gets null back.
   */
  @Override public void writeToParcel(Parcel dst, int paramsFlags) {
    dst.writeLong(this.timeStamp);
    dst.writeInt(this.operation);
    dst.writeString(this.photoPath);
    dst.writeInt(this.maxPixel);
    dst.writeInt(this.maxFileSize);
    dst.writeInt(this.requestCode);
    dst.writeInt(this.captureType);
    dst.writeInt(this.cameraViewType);
    dst.writeInt(this.needCrop);
    dst.writeParcelable(this.cropRect, paramsFlags);
    dst.writeInt(this.textResourceId);
    dst.writeInt(this.upperTextResourceId);
    dst.writeString(this.capturePageClazz);
    dst.writeByte((byte) (this.autoCompress ? 1 : 0));
    dst.writeByte((byte) (this.showCompressDialog ? 1 : 0));
  }

  /**
   * Read order mirrors writeToParcel field by field; a mismatch would shift every later value.
   */
  public PhotoParam(Parcel src) {
    this.timeStamp = src.readLong();
    this.operation = src.readInt();
    this.photoPath = src.readString();
    this.maxPixel = src.readInt();
    this.maxFileSize = src.readInt();
    this.requestCode = src.readInt();
    this.captureType = src.readInt();
    this.cameraViewType = src.readInt();
    this.needCrop = src.readInt();
    // Rect's class loader is passed so the framework type can be found when unparcelling.
    this.cropRect = src.readParcelable(Rect.class.getClassLoader());
    this.textResourceId = src.readInt();
    this.upperTextResourceId = src.readInt();
    this.capturePageClazz = src.readString();
    this.autoCompress = src.readByte() != 0;
    this.showCompressDialog = src.readByte() != 0;
  }

  /**
   * Required by Parcelable; used when BridgeActivity calls getParcelableExtra.
   */
  public static final Creator<PhotoParam> CREATOR = new Creator<PhotoParam>() {
    @Override public PhotoParam createFromParcel(Parcel source) {
      return new PhotoParam(source);
    }

    @Override public PhotoParam[] newArray(int size) {
      return new PhotoParam[size];
    }
  };
}
