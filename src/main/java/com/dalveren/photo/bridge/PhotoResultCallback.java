package com.dalveren.photo.bridge;

/**
 * 拍照结果监听
 *
 */

public interface PhotoResultCallback {

  /**
   * @param data 拍照结果数据
   */
  void onResult(PhotoResultWrapper data);
}
