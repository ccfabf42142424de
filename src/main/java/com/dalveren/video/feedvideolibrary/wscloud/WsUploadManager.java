/*
 * Uploads a video and an optional cover through FileUploader and reports progress and a single
 * PublishResult to a PublishCallback. initUpload (direct mode) or initSliceUpload (slice mode)
 * fills the shared fields. publish then checks the signature and calls publishVideo, which
 * validates the inputs and starts a slice upload. If a cover path is set, a successful video
 * upload chains into uploadCover. Whichever step ends the flow calls onPublishComplete and then
 * nulls the callback. The cover size measured in publish and the video total learned from progress
 * are added together, so progress spans both files. Resumable slice records are keyed by file name
 * plus token scope and are cleared both in cancel and before each upload.
 */
package com.dalveren.video.feedvideolibrary.wscloud;

import android.content.Context;
import android.text.TextUtils;

import com.chinanetcenter.wcs.android.ClientConfig;
import com.chinanetcenter.wcs.android.api.FileUploader;
import com.chinanetcenter.wcs.android.api.ParamsConf;
import com.chinanetcenter.wcs.android.entity.OperationMessage;
import com.chinanetcenter.wcs.android.entity.SliceCache;
import com.chinanetcenter.wcs.android.entity.SliceCacheManager;
import com.chinanetcenter.wcs.android.internal.ProgressInfo;
import com.chinanetcenter.wcs.android.listener.FileUploaderListener;
import com.chinanetcenter.wcs.android.listener.SliceUploaderListener;
import com.chinanetcenter.wcs.android.utils.EncodeUtils;
import com.chinanetcenter.wcs.android.utils.WetagUtil;
import com.dalveren.shopeexlog.config.AppLog;
import com.dalveren.video.feedvideolibrary.upload.PublishCallback;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;
import com.dalveren.video.feedvideolibrary.upload.UploadBase;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;
import com.tencent.cos.xml.utils.StringUtils;

import java.io.File;
import java.util.HashSet;

import org.json.JSONObject;

public class WsUploadManager extends UploadBase {

  /**
   * Set from the slice-upload progress total. It is both the offset for cover progress and part of
   * the overall progress denominator.
   */
  public long videoFileSize = 0;
  public long coverFileSize = 0;
  public Context appContext;
  public PublishResult publishResult;
  public PublishCallback publishCallback;

  // set by initUpload / initSliceUpload
  public String coverKey;
  public String coverFilePath;
  public String fileKey;
  public String videoFilePath;
  public String uploadToken;
  public String uploadDomain;
  public String uploadPath;

  /**
   * Used as the upload key when uploadPath is empty, which is the case in slice mode.
   */
  public String backupPath;
  public String sliceFilePath;
  /**
   * Left at -1 in direct mode and copied into every PublishResult.
   */
  public long duration;
  public String extraInfo;

  public WsUploadManager(Context aContext) {
    appContext = aContext;
    // The block settings go to FileUploader's class-level configuration, not to this instance.
    FileUploader.setBlockConfigs(4, 512);
  }

  @Override
  public void prepareUpload() {

  }

  @Override
  public void initUpload(SignatureBean signatureBean, String localPath, String cover,
      String playPath, String coverKey, String fileKey) {
    // Blank the slice-mode fields so a reused instance keeps no stale backup key, slice path,
    // duration or extra info.
    backupPath = "";
    sliceFilePath = "";
    duration = -1;
    extraInfo = "";

    this.videoFilePath = localPath;
    this.coverFilePath = cover;
    this.uploadToken = signatureBean.getToken();
    this.uploadDomain = signatureBean.getDomain();
    this.uploadPath = playPath;
    this.coverKey = coverKey;
    this.fileKey = fileKey;
    // A fresh result per init. Before any init this field is null, and publish returns at once.
    this.publishResult = new PublishResult();

    // The fallback domain becomes the prefix of the returned videoURL and coverURL.
    if (StringUtils.isEmpty(this.uploadDomain)) {
      uploadDomain = "http://play.vod.example";
    }
  }

  @Override
  public void initSliceUpload(SignatureBean signatureBean, String sliceFilePath, String coverFilePath,
      String backupPath, String coverKey, long duration, String extraInfo) {
    // Blank the direct-mode fields. publishVideo and cancel prefer videoFilePath, so a
    // leftover value would override the slice file.
    videoFilePath = "";
    fileKey = "";
    uploadPath = "";

    this.sliceFilePath = sliceFilePath;
    this.coverFilePath = coverFilePath;
    this.uploadToken = signatureBean.getToken();
    this.uploadDomain = signatureBean.getDomain();
    this.backupPath = backupPath;
    this.coverKey = coverKey;
    this.duration = duration;
    this.extraInfo = extraInfo;
    this.publishResult = new PublishResult();

    if (StringUtils.isEmpty(this.uploadDomain)) {
      uploadDomain = "http://play.vod.example";
    }
  }

  @Override
  public void cancel() {
    // Only the cached slice record of the current file is removed here. clearSliceCache needs
    // uploadToken to be non-null, because parseScope splits it.
    FileUploader.init(appContext);
    File file;
    if (!TextUtils.isEmpty(videoFilePath)) {
      file = new File(videoFilePath);
    } else if (!TextUtils.isEmpty(sliceFilePath)) {
      file = new File(sliceFilePath);
    } else {
      file = null;
    }
    // drop the resumable slice record of the current file
    if (file != null) {
      // The key uses the file name, not the full path, so two same-named files under the same
      // scope share one record.
      clearSliceCache(file.getName());
    }
  }

  @Override
  public void publish() {
    if (publishResult == null) {
      return;
    }

    // Reset so a previous publish's cover size does not inflate the progress total. A missing or
    // non-file cover leaves it at 0.
    coverFileSize = 0;
    if (!StringUtils.isEmpty(coverFilePath)) {
      File coverFile = new File(coverFilePath);
      if (coverFile.exists() && coverFile.isFile()) {
        coverFileSize = coverFile.length();
        AppLog.info("WSUploadVideoManager", "coverfileSize " + coverFileSize);
      } else {
        AppLog.info("WSUploadVideoManager",
            "file doesn't exist or is not a file " + coverFilePath);
      }
    }

    // Reports the same 1012 code that publishVideo returns for an empty token.
    if (getSignatureBean() == null) {
      if (publishCallback != null) {
        publishCallback.onPublishFailure(1012);
      }
      return;
    }

    if (publishCallback != null) {
      publishCallback.onStartPublish(getSignatureBean().getServiceid());
    }
    // publishVideo returns 0 as soon as the upload is started. Later failures arrive through
    // onPublishComplete with a retCode, not through onPublishFailure.
    int result = publishVideo();
    if (result != 0 && publishCallback != null) {
      publishCallback.onPublishFailure(result);
    }
  }

  /**
   * Sets FileUploader's class-level upload URL, client options and params, so it must run just
   * before each upload that relies on them. The MIME type is matched anywhere in the key, so
   * "a.mp4.jpg" gets video/mp4, and any key with neither extension gets image/jpeg.
   */
  public final void prepareWcsUpload(String key) {
    if (!StringUtils.isEmpty(getSignatureBean().getUploaddomain())) {
      FileUploader.setUploadUrl(getSignatureBean().getUploaddomain());
    } else {
      // Fallback used when the signature carries no upload domain.
      FileUploader.setUploadUrl("http://up.wcs.example");
    }

    ClientConfig
        mGlobalOptions = new ClientConfig();
    mGlobalOptions.setMaxErrorRetry(3);
    mGlobalOptions.setSocketTimeout(60 * 1000);
    mGlobalOptions.setMaxConcurrentRequest(2);
    mGlobalOptions.setConnectionTimeout(30 * 1000);
    FileUploader.setClientConfig(mGlobalOptions);

    ParamsConf params = new ParamsConf();
    //指定上传文件
    params.keyName = key;

    if (key.contains(".mp4")) {
      params.mimeType = "video/mp4";
    } else if (key.contains(".aac")) {
      params.mimeType = "audio/aac";
    } else {
      params.mimeType = "image/jpeg";
    }

    FileUploader.setParams(params);
  }

  public final void clearSliceCache(String fileName) {
    // For example, a file name "clip.mp4" with scope "b:clip.mp4" gives "clip.mp4:b:clip.mp4". A
    // token that cannot be parsed yields "clip.mp4:".
    String fileHash = fileName + ":" + parseScope(uploadToken);
    SliceCache sliceCache = SliceCacheManager.getInstance()
        .getSliceCache(fileHash);
    AppLog
        .info("WSUploadVideoManager", "sliceCache  " + sliceCache + "  fileHash  " + fileHash);
    SliceCacheManager.getInstance().removeSliceCache(sliceCache);
  }

  public void setPublishCallback(PublishCallback publishCallback) {
    this.publishCallback = publishCallback;
  }

  /**
   * Expects exactly three colon-separated parts, the third a URL-safe Base64 JSON policy, and
   * returns that policy's "scope" field. Two or four parts, undecodable JSON or a missing field
   * all give an empty string.
   */
  public static String parseScope(String token) {
    String[] info = token.split(":");
    if (info.length != 3) {
      return "";
    }

    String base64EncodedPolicy = info[2];
    String policy = EncodeUtils.urlsafeDecodeString(base64EncodedPolicy);
    try {
      JSONObject policyObj = new JSONObject(policy);
      return policyObj.optString("scope", "");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }

  /**
   * Runs only after the video upload succeeded, on the same publishResult, so the cover outcome
   * overwrites retCode while keeping the video fields already set.
   */
  public final void uploadCover() {
    String slicePath = coverFilePath;
    AppLog.debug("WSUploadVideoManager", "test slice path " + slicePath);
    File file = new File(slicePath);
    AppLog.debug("WSUploadVideoManager",
        "file exists " + file.exists() + " can read " + file.canRead());
    prepareWcsUpload(coverKey);
    FileUploader.upload(appContext, uploadToken, file, null,
        new FileUploaderListener() {
          @Override
          public void onProgress(ProgressInfo progressInfo,
              long fileTotalUploadedSize,
              long fileTotalSize) {
            AppLog.verbose("WSUploadVideoManager",
                "cover uploaded: " + fileTotalUploadedSize + ", mCoverFileSize: " + fileTotalSize
                    + ", videoandcover size: " + (videoFileSize + coverFileSize) + "\r\n");
            if (publishCallback != null) {
              // Cover bytes are offset by the video size so progress continues where the video
              // left off. For example, with a video of 800 and a cover of 200, 50 cover bytes
              // report 850 of 1000.
              publishCallback
                  .onPublicProgress(fileTotalUploadedSize + videoFileSize, videoFileSize + coverFileSize);
            }
          }

          @Override
          public void onFailure(OperationMessage responseInfo) {
            publishResult.serviceId = getSignatureBean().getServiceid();
            publishResult.coverURL = "";
            publishResult.retCode = 1004;
            publishResult.message = responseInfo.getMessage();

            // fileId prefers fileKey, then extraInfo. If both are empty, fileId keeps the hash set
            // by the video success step.
            if (!TextUtils.isEmpty(fileKey)) {
              publishResult.fileId = fileKey;
            } else if (!TextUtils.isEmpty(extraInfo)) {
              publishResult.fileId = "" + extraInfo;
            }

            publishResult.fileKey = fileKey;
            publishResult.duration = duration;
            publishResult.extraInfo = extraInfo;

            if (publishCallback != null) {
              publishCallback.onPublishComplete(publishResult);
              // Nulling the callback turns later listener events into no-ops, so completion is
              // reported once.
              publishCallback = null;
            }
          }

          @Override
          public void onSuccess(int statusCode, JSONObject response) {
            // The server's "hash" is compared with a locally computed etag of the same file. A
            // mismatch ends the flow with 1010 and an empty coverURL.
            String key = response.optString("hash");
            String fileHash = WetagUtil.getEtagHash(file);
            AppLog
                .verbose("WSUploadVideoManager",
                    "responseCoverJSON : " + response.toString() + " fileHash: "
                        + fileHash);

            if (!TextUtils.equals(fileHash, key)) {
              HashSet<String> errorMessage = new HashSet<>();
              errorMessage
                  .add(String.format("[%s] %s", -1, "err cover hash verification"));

              publishResult.serviceId = getSignatureBean().getServiceid();
              publishResult.coverURL = "";
              publishResult.retCode = 1010;
              if (!TextUtils.isEmpty(fileKey)) {
                publishResult.fileId = fileKey;
              } else if (!TextUtils.isEmpty(extraInfo)) {
                publishResult.fileId = "" + extraInfo;
              }
              publishResult.fileKey = fileKey;
              publishResult.duration = duration;
              publishResult.extraInfo = extraInfo;
              publishResult.message = errorMessage.toString();
              if (publishCallback != null) {
                publishCallback.onPublishComplete(publishResult);
                publishCallback = null;
              }
              return;
            }

            publishResult.serviceId = getSignatureBean().getServiceid();
            publishResult.coverURL = uploadDomain + "/" + coverKey;
            publishResult.retCode = 0;

            if (!TextUtils.isEmpty(fileKey)) {
              publishResult.fileId = fileKey;
            } else if (!TextUtils.isEmpty(extraInfo)) {
              publishResult.fileId = "" + extraInfo;
            }
            // extraInfo is not set here because the video success step already set it.
            publishResult.fileKey = fileKey;
            publishResult.duration = duration;
            if (publishCallback != null) {
              publishCallback.onPublishComplete(publishResult);
              publishCallback = null;
            }
          }
        });
  }

  /**
   * Checks run in order and return the first failing code: 1012 for an empty token, 1013 for no
   * path, 1014 for a missing or non-file video, 1016 for a cover path that does not exist. It
   * returns 0 once the slice upload has been started. The direct-mode path wins over the slice
   * path.
   */
  public final int publishVideo() {
    String slicePath = "";
    if (!TextUtils.isEmpty(videoFilePath)) {
      slicePath = videoFilePath;
    } else if (!TextUtils.isEmpty(sliceFilePath)) {
      slicePath = sliceFilePath;
    }
    AppLog.debug("WSUploadVideoManager", "test slice path " + slicePath);

    if (TextUtils.isEmpty(uploadToken)) {
      AppLog.error("WSUploadVideoManager", "publishVideo invalid UGCSignature");
      return 1012;
    }

    if (TextUtils.isEmpty(slicePath)) {
      AppLog.error("WSUploadVideoManager", "publishVideo invalid filePath");
      return 1013;
    }

    boolean videoExists = false;
    File file = null;
    String fileName = "";
    try {
      file = new File(slicePath);
      fileName = file.getName();
      // Drop any slice record for this file before uploading. The key is the same as in
      // cancel.
      clearSliceCache(fileName);
      AppLog.debug("WSUploadVideoManager",
          "file exists " + file.exists() + " can read " + file.canRead() + " fileName: "
              + fileName);
      // Any exception above leaves videoExists false, which leads to 1014.
      videoExists = file.isFile() && file.exists();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (!videoExists) {
      return 1014;
    }

    if (!TextUtils.isEmpty(coverFilePath)) {
      File coverFile = new File(coverFilePath);
      if (!coverFile.exists()) {
        return 1016;
      }
    }

    String k = "";

    // These params are passed to sliceUpload. prepareWcsUpload also sets the class-level params
    // for the same key. When both uploadPath and backupPath are empty, prepareWcsUpload is
    // skipped, so this call sets no upload URL or client config, and the key is empty with
    // image/jpeg.
    ParamsConf params = new ParamsConf();

    if (!TextUtils.isEmpty(uploadPath)) {
      prepareWcsUpload(uploadPath);
      k = uploadPath;
    } else if (!TextUtils.isEmpty(backupPath)) {
      prepareWcsUpload(backupPath);
      k = backupPath;
    }
    //指定上传文件
    params.keyName = k;

    if (k.contains(".mp4")) {
      params.mimeType = "video/mp4";
    } else if (k.contains(".aac")) {
      params.mimeType = "audio/aac";
    } else {
      params.mimeType = "image/jpeg";
    }

    // A final copy is needed so the listener can capture the file, since file is reassigned and so
    // not effectively final.
    final File uploadFile = file;
    FileUploader.sliceUpload(fileName, appContext, uploadToken, file, null, new SliceUploaderListener() {
      @Override
      public void onSliceUploadProgress(long fileTotalUploadedSize, long fileTotalSize) {
        // The video size is only known from progress reports, so a failure before the first report
        // records 0.
        videoFileSize = fileTotalSize;
        AppLog.verbose("WSUploadVideoManager",
            "uploaded: " + fileTotalUploadedSize + ", mVideoFileSize: " + fileTotalSize
                + ", videoandcover size: " + (videoFileSize + coverFileSize) + "\r\n");
        if (publishCallback != null) {
          publishCallback.onPublicProgress(fileTotalUploadedSize, videoFileSize + coverFileSize);
        }
      }

      @Override
      public synchronized void onSliceUploadFailured(HashSet<String> errorMessage) {
        AppLog.error("WSUploadVideoManager", "errorMessage : " + errorMessage.toString());
        publishResult.serviceId = getSignatureBean().getServiceid();
        publishResult.videoURL = "";
        // The video upload failed, so the cover is never attempted.
        publishResult.retCode = 1003;
        publishResult.message = errorMessage.toString();
        publishResult.videoFileSize = videoFileSize;
        if (!TextUtils.isEmpty(fileKey)) {
          publishResult.fileId = fileKey;
        } else if (!TextUtils.isEmpty(extraInfo)) {
          publishResult.fileId = "" + extraInfo;
        }
        publishResult.fileKey = fileKey;
        publishResult.duration = duration;
        publishResult.extraInfo = extraInfo;

        if (publishCallback != null) {
          publishCallback.onPublishComplete(publishResult);
          publishCallback = null;
        }
      }

      @Override
      public void onSliceUploadSucceed(JSONObject response) {
        String key = response.optString("key");
        String hash = response.optString("hash");
        String fileHash = WetagUtil.getEtagHash(uploadFile);
        AppLog
            .verbose("WSUploadVideoManager",
                "responseJSON : " + response.toString() + " fileHash: " + fileHash);

        if (!TextUtils.equals(fileHash, hash)) {
          HashSet<String> errorMessage = new HashSet<>();
          errorMessage
              .add(String.format("[%s] %s", -1, "err video hash verification"));

          publishResult.serviceId = getSignatureBean().getServiceid();
          publishResult.videoURL = "";
          // The server hash does not match the local file, so the upload is rejected and the cover
          // is skipped.
          publishResult.retCode = 1009;
          publishResult.message = errorMessage.toString();
          publishResult.videoFileSize = videoFileSize;
          if (!TextUtils.isEmpty(fileKey)) {
            publishResult.fileId = fileKey;
          } else if (!TextUtils.isEmpty(extraInfo)) {
            publishResult.fileId = "" + extraInfo;
          }
          publishResult.fileKey = fileKey;
          publishResult.duration = duration;
          publishResult.extraInfo = extraInfo;
          if (publishCallback != null) {
            publishCallback.onPublishComplete(publishResult);
            publishCallback = null;
          }
          return;
        }

        publishResult.serviceId = getSignatureBean().getServiceid();
        // The video URL is built from the domain and the server's "key". fileId becomes the server
        // hash, which the cover step may replace.
        publishResult.videoURL = uploadDomain + "/" + key;
        publishResult.retCode = 0;
        publishResult.fileId = hash;
        publishResult.videoFileSize = videoFileSize;

        publishResult.fileKey = fileKey;
        publishResult.duration = duration;
        publishResult.extraInfo = extraInfo;

        // With a cover, completion is left to uploadCover's listener, so each publish ends with a
        // single onPublishComplete.
        if (!StringUtils.isEmpty(coverFilePath)) {
          uploadCover();
        } else if (publishCallback != null) {
          publishCallback.onPublishComplete(publishResult);
          publishCallback = null;
        }
      }

    }, params);
    return 0;
  }
}
