/*
 * Fetches the remote log configuration for this app's package and reconciles it with the upload
 * tasks stored on the device, queueing the result in UploadManager. report() starts an
 * asynchronous request, and on success it takes one of three paths: run stored pending tasks only,
 * turn every remote config into a new task, or merge both lists. Each path that queues anything
 * ends with UploadManager.trimTasks(), which decides when held tasks actually reach the scheduler.
 * A failed request is only logged, and nothing is queued.
 */
package com.dalveren.xlog.strategy;

import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.MLog;
import com.dalveren.xlog.interfaces.ILogReportStrategy;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.network.request.RequestClient;
import com.dalveren.xlog.network.response.ConfigResponseList;
import com.dalveren.xlog.storage.UploadTaskStorage;
import com.dalveren.xlog.storage.entity.ConfigObject;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;
import com.dalveren.xlog.upload.LogUploadTask;
import com.dalveren.xlog.upload.TaskPriority;
import com.dalveren.xlog.upload.TaskStatus;
import com.dalveren.xlog.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class AppStartReportStrategy implements ILogReportStrategy {

  /**
   * Storage bound to the application context. It is read for pending tasks and written when a
   * stored task matches a remote config.
   */
  private UploadTaskStorage storage;

  public AppStartReportStrategy() {
    storage = UploadTaskStorage
        .getInstance(
            LogHelper.getInstance().getApplication());
  }

  @Override
  public void report() {

    String packageName = LogHelper.getInstance().getApplication().getPackageName();
    RequestClient.getInstance().fetchLogConfig(packageName, new ResponseListener<ConfigResponseList>() {
      @Override
      public void onSuccess(ConfigResponseList data) {
        // A null response body is handled the same as an empty config list.
        List<ConfigObject> configs = null;
        if (data != null) {
          configs = data.getConfigs();
        }
        List<UploadTaskEntity> pendingTasks = storage.getPendingTasks();

        // With no remote configs, whatever is stored locally is resumed; if nothing is stored
        // either, the method returns early and trimTasks is not called.
        if (configs == null || configs.size() == 0) {
          if (pendingTasks == null || pendingTasks.size() == 0) {
            return;
          }
          executeLocalTasks(pendingTasks);
        } else {
          if (pendingTasks == null || pendingTasks.size() == 0) {
            executeRemoteTasks(configs);
          } else {
            // When both lists are non-empty they are merged, so a config that already has a stored
            // task is not queued again as a new one.
            updateLocalAndExecute(configs, pendingTasks);
          }
        }
        // Reached on every path except the early return. Tasks passed to addTask stay held until
        // this call moves the due ones to TaskScheduler.
        UploadManager.getInstance().trimTasks();
      }

      @Override
      public void onFailure(Object error) {
        MLog.i("AppStartReportStrategy", " getLogConfigList fail");
      }
    });
  }

  /**
   * For each config, the first stored task with the same config id that has not reached SUCCESS is
   * saved again. Configs without such a task are then queued as new tasks, and the pending list is read again so
   * it reflects those saves.
   */
  private void updateLocalAndExecute(List<ConfigObject> configs, List<UploadTaskEntity> pendingTasks) {
    MLog.i("AppStartReportStrategy", "updateLocalAndExecute");

    // save update task
    List<ConfigObject> newConfigs = new ArrayList<ConfigObject>();
    for (ConfigObject config : configs) {
      boolean matched = false;
      for (UploadTaskEntity entity : pendingTasks) {
        // A stored task that has already reached SUCCESS does not count as a match, so its config
        // id is queued again as a new task.
        if (config.getConfigId() == entity.getConfigId()
            && entity.getStatus() != TaskStatus.SUCCESS.getValue()) {
          storage.saveTask(entity);
          matched = true;
          break;
        }
      }
      if (!matched) {
        newConfigs.add(config);
      }
    }

    // UploadManager also saves the new tasks' entities on a worker thread, so the reread below may
    // or may not contain them. addTask drops any task equal to one it already holds.
    executeRemoteTasks(newConfigs);

    executeLocalTasks(storage.getPendingTasks());
  }

  private void executeRemoteTasks(List<ConfigObject> configs) {
    MLog.i("AppStartReportStrategy", "executeRemoteTask");

    for (ConfigObject cObj : configs) {
      // Config times are multiplied by 1000, so they are read as seconds and stored as
      // milliseconds; for example, a start of 90 becomes 90000.
      UploadTaskEntity entity = new UploadTaskEntity.Builder().configId(cObj.getConfigId())
          .status(TaskStatus.PENDING.getValue()).priority(TaskPriority.COMMON.ordinal())
          .logLevel(cObj.getLogLevel()).startTime(cObj.getStartTime() * 1000L).endTime(cObj.getEndTime() * 1000L)
          .build();
      final LogUploadTask task = new LogUploadTask(entity);
      UploadManager.getInstance().addTask(task);
    }
  }

  private void executeLocalTasks(List<UploadTaskEntity> pendingTasks) {
    MLog.i("AppStartReportStrategy", "executeLocalTask");

    for (UploadTaskEntity entity : pendingTasks) {
      // Only SUCCESS tasks are skipped; every other status, including one left mid-upload, is
      // queued again.
      if (entity.getStatus() != TaskStatus.SUCCESS.getValue()) {
        final LogUploadTask task = new LogUploadTask(entity);
        UploadManager.getInstance().addTask(task);
      }
    }
  }

}
