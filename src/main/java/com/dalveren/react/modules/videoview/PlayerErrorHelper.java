/*
 * Turns an ExoPlayer playback error into a message string for the React side, reading it from the
 * exception that matches the error's type. Null input or an unhandled type gives null.
 */
package com.dalveren.react.modules.videoview;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

public abstract class PlayerErrorHelper {
  @Nullable
  public static String getErrorMessage(@Nullable ExoPlaybackException exoError) {
    if (exoError == null) {
      return null;
    }
    switch (exoError.type) {
      case ExoPlaybackException.TYPE_RENDERER:
        return exoError.getRendererException().getMessage();
      case ExoPlaybackException.TYPE_SOURCE:
        return exoError.getSourceException().getMessage();
      case ExoPlaybackException.TYPE_REMOTE:
        // Remote errors are read from the playback exception's own message rather than a wrapped
        // exception.
        return exoError.getMessage();
      case ExoPlaybackException.TYPE_UNEXPECTED:
        return exoError.getUnexpectedException().getMessage();
    }
    return null;
  }
}
