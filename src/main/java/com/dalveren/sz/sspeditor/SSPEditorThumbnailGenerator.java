/*
 * Queues asynchronous thumbnail jobs for either a single video file or an editor timeline. Each
 * instance keeps its own task config, which the setters fill in and which is handed to every task
 * it creates; the source, a path or a timeline, is fixed at construction together with a mode
 * flag. Both generate methods check their input and call the callback at once on bad input.
 * Otherwise they build a task, tag it with this generator and enqueue it on one static queue
 * shared by all instances. That tag lets cancelThumbnailGeneration target this instance, while
 * cancelAllThumbnailGeneration empties the queue for everyone.
 */
package com.dalveren.sz.sspeditor;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.sz.sargeras.NativeLoader;
import com.dalveren.sz.sargeras.SSPEditorThumbnailTaskConfig;
import com.dalveren.sz.sargeras.SSPEditorThumbnailTaskQueue;
import com.dalveren.sz.sargeras.SSPEditorThumbnailTaskWithTimeRange;
import com.dalveren.sz.sargeras.SSPEditorThumbnailTaskWithTimes;
import com.dalveren.sz.sargeras.utils.SSPEditorLogger;

/**
 * SSPEditorThumbnailGenerator is a class used to generate video thumbnails
 */
@Keep
public class SSPEditorThumbnailGenerator {
  private static final String TAG = "SSPEditorThumbnailGenerator";

  /** Task queue for processing thumbnail generation */
  private static SSPEditorThumbnailTaskQueue taskQueue;

  static {
    // The queue is created once when the class loads, so it exists before any instance or static
    // cancel call and is shared across all generators.
    taskQueue = new SSPEditorThumbnailTaskQueue();
  }

  /** Session state */
  private String filePath;

  /**
   * Only one of timeline and filePath is set, depending on the constructor; the other stays null,
   * and both are passed to every task alongside mode.
   */
  private SSPEditorTimeline timeline;
  /**
   * 0 for a file source and 1 for a timeline source; it is set once in each constructor and passed
   * to each task.
   */
  private int mode;

  /** Config of thumbnail generator, store config that can be set */
  private SSPEditorThumbnailTaskConfig config;

  /**
   * Static: cancels queued tasks of every generator instance, not just one.
   */
  @SuppressLint("LongLogTag")
  public static void cancelAllThumbnailGeneration() {
    taskQueue.cancelAllTasks();
    SSPEditorLogger.i(TAG, "Cancelled all thumbnail task in queue!");
  }

  @SuppressLint("LongLogTag")
  private void initGenerator() {
    // Runs first in both constructors, so config is never null when setters or generate methods
    // use it.
    config = new SSPEditorThumbnailTaskConfig();
    // A failed native library load is only logged; construction continues and nothing here blocks
    // later enqueues.
    if (!NativeLoader.isLoaded()) {
      SSPEditorLogger.e(TAG, "isLoadedNative failed load so");
    }
  }

  /**
   * Init SSPEditorThumbnailGenerator with video path
   *
   * @param path Video path
   */
  @SuppressLint("LongLogTag")
  public SSPEditorThumbnailGenerator(@NonNull String path) {
    initGenerator();
    // An empty path is logged but still stored, so the generator is built and tasks are queued
    // with it; a null path throws on length().
    if (0 == path.length()) {
      SSPEditorLogger.e(TAG, "Invalid file path");
    }
    filePath = path;
    mode = 0; // file mode
  }

  /**
   * Init SSPEditorThumbnailGenerator with a timeline
   *
   * @param timeline Timeline to generate thumbnails
   */
  @SuppressLint("LongLogTag")
  public SSPEditorThumbnailGenerator(@NonNull SSPEditorTimeline timeline) {
    initGenerator();
    this.timeline = timeline;
    mode = 1; // timeline mode
  }

  /**
   * Generate thumbnails iteratively over the given time range
   *
   * @param range given time range for multiple thumbnail generation
   * @param callback Callback that is called after each thumbnail is generated
   */
  @SuppressLint("LongLogTag")
  public void asynGenerateThumbnail(
      @NonNull SSPEditorTimeRange range, SSPEditorThumbnailGeneratorCallback callback) {
    // On an invalid range no task is created. A non-null callback is called right away on the
    // calling thread with -1, the empty-range constant, null and a result carrying -1, a message
    // and 1.
    if (!range.isValid()) {
      SSPEditorLogger.e(
              TAG, "Invalid request timeRange, start:" + range.start + " duration:" + range.duration);
      if (callback != null) {
        SSPEditorThumbnailGeneratorResult result =
            new SSPEditorThumbnailGeneratorResult(
                -1,
                "Invalid time range, check if you set the params correctly",
                1);
        callback.generatorCallback(
            -1, SSPEditorThumbnailTaskWithTimeRange.SSP_EDITOR_EMPTY_RANGE, null, result);
      }
      return;
    }
    SSPEditorThumbnailTaskWithTimeRange task =
        new SSPEditorThumbnailTaskWithTimeRange(config, mode);
    task.initThumbnailTask(filePath, timeline, range, callback);
    // Tagging the task with this generator is what lets cancelThumbnailGeneration pick it out of
    // the shared queue later.
    task.setTarget(this);
    taskQueue.enqueue(task);
  }

  /**
   * Generate the thumbnail iteratively from the time points
   *
   * @param timeList given time points for multiple thumbnail generation
   * @param callback Callback that is called after each thumbnail is generated
   */
  @SuppressLint("LongLogTag")
  public void asynGenerateThumbnail(
      @NonNull double[] timeList, SSPEditorThumbnailGeneratorCallback callback) {
    // Only an empty array is rejected; the time points themselves are not checked here, and the
    // failure callback reuses the time-range task's empty-range constant.
    if (timeList.length == 0) {
      SSPEditorLogger.e(
              TAG, "There is not a display time point used to generate a thumbnail");
      if (callback != null) {
        SSPEditorThumbnailGeneratorResult result =
            new SSPEditorThumbnailGeneratorResult(
                -1,
                "Invalid time points, check if you set the params correctly",
                1);
        callback.generatorCallback(
            -1, SSPEditorThumbnailTaskWithTimeRange.SSP_EDITOR_EMPTY_RANGE, null, result);
      }
      return;
    }
    SSPEditorThumbnailTaskWithTimes task = new SSPEditorThumbnailTaskWithTimes(config, mode);
    task.initThumbnailTask(filePath, timeline, timeList, callback);
    task.setTarget(this);
    taskQueue.enqueue(task);
  }

  /** Cancel all tasks of this generator */
  public void cancelThumbnailGeneration() {
    // Asks the shared queue to cancel by this instance, matching the target that was set when each
    // task was enqueued.
    taskQueue.cancelGenerator(this);
  }

  /**
   * Set the render size of the editor thumbnail generator
   *
   * @param renderWidth Render width
   * @param renderHeight Render height
   */
  public void setRenderSize(int renderWidth, int renderHeight) {
    // Width and height are written as two separate config fields with no check that they are
    // positive.
    this.config.setRenderWidth(renderWidth);
    this.config.setRenderHeight(renderHeight);
  }

  /**
   * Set the render maximum width of the editor thumbnail generator
   *
   * @param maxWidth Maximum width
   */
  public void setMaximumWidth(int maxWidth) {
    this.config.setMaximumWidth(maxWidth);
  }

  /**
   * Get the render maximum width of the editor thumbnail generator
   *
   * @return Maximum width
   */
  public int getMaximumWidth() {
    return this.config.getMaximumWidth();
  }

  /**
   * Set the render maximum height of the editor thumbnail generator
   *
   * @param maxHeight Maximum height
   */
  public void setMaximumHeight(int maxHeight) {
    this.config.setMaximumHeight(maxHeight);
  }

  /**
   * Get the render maximum height of the editor thumbnail generator
   *
   * @return Maximum height
   */
  public int getMaximumHeight() {
    return this.config.getMaximumHeight();
  }

  /**
   * Set the interval of the thumbnail time range
   *
   * @param interval Interval
   */
  public void setInterval(double interval) {
    this.config.setInterval(interval);
  }

  /**
   * Get the interval of the thumbnail time range
   *
   * @return interval
   */
  public double getInterval() {
    return this.config.getInterval();
  }

  /**
   * Set the tolerance of the thumbnail generator
   *
   * @param tolerance value
   */
  public void setTolerance(int tolerance) {
    this.config.setTolerance(tolerance);
  }

  /**
   * Get the tolerance of the thumbnail generator
   *
   * @return tolerance
   */
  public int getTolerance() {
    return this.config.getTolerance();
  }

  /**
   * Get the render width of the thumbnail generator
   *
   * @return the render width
   */
  public int getRenderWidth() {
    return this.config.getRenderWidth();
  }

  /**
   * Get the render height of the thumbnail generator
   *
   * @return the render height
   */
  public int getRenderHeight() {
    return this.config.getRenderHeight();
  }

  /**
   * Set whether to enable the cross-platform function of the thumbnail generator
   *
   * @param isEnable value
   */
  public void enableCrossPlatform(boolean isEnable) {
    this.config.setCrossPlatformEnable(isEnable);
  }

  /**
   * Set the effect flags of the thumbnail generator
   *
   * @param effectFlags flags
   */
  public void setFlags(int effectFlags) {
    this.config.setEffectFlags(effectFlags);
  }

  /**
   * Set the SSPEditorThumbnailBlackDetectionConfig to thumbnail generator
   *
   * @param blackDetectionConfig The config.
   */
  public void setBlackDetectionConfig(SSPEditorThumbnailBlackDetectionConfig blackDetectionConfig) {
    this.config.setBlackDetectionConfig(blackDetectionConfig);
  }

  public SSPEditorThumbnailBlackDetectionConfig getBlackDetectionConfig() {
    return this.config.getBlackDetectionConfig();
  }

  /**
   * Get the file path of generator
   *
   * @return The file path.
   */
  public String getFilePath() {
    return this.filePath;
  }
}
