/*
 * Turns a Glide model into the http(s) url the image monitor tracks it under: a String, URL,
 * Uri or GlideUrl with an http or https scheme gives its url text, anything else gives null.
 */
package com.dalveren.luban.module.image.business.glide;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

public final class GlideUrlUtils {

  private GlideUrlUtils() {
  }

  @Nullable
  public static String getValidUrl(@Nullable Object model) {
    String url;
    if (model instanceof String) {
      url = (String) model;
    } else if (model instanceof GlideUrl) {
      url = ((GlideUrl) model).toStringUrl();
    } else if (model instanceof URL || model instanceof Uri) {
      url = model.toString();
    } else {
      return null;
    }
    String lower = url.toLowerCase();
    if (lower.startsWith("http://") || lower.startsWith("https://")) {
      return url;
    }
    return null;
  }
}
