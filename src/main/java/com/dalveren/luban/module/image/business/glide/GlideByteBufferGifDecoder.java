/*
 * Hook called with a GIF's raw ByteBuffer and the Glide request options. It reads the url stored
 * in the options and normalises it through GlideUtils.getValidUrl. It then parses the GIF header
 * for width and height and reports them with the mime type image/gif to GlideImageReporter. Each
 * missing piece ends the call early with a log line, and every exception is swallowed.
 */
package com.dalveren.luban.module.image.business.glide;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.Options;
import com.dalveren.luban.api.image.ImageModuleApi;
import com.dalveren.luban.base.logger.LLog;

import java.nio.ByteBuffer;

@Keep
public class GlideByteBufferGifDecoder {

  private static final String TAG = "GlideByteBufferGifDecod";

  @Keep
  public static void gifDecoderDecodeStart(Object source, Options options) {
    LLog.INSTANCE.d(TAG, "gifDecoderDecodeStart, options: " + options);
    try {
      // GLIDE_URL is only present when GlideRequestBuilder stored a String model in the options;
      // otherwise this is empty and the hook returns.
      String uri = options.get(ImageModuleApi.GLIDE_URL);
      if (TextUtils.isEmpty(uri)) {
        LLog.INSTANCE.d(TAG, "decodeStart, url is null or empty");
        return;
      }
      String realUri = GlideUtils.getValidUrl(uri);
      if (realUri == null) {
        LLog.INSTANCE.e(TAG, "decodeStart, not valid url");
        return;
      }
      // Other source types cannot be handed to GifHeaderParser, so they are skipped rather than
      // converted.
      if (!(source instanceof ByteBuffer)) {
        LLog.INSTANCE.e(TAG, "decodeStart, source " + source + "is not ByteBuffer");
        return;
      }
      GifHeaderParser parser = new GifHeaderParser();
      parser.setData((ByteBuffer) source);
      // Only the width and height of the parsed header are used; the rest of the GifHeader is
      // ignored.
      GifHeader header = parser.parseHeader();
      int width = header.getWidth();
      int height = header.getHeight();
      String mineType = "image/gif";
      GlideImageReporter.INSTANCE.onImageSizeParsed(realUri, width, height, mineType);
    } catch (Throwable throwable) {
      LLog.INSTANCE.e(TAG, "err: " + throwable.getMessage());
    }
  }
}
