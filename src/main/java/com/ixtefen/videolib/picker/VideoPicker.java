package com.ixtefen.videolib.picker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixtefen.videolib.data.VideoAlbum;
import com.ixtefen.videolib.data.VideoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the device's videos from the media store, grouped into albums by bucket. */
public class VideoPicker {

  private static final String[] PROJECTION = {
      MediaStore.Video.Media.BUCKET_ID,
      MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
      MediaStore.Video.Media.DATA,
      MediaStore.Video.Media.DURATION
  };

  private final Context context;

  public VideoPicker(Context context) {
    this.context = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
  }

  /** The albums in the order of their newest video; each album's videos newest first. */
  public List<VideoAlbum> getAlbums() {
    Map<Long, VideoAlbum> albums = new LinkedHashMap<>();
    Cursor cursor = context.getContentResolver().query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
        MediaStore.Video.Media.DATE_ADDED + " DESC");
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          String path = cursor.getString(2);
          if (path == null) {
            continue;
          }
          long bucketId = cursor.getLong(0);
          VideoAlbum album = albums.get(bucketId);
          if (album == null) {
            album = new VideoAlbum(bucketId, cursor.getString(1));
            albums.put(bucketId, album);
          }
          album.getVideos().add(new VideoItem(path, cursor.getLong(3)));
        }
      } finally {
        cursor.close();
      }
    }
    return new ArrayList<>(albums.values());
  }
}
