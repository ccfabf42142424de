/*
 * One upload job for a stored task entity. It crops the log files to the entity's time window,
 * zips them, uploads the zip in 256 KiB chunks, then reports the finished upload. Each step
 * records progress in UploadTaskStorage, both the status and the chunk index reached, so a later
 * run of the same entity resumes from the stored chunk. Chunks go one at a time: each success
 * callback sends the next, and the last one triggers uploadLogInfo. The optional listener hears
 * the report result or an upload failure.
 */
package com.dalveren.xlog.upload;

import android.text.TextUtils;

import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.MLog;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.network.request.RequestClient;
import com.dalveren.xlog.storage.UploadTaskStorage;
import com.dalveren.xlog.storage.entity.UploadObject;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;
import com.dalveren.xlog.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class LogUploadTask extends BaseUploadTask {

  /**
   * Starts at 0 for each new task object and takes the server's id after every successful chunk.
   */
  private int uploadId;
  private int chunkIndex;
  private UploadTaskEntity entity;
  private ResponseListener listener;
  /**
   * Set only once zipping starts, so before that deleteCropLogZip has nothing to delete.
   */
  private String cropLogZipPath;
  private UploadTaskStorage storage;

  public LogUploadTask(UploadTaskEntity entity) {
    this(entity, null);
  }

  public UploadTaskEntity getEntity() {
    return entity;
  }

  public LogUploadTask(UploadTaskEntity entity, ResponseListener listener) {
    this.entity = entity;
    this.listener = listener;
    // The stored priority value is mapped onto TaskPriority, and unknown values fall back to
    // COMMON.
    applyPriority(entity.getPriority());

    storage = UploadTaskStorage.getInstance(LogHelper.getInstance().getApplication());
  }

  /**
   * Equality and hash follow the entity, so UploadManager and TaskScheduler treat tasks with
   * equal entities as duplicates.
   */
  @Override
  public int hashCode() {
    return this.entity.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || LogUploadTask.class != obj.getClass()) {
      return false;
    }
    return ((LogUploadTask) obj).entity.equals(entity);
  }

  @Override
  public String getTaskId() {
    // The task id is the config id as text.
    return String.valueOf(this.entity.getConfigId());
  }

  private void applyPriority(int priority) {
    if (TaskPriority.HIGH.getValue() == priority) {
      setTaskPriority(TaskPriority.HIGH);
    } else if (TaskPriority.LOW.getValue() == priority) {
      setTaskPriority(TaskPriority.LOW);
    } else {
      setTaskPriority(TaskPriority.COMMON);
    }
  }

  @Override
  public void run() {
    MLog.i("LogUploadTask", "start to run uploadTask: " + entity.getConfigId() + " , " + getTaskPriority() + " , " + getTaskOrder());

    // The entity is saved before the status updates below, which address the stored row by config
    // id.
    storage.saveTask(entity);
    prepareLog();
    packAndUpload();
  }

  private void prepareLog() {
    storage.updateStatus(entity.getConfigId(), TaskStatus.GETTING_LOG.getValue());
    // This changes the global log level to the task's level; nothing in this class restores it.
    Log.setLogLevel(entity.getLogLevel());
    FileUtils.cropLogBetween(entity.getStartTime(), entity.getEndTime());
  }

  private void packAndUpload() {
    String cropLogDir = LogHelper.getInstance().getCropLogDir();
    File cropLogDirFile = new File(cropLogDir);
    if (!cropLogDirFile.exists()) {
      // The cleanup is keyed by status, not by this task's config id.
      storage.deleteByStatus(TaskStatus.GETTING_LOG.getValue());
      return;
    }
    this.cropLogZipPath = LogHelper.getInstance().getCropLogZipDir(entity.getStartTime(), entity.getEndTime());
    FileUtils.zipFolder(cropLogDir, this.cropLogZipPath);
    File cropLogZipFile = new File(cropLogZipPath);
    if (!cropLogZipFile.exists()) {
      storage.deleteByStatus(TaskStatus.GETTING_LOG.getValue());
      return;
    }
    // Once the zip exists the cropped files are removed, and only the zip is kept for upload.
    FileUtils.deleteRecursively(new File(cropLogDir));
    int chunkSize = 256 * 1024;
    // Ceiling division: a 600000-byte zip gives 600000 / 262144 = 2 full parts plus a remainder of
    // 75712, so partSum becomes 3.
    int partSum = (int) (cropLogZipFile.length() / chunkSize);
    if (cropLogZipFile.length() % chunkSize != 0) {
      partSum++;
    }
    storage.updateStatus(entity.getConfigId(), TaskStatus.UPLOADING.getValue());
    uploadChunks(cropLogZipFile, partSum, chunkSize);
  }

  private void uploadChunks(File file, int numParts, int chunkSize) {
    // Resumes from the stored index; for example, an index of 2 reads from byte 524288.
    chunkIndex = storage.getChunkIndex(entity.getConfigId());
    byte[] buffer = FileUtils.readBytesFrom(chunkIndex * chunkSize, file, chunkSize);
    // A null buffer ends the upload and clears stored tasks in UPLOADING.
    if (buffer == null) {
      storage.deleteByStatus(TaskStatus.UPLOADING.getValue());
      return;
    }
    RequestClient.getInstance().uploadPart(uploadId, file, buffer, chunkIndex, numParts, new ResponseListener<UploadObject>() {
      @Override
      public void onSuccess(UploadObject data) {
        // The server's id is sent with the next chunk request.
        uploadId = data.getUploadID();
        chunkIndex += 1;
        // The index is stored after each acknowledged chunk and before the next is read, so a
        // restart continues after the last acknowledged chunk.
        storage.updateChunkIndex(entity.getConfigId(), chunkIndex);
        if (data.isFinish()) {
          uploadLogInfo(data.getUploadID(), data.getUrl());
        } else {
          // Each chunk is read and sent only after the previous one succeeds.
          uploadChunks(file, numParts, chunkSize);
        }
      }

      @Override
      public void onFailure(Object error) {
        // A failure leaves the status at UPLOADING and keeps the stored chunk index, which is what
        // a later run resumes from.
        if (listener != null) {
          listener.onFailure(error);
        }
      }
    });
  }

  private void uploadLogInfo(int uploadId, String url) {
    // The status becomes SUCCESS before the report request is sent.
    storage.updateStatus(entity.getConfigId(), TaskStatus.SUCCESS.getValue());
    // Stored SUCCESS entries are cleared only when their count is exactly 10.
    if (storage.countByStatus(TaskStatus.SUCCESS.getValue()) == 10) {
      storage.deleteByStatus(TaskStatus.SUCCESS.getValue());
    }
    RequestClient.getInstance().reportUploadedLog(entity.getConfigId(), uploadId, url, new ResponseListener() {
      @Override
      public void onSuccess(Object data) {
        deleteCropLogZip();
        if (listener != null) {
          listener.onSuccess(data);
        }
        MLog.i("LogUploadTask", "uploadLogInfo successful");
      }

      @Override
      public void onFailure(Object error) {
        // The zip is deleted on both outcomes.
        deleteCropLogZip();
        storage.deleteByStatus(TaskStatus.UPLOADING.getValue());
        if (listener != null) {
          listener.onFailure(error);
        }
        MLog.i("LogUploadTask", "uploadLogInfo fail");
      }
    });
  }

  private void deleteCropLogZip() {
    if (TextUtils.isEmpty(cropLogZipPath)) {
      return;
    }
    File file = new File(cropLogZipPath);
    if (file.exists()) {
      file.delete();
    }
  }
}
