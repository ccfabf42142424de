/*
 * Builds a photo request fluently and launches BridgeActivity with it. Each option setter first
 * calls ensureParam, so the PhotoParam is created lazily on the first one. start then sends it as
 * the "key_photo_param" extra through the PhotoSource with the param's request code. The outcome
 * returns as an activity result for PhotoBridge.handleActivityResult.
 */
package com.dalveren.photo.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;

import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.camera.activity.AbsCameraViewActivity;
import com.dalveren.photo.camera.iview.CropCallback;
import com.dalveren.photo.source.PhotoSource;

public class PhotoRequest {

  public static final String TAG = "b";

  /**
   * Null until a setter runs; doRequestPhoto then falls back to PhotoParam.DEFAULT_PARAM.
   */
  public PhotoParam photoParam;
  public PhotoSource source;

  public PhotoRequest(PhotoSource source) {
    this.source = source;
  }

  public PhotoRequest setAutoCompress(boolean autoCompress) {
    ensureParam();
    photoParam.setAutoCompress(autoCompress);
    return this;
  }

  public PhotoRequest setTakePhotoOperation() {
    setOperation(PhotoParam.OPERATION_TAKE_PHOTO);
    return this;
  }

  /**
   * A null class leaves any earlier page name in place; only the class name string is stored, so
   * it travels in the parcel as text.
   */
  public PhotoRequest setCapturePage(Class<? extends AbsCameraViewActivity> capturePage) {
    ensureParam();
    if (capturePage != null) {
      String className = capturePage.getName();
      photoParam.setCapturePageClazz(className);
    }
    return this;
  }

  /**
   * set capture type, {@link PhotoParam#CAPTURE_SYSTEM} or {@link PhotoParam#CAPTURE_CUSTOM}
   */
  public PhotoRequest setCaptureType(@IntRange(from = 0, to = 1) int captureType) {
    ensureParam();
    photoParam.setCaptureType(captureType);
    return this;
  }

  /**
   * Keeps an existing param so options set by earlier calls survive.
   */
  public final void ensureParam() {
    if (photoParam == null) {
      photoParam = new PhotoParam();
    }
  }

  public final void doRequestPhoto() {
    PhotoParam param = photoParam;
    if (param == null) {
      param = PhotoParam.DEFAULT_PARAM;
    }
    Context packageContext = source.getContext();
    // With no context nothing is launched and no result will arrive; only an error is logged.
    if (packageContext == null) {
      PhotoViewManager.getLogger().e(TAG, "doRequestPhoto packageContext is null!!!");
      return;
    }
    PhotoViewManager.getLogger().d(TAG, "params: " + param.toString());
    //start
    Intent intent = new Intent(packageContext, BridgeActivity.class);
    intent.putExtra("key_photo_param", param);
    // When no request code was set this passes -1.
    source.startForResult(intent, param.getRequestCode());
  }

  public PhotoRequest setRequestCode(int requestCode) {
    ensureParam();
    photoParam.setRequestCode(requestCode);
    return this;
  }

  /**
   * set camera view type
   */
  public PhotoRequest setCameraViewType(int cameraViewType) {
    ensureParam();
    photoParam.setCameraViewType(cameraViewType);
    return this;
  }

  /**
   * 设置最大宽高
   */
  public PhotoRequest setMaxPixel(int maxPixel) {
    ensureParam();
    // Zero or less means no limit once BridgeActivity applies the compression config.
    photoParam.maxPixel = maxPixel;
    return this;
  }

  /**
   * 限制最大压缩后文件大小
   */
  public PhotoRequest setMaxFileSize(int maxFileSize) {
    ensureParam();
    photoParam.maxFileSize = maxFileSize;
    return this;
  }

  public PhotoRequest setOperation(int operationId) {
    ensureParam();
    photoParam.operation = operationId;
    return this;
  }

  /**
   * 相机view 监听
   */
  public PhotoRequest setCameraViewListener(CropCallback cropCallback) {
    // Stored on the PhotoViewManager singleton rather than in the param, so it applies to every
    // request and is not carried in the intent.
    PhotoViewManager.getInstance().setReporterListener(cropCallback);
    return this;
  }

  public PhotoRequest setTextResourceId(int resourceId) {
    ensureParam();
    photoParam.setTextResourceId(resourceId);
    return this;
  }

  /**
   * whether to show a dialog while compressing
   */
  public PhotoRequest setShowCompressDialog(boolean show) {
    ensureParam();
    photoParam.setShowCompressDialog(show);
    return this;
  }

  /**
   * 执行拍照与选取图片
   */
  public void start() {
    PhotoViewManager.getLogger().d(TAG, "start take photo or choose pic");
    doRequestPhoto();
  }
}
