/*
 * Uploads one media file, and optionally a cover image, by HTTP PUT to the URLs held in the
 * signature's token and cover token, reporting through a PublishCallback. A setup method must run
 * first to fill the fields and create the PublishResult. publish then validates inputs on the
 * caller's thread and queues the media PUT on a static single-thread executor shared by all
 * instances. When the media PUT succeeds and a cover is configured, the cover PUT is queued on the
 * same executor and completion is reported after it; otherwise completion is reported at once.
 * Progress presents both files as one total.
 */
package com.dalveren.video.feedvideolibrary.awscloud;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.shopeexlog.config.XLogger;
import com.dalveren.video.feedvideolibrary.upload.PublishCallback;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;
import com.dalveren.video.feedvideolibrary.upload.UploadApi;
import com.dalveren.video.feedvideolibrary.upload.UploadBase;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;
import com.tencent.cos.xml.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AwsCloudUploadManager extends UploadBase {
    private String filePath;
    private String coverPath;
    private String token;
    private String coverToken;
    private String domain;
    private String sourceId;
    /**
     * Set to null after the first onPublishComplete, so each listener gets at most one completion,
     * and a new one must be set for the next upload.
     */
    private PublishCallback listener;
    private String md5;
    private String title;
    private long duration;
    private String thumbName;
    private PublishResult result;
    /**
     * Holds the media file's length, written on every media progress tick. Cover progress is
     * offset by it so the two uploads read as one running count.
     */
    private long uploadedBytes = 0;
    /**
     * Because this field is static, one thread serialises uploads from every instance.
     * cancel on any instance shuts it down for all until the next upload recreates it.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Cover length in bytes, or 0 when no cover path is set or it is not a regular file. It is
     * measured before the media upload so that media progress totals include it.
     */
    private long coverFileSize = 0;

    /**
     * Keeps no reference to the context; all state comes from the setup methods.
     */
    public AwsCloudUploadManager(Context context) {
    }

    @Override
    public void initUpload(SignatureBean signatureBean, String videoPath, String coverPath, String coverImageId, String sourceId, String videoTitle) {
        // An empty md5 and a duration of -1 mark video mode, and uploadMedia then sends filePath
        // as video/mp4.
        this.md5 = "";
        this.duration = -1;
        this.filePath = videoPath;
        this.coverPath = coverPath;
        // The token is used directly as the PUT URL for the media file and coverToken as the PUT
        // URL for the cover, so both must be complete request URLs.
        this.token = signatureBean.getToken();
        this.coverToken = signatureBean.getCovertoken();
        this.domain = signatureBean.getDomain();
        this.sourceId = sourceId;
        this.title = videoTitle;
        // Creates a fresh result for each setup, and publish does nothing until one exists.
        result = new PublishResult();
    }

    @Override
    public void initSliceUpload(SignatureBean signatureBean, String md5, String coverImgPath, String coverImageId, String sourceId, long duration, String audioName) {
        // An empty filePath makes uploadMedia treat md5 as the path of the file to send and choose
        // audio/aac. An empty title makes the result URL use audioName with .ori.aac.
        this.filePath = "";
        this.title = "";
        this.md5 = md5;
        this.coverPath = coverImgPath;
        this.token = signatureBean.getToken();
        this.coverToken = signatureBean.getCovertoken();
        this.domain = signatureBean.getDomain();
        this.sourceId = sourceId;
        this.duration = duration;
        this.thumbName = audioName;
        result = new PublishResult();
    }

    @Override
    public void prepareUpload() {
    }

    @Override
    public void cancel() {
        try {
            if(executor != null) {
                // shutdownNow interrupts the running task and discards queued ones, such as a
                // pending cover upload. A later upload recreates the executor.
                executor.shutdownNow();
            }
        } catch (Exception e) {
            XLogger.error("AWSUploadVideoManager", e.getMessage());
        }
    }

    @Override
    public void publish() {
        // No setup has run yet, so nothing is sent and no callback fires.
        if(result == null) {
            return;
        }
        coverFileSize = 0;
        // A missing or non-file cover leaves coverFileSize at 0 here, but uploadMedia still
        // rejects a cover path that does not exist with 1016.
        if (!StringUtils.isEmpty(coverPath)) {
            File mCoverFile = new File(coverPath);
            if(mCoverFile.exists() && mCoverFile.isFile()) {
                coverFileSize = mCoverFile.length();
                XLogger.debug("AWSUploadVideoManager", "coverfileSize " + coverFileSize);
            } else {
                XLogger.debug("AWSUploadVideoManager", "file doesn't exist or is not a file " + coverPath);
            }
        }

        // Without a signature bean the upload fails with 1012 before any file checks.
        if (getSignatureBean() == null) {
            if (listener != null) {
                listener.onPublishFailure(1012);
            }
            return;
        }
        if (listener != null) {
            listener.onStartPublish(getSignatureBean().getServiceid());
        }
        // A non-zero value is a synchronous validation error. 0 only means the PUT was queued, and
        // the outcome arrives later through onPublishComplete.
        int ret = uploadMedia();
        if(ret != 0) {
            if(listener != null) {
                listener.onPublishFailure(ret);
            }
        }
    }

    public void setListener(PublishCallback listener) {
        this.listener = listener;
    }

    /**
     * Runs only from the media task's success branch. Because it is submitted to the same
     * single-thread executor, it starts after that task returns.
     */
    private void uploadCoverFile() {

        File file = new File(coverPath);
        XLogger.info("AWSUploadVideoManager", "file exists " + file.exists() + " can read " + file.canRead());

        if(executor == null || executor.isShutdown()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = UploadApi.getHttpClient();
                ProgressRequestBody.ProgressListener progress = new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgressUpdate(long uploadBytes, long totalBytes) {
                        if (listener != null) {
                            // Cover progress is offset by the media length. With an 8,000,000-byte
                            // media file and a 200,000-byte cover, 100,000 cover bytes sent
                            // reports 8,100,000 of 8,200,000, logged as 98%.
                            listener.onPublicProgress(uploadedBytes + uploadBytes, coverFileSize + uploadedBytes);
                        }
                        if (totalBytes > 0) {
                            XLogger.debug("AWSUploadVideoManager", "onPublicProgress:uploadBytes:" + uploadBytes + " totalBytes: " + totalBytes + "  progress:" + (uploadBytes + uploadedBytes) * 100 / (uploadedBytes + coverFileSize) + "%");
                        }
                    }
                };
                ProgressRequestBody requestBody = new ProgressRequestBody(MediaType.parse("image/jpeg"), file, progress);
                final Response[] response = {null};
                Request.Builder build = new Request.Builder();
                build.url(coverToken);
                build.put(requestBody);
                Request request = build.build();
                try {
                    response[0] = okHttpClient.newCall(request).execute();
                } catch (IOException e) {
                    response[0] = null;
                    e.printStackTrace();
                }
                // Any exception or non-2xx status fails the whole publish with 1004, even though
                // the media PUT succeeded. path is blanked, but the url set by the media step is
                // kept.
                if (null == response[0] || !response[0].isSuccessful()) {
                    result.serviceId = getSignatureBean().getServiceid();
                    result.path = "";
                    result.errorCode = 1004;
                    if (response[0] != null) {
                        result.errorMessage = response[0].message();
                    }
                    if (!TextUtils.isEmpty(title)) {
                        result.fallbackTitle = title;
                    } else if (!TextUtils.isEmpty(thumbName)) {
                        result.fallbackTitle = thumbName + "";
                    }
                    result.title = title;
                    result.duration = duration;
                    result.thumbName = thumbName;
                    if (listener != null) {
                        listener.onPublishComplete(result);
                        listener = null;
                    }
                } else {
                    result.serviceId = getSignatureBean().getServiceid();
                    result.errorCode = 0;
                    // On success path points at sourceId under the domain, while url is rebuilt
                    // from title or thumbName exactly as the media step did.
                    result.path = domain + "/" + sourceId;
                    if (!TextUtils.isEmpty(title)) {
                        result.fallbackTitle = title;
                    } else if (!TextUtils.isEmpty(thumbName)) {
                        result.fallbackTitle = thumbName + "";
                    }
                    result.title = title;
                    result.duration = duration;
                    result.thumbName = thumbName;
                    if (!TextUtils.isEmpty(title)) {
                        result.url = domain + "/" + title + ".ori.mp4";
                    } else if(!TextUtils.isEmpty(thumbName)) {
                        result.url = domain + "/" + thumbName + ".ori.aac";
                    } else {
                        XLogger.error("AWSUploadVideoManager", "url cannot be fetched.");
                    }
                    if(listener != null) {
                        listener.onPublishComplete(result);
                        listener = null;
                    }
                }
                if (response[0] != null) {
                    response[0].close();
                }
            }
        });
    }

    private int uploadMedia() {
        // Video mode sends filePath. Audio mode, where filePath is empty, sends the file named by
        // md5.
        String uploadFilePath = "";
        if (!TextUtils.isEmpty(filePath)) {
            uploadFilePath = filePath;
        } else if(!TextUtils.isEmpty(md5)) {
            uploadFilePath = md5;
        }
        // The order of checks fixes the error code: empty token 1012, no path 1013, path not an
        // existing regular file 1014, cover path given but absent 1016. The first failing check
        // wins.
        if (TextUtils.isEmpty(token)) {
            XLogger.error("AWSUploadVideoManager", "publishVideo invalid UGCSignature");
            return 1012;
        }
        if (TextUtils.isEmpty(uploadFilePath)) {
            XLogger.error("AWSUploadVideoManager", "publishVideo invalid filePath");
            return 1013;
        }
        //文件不存在
        boolean fileExist = false;
        File file = null;
        try {
            file = new File(uploadFilePath);
            String fileName = file.getName();
            XLogger.info("AWSUploadVideoManager", "file exists " + file.exists() + " can read " + file.canRead() + " fileName: " + fileName);
            // isFile is false for directories and missing paths, so either gives 1014; an
            // exception thrown here also leaves fileExist false.
            if (file.isFile()) {
                fileExist = file.exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!fileExist) {
            return 1014;
        }
        //cover文件不存在
        if(!TextUtils.isEmpty(coverPath)) {
            File file1 = new File(coverPath);
            if(!file1.exists()) {
                return 1016;
            }
        }

        if(executor.isShutdown() || executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        File finalFile = file;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = UploadApi.getHttpClient();
                ProgressRequestBody.ProgressListener progress = new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgressUpdate(long uploadBytes, long totalBytes) {
                        // totalBytes is the media length from ProgressRequestBody, so after the
                        // first tick uploadedBytes holds the full media size, not the bytes sent
                        // so far.
                        uploadedBytes = totalBytes;
                        if (listener != null) {
                            if(!TextUtils.isEmpty(filePath)) {
                                // Video progress is measured against media plus cover. 4,000,000
                                // bytes of an 8,000,000-byte video with a 200,000-byte cover
                                // reports 4,000,000 of 8,200,000, logged as 48%. Audio progress
                                // uses the media length alone.
                                listener.onPublicProgress(uploadBytes, coverFileSize + uploadedBytes);
                            } else {
                                listener.onPublicProgress(uploadBytes, uploadedBytes);
                            }
                        }
                        // This guard keeps the percentage divisions from dividing by zero for an
                        // empty file, since uploadedBytes equals totalBytes.
                        if (totalBytes > 0) {
                            if(!TextUtils.isEmpty(filePath)) {
                                XLogger.debug("AWSUploadVideoManager", "onPublicProgress:uploadBytes:" + uploadBytes + " totalBytes: " + totalBytes + "  progress:" + "mCoverFileSize: " + coverFileSize + " " + uploadBytes * 100 / (uploadedBytes + coverFileSize) + "%");
                            } else {
                                XLogger.debug("AWSUploadVideoManager", "onPublicProgress:uploadBytes:" + uploadBytes + " totalBytes: " + totalBytes + "  progress: " + uploadBytes * 100 / uploadedBytes + "%");
                            }
                        }
                    }
                };
                ProgressRequestBody requestBody;
                if(!TextUtils.isEmpty(filePath)) {
                    requestBody = new ProgressRequestBody(MediaType.parse("video/mp4"), finalFile, progress);
                } else {
                    requestBody = new ProgressRequestBody(MediaType.parse("audio/aac"), finalFile, progress);
                }
                final Response[] response = {null};
                Request.Builder build = new Request.Builder();
                build.url(token);
                build.put(requestBody);
                Request request = build.build();
                try {
                    response[0] = okHttpClient.newCall(request).execute();
                } catch (IOException e) {
                    XLogger.error("AWSUploadVideoManager", "request failed.");
                    response[0] = null;
                    e.printStackTrace();
                }
                // A network exception or non-2xx status gives 1003 with an empty url. The HTTP
                // status message is attached only when a response arrived.
                if (null == response[0] || !response[0].isSuccessful()) {
                    result.serviceId = getSignatureBean().getServiceid();
                    result.url = "";
                    result.errorCode = 1003;
                    if (response[0] != null) {
                        result.errorMessage = response[0].message();
                    }
                    result.uploadedBytes = uploadedBytes;
                    result.title = title;
                    result.duration = duration;
                    result.thumbName = thumbName;
                    if (listener != null) {
                        listener.onPublishComplete(result);
                        listener = null;
                    }
                } else {
                    result.serviceId = getSignatureBean().getServiceid();
                    result.errorCode = 0;
                    result.uploadedBytes = uploadedBytes;
                    result.title = title;
                    result.duration = duration;
                    result.thumbName = thumbName;
                    if (!TextUtils.isEmpty(title)) {
                        result.fallbackTitle = title;
                    } else if (!TextUtils.isEmpty(thumbName)) {
                        result.fallbackTitle = thumbName + "";
                    }
                    if (!TextUtils.isEmpty(title)) {
                        result.url = domain + "/" + title + ".ori.mp4";
                    } else if (!TextUtils.isEmpty(thumbName)) {
                        result.url = domain + "/" + thumbName + ".ori.aac";
                    } else {
                        XLogger.error("AWSUploadVideoManager", "url cannot be fetched.");
                    }
                    // With both a cover path and a cover URL, completion is deferred to
                    // uploadCoverFile, which reuses this result. Otherwise the media result is
                    // final.
                    if (!StringUtils.isEmpty(coverPath) && !StringUtils.isEmpty(coverToken)) {
                        uploadCoverFile();
                    } else if(listener != null) {
                        listener.onPublishComplete(result);
                        listener = null;
                    }
                }
                if (response[0] != null) {
                    response[0].close();
                }
            }
        });
        // Returned right after queuing, before the task has necessarily run.
        return 0;
    }

}
