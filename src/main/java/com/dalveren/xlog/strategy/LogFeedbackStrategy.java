/*
 * Sends a feedback request describing a log window and, when the server answers with a log config
 * id, queues an upload task for that window. The caller's listener is handed to the upload task,
 * so it hears how the upload ends, and it also receives any failure of the feedback request
 * itself. Logs are flushed first so that recently written entries fall inside the window.
 */
package com.dalveren.xlog.strategy;

import com.dalveren.xlog.MLog;
import com.dalveren.xlog.interfaces.ILogReportStrategy;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.network.exception.HttpException;
import com.dalveren.xlog.network.request.RequestClient;
import com.dalveren.xlog.storage.entity.FeedBackObject;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;
import com.dalveren.xlog.upload.LogUploadTask;
import com.dalveren.xlog.upload.UploadManager;

public class LogFeedbackStrategy implements ILogReportStrategy {

  private String appId;

  private String token;

  private String md5File;

  private String[] fileNames;

  private String[] tags;

  private long startTime;

  private long endTime;

  private int logLevel;

  /**
   * Every failure path in report() calls this listener without a null check.
   */
  private ResponseListener listener;

  public LogFeedbackStrategy(String deviceId,
                             String appId,
                             String token,
                             String md5File,
                             String[] fileNames,
                             String[] tags,
                             long startTime,
                             long endTime,
                             int logLevel,
                             ResponseListener listener) {
    this.appId = appId;
    this.token = token;
    this.md5File = md5File;
    this.fileNames = fileNames;
    this.tags = tags;
    this.startTime = startTime;
    this.endTime = endTime;
    this.logLevel = logLevel;
    this.listener = listener;
  }

  @Override
  public void report() {
    MLog.appenderFlush();
    RequestClient.getInstance().sendFeedback(appId, token, md5File, fileNames, tags, startTime, endTime,
        logLevel, new ResponseListener() {
          @Override
          public void onSuccess(Object data) {
            FeedBackObject response = (FeedBackObject) data;
            if (response!=null) {
              // add upload task to the upload manager
              UploadTaskEntity entity = new UploadTaskEntity.Builder().configId(response.getLogConfigId())
                      .startTime(startTime).endTime(endTime).build();
              // The entity sets only the config id and the window, so status, priority and log
              // level take the builder's defaults. The times are passed on as given, without the
              // seconds-to-milliseconds scaling used in AppStartReportStrategy.
              final LogUploadTask task = new LogUploadTask(entity, listener);
              UploadManager.getInstance().addTask(task);
              UploadManager.getInstance().trimTasks();
            } else {
              // A success with an empty body is turned into a failure for the caller.
              listener.onFailure(new HttpException(-2, "no FeedBackObject"));
            }
          }

          @Override
          public void onFailure(Object error) {
            listener.onFailure(error);
          }
        });
  }
}
