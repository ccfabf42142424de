/*
 * Uploads one local file to an S3-compatible endpoint through TransferUtility and reports start,
 * progress, and the final result or error through an UploadCallback. The constructor builds a
 * path-style S3 client from the bean's keys, upload domain and bucket. upload() stores the path
 * and key, and start() validates the file and begins the transfer. Results are PublishResult
 * objects whose retCode is 0 on success, or an error code such as 4001, 1013 or 4002. After a
 * success or a transfer error, callback is set to null, so the listener sends nothing further.
 */
package com.dalveren.sz.picuploadsdk.awscloud;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.dalveren.shopeexlog.config.XLogger;
import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.sz.picuploadsdk.upload.Uploader;

import java.io.File;

/**
 * Uploader backed by the S3 TransferUtility, with credentials, endpoint and bucket taken from the
 * SignatureBean. upload() only records the file path and key; the transfer itself is started by
 * start().
 */
public class S3UploadManager extends Uploader {

  /**
   * Both are written by upload() and read by start() and the transfer listener. If start() runs
   * before upload(), it sees a null path and reports 1013.
   */
  private String filePath;
  private String uploadKey;

  private final SignatureBean signatureBean;
  private TransferUtility transferUtility;
  private UploadTypes.UploadCallback callback;
  /**
   * Set in start() from the file length. It is the total in the first progress report and the
   * videoSize in the success result.
   */
  private long fileSize;

  public S3UploadManager(@NonNull Context context, SignatureBean signatureBean, @Nullable UploadTypes.UploadCallback callback) {
    // Assigned before validation so that the 4001 report below can reach the caller.
    this.callback = callback;
    this.signatureBean = signatureBean;
    // If any of these four fields is null, error 4001 is reported and transferUtility stays null,
    // so cancel() then does nothing.
    if (signatureBean == null || signatureBean.getAccessKey() == null || signatureBean.getSecretKey() == null
        || signatureBean.getUploaddomain() == null || signatureBean.getBucket() == null) {
      XLogger.error("AWSS3UploadManager", "Invalid signatureBean! " + signatureBean);
      sendErrorCallback(4001, "Error: signatureBean is invalid");
      return;
    }

    String accessKey = signatureBean.getAccessKey();
    String secretKey = signatureBean.getSecretKey();
    String uploadDomain = signatureBean.getUploaddomain();
    String bucket = signatureBean.getBucket();

    BasicAWSCredentials credentials = new BasicAWSCredentials(accessKey, secretKey);
    ClientConfiguration mClientConfiguration = new ClientConfiguration();
    AmazonS3 mS3Client = new AmazonS3Client(credentials, mClientConfiguration);

    // Requests go to the upload domain instead of the default endpoint. Path-style access puts the
    // bucket in the URL path rather than in the host name.
    mS3Client.setEndpoint(uploadDomain);
    S3ClientOptions.Builder builder = S3ClientOptions.builder();
    builder.setPathStyleAccess(true);

    mS3Client.setS3ClientOptions(builder.build());

    TransferUtility.Builder utilityBuilder = TransferUtility.builder();
    utilityBuilder.s3Client(mS3Client);
    utilityBuilder.context(context);
    // The default bucket lets transferUtility.upload(key, file) in start() omit the bucket.
    utilityBuilder.defaultBucket(bucket);
    transferUtility = utilityBuilder.build();
  }

  @Override
  public void cancel() {
    // Cancels every UPLOAD-type transfer the utility knows of, not only the last one started. It
    // then removes each observer's listener so a cancelled transfer sends no callback.
    if (transferUtility != null) {
      transferUtility.cancelAllWithType(TransferType.UPLOAD);
      for (TransferObserver observer : transferUtility.getTransfersWithType(TransferType.UPLOAD)) {
        observer.cleanTransferListener();
      }
    }

  }

  /**
   * Stores the path and key only; start() reads them later.
   */
  @Override
  public void upload(String filePath, String uploadKey, SignatureBean signatureBean, int index, boolean isFromSingle) {
    this.filePath = filePath;
    this.uploadKey = uploadKey;
  }

  @Override
  public void setCallback(UploadTypes.UploadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void start() {
    String filePathStr = filePath;
    // A rejected bean was already reported as 4001 by the constructor, so nothing more is sent here.
    if (signatureBean == null || transferUtility == null) {
      return;
    }

    if (filePathStr == null) {
      sendErrorCallback(1013, "Error: filePathStr is null");
      return;
    }

    File file = new File(filePathStr);
    // A missing path and a directory both give 4002.
    if (!file.exists() || !file.isFile()) {
      sendErrorCallback(4002, "Error: file not exists");
      return;
    }

    fileSize = file.length();

    // The caller sees onStartPublish and a 0-of-fileSize progress report before the transfer is
    // queued.
    if (callback != null) {
      callback.onStartPublish(signatureBean.getServiceid());
      callback.onProgressDetail(-1, -1, 0, fileSize);
      callback.onProgress(0, fileSize);
    }

    TransferObserver observer = transferUtility.upload(uploadKey, file);
    XLogger.info("AWSS3UploadManager", "S3TransferUtility Start Upload Picture, uploadKey=" + uploadKey);
    // onError and COMPLETED each null the callback, so whichever comes first is the only result
    // delivered.
    observer.setTransferListener(new TransferListener() {
      @Override
      public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        XLogger.debug("AWSS3UploadManager",
            "uploadId=" + id + " onProgressChanged, bytesCurrent=" + bytesCurrent + ", bytesTotal=" + bytesTotal);
        if (callback != null) {
          // The first two arguments are always -1 here, as in start().
          callback.onProgressDetail(-1, -1, bytesCurrent, bytesTotal);
          callback.onProgress(bytesCurrent, bytesTotal);
        }

      }

      @Override
      public void onError(int id, Exception ex) {
        XLogger.error("AWSS3UploadManager", "uploadId=" + id + " Upload End Error, onError " + ex.toString());
        // Transfer failures reuse code 4001, with the exception text as the message.
        sendErrorCallback(4001, ex.toString());
        // avoid multiple callback
        callback = null;
      }

      @Override
      public void onStateChanged(int id, TransferState state) {
        XLogger.info("AWSS3UploadManager", "uploadId=" + id + " onStateChanged " + state);
        if (state == TransferState.COMPLETED && callback != null) {
          UploadTypes.PublishResult publishResult = new UploadTypes.PublishResult();
          publishResult.serverId = signatureBean.getServiceid();
          // The public URL joins the play domain and the key with a slash: play domain D and key
          // k.jpg give D/k.jpg.
          publishResult.videoUrl = signatureBean.getPlaydomain() + "/" + uploadKey;
          publishResult.retCode = 0;
          publishResult.imgId = uploadKey;
          publishResult.videoSize = fileSize;
          publishResult.finishTime = System.currentTimeMillis();
          publishResult.descMsg = null;
          XLogger.info("AWSS3UploadManager", "uploadId=" + id + " Upload End Success, playUrl is " + publishResult.videoUrl);
          callback.onPublishResult(publishResult);
          //avoid multiple callback
          callback = null;
        }
      }
    });
  }

  /**
   * Builds a failure PublishResult from the given code and message. imgId is the current
   * uploadKey, which is still null for the constructor's 4001 report, and serverId is filled only
   * when a bean exists. Does nothing when there is no callback.
   */
  private void sendErrorCallback(int error, String errorString) {
    if (callback != null) {
      UploadTypes.PublishResult publishResult = new UploadTypes.PublishResult();
      publishResult.imgId = uploadKey;
      publishResult.retCode = error;
      publishResult.descMsg = errorString;
      if (signatureBean != null) {
        publishResult.serverId = signatureBean.getServiceid();
      }
      publishResult.finishTime = System.currentTimeMillis();
      XLogger.error("AWSS3UploadManager", "sendErrorCallback errorCode:" + error + ", errorMsg:" + errorString);
      callback.onPublishResult(publishResult);
    }
  }
}
