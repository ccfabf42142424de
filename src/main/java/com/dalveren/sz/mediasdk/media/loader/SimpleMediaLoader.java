/*
 * Configures the base loader with a single CursorLoader over MEDIA_URI and reports a limit of 1000
 * from getLimit.
 */
package com.dalveren.sz.mediasdk.media.loader;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

/**
 * {@link MediaLoaderBase} 的子类，用于查询图片媒体
 */
public class SimpleMediaLoader extends MediaLoaderBase {
  public SimpleMediaLoader(
      FragmentActivity activity,
      int type,
      boolean includeGifs,
      long minDuration,
      long maxDuration) {
    super(activity, type, includeGifs, minDuration, maxDuration);
  }

  @Override
  public int getLimit() {
    return 1000;
  }

  @Override
  public CursorLoader createLoader() {
      // Same filter as the first query in AllMediaLoader: getSelectionArgs(1), non-zero size, GIFs
      // excluded unless includeGifs, newest _id first. Unlike that query, it adds no limit query
      // parameter to the URI.
      String[] selectionArgs = getSelectionArgs(1);
      String selection = includeGifs ? "media_type=? AND _size>0" : "media_type=? AND _size>0 AND mime_type!='image/gif'";
    return new CursorLoader(activity, MEDIA_URI, PROJECTION, selection, selectionArgs, "_id DESC");
  }
}
