package com.dalveren.sz.sargeras;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.sspeditor.SSPEditorClip;
import com.dalveren.sz.sspeditor.SSPEditorThumbnailGeneratorCallback;
import com.dalveren.sz.sspeditor.SSPEditorThumbnailGeneratorResult;
import com.dalveren.sz.sspeditor.SSPEditorTimeRange;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailListener;
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager;
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfigBuilder;

/**
 * One thumbnail job of a generator: the times to shoot, taken by ThumbnailManager from the
 * timeline (mode 1) or from the single file (mode 0, file time = timeline time). Each frame is
 * reported to the callback with its index and time range; a cancelled task reports nothing more.
 */
public abstract class SSPEditorThumbnailTask {
  protected final SSPEditorThumbnailTaskConfig config;
  protected final int mode;
  protected String filePath;
  protected SSPEditorTimeline timeline;
  protected SSPEditorThumbnailGeneratorCallback callback;
  private Object target;
  private volatile boolean cancelled;

  protected SSPEditorThumbnailTask(SSPEditorThumbnailTaskConfig config, int mode) {
    this.config = config;
    this.mode = mode;
  }

  public void setTarget(Object target) {
    this.target = target;
  }

  public Object getTarget() {
    return target;
  }

  public void cancel() {
    cancelled = true;
  }

  /** Seconds on the timeline, one thumbnail each. */
  protected abstract double[] times();

  /** The time range the thumbnail at index stands for. */
  protected abstract SSPEditorTimeRange rangeAt(int index, double time);

  /** Runs the task; onDone is called once when it has finished or was cancelled. */
  void run(final Runnable onDone) {
    final double[] times = times();
    SSPEditorTimeline source = timeline;
    if (mode == 0) {
      source = new SSPEditorTimeline();
      SSPEditorTimeRange whole = new SSPEditorTimeRange(0, Double.MAX_VALUE);
      source.addClip(new SSPEditorClip(filePath, whole, whole));
    }
    ThumbnailManager.requestThumbnails(
        new ThumbnailConfigBuilder()
            .setTimeline(source)
            .setTimestamps(times)
            .setWidth(config.getRenderWidth())
            .setHeight(config.getRenderHeight())
            .build(),
        new ThumbnailListener() {
          @Override
          public void onThumbSuccess(long timeMs, int index, @Nullable SSPEditorClip clip, Bitmap bitmap) {
            if (!cancelled && callback != null) {
              callback.generatorCallback(index, rangeAt(index, times[index]), capSize(bitmap),
                  new SSPEditorThumbnailGeneratorResult(0, "success", times.length));
            }
          }

          @Override
          public void onThumbFailed(long timeMs, int index, int errorCode, @NonNull String errorMsg) {
            if (!cancelled && callback != null) {
              callback.generatorCallback(index, rangeAt(index, times[index]), null,
                  new SSPEditorThumbnailGeneratorResult(errorCode, errorMsg, 1));
            }
          }

          @Override
          public void onThumbFinish() {
            onDone.run();
          }

          @Override
          public void onThumbCancel() {
            onDone.run();
          }
        });
  }

  /** Scales the frame down, keeping its aspect, so it fits the maximum size set (0 = no cap). */
  private Bitmap capSize(Bitmap bitmap) {
    int maxW = config.getMaximumWidth();
    int maxH = config.getMaximumHeight();
    float scale = 1f;
    if (maxW > 0 && bitmap.getWidth() > maxW) {
      scale = Math.min(scale, (float) maxW / bitmap.getWidth());
    }
    if (maxH > 0 && bitmap.getHeight() > maxH) {
      scale = Math.min(scale, (float) maxH / bitmap.getHeight());
    }
    if (scale >= 1f) {
      return bitmap;
    }
    return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
  }
}
