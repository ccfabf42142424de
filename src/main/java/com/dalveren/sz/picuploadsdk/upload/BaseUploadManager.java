/*
 * Runs a multi-file upload batch. It requests an upload signature with retries, then uploads the
 * files one at a time through an Uploader built from the signature's service list. After each
 * successful transfer it notifies the server, and at the end it gives the listener one
 * ImagePublishResult. Batch state lives in public fields shared by the nested callbacks: chiefly
 * imageIndex, sdkIndex, the three retry counters and the cancelled flag. Before startUpload,
 * initUploadParams must supply the paths and signature. Failed transfers retry on the same
 * service, then move to the next one, and end the batch only when no service is left.
 */
package com.dalveren.sz.picuploadsdk.upload;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.dalveren.shopeexlog.config.LogManager;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo;
import com.dalveren.sz.picuploadsdk.report.ReportManager;
import com.dalveren.sz.picuploadsdk.strategy.UploadConfigManager;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes.FileInfo;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes.ImagePublishResult;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes.ImageUploadResult;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes.PublishResult;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes.UploadCallback;
import com.dalveren.sz.picuploadsdk.utils.PathUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Protocol;

public class BaseUploadManager {

  private static final String TAG = "UploadSDKManager";

  public Context context;
  /**
   * The uploader in use for the current service. It is replaced by initSdkFromList and
   * switchToNextSdk, and every upload and start call goes through it.
   */
  public Uploader sdkManager;

  /**
   * Set in onStartPublish from the elapsedRealtime clock and subtracted in onPublishResult to get
   * the transfer time written to report field 19.
   */
  public long publishStartTime; // ms;
  /**
   * Sum of the file lengths from calculateTotalSize. It is the denominator of the overall progress
   * sent to listener.onProgress.
   */
  public long totalBytes = 0;
  /**
   * Source paths, one per file. Their count sizes resultUrls and imageModels, and each index also
   * selects an image id from the signature's id array.
   */
  public String[] videoPaths;
  /**
   * Filled slot by slot in notifyServer as each file is confirmed. Slots of files not yet
   * confirmed stay null.
   */
  public String[] resultUrls;
  public List<SignatureBean> signatureList;
  /**
   * One result per file, written at imageIndex by buildUploadImageModel on success, failure or
   * cancel, and handed to the listener in every final result.
   */
  public ImageUploadResult[] imageModels;
  public UploadSignatureInfo signatureInfo;
  public UploadCallback listener;
  public ReportManager reporter;
  /**
   * Index of the file being processed. startUpload sets it to 0, and only notifyServer advances
   * it, after a confirmed file.
   */
  public int imageIndex; // 当前图片
  /**
   * Position in signatureList of the service behind sdkManager. switchToNextSdk moves it forward
   * and moves it back when no further service can be built.
   */
  public int sdkIndex = 0;
  public int uploadType = -1;
  /**
   * Each of the three counters is compared with UploadConfigManager.applyConfig(uploadType) as its
   * retry limit. Signature, transfer and notify retries are counted separately.
   */
  public int signatureRetryCount = 0;
  public int transformRetryCount = 0;
  public int notifyRetryCount = 0;
  /**
   * Volatile because callbacks running on other threads read it. Nothing in this class sets it
   * true; each callback checks it and ends the batch through cancelUpload when it is.
   */
  public volatile boolean cancelled = false;
  /**
   * Makes a cancelled transfer reach reportFileTransfer only once, even if several transfer
   * results arrive after the cancel.
   */
  public volatile boolean firstFailedReport = true;
  /**
   * True until a 4001 or 4002 result arrives, so only the first such failure since the last reset
   * is reported. startUpload and uploadImage set it back to true.
   */
  public volatile boolean uploadSuccess = true;
  /**
   * Taken from the pair UploaderFactory returns for the current service. It decides which domain
   * is reported and is passed to each upload call.
   */
  public boolean quicEnabled = false;

  /**
   * 构造函数
   *
   * @param context 上下文
   * @param uploadType 上传类型
   */
  public BaseUploadManager(Context context, int uploadType) {
    this.context = context;
    // The reporter is not created here; prepareUpload or initUploadParams creates it.
    this.uploadType = uploadType;
  }

  /**
   * 删除上传文件时生成的缓存文件夹
   */
  public final void deleteUploadCacheFiles() {
    // Cache directory under the app's private files directory. Only plain files inside it are
    // deleted; subdirectories and the directory itself stay.
    String dir = context.getFilesDir() + File.separator + "upload_img";
    ShopeeLogger.info(TAG, "PATH: " + dir);
    File dirFile = new File(dir);
    // A missing directory, or a path that is a file, leaves nothing to delete.
    if (dirFile.isDirectory()) {
      File[] files = dirFile.listFiles();
      for (int i = 0; i < files.length; i++) {
        if (!files[i].isDirectory()) {
          files[i].delete();
        }
      }
    }
  }

  /**
   * 计算图片总大小
   */
  public final long calculateTotalSize(String[] videoPaths) {
    // uptimeMillis is used only to log how long the scan took.
    long time = SystemClock.uptimeMillis();
    long totalSize = 0;
    if (videoPaths != null && videoPaths.length > 0) {
      for (String path : videoPaths) {
        // Each path is resolved by PathUtils first. A path that resolves to empty, to a missing
        // file or to a directory adds nothing: files of 100 and 250 bytes plus one missing path
        // give 350.
        String realPath = PathUtils.getRealFilePath(path);
        if (!TextUtils.isEmpty(realPath)) {
          File file = new File(realPath);
          if (file.exists() && file.isFile()) {
            totalSize = totalSize + file.length();
          }
        }
      }
    }
    ShopeeLogger.info(TAG, "calculateTotalSize, total size = " + totalSize + ", cost time = " + (SystemClock.uptimeMillis() - time));
    return totalSize;
  }

  /**
   * 确保读取到的文件大小非零
   */
  public final long ensureFileSize(String path, long fileSize) {
    // A positive size passes through unchanged. Zero or negative falls back to the on-disk length,
    // and an empty path, a missing file or an exception gives 0.
    if (fileSize <= 0) {
      try {
        if (!TextUtils.isEmpty(path)) {
          File file = new File(PathUtils.getRealFilePath(path));
          if (file.exists() && file.isFile()) {
            return file.length();
          }
        }
      } catch (Exception e) {
        ShopeeLogger.error(TAG, "ensureFileSize, e = " + e.toString());
      }
      return 0;
    }
    return fileSize;
  }

  /**
   * 选择上传域名
   */
  public final Uploader selectSdk(List<SignatureBean> list, int index) {
    Uploader manager = null;
    // An out-of-range index yields null instead of throwing. That includes one past the end, which
    // switchToNextSdk reaches, and any negative index.
    if (index < list.size() && index > -1) {
      Pair<Uploader, Boolean> pair = UploaderFactory.createUploader(list.get(index), context, listener);
      if (pair != null && pair.first != null) {
        // quicEnabled follows this selection: the factory's flag when an uploader is built, false
        // otherwise.
        this.quicEnabled = pair.second;
        return pair.first;
      }
    }
    this.quicEnabled = false;
    return manager;
  }

  /**
   * Initialize reporter and generate upload sign.
   * @param uploadType int
   * @param imageCount int
   * @param listener SignatureCallback
   */
  public void prepareUpload(int uploadType, int imageCount, SignatureCallback listener) {
    // Clearing cancelled first lets a manager that was cancelled start again.
    cancelled = false;
    // Creates the reporter only if none exists yet, so a reused manager keeps its ReportManager.
    // requestSignature needs it to be non-null.
    this.initReporter(uploadType);
    this.uploadType = uploadType;
    // Reset so this batch gets the full number of signature retries.
    signatureRetryCount = 0;
    // A random UUID with dashes removed, so 32 hex characters. The same session id is sent with
    // every retry of this signature request.
    String sessionId = java.util.UUID.randomUUID().toString().replaceAll("-", "");
    String finishBody = UploadNetwork.buildQueryBody(uploadType, imageCount, sessionId);
    this.requestSignature(finishBody, listener, sessionId, signatureRetryCount);
  }

  /**
   * initReporter
   * @param uploadType int
   */
  public void initReporter(int uploadType) {
    // Lazy and one-time: a later call with a different uploadType does not rebuild the reporter.
    if (reporter == null) {
      reporter = new ReportManager(context, uploadType);
    }
  }


  /**
   * Prepare the result arrays and request the upload signature.
   * @param uploadType int
   * @param videoPaths String[]
   * @param listener SignatureCallback
   */
  public void startUploadBatch(int uploadType, String[] videoPaths, SignatureCallback listener) {
    // videoPaths must be set before prepareUpload, because the signature callback reads its length
    // for the report.
    this.videoPaths = videoPaths;
    // Result arrays sized to the number of paths, one slot per file.
    resultUrls = new String[videoPaths.length];
    imageModels = new ImageUploadResult[videoPaths.length];
    String[] imgId = new String[videoPaths.length];
    this.prepareUpload(uploadType, videoPaths.length, listener);
  }

  /**
   * 获取上传签名
   */
  public final void requestSignature(final String finishBody, final SignatureCallback listener, final String sessionId, final int retryCount) {

    // Timing starts before the request so the report gets the round-trip time in report field 31.
    final long startTime = SystemClock.elapsedRealtime();
    UploadNetwork.requestUploadToken(finishBody, new UploadNetwork.TokenCallback() {
      @Override
      public void onResult(UploadSignatureInfo signatureInfo, int retCode) {
        long endTime = SystemClock.elapsedRealtime();

        // Report filling is wrapped in a catch-all, so a problem there cannot stop the retry or
        // the listener call below.
        try {
          reporter.getEventData().putLongValue(31, endTime - startTime);
          if (cancelled) {
            // When cancelled, report fields 29 and 11 get a fixed code and message instead of the
            // server result.
            reporter.getEventData().putLongValue(29, 3002);
            reporter.getEventData().putStringValue(11, "upload is cancled");
          } else {
            reporter.getEventData().putLongValue(29, retCode);
          }
          if (UploadConfigManager.getInstance().loadMmsImgData() != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data != null) {

            reporter.getEventData().putLongValue(32, UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data.ver);
          }

          reporter.getEventData().putLongValue(30, videoPaths.length);
          // Only the first service's id is reported here. A null info or a null service list
          // reports zero services and an empty id.
          if (signatureInfo != null && signatureInfo.getServices() != null) {
            reporter.getEventData().putLongValue(12, signatureInfo.getServices().size());
            reporter.getEventData().putStringValue(9, signatureInfo.getServices().get(0).getServiceid());
          } else {
            reporter.getEventData().putLongValue(12, 0);
            reporter.getEventData().putStringValue(9, "");
          }
          // The retry number passed in, which is 0 for the first attempt.
          reporter.getEventData().putIntValue(43, retryCount);

        } catch (Throwable t) {
          t.printStackTrace();
        }

        // A cancel seen here ends the batch before any retry, and onSignatureResult is not called.
        if (cancelled) {
          cancelUpload();
          reporter.reportPreupload();
          return;
        }

        // Retries only on a non-zero code while under the configured limit, reusing the same body
        // and session id. With a limit of 2, a batch makes at most 3 requests. The field
        // signatureRetryCount, not the retryCount argument, is compared.
        if (retCode != 0 && signatureRetryCount < UploadConfigManager.getInstance().applyConfig(uploadType)) {
          ShopeeLogger.error(TAG, "uploadSignatureRetryCount retry: " + signatureRetryCount + " " + UploadConfigManager.getInstance().applyConfig(uploadType));
          signatureRetryCount++;
          requestSignature(finishBody, listener, sessionId, signatureRetryCount);
        } else {
          ShopeeLogger.info(TAG, "not retry: " + signatureRetryCount + " " + UploadConfigManager.getInstance().applyConfig(uploadType));

          // Reached on success or after the last failed retry, so the listener can receive a
          // non-zero code along with whatever info the last attempt returned.
          reporter.reportPreupload();
          if (null != listener) {
            listener.onSignatureResult(signatureInfo, retCode);
          }
        }
      }
    }, sessionId, reporter.getEventData());
  }


  /**
   * 上传之前先初始化
   *
   * @param videoPaths 图片路径
   * @param signatureInfo 上传token 信息
   */
  public void initUploadParams(String[] videoPaths, UploadSignatureInfo signatureInfo) {
    // Called with the signature before startUpload, which reads the signatureInfo, videoPaths and
    // reporter set here.
    this.videoPaths = videoPaths;
    // A null signature keeps any earlier signatureInfo and signatureList.
    if (null != signatureInfo) {
      this.signatureInfo = signatureInfo;
      this.signatureList = signatureInfo.getServices();
    }
    // Computed once per batch; the progress math in the callbacks divides by it.
    this.totalBytes = calculateTotalSize(videoPaths);
    // A batch started with a signature in hand skips startUploadBatch: its result arrays and
    // reporter are made here.
    resultUrls = new String[videoPaths.length];
    imageModels = new ImageUploadResult[videoPaths.length];
    initReporter(uploadType);
    ShopeeLogger.info(TAG, "initUploadParams mVideoPath " + videoPaths);
  }

  /**
   * 选择UploadSDKManager对象
   *
   * @param signatureList 服务列表
   */
  public final void initSdkFromList(List<SignatureBean> signatureList) {
    // A null list leaves sdkManager and sdkIndex untouched.
    if (null == signatureList) {
      return;
    }

    // Every new list starts at its first service.
    sdkIndex = 0;
    sdkManager = selectSdk(signatureList, sdkIndex);
  }

  /**********************************************
   -----------------------------------------------
   切换SDK服务器，出现网络问题时，更换服务地址继续重试
   -----------------------------------------------
   **********************************************/
  public final boolean switchToNextSdk() {
    // Tries the service after the current one; if none can be built, sdkIndex is moved back so it
    // still matches sdkManager. With two services and sdkIndex 1, index 2 is out of range, so
    // selectSdk returns null and the method returns false with sdkIndex back at 1.
    sdkIndex++;
    Uploader uploader2 = selectSdk(this.signatureList, sdkIndex);
    if (null != uploader2) {
      // The old uploader is cancelled only once a replacement exists, so a failed switch keeps the
      // current one.
      sdkManager.cancel();
      sdkManager = uploader2;
      ShopeeLogger.warn(TAG, "userNextUploadSDK Sucess mSdkManagerIndex:" + sdkIndex + " mSignatureListSize:" + (this.signatureList != null ? this.signatureList.size() : "null"));
      //启动下一次
      if (null != this.signatureInfo) {
        // Retry counters restart for the new service, and the current file is uploaded again from
        // the beginning with it. A null signatureInfo switches the uploader without restarting the
        // upload.
        notifyRetryCount = 0;
        transformRetryCount = 0;
        this.uploadImage(this.imageIndex);
      }
      return true;
    }
    ShopeeLogger.warn(TAG, "userNextUploadSDK Failure mSdkManagerIndex:" + sdkIndex + " mSignatureListSize:" + (this.signatureList != null ? this.signatureList.size() : "null"));
    sdkIndex--;
    return false;
  }

  /**
   * upload start
   */
  public void startUpload() {
    // Requires initUploadParams to have set signatureInfo and videoPaths. The batch begins with
    // the first file, and with the first service when the list is not null.
    this.initSdkFromList(this.signatureInfo.getServices());
    ShopeeLogger.info(TAG, "startUpload---");
    imageIndex = 0;
    // Per-batch flags and the transfer counter are reset here. notifyRetryCount is reset later, at
    // each successful transfer.
    cancelled = false;
    firstFailedReport = true;
    transformRetryCount = 0;
    uploadSuccess = true;
    final String path = videoPaths[imageIndex];
    final String realPath = PathUtils.getRealFilePath(path);
    UploadConfigManager.getInstance().shouldCompress(uploadType);

    //  报表征对不同协议上传, 增加对应上传的存储协议
    if (signatureInfo != null && signatureInfo.getServices() != null) {
      // The storage protocol is reported only for the one service id checked by name, using
      // isStorageProtocolS3. Other services clear report field 29.
      SignatureBean signatureBean = signatureInfo.getServices().get(sdkIndex);
      if ("shopeeuss".equals(signatureBean.getServiceid())) {
        reporter.getEventData().putStringValue(29, (signatureBean.isStorageProtocolS3() ? "s3" : "v3"));
      } else {
        reporter.getEventData().putStringValue(29, null);
      }

    }

    ShopeeLogger.info(TAG, "mSdkManagerIndex:---" + sdkIndex);

    // The first file uses the first image id and the current service. Here upload is called before
    // setCallback, and start only after both.
    sdkManager.upload(realPath,
        signatureInfo.getmImgIds()[imageIndex],
        signatureInfo.getServices().get(sdkIndex),
        uploadType,
        quicEnabled);
    // This callback handles only the first file; later files and retries register their own
    // callback in uploadImage.
    sdkManager.setCallback(new UploadCallback() {
      @Override
      public void onProgressDetail(int maxNumber, int currentNum, long uploadBytes,
          long totalBytes) {

        if (cancelled) {
          return;
        }

        // -1 means the uploader gave no value, so the current file index or the file count is used
        // instead.
        if (currentNum == -1) {
          currentNum = imageIndex;
        }
        if (maxNumber == -1) {
          maxNumber = videoPaths.length;
        }

        if (null != listener) {
          listener.onProgressDetail(maxNumber, currentNum, uploadBytes, totalBytes);
          long uploadTotalBytes;
          // Overall bytes assume each file is an equal share of the batch total. With 4 files, a
          // batch total of 8000, currentNum 1 and 500 of 1000 bytes sent, (1 + 0.5) × 8000 / 4
          // gives 3000. A zero file count or a zero per-file total reports the batch total
          // instead.
          if (maxNumber == 0 || totalBytes == 0) {
            uploadTotalBytes = BaseUploadManager.this.totalBytes;
          } else {
            uploadTotalBytes = (long) ((currentNum + (double) uploadBytes / totalBytes)
                * BaseUploadManager.this.totalBytes / maxNumber);
          }
          Log.d(TAG, "onPublicProgress: uploadTotalBytes = " + uploadTotalBytes + ", totalBytes = " + BaseUploadManager.this.totalBytes);
          listener.onProgress(uploadTotalBytes,
              BaseUploadManager.this.totalBytes);
        }
        if (totalBytes > 0) {
          ShopeeLogger.debug(TAG,
              "onPublicProgress:uploadBytes:" + uploadBytes + " totalBytes: " + totalBytes
                  + "  currentNum: " + currentNum + "  maxNum: " + maxNumber
                  + " progress: "
                  + (int) ((currentNum + uploadBytes * 1.0f / totalBytes * 1.0f) / maxNumber
                      * 100) + "%");
        }
      }

      @Override
      public void onStartPublish(String serviceid) {

        // Ignored after a cancel, so neither the listener nor publishStartTime is touched.
        if (cancelled) {
          return;
        }

        if (BaseUploadManager.this.listener != null) {
          BaseUploadManager.this.listener.onStartPublish(serviceid);
        }
        publishStartTime = SystemClock.elapsedRealtime();
        ShopeeLogger.debug(TAG, "onStartPublish" + " serviceid:" + serviceid);
      }

      @Override
      public void onImagesPublished(ImagePublishResult result) {

      }

      @Override
      public void onProgress(long uploadBytes, long totalBytes) {
        ProgressNotifier.notifyProgress(this, uploadBytes, totalBytes);
      }

      @Override
      public synchronized void onPublishResult(PublishResult result) {
        try {
          ShopeeLogger.debug(TAG, "onPublishComplete 1 "
              + "\nretCode:" + result.retCode
              + "\nserverId:" + result.serverId
              + "\ndescMsg:" + result.descMsg
              + "\nvideoURL:" + result.videoUrl
              + "\ncoverURL:" + result.coverUrl
              + "\nvideoId:" + result.videoId
              + "\nimgid:" + result.imgId
              + "\nprotocol:" + result.protocol
              + "\ncurrentThread:" +
              Thread.currentThread().getName());

          if (result != null) {
            // A cancelled batch reports 4003, the code cancelUpload delivers to the listener, in
            // place of the uploader's code.
            if (cancelled) {
              reporter.getEventData().putIntValue(15, 4003);
              reporter.getEventData().putIntValue(17, 4003);
              reporter.getEventData().putStringValue(27, UploadTypes.getErrorMessage(4003));
            } else {
              reporter.getEventData().putIntValue(15, result.retCode);
              reporter.getEventData().putIntValue(17, result.retCode);
              reporter.getEventData().putStringValue(27,
                  result.descMsg == null ? UploadTypes.getErrorMessage(result.retCode) : result.descMsg);
            }

            // The protocol is reported as quic when the uploader says so, or, if it reported none,
            // when quic was enabled for the service.
            if (result.protocol == Protocol.QUIC || (result.protocol == null && quicEnabled)) {
              reporter.getEventData().putStringValue(28, "quic");
            } else {
              reporter.getEventData().putStringValue(28, "http");
            }

            // The reported domain and mode follow quicEnabled, not the protocol the uploader
            // reported.
            if (quicEnabled) {
              reporter.getEventData().putStringValue(26, signatureInfo.getServices().get(sdkIndex).getQuicdomain());
              reporter.getEventData().putStringValue(25, "quic");
            } else {
              reporter.getEventData().putStringValue(26, signatureInfo.getServices().get(sdkIndex).getUploaddomain());
              reporter.getEventData().putStringValue(25, "http");
            }
            reporter.getEventData().putStringValue(9, signatureInfo.getServices().get(sdkIndex).getServiceid());
            reporter.getEventData().putLongValue(16, sdkIndex);
            reporter.getEventData().putStringValue(23, result.imgId == null ? "" : result.imgId);

            if (UploadConfigManager.getInstance().loadMmsImgData() != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data != null) {
              reporter.getEventData().putLongValue(33, UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data.ver);
            }
            reporter.getEventData().putStringValue(15, result.imgId);

            long uploadTime = SystemClock.elapsedRealtime() - publishStartTime;
            reporter.getEventData().putLongValue(19, uploadTime);

            reporter.getEventData().putIntValue(18, result.sdkCode);
            reporter.getEventData().putIntValue(25, uploadType);
            reporter.getEventData().putLongValue(20, result.videoSize);
            reporter.getEventData().putIntValue(43, BaseUploadManager.this.transformRetryCount);
            // On cancel the transfer is reported at most once, guarded by firstFailedReport, and
            // the batch ends through cancelUpload without notifying the server.
            if (cancelled) {
              if (firstFailedReport) {
                firstFailedReport = false;
                reporter.reportFileTransfer();
              }
              cancelUpload();
              return;
            }

            // A successful transfer is reported, then confirmed with the server under a fresh
            // random id. notifyServer moves on to the next file.
            if (result.retCode == 0) {
              reporter.reportFileTransfer();
              uploadSuccess = true;
              String notifyBody = UploadNetwork.buildFinishBody(uploadType, result.serverId,
                  java.util.UUID.randomUUID().toString().replaceAll("-", ""),
                  result.imgId, result.videoUrl, result.videoSize, result.finishTime);
              notifyRetryCount = 0;
              transformRetryCount = 0;
              notifyServer(notifyBody, result.serverId, result.imgId, result.videoUrl);
            } else if (result.retCode != 4001 && result.retCode != 4002) {
              onPublicFailureCloud(result);
            } else {
              // 4001 and 4002 skip same-service retries and go straight to the next service.
              ShopeeLogger.error(TAG, "isFirstFailedReport: " + uploadSuccess);
              if (uploadSuccess) {
                reporter.reportFileTransfer();
                uploadSuccess = false;
              }

              boolean switched = switchToNextSdk();
              // With no service left the batch ends: the current file's error is recorded in
              // imageModels, and the listener gets the failed result with all models so far.
              if (!switched) {
                //开启失败回调
                deleteUploadCacheFiles();
                notifyRetryCount = 0;
                transformRetryCount = 0;
                ImagePublishResult imagePublishResult = new ImagePublishResult();
                imagePublishResult.retCode = result.retCode;
                imagePublishResult.descMsg = result.descMsg;
                recordImageError(imagePublishResult.retCode, imagePublishResult.descMsg, result.videoSize);
                imagePublishResult.resultModels = imageModels;
                listener.onImagesPublished(imagePublishResult);
              }
            }

          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      public void onPublicFailureCloud(PublishResult result) {

        // Retries the current file on the same service up to the configured limit, then moves to
        // the next service. Only when that also fails does the batch end.
        if (transformRetryCount < UploadConfigManager.getInstance().applyConfig(uploadType)) {
          ShopeeLogger.error(TAG, "uploadFileTransformCount retry: " + transformRetryCount);
          transformRetryCount++;
          uploadImage(imageIndex);
        } else {
          if (listener != null) {
            boolean switched = switchToNextSdk();
            if (!switched) {
              //开启失败回调
              deleteUploadCacheFiles();
              reporter.reportFileTransfer();
              notifyRetryCount = 0;
              transformRetryCount = 0;
              ImagePublishResult imagePublishResult = new ImagePublishResult();
              imagePublishResult.retCode = result.retCode;
              imagePublishResult.descMsg = result.descMsg;
              recordImageError(imagePublishResult.retCode, imagePublishResult.descMsg, result.videoSize);
              imagePublishResult.resultModels = imageModels;
              listener.onImagesPublished(imagePublishResult);
            }
          }
        }

        ShopeeLogger.debug(TAG, "onPublicFailureCloud" + " serviceid:" + result.serverId);
      }
    });
    sdkManager.start();
  }

  /**
   * uploadImage
   * @param index int
   */
  public void uploadImage(int index) {
    ShopeeLogger.info(TAG, " startUpload: " + index);
    // Captured so this callback's progress and retries use the file it was registered for, even
    // after imageIndex changes.
    int currentIndex = index;
    // index must be within both videoPaths and the signature's image-id array.
    String path = videoPaths[index];
    final String realPath = PathUtils.getRealFilePath(path);

    // Resetting lets the first 4001 or 4002 failure of this attempt be reported again.
    uploadSuccess = true;
    UploadConfigManager.getInstance().shouldCompress(uploadType);

    // A cancel seen before the upload ends the batch without touching the uploader.
    if (cancelled) {
      cancelUpload();
      return;
    }

    // Unlike startUpload, the callback is set before upload and start. It replaces the earlier
    // callback on the same uploader.
    sdkManager.setCallback(new UploadCallback() {
      @Override
      public void onProgressDetail(int maxNumber, int currentNum, long uploadBytes,
          long totalBytes) {

        if (cancelled) {
          return;
        }
        if (currentNum == -1) {
          currentNum = currentIndex;
        }
        if (maxNumber == -1) {
          maxNumber = videoPaths.length;
        }

        if (null != listener) {
          listener.onProgressDetail(maxNumber, currentNum, uploadBytes, totalBytes);
          long uploadTotalBytes;
          if (maxNumber == 0 || totalBytes == 0) {
            uploadTotalBytes = BaseUploadManager.this.totalBytes;
          } else {
            uploadTotalBytes = (long) ((currentNum + (double) uploadBytes / totalBytes)
                * BaseUploadManager.this.totalBytes / maxNumber);
          }
          Log.d(TAG, "onPublicProgress: uploadTotalBytes = " + uploadTotalBytes + ", totalBytes = " + BaseUploadManager.this.totalBytes);
          listener.onProgress(uploadTotalBytes,
              BaseUploadManager.this.totalBytes);
        }
        if (totalBytes > 0) {
          ShopeeLogger.debug(TAG,
              "onPublicProgress:uploadBytes:" + uploadBytes + " totalBytes: " + totalBytes
                  + "  currentNum: " + currentNum + "  maxNum: " + maxNumber
                  + " progress: "
                  + (int) ((currentNum + uploadBytes * 1.0f / totalBytes * 1.0f) / maxNumber
                      * 100) + "%");
        }
      }

      @Override
      public void onStartPublish(String serviceid) {

        if (cancelled) {
          return;
        }

        if (BaseUploadManager.this.listener != null) {
          BaseUploadManager.this.listener.onStartPublish(serviceid);
        }
        publishStartTime = SystemClock.elapsedRealtime();
        ShopeeLogger.debug(TAG, "onStartPublish" + " serviceid:" + serviceid);
      }

      @Override
      public void onImagesPublished(ImagePublishResult result) {

      }

      @Override
      public void onProgress(long uploadBytes, long totalBytes) {
        ProgressNotifier.notifyProgress(this, uploadBytes, totalBytes);
      }

      @Override
      public synchronized void onPublishResult(PublishResult result) {
        ShopeeLogger.debug(TAG, "onPublishComplete "
            + "\nretCode:" + result.retCode
            + "\nserverId:" + result.serverId
            + "\ndescMsg:" + result.descMsg
            + "\nvideoURL:" + result.videoUrl
            + "\ncoverURL:" + result.coverUrl
            + "\nvideoId:" + result.videoId
            + "\nimgid:" + result.imgId
            + "\nprotocol:" + result.protocol
            + "\ncurrentThread:" +
            Thread.currentThread().getName());
        if (result != null) {
          reporter.getEventData().putStringValue(9, signatureInfo.getServices().get(sdkIndex).getServiceid());
          reporter.getEventData().putLongValue(16, sdkIndex);
          reporter.getEventData().putStringValue(23, result.imgId == null ? "" : result.imgId);
          reporter.getEventData().putIntValue(17, result.retCode);
          reporter.getEventData().putStringValue(27,
              result.descMsg == null ? UploadTypes.getErrorMessage(result.retCode) : result.descMsg);

          if (result.protocol == Protocol.QUIC || (result.protocol == null && quicEnabled)) {
            reporter.getEventData().putStringValue(28, "quic");
          } else {
            reporter.getEventData().putStringValue(28, "http");
          }

          if (quicEnabled) {
            reporter.getEventData().putStringValue(26, signatureInfo.getServices().get(sdkIndex).getQuicdomain());
            reporter.getEventData().putStringValue(25, "quic");
          } else {
            reporter.getEventData().putStringValue(26, signatureInfo.getServices().get(sdkIndex).getUploaddomain());
            reporter.getEventData().putStringValue(25, "http");
          }
          if (UploadConfigManager.getInstance().loadMmsImgData() != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data != null) {
            reporter.getEventData().putLongValue(33, UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data.ver);
          }
          reporter.getEventData().putStringValue(15, result.videoId);

          long uploadTime = SystemClock.elapsedRealtime() - publishStartTime;
          reporter.getEventData().putLongValue(19, uploadTime);
          reporter.getEventData().putIntValue(17, result.retCode);
          reporter.getEventData().putIntValue(18, result.sdkCode);
          reporter.getEventData().putIntValue(25, uploadType);
          reporter.getEventData().putLongValue(20, result.videoSize);

          // Here the code and message fields are written after the other fields; on cancel they
          // become 4003.
          if (cancelled) {
            reporter.getEventData().putIntValue(15, 4003);
            reporter.getEventData().putStringValue(27, UploadTypes.getErrorMessage(4003));
          } else {
            reporter.getEventData().putIntValue(15, result.retCode);
            reporter.getEventData().putStringValue(27,
                result.descMsg == null ? UploadTypes.getErrorMessage(result.retCode) : result.descMsg);
          }
          reporter.getEventData().putIntValue(43, BaseUploadManager.this.transformRetryCount);
          if (cancelled) {
            if (firstFailedReport) {
              firstFailedReport = false;
              reporter.reportFileTransfer();
            }
            cancelUpload();
            return;
          }
          // A success moves on to the server confirmation. The next file starts only after that
          // confirmation succeeds in notifyServer.
          if (result.retCode == 0) {

            uploadSuccess = true;
            String notifyBody = UploadNetwork.buildFinishBody(uploadType, result.serverId,
                java.util.UUID.randomUUID().toString().replaceAll("-", ""),
                result.imgId, result.videoUrl, result.videoSize, result.finishTime);
            notifyRetryCount = 0;
            transformRetryCount = 0;
            reporter.reportFileTransfer();
            notifyServer(notifyBody, result.serverId, result.imgId, result.videoUrl);
          } else if (result.retCode != 4001 && result.retCode != 4002) {
            onPublicFailureCloud(result);
          } else {

            if (uploadSuccess) {
              reporter.reportFileTransfer();
              uploadSuccess = false;
            }

            // Same failover as for the first file, except that cache files are deleted after the
            // result is built and the listener is checked for null.
            boolean switched = switchToNextSdk();
            if (!switched) {
              notifyRetryCount = 0;
              transformRetryCount = 0;
              ImagePublishResult imagePublishResult = new ImagePublishResult();
              imagePublishResult.retCode = result.retCode;
              imagePublishResult.descMsg = result.descMsg;
              recordImageError(imagePublishResult.retCode, imagePublishResult.descMsg, result.videoSize);
              imagePublishResult.resultModels = imageModels;
              deleteUploadCacheFiles();
              if (listener != null) {
                listener.onImagesPublished(imagePublishResult);
              }
            }
            // Buffered log output is flushed after every 4001 or 4002 failure, whether or not a
            // new service was found.
            LogManager.getInstance().flush(false);
          }
        }
      }

      public void onPublicFailureCloud(PublishResult result) {

        // Same-service retries reuse the captured index, so the file retried is the one that
        // failed.
        if (transformRetryCount < UploadConfigManager.getInstance().applyConfig(uploadType)) {
          transformRetryCount++;
          uploadImage(currentIndex);
        } else {
          boolean switched = switchToNextSdk();
          // With no service left, cache files are deleted even without a listener; the failure is
          // reported and delivered only if one is set.
          if (!switched) {
            //开启失败回调
            deleteUploadCacheFiles();
            if (listener != null) {
              reporter.reportFileTransfer();
              notifyRetryCount = 0;
              ImagePublishResult imagePublishResult = new ImagePublishResult();
              imagePublishResult.retCode = result.retCode;
              imagePublishResult.descMsg = result.descMsg;
              recordImageError(imagePublishResult.retCode, imagePublishResult.descMsg, result.videoSize);
              imagePublishResult.resultModels = imageModels;
              listener.onImagesPublished(imagePublishResult);
            }
          }
        }

        // Logs are flushed after every failure handled here, retry or not.
        LogManager.getInstance().flush(false);
        ShopeeLogger.debug(TAG, "onPublicFailureCloud" + " serviceid:" + result.serverId);
      }
    });
    sdkManager.upload(realPath,
        signatureInfo.getmImgIds()[index],
        signatureInfo.getServices().get(sdkIndex),
        uploadType,
        quicEnabled);

    sdkManager.start();
  }

  /**
   * Records a failed file with no result URL and no name; its size goes through ensureFileSize.
   */
  public final void recordImageError(int code, String desc, long fileSize) {
    buildUploadImageModel(code, desc, null, null, fileSize);
  }

  /**
   * Gather base info for uploader.
   * @param code int
   * @param msg String
   * @param filePath String
   * @param timestamp String
   * @param fileSize long
   */
  public final void buildUploadImageModel(int code, String msg, String filePath, String timestamp, long fileSize) {
    try {
      ImageUploadResult model = new ImageUploadResult();
      // The model is written at imageIndex and replaces any earlier model for that file. An
      // unallocated imageModels or an index past videoPaths is caught and logged.
      imageModels[imageIndex] = model;
      model.retCode = code;
      model.descMsg = msg;
      model.imageOriginUrl = videoPaths[imageIndex];
      model.imageUrl = filePath;
      model.imageName = timestamp;
      // The timestamp field receives the file size. When fileSize is zero or less, as notifyServer
      // and cancelUpload pass it, the on-disk length is used.
      model.timestamp = ensureFileSize(videoPaths[imageIndex], fileSize);
    } catch (Exception e) {
      Log.e(TAG, "buildUploadImageModel: ", e);
    }
  }

  /**
   * notify upload finish.
   * @param notifyBody String
   * @param serverId String
   * @param imgId String
   * @param videoUrl String
   */
  public final void notifyServer(final String notifyBody, String serverId, String imgId, final String videoUrl) {
    // A cancel seen before the request ends the batch without contacting the server.
    if (cancelled) {
      cancelUpload();
      return;
    }
    ShopeeLogger.info(TAG, "notifyServer---");
    final long startTime = SystemClock.elapsedRealtime();
    UploadNetwork.notifyServer(notifyBody, new UploadNetwork.NotifyCallback() {
      @Override
      public void onResult(String msg, int retCode) {
        long endTime = SystemClock.elapsedRealtime();


        // As in requestSignature, report errors are caught so the result handling below always
        // runs.
        try {
          reporter.getEventData().putLongValue(34, endTime - startTime);
          // A cancel replaces the server's code and message in the report with a fixed code and
          // message.
          if (cancelled) {
            reporter.getEventData().putIntValue(35, 5002);
            reporter.getEventData().putIntValue(17, 5002);
            reporter.getEventData().putStringValue(30, "notify server is cancled");
          } else {
            reporter.getEventData().putIntValue(35, retCode);
            reporter.getEventData().putIntValue(17, retCode);
            reporter.getEventData().putStringValue(30, msg);
          }
          reporter.getEventData().putStringValue(9, serverId);
          reporter.getEventData().putStringValue(23, imgId);
          if (UploadConfigManager.getInstance().loadMmsImgData() != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg != null && UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data != null) {
            reporter.getEventData().putLongValue(33, UploadConfigManager.getInstance().loadMmsImgData().mmsImg.data.ver);
          }
          reporter.getEventData().putIntValue(43, BaseUploadManager.this.notifyRetryCount);

        } catch (Throwable t) {
          t.printStackTrace();
        }

        // The notify report is sent after cancelUpload has already delivered the cancelled result.
        if (cancelled) {
          cancelUpload();
          reporter.reportNotify();
          return;
        }
        if (retCode != 0) {

          // Retries resend the same notify body up to the configured limit. At the limit the batch
          // ends with the server's code and message, and the already transferred file is recorded
          // as failed with its size read from disk.
          if (notifyRetryCount < UploadConfigManager.getInstance().applyConfig(uploadType)) {
            ShopeeLogger.error(TAG, "uploadNotifyRetryCount retry: " + notifyRetryCount);
            notifyRetryCount++;
            notifyServer(notifyBody, serverId, imgId, videoUrl);
          } else {
            deleteUploadCacheFiles();
            if (listener != null) {
              reporter.reportNotify();
              notifyRetryCount = 0; // 重置
              transformRetryCount = 0;
              ImagePublishResult imagePublishResult = new ImagePublishResult();
              imagePublishResult.retCode = retCode;
              imagePublishResult.descMsg = msg;
              recordImageError(imagePublishResult.retCode, imagePublishResult.descMsg, 0);
              imagePublishResult.resultModels = imageModels;
              listener.onImagesPublished(imagePublishResult);
            }
          }
        } else {
          reporter.reportNotify();
          notifyRetryCount = 0; // 重置
          transformRetryCount = 0;
          // On success the URL is stored, and the model built gets the URL and uses the image id
          // as imageName.
          resultUrls[imageIndex] = videoUrl;
          buildUploadImageModel(retCode, msg, videoUrl, imgId, 0);

          // Files go strictly one after another: the next starts only after this confirmation, on
          // the same service and uploader as the last one.
          if (imageIndex < videoPaths.length - 1) {
            ShopeeLogger.info(TAG, "下一章图片---");
            imageIndex++;
            uploadImage(imageIndex);
          } else {
            // After the last file, the result carries all URLs, the original paths, one FileInfo
            // per file and all models.
            ShopeeLogger.info(TAG, "上传成功---");
            deleteUploadCacheFiles();
            if (listener != null) {
              ShopeeLogger.info(TAG, "回调---");
              ImagePublishResult result = new ImagePublishResult();
              result.retCode = 0;
              result.imageUrls = (resultUrls);
              result.imageOriginUrls = (videoPaths);
              List<FileInfo> infos = new LinkedList<>();
              for (int i = 0; i < videoPaths.length; i++) {
                // The file name is the last '/'-separated segment of the original path, so
                // '/a/b/c.jpg' gives 'c.jpg'. It is paired with the image id at the same index.
                String[] s = videoPaths[i].split("/");
                FileInfo info = new FileInfo(s[s.length - 1], signatureInfo.getmImgIds()[i]);
                infos.add(info);
              }
              result.fileInfos = (infos);
              result.resultModels = imageModels;
              listener.onImagesPublished(result);
            }
          }

        }
        // Logs are flushed after every notify result except a cancel, which returns earlier.
        LogManager.getInstance().flush(false);
      }
    }, reporter.getEventData());
  }

  /**
   * 设置上传回调
   *
   * @param listener 回调
   */
  public void setListener(UploadCallback listener) {
    // Should be set before startUpload. The callbacks forward progress, publish start and the
    // final result to it.
    this.listener = listener;
  }

  /**
   * 设置上传类型
   *
   * @param uploadType 上传类型
   */
  public void setUploadType(int uploadType) {
    // Read by the reports, the retry limits and every upload call. A change mid-batch affects only
    // calls made after it.
    this.uploadType = uploadType;
  }

  /**
   * 取消上传任务
   */
  public final void cancelUpload() {
    // Does not set cancelled. It resets the transfer and notify counters, records code 4003 for
    // the file at imageIndex with its size read from disk, and delivers the cancelled result.
    notifyRetryCount = 0; // 重置
    transformRetryCount = 0;
    ImagePublishResult publishResult = new ImagePublishResult();
    publishResult.retCode = 4003;
    publishResult.descMsg = "user cancel upload";
    recordImageError(publishResult.retCode, publishResult.descMsg, 0);
    publishResult.resultModels = imageModels;
    deleteUploadCacheFiles();
    if (listener != null) {
      listener.onImagesPublished(publishResult);
    }
  }

  /**
   * Does nothing here.
   * @param index int
   * @param result PublishResult
   */
  public void handlePublishResult(int index, PublishResult result) {}

  /**
   * Receives the result of the upload signature request.
   */
  public interface SignatureCallback {
    /**
     * Called at most once per signature request chain, after retries end. It is not called when
     * the chain ends in a cancel.
     */
    void onSignatureResult(UploadSignatureInfo info, int retCode);
  }
}
