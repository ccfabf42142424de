package com.dalveren.sz.sspplayer.thumbnail;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.sspeditor.SSPEditorClip;

/**
 * Hears the frames of one thumbnail request, on the manager's worker thread: each frame (time in
 * milliseconds and its index among the requested times), failures, then finish, or cancel when
 * the request was dropped first.
 */
public interface ThumbnailListener {
    void onThumbSuccess(long timeMs, int index, @Nullable SSPEditorClip clip, Bitmap bitmap);

    default void onThumbFailed(long timeMs, int index, int errorCode, @NonNull String errorMsg) {
    }

    void onThumbFinish();

    default void onThumbCancel() {
    }
}
