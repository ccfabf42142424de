package com.dalveren.photo.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.dalveren.photo.source.ActivitySource;
import com.dalveren.photo.source.ContextSource;
import com.dalveren.photo.source.PhotoSource;

/**
 * Photo 请求工具类
 *
 */
public class PhotoBridge {

  /**
   * @param context 上下文参数
   * @return 拍照请求
   */
  public static PhotoRequest newRequest(Context context) {
    PhotoSource source = resolveSource(context);
    PhotoRequest request = new PhotoRequest(source);
    request.setTakePhotoOperation();
    return request;
  }

  /**
   * Activity is itself a ContextWrapper, so it is tested first. Wrappers are unwrapped until an
   * Activity or a plain context is found.
   */
  public static PhotoSource resolveSource(Context context) {
    if (context instanceof Activity) {
      return new ActivitySource((Activity) context);
    } else if (context instanceof ContextWrapper) {
      return resolveSource(((ContextWrapper) context).getBaseContext());
    } else {
      return new ContextSource(context);
    }
  }

  /**
   * call this function in onActivityResult() to handle photo result
   *
   * @param requestCode same as PhotoParam requestCode
   * @param resultCode  result code
   * @param data        return data
   * @param callback    callback function
   * @return true if resultCode is {@link android.app.Activity#RESULT_OK} and data and callback
   * are not null, otherwise false
   */
  public static boolean handleActivityResult(int requestCode, int resultCode, Intent data,
                                             PhotoResultCallback callback) {
    // BridgeActivity sends RESULT_OK for cancel and failure too, so read PhotoResult.code for the
    // outcome.
    if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
      PhotoResult result = data.getParcelableExtra("key_photo_result");
      // A missing result extra is treated as a user cancel, and true is still returned.
      if (result == null) {
        result = PhotoResult.CANCEL_RESULT;
      }
      callback.onResult(new PhotoResultWrapper(result, requestCode));
      return true;
    }
    return false;
  }
}
