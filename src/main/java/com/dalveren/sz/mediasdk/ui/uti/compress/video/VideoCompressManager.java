/*
 * Builds, configures and starts one compression task for an edited video, then returns it to the
 * caller. The output `.mp4` gets a random name in the work directory's output folder. Trim bounds,
 * compression params and render entity are copied onto the task before `start()`, because the task
 * reads them on its worker thread.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress.video;

import android.content.Context;

import com.dalveren.sz.mediasdk.ui.uti.PictureFileUtils;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressCallback;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.util.StorageUtils;

import java.io.File;
import java.util.UUID;

public class VideoCompressManager {

  public static class InstanceHolder {
    public static VideoCompressManager instance = new VideoCompressManager();

    public static VideoCompressManager getInstance() {
      return InstanceHolder.instance;
    }
  }

  /**
   * The instance is created when `InstanceHolder` is first initialized, which happens on the first
   * call here.
   */
  public static VideoCompressManager getInstance() {
    return InstanceHolder.getInstance();
  }

  public VideoCompressTask compress(
      Context context,
      int taskId,
      String workDir,
      long durationMs,
      long trimStart,
      long trimEnd,
      MediaEditBottomBarEntity editEntity,
      CompressCallback callback) {
    String coverFolder = StorageUtils.getOutputDir(context, workDir);
    // A UUID without dashes gives a 32-character name, so repeated calls writing to the same
    // folder do not collide.
    String videoPath =
        new File(coverFolder, UUID.randomUUID().toString().replace("-", "") + ".mp4").getPath();
    VideoCompressTask compressVideoTask =
        new VideoCompressTask(
            context,
            taskId,
            PictureFileUtils.toFilePath(editEntity.getCompressPath()),
            videoPath,
            workDir,
            editEntity.isMute(),
            durationMs,
            callback);
    compressVideoTask.setTrimStart(trimStart);
    compressVideoTask.setTrimEnd(trimEnd);
    compressVideoTask.setCompressParams(editEntity.getCompressVideoParams());
    compressVideoTask.setRenderEntity(editEntity.getMediaRenderEntity());
    // With no music, or with local music, a fresh `.aac` path is set on the edit entity before the
    // entity is handed to the task.
    if (editEntity.getMusicInfo() == null || editEntity.getMusicInfo().isLocalMusic) {
      editEntity.setOriginalVideoAudioPath(
          new File(coverFolder, UUID.randomUUID().toString().replace("-", "") + ".aac").getPath());
    }
    compressVideoTask.setEditEntity(editEntity);
    compressVideoTask.start();
    return compressVideoTask;
  }
}
