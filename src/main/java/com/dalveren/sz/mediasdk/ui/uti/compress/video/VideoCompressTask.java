/*
 * Compresses one video through a transcoder, saves a cover image and reports both paths to a
 * callback on the main thread. `start()` stamps the time and calls `startCompression`. That method
 * runs on the compress thread pool, tries to take one of two permits shared by every task, and
 * calls `transcode`. The transcoder's listener saves the first frame as the cover. On completion
 * it frees the permit, then either builds the cover in the background and reports success, or goes
 * through `handleFailure`. `handleFailure` retries once, then reports null paths. `slotHeld`,
 * `coverPath` and `retryCount` carry state across the worker, listener and retry calls.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import bolts.Task;

import com.ixtefen.android.appkit.thread.MainThreadExecutor;
import com.dalveren.sz.mediasdk.SSZMediaCallBack;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.ui.uti.FileSizeUtils;
import com.dalveren.sz.mediasdk.ui.uti.VideoTranscoderFactory;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressCallback;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressThreadPool;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressVideoParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.ui.uti.MediaFileUtils;
import com.dalveren.sz.mediasdk.util.MediaLogger;
import com.dalveren.sz.mediasdk.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

// **GL下的视频压缩**
public class VideoCompressTask {
  public final Context context;
  public final int taskId;
  public final String sourcePath;
  public String videoPath;
  public String coverPath;
  public final CompressCallback callback;
  /**
   * Incremented only by `handleFailure`, so a task makes at most two attempts.
   */
  public int retryCount;
  public long startTime;

  /**
   * When true, a new attempt does nothing and a failure is not reported.
   */
  public boolean cancelled;

  public MediaEditBottomBarEntity editEntity;
  public MediaRenderEntity renderEntity;

  public boolean mute;
  /**
   * A value of 0 means unknown. `startCompression` reads the duration from the source file and
   * keeps it for later attempts.
   */
  public long durationMs;

  /**
   * Static, so every task shares these two permits; a slot taken is freed in onComplete or when
   * transcode throws.
   */
  public static final Semaphore concurrentSlots = new Semaphore(2);

  /** Whether this attempt got a slot; only a slot taken is given back. */
  public boolean slotHeld;

  /**
   * `trimStart` and `trimEnd` are passed to the transcoder as given.
   */
  public long trimStart;

  public long trimEnd;

  public CompressVideoParams compressParams;

  public static Semaphore getSemaphore() {
    return concurrentSlots;
  }

  public void setTrimStart(long trimStart) {
    this.trimStart = trimStart;
  }

  /**
   * Example: on the first failure `retryCount` goes from 0 to 1 and the task runs again. On the
   * second failure 1 is not below 1, so the callback gets null video and cover paths.
   */
  public final void handleFailure(String msg) {
    if (cancelled) {
      return;
    }
    // Retries once before reporting failure.
    if (retryCount < 1) {
      retryCount++;
      retry();
    } else {
      notifyResult(null, null);
    }
  }

  /**
   * Runs the callback inline when already on the main looper and otherwise posts it there. The
   * logged time counts from `startTime`, which is set once in `start`, so it spans every retry.
   */
  public final void notifyResult(String videoPath, String coverPath) {
    MediaLogger.log(
        "media_sdk",
        "压缩视频结束：" + videoPath + " , time=" + (System.currentTimeMillis() - startTime));
    if (Looper.myLooper() == Looper.getMainLooper()) {
      callback.onCompressResult(taskId, videoPath, coverPath);
    } else {
      MainThreadExecutor.getInstance().post(
              new Runnable() {
                @Override
                public void run() {
                  callback.onCompressResult(taskId, videoPath, coverPath);
                }
              });
    }
  }

  public VideoCompressTask(
      Context context,
      int taskId,
      String sourcePath,
      String videoPath,
      String workDir,
      boolean isMute,
      long durationMs,
      CompressCallback callback) {
    this.context = context;
    this.taskId = taskId;
    this.sourcePath = sourcePath;
    this.videoPath = videoPath;
    this.callback = callback;
    this.workDir = workDir;
    this.mute = isMute;
    this.durationMs = durationMs;
  }

  /**
   * Key for the job config lookups (encode, output and codec settings, media callback) and for the
   * output folder.
   */
  public String workDir = "";

  /**
   * Success or failure is reported through the listener's `onComplete`, while an exception thrown
   * by this call is handled in `startCompression`.
   */
  public final void transcode() throws IOException {
    VideoTranscoderFactory.create(context)
        .transcode(
            sourcePath,
            mute,
            JobConfigUtils.getEncodeSetting(workDir, 0),
            videoPath,
            JobConfigUtils.getOutputSetting(workDir),
            JobConfigUtils.getCodecSetting(workDir),
            trimStart,
            trimEnd,
            compressParams,
            renderEntity,
            editEntity,
            new TranscodeListener() {
              @Override
              public void onFirstFrame(Bitmap bitmap) {
                // On a failed save or an exception `coverPath` is set to empty, which makes
                // `generateCover` extract a frame itself. The media callback, if registered, is
                // told the outcome either way.
                SSZMediaCallBack mediaCallBack = JobConfigUtils.getMediaCallBack(workDir);
                boolean isSuccess = false;
                try {
                  Log.d("VIVIEN", "onTranscodeFirst Frame ok");
                  String coverFolder = StorageUtils.getOutputDir(context, workDir);
                  coverPath =
                      new File(
                              coverFolder,
                              UUID.randomUUID().toString().replace("-", "") + "_cover.jpg")
                          .getPath();
                  isSuccess = MediaFileUtils.saveBitmap(context, bitmap, coverPath, workDir);
                  if (!isSuccess) {
                    coverPath = "";
                  }
                  Log.d("VIVIEN", "onTranscodeFirst Frame isSuccess : " + isSuccess);
                } catch (Exception e) {
                  coverPath = "";
                  e.printStackTrace();
                }
                if (mediaCallBack != null) {
                  mediaCallBack.mediaDidCompressFirstFrame(
                      workDir, taskId, isSuccess, coverPath);
                }
              }

              @Override
              public void onComplete(int ret) {
                // The permit is freed before the cover work or the retry, so a retry's
                // `tryAcquire` does not wait on a permit this same task still holds.
                releaseSlot();
                if (ret == 0) {
                  scheduleCover();
                } else {
                  handleFailure("compress Video With OpenGL fail...");
                }
              }
            });
  }

  public final void startCompression() {
    Task.call(
            new Callable<Object>() {
              @Override
              public Object call() throws Exception {
                if (cancelled) {
                  return null;
                }
                try {
                  // Waits at most one minute for a shared slot, then goes on without one.
                  slotHeld = concurrentSlots.tryAcquire(1, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                  // On interrupt `slotHeld` keeps its earlier value, false, so the attempt runs
                  // without a permit and `releaseSlot` gives nothing back.
                  e.printStackTrace();
                }
                try {
                  if (durationMs == 0) {
                    durationMs = MediaInfoUtils.getDuration(sourcePath);
                  }
                  MediaLogger.log("media_sdk", "压缩视频: " + sourcePath);
                  transcode();
                } catch (Exception e) {
                  // Freed before `handleFailure`, so the retry it starts can take this permit.
                  releaseSlot();
                  handleFailure("compress Video With OpenGL fail " + e.getMessage());
                  e.printStackTrace();
                }
                return null;
              }
            },
            CompressThreadPool.getInstance().getExecutor());
  }

  public void start() {
    startTime = System.currentTimeMillis();
    MediaLogger.log("media_sdk", "压缩视频开始：" + sourcePath);
    startCompression();
  }

  /**
   * Keeps the cover saved in `onFirstFrame` when that file exists. Otherwise it extracts the frame
   * at time 0 of the output video into a new file. If extraction fails, the video is still
   * reported, with a null cover.
   */
  public final synchronized void generateCover() {
    if (TextUtils.isEmpty(coverPath) || !new File(coverPath).exists()) {
      String coverFolder = StorageUtils.getOutputDir(context, workDir);
      coverPath =
          new File(coverFolder, UUID.randomUUID().toString().replace("-", "") + "_cover.jpg")
              .getPath();
      Uri uri = Uri.parse(FileSizeUtils.toUriString(videoPath));
      String videoFile = uri.getPath();
      boolean result = MediaFileUtils.extractFrame(context, videoFile, coverPath, workDir, 0);
      if (!result) {
        notifyResult(videoPath, null);
        return;
      }
    }
    notifyResult(videoPath, coverPath);
  }

  /**
   * Synchronized, and it clears the flag before releasing, so each acquired permit is given back
   * at most once.
   */
  public final synchronized void releaseSlot() {
    if (slotHeld) {
      slotHeld = false;
      concurrentSlots.release();
    }
  }

  /**
   * Moves cover extraction off the transcoder's callback thread onto the Bolts background
   * executor.
   */
  public final void scheduleCover() {
    Task.callInBackground(
        new Callable<Object>() {
          @Override
          public Object call() throws Exception {
            generateCover();
            return null;
          }
        });
  }

  public final void retry() {
    startCompression();
  }

  public void setCompressParams(CompressVideoParams compressParams) {
    this.compressParams = compressParams;
  }

  public void setTrimEnd(long trimEnd) {
    this.trimEnd = trimEnd;
  }

  public void setEditEntity(MediaEditBottomBarEntity editEntity) {
    this.editEntity = editEntity;
  }

  public void setRenderEntity(MediaRenderEntity renderEntity) {
    this.renderEntity = renderEntity;
  }
}
