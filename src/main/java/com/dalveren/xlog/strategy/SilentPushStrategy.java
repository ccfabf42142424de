/*
 * Builds one upload task from the string parameters of a silent push and queues it in
 * UploadManager. It then trims, so a task that is already due goes straight to the scheduler. Logs
 * are flushed before the task is built.
 */
package com.dalveren.xlog.strategy;

import com.dalveren.xlog.MLog;
import com.dalveren.xlog.interfaces.ILogReportStrategy;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;
import com.dalveren.xlog.upload.LogUploadTask;
import com.dalveren.xlog.upload.TaskPriority;
import com.dalveren.xlog.upload.TaskStatus;
import com.dalveren.xlog.upload.UploadManager;

import java.util.Map;

public class SilentPushStrategy implements ILogReportStrategy {

  private Map<String, String> params;

  public SilentPushStrategy(Map<String, String> params) {
    this.params = params;
  }

  @Override
  public void report() {
    MLog.appenderFlush();
    try {
      // A missing key yields null, which parseInt and parseLong reject just like malformed text.
      // Any such failure is caught below, and nothing is queued.
      int logLevel = Integer.parseInt(params.get("log_level"));
      // The times are used as given, with no scaling to milliseconds.
      long startTime = Long.parseLong(params.get("start_time"));
      long endTime = Long.parseLong(params.get("end_time"));
      int configId = Integer.parseInt(params.get("id"));

      UploadTaskEntity entity = new UploadTaskEntity.Builder().configId(configId).status(TaskStatus.PENDING.getValue())
              .priority(TaskPriority.COMMON.ordinal()).logLevel(logLevel).startTime(startTime).endTime(endTime).build();
      final LogUploadTask task = new LogUploadTask(entity);
      UploadManager.getInstance().addTask(task);
      UploadManager.getInstance().trimTasks();
    } catch (Exception e) {
      MLog.printErrStackTrace("SilentPushStrategy", e);
    }
  }
}
