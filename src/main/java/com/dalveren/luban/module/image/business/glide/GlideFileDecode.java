/*
 * Hook called with the data about to be decoded and the Glide request options. When the options
 * carry a url and the data is a File, it decodes only the file's bounds to read its original size
 * and mime type. It reports these to GlideImageReporter under the url as stored, without
 * GlideUtils.getValidUrl.
 */
package com.dalveren.luban.module.image.business.glide;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bumptech.glide.load.Options;
import com.dalveren.luban.api.image.ImageModuleApi;
import com.dalveren.luban.base.logger.LLog;

import java.io.File;

public class GlideFileDecode {

  @Keep
  public static void loadStart(Object data, Options options) {
    // Declared before the try so the catch block can also use it.
    String TAG = "GlideFileDecode";
    LLog.INSTANCE.d(TAG, "loadStart, data: " + data);
    try {
      String uri = options.get(ImageModuleApi.GLIDE_URL);
      if (TextUtils.isEmpty(uri)) {
        LLog.INSTANCE.d(TAG, "loadStart, url is null or empty");
        return;
      }
      if (!(data instanceof File)) {
        LLog.INSTANCE.d(TAG, "loadStart, data is not a file instance");
        return;
      }
      // Decode only the bounds to read the original size and mime type
      BitmapFactory.Options options1 = new BitmapFactory.Options();
      // With inJustDecodeBounds set, decodeFile allocates no bitmap and only fills the out fields.
      // If the file can't be decoded, width and height stay -1 and the mime type stays null, and
      // those values are still reported.
      options1.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(((File) data).getAbsolutePath(), options1);
      int height = options1.outHeight;
      int width = options1.outWidth;
      String mineType = options1.outMimeType;
      GlideImageReporter.INSTANCE.onImageSizeParsed(uri, width, height, mineType);
    } catch (Throwable t) {
      LLog.INSTANCE.e(TAG, "err: " + t.getMessage());
    }
  }
}
