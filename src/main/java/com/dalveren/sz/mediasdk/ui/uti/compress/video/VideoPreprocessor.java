/*
 * Prepares an edited video for compression, one request at a time. A Bolts background task takes a
 * one-permit semaphore and deletes any earlier compressed cover file. It then extracts a frame at
 * the trim start into a new `_original.jpg` and fills in missing duration, size and music length
 * on the edit entity. A continuation on the UI thread releases the semaphore and passes the video
 * and frame URIs to the callback. A failed extraction reports the original path with an empty
 * cover.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils.MediaInfo;
import com.dalveren.sz.mediasdk.ui.uti.FileSizeUtils;
import com.dalveren.sz.mediasdk.ui.uti.PictureFileUtils;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressCallback;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;
import com.dalveren.sz.mediasdk.ui.uti.MediaFileUtils;
import com.dalveren.sz.mediasdk.util.StorageUtils;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

public class VideoPreprocessor {
  public static class InstanceHolder {
    public static VideoPreprocessor instance = new VideoPreprocessor();

    public static VideoPreprocessor getInstance() {
      return InstanceHolder.instance;
    }
  }

  /**
   * One permit serializes preprocessing: it is taken in the background step and released only in
   * the UI continuation.
   */
  public static final Semaphore preprocessSemaphore = new Semaphore(1);

  public static Semaphore getPreprocessSemaphore() {
    return preprocessSemaphore;
  }

  public static VideoPreprocessor getInstance() {
    return InstanceHolder.getInstance();
  }

  public void preprocess(
      Context context,
      int taskId,
      MediaEditBottomBarEntity editEntity,
      final String workDir,
      CompressCallback callback) {
    Task.callInBackground(
            new Callable<Pair<String, String>>() {

              @Override
              public Pair<String, String> call() throws Exception {
                try {
                  // Blocks this background thread until the previous request's continuation has
                  // released the permit.
                  getPreprocessSemaphore().acquire();
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
                String originalCoverFolder =
                    StorageUtils.getOutputDir(
                        MediaSDKSupportLibrary.get().getApplicationContext(), workDir);
                // Target for the extracted frame; on success it is returned as the pair's second
                // value.
                String originalVideoPath =
                    new File(
                            originalCoverFolder,
                            UUID.randomUUID().toString().replace("-", "") + "_original.jpg")
                        .getPath();
                String originPath = editEntity.getPath();
                if (!TextUtils.isEmpty(editEntity.getCompressCoverPath())) {
                  File file = new File(PictureFileUtils.toFilePath(editEntity.getCompressCoverPath()));
                  if (file.exists()) {
                    file.delete();
                  }
                }
                String videoFile = Uri.parse(FileSizeUtils.toUriString(originPath)).getPath();
                // The frame is taken at the left trim time when trim params exist, otherwise at 0.
                long trimStart = 0;
                if (editEntity.getTrimmerEntity() != null
                    && editEntity.getTrimmerEntity().getTrimVideoParams() != null) {
                  trimStart = editEntity.getTrimmerEntity().getTrimVideoParams().getChooseLeftTime();
                }
                boolean result =
                    MediaFileUtils.extractFrame(
                        context, videoFile, originalVideoPath, workDir, trimStart);
                // Returning here skips the metadata fill below, so duration, size and music
                // duration stay as they were.
                if (!result) {
                  return new Pair<>(originPath, "");
                }
                // Media info is read only when at least one of these fields is not positive, and
                // only those fields are overwritten. For example, with duration 5000 and width 0
                // only the width is set.
                if (editEntity.getDuration() <= 0
                    || editEntity.getVideoWidth() <= 0
                    || editEntity.getVideoHeight() <= 0) {
                  MediaInfo mediaInfo =
                      MediaInfoUtils.getMediaInfo(PictureFileUtils.toFilePath(originPath));
                  if (editEntity.getDuration() <= 0) {
                    editEntity.setDuration(mediaInfo.duration);
                  } else {
                    editEntity.getDuration();
                  }
                  if (editEntity.getVideoWidth() <= 0) {
                    editEntity.setVideoWidth(mediaInfo.width);
                  } else {
                    editEntity.getVideoWidth();
                  }
                  if (editEntity.getVideoHeight() <= 0) {
                    editEntity.setVideoHeight(mediaInfo.height);
                  } else {
                    editEntity.getVideoHeight();
                  }
                }
                if (editEntity.getMusicInfo() != null
                    && editEntity.getMusicInfo().durationMs <= 0) {
                  // The music duration is cast to `int` before it is stored.
                  editEntity.getMusicInfo().durationMs =
                      (int)
                          MediaDurationUtils.getDuration(
                              editEntity.getMusicInfo().musicPath);
                }
                // Both values are converted to URI strings; the failure paths above return the raw
                // path instead.
                return new Pair<>(
                    FileSizeUtils.toUriString(originPath),
                    FileSizeUtils.toUriString(originalVideoPath));
              }
            })
        .continueWith(
            new Continuation<Pair<String, String>, Void>() {
              @Override
              public Void then(Task<Pair<String, String>> task) throws Exception {
                // The result is null when the background step threw, so the entity's path is
                // reported with no cover.
                Pair<String, String> result = task.getResult();
                if (result == null) {
                  result = new Pair<>(editEntity.getPath(), "");
                }
                // Released before the callback, so the next queued request can start its
                // background step.
                getPreprocessSemaphore().release();
                callback.onCompressResult(taskId, result.first, result.second);
                return null;
              }
            },
            Task.UI_THREAD_EXECUTOR);
  }
}
