/*
 * Uploads a video or audio file and its cover through one of several upload services named in a
 * signature response, falling back to the next service when one fails. startUploadWithType
 * requests the signature (with one retry) and hands it to the caller, and initUploadParams stores
 * the paths and the signature whose service list drives SDK choice. startPublish then creates the
 * SDK at index 0 through createSdk and starts it. Every SDK reports back through internalListener,
 * which forwards events to externalListener and records timings and codes in the shared reporter.
 * On failure it submits the result through prepareAndPublish and doPublish and may switch to the
 * next service; sdkIndex, currentSdk, cancelled, finished and allowSdkSwitch are the state these
 * paths share.
 */
package com.dalveren.video.feedvideolibrary.upload;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalveren.shopeexlog.config.LogManager;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.video.feedvideolibrary.report.UploadReporter;
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo;
import com.dalveren.video.feedvideolibrary.upload.util.Md5Util;
import com.dalveren.video.feedvideolibrary.upload.util.TokenUtil;

import java.io.File;
import java.util.List;

/**
 * 视频上传管理类
 */

public class VideoUploadManager {

    /**
     * Created once by initReporter and never replaced, so the upload type of the first
     * initReporter call is the one it keeps. Methods that write to it without calling initReporter
     * rely on an earlier call having created it.
     */
    public UploadReporter reporter;

    /**
     * 获取签名url接口回调
     */
    public interface SignatureCallback {
        /**
         * requestSignature treats code 0 as success and calls this only after that success, or
         * after its single retry has also failed.
         */
        void onSignatureResult(UploadSignatureInfo signatureInfo, int code);
    }

    /**
     * 「准备上传」接口回调
     */
    public interface CompletionCallback {
        /**
         * In doPublish the second argument carries whatever UploadApi.reportUpload delivered as
         * its response, passed through unchanged.
         */
        void onComplete(int retCode, String vid);
    }


    /**
     * Position of currentSdk in signatureList. It is -1 before any SDK is chosen, set to 0 by
     * ensureSdk, and moved forward by switchToNextSdk, which moves it back again when no SDK
     * exists at the next position.
     */
    public int sdkIndex = -1;
    public Context context;


    /**
     * Candidate services in fallback order, taken from the signature's getServices(); createSdk
     * builds one SDK per index.
     */
    public List<SignatureBean> signatureList;
    public UploadSignatureInfo signatureInfo;
    /**
     * Null until ensureSdk runs; startUploadWithType releases it and sets it back to null so the
     * next start begins again at index 0.
     */
    public UploadBase currentSdk;
    public int uploadType = -1;
    /**
     * Gates fallback in onPublishComplete. cancel and a 1014 result clear it, and each start
     * method sets it back to true.
     */
    public boolean allowSdkSwitch = true;

    public String videoPath;
    public String audioPath;
    public String coverPath;

    /**
     * Set only by cancel. While it is set, failure results are rewritten to code 1017 and
     * transfers are reported through reportFileTransferFailed.
     */
    public boolean cancelled = false;

    public long publishStartTime;
    public long uploadStartTime;
    /**
     * Reset only in prepareAndPublish on a successful result; doPublish counts its resubmissions
     * against it.
     */
    public int uploadRetryCount = 0;
    public int signatureRetryCount = 0;

    public PublishCallback externalListener;
    /**
     * Keeps a success from reaching externalListener twice; the start methods clear it.
     */
    public boolean finished = false;

    public VideoUploadManager(Context context) {
        this.context = context;
    }

    /**
     * 上传参数初始化
     */
    public void initUploadParams(String videoPath, String coverPath, UploadSignatureInfo signatureBean) {
        this.videoPath = videoPath;
        this.audioPath = "";
        this.coverPath = coverPath;

        if (signatureBean != null) {
            this.signatureInfo = signatureBean;
            this.signatureList = signatureBean.getServices();
        }

        ShopeeLogger.warn("UploadVideoSDKManager", "initUploadParams mVideoPath " + videoPath + " mCoverPath " + coverPath);
    }

    /**
     * 确保对应上传图片视频sdk
     */
    public final void ensureSdk(List<SignatureBean> signatureInfoList) {
        if (signatureInfoList == null) {
            return;
        }

        //选择sdk
        if (currentSdk == null) {
            sdkIndex = 0;
            currentSdk = createSdk(signatureInfoList, sdkIndex);
        }
    }

    /**
     * 停止上传
     */
    public void cancel() {
        // Fallback and the cancelled flag are set before the SDK is cancelled, so a failure
        // callback raised from that cancel finds switching disabled and the result marked 1017.
        allowSdkSwitch = false;

        cancelled = true;

        if (currentSdk != null) {
            currentSdk.cancel();
        }
    }


    /**
     * 向服务器提交上传结果，失败时重试
     */
    public final void doPublish(String url, final PublishResult result, final CompletionCallback callback) {
        UploadApi.reportUpload(url, new CompletionCallback() {
            @Override
            public void onComplete(int retCode, String response) {

                // uploadStartTime is set once in prepareAndPublish and not reset on retry, so a
                // retried submission records the total time since the first attempt.
                reporter.getData().putLong(22, SystemClock.elapsedRealtime() - uploadStartTime);
                reporter.setUploadServiceId(result.serverId);

                if (result.retCode == 1017) {
                    reporter.reportUpload();
                } else {
                    reporter.reportUpload();
                }

                //只有服务器接口成功，依旧失败情况下，才会重新请求prepare重试。
                if ((result.retCode == 0) && (retCode != 0)) {
                    uploadRetryCount++;
                    if (uploadRetryCount < 2) {
                        //重试
                        doPublish(url, result, callback);
                    } else {
                        if (callback != null) {
                            callback.onComplete(retCode, response);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onComplete(retCode, response);
                    }
                }
            }
        }, reporter.getData(), result.retCode == 0);
    }

    /**
     * 请求获取签名url接口
     */
    public final void requestSignature(final String url, final SignatureCallback signatureCallback, String signatureToken) {
        final long startTime = SystemClock.elapsedRealtime();

        UploadApi.requestPreupload(url, new UploadApi.SignatureCallback() {
            @Override
            public void onResult(final UploadSignatureInfo config, int code) {

                final long timeCost = SystemClock.elapsedRealtime() - startTime;

                // On success this reads the first service entry, so an empty service list throws
                // here. The catch prints it and keeps the retry and callback logic below running.
                try {
                    reporter.getData().putLong(10, timeCost);
                    if (code == 0) {
                        //成功的时候再设置vid
                        reporter.getData().putLong(12, config.getServices().size());
                        reporter.getData().putString(10, config.getVid());
                        reporter.getData().putString(9, config.getServices().get(0).getServiceid());
                    } else {
                        reporter.getData().putLong(12, 0);
                        reporter.getData().putString(10, null);
                        reporter.getData().putString(9, "");
                    }
                    reporter.reportGetToken();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                // The count is reset only by startUploadWithType. Because of the limit of 2, at
                // most two requests are made: the first failure makes the count 1 and retries, and
                // the second makes it 2 and returns.
                signatureRetryCount++;
                if (code != 0 && signatureRetryCount < 2) {
                    //重试
                    requestSignature(url, signatureCallback, signatureToken);
                } else {
                    if (signatureCallback != null) {
                        signatureCallback.onSignatureResult(config, code);
                    }
                }
            }
        }, signatureToken, reporter.getData());
    }

    /**
     * 开启上传视频sdk
     */
    public final boolean startVideoPublish() {
        // Starts the chosen SDK on the video and cover files and returns whether an SDK was
        // available. It also re-enables fallback, since switchToNextSdk calls back into this
        // method.
        allowSdkSwitch = true;  // Reset

        finished = false;

        ensureSdk(signatureList);

        if (currentSdk == null) {
            if (externalListener != null) {
                externalListener.onPublishFailure(1000);
            }
            return false;
        }

        String vid = null;
        String videoName = null;
        String coverName = null;

        // File names derive from the signature vid, e.g. vid "abc" gives "abc.ori.mp4" and
        // "abc.ori.jpg". Without a vid, a name is built from "shope_" and the current time in
        // milliseconds, twice.
        if (this.signatureInfo != null && this.signatureInfo.getVid() != null) {
            vid = this.signatureInfo.getVid();
            videoName = vid + ".ori.mp4";
            coverName = vid + ".ori.jpg";
        } else {
            vid = "shope_" + System.currentTimeMillis() + "_" + System.currentTimeMillis();
            videoName = vid + ".ori.mp4";
            coverName = vid + ".ori.jpg";
        }

        reporter.getData().putString(13, vid);
        reporter.getData().putString(12, currentSdk.getSignatureBean().getServiceid());
        reporter.getData().putInt(16, sdkIndex);

        // initUpload must come before publish so the SDK knows its files and names before it
        // starts.
        currentSdk.initUpload(currentSdk.getSignatureBean(), videoPath, coverPath, videoName, coverName, vid);
        currentSdk.publish();

        return true;
    }


    public final boolean startAudioPublish() {
        // Same flow as startVideoPublish for an audio file, keyed by the numeric mid instead of
        // the vid.
        allowSdkSwitch = true;

        finished = false;

        ensureSdk(signatureList);

        if (currentSdk == null) {
            if (externalListener != null) {
                externalListener.onPublishFailure(1000);
            }
            return false;
        }

        long mid = 0;
        String audioName, coverName;

        // A mid of -1 means none was given. In that case the current time becomes the mid, while
        // the file names use the "shope_" time-based name.
        if (this.signatureInfo != null && this.signatureInfo.getMid() != -1L) {
            mid = this.signatureInfo.getMid();
            audioName = mid + ".ori.aac";
            coverName = mid + ".ori.jpg";
        } else {
            mid = System.currentTimeMillis();
            String fileName = "shope_" + System.currentTimeMillis() + "_" + System.currentTimeMillis();
            audioName = fileName + ".ori.aac";
            coverName = fileName + ".ori.jpg";
        }

        reporter.getData().putLong(18, mid);
        reporter.getData().putString(12, currentSdk.getSignatureBean().getServiceid());
        reporter.getData().putInt(16, sdkIndex);

        // The smid is passed through from the signature, or null when there is no signature.
        currentSdk.initSliceUpload(currentSdk.getSignatureBean(), audioPath, coverPath, audioName, coverName, mid, signatureInfo != null ? signatureInfo.getSmid() : null);
        currentSdk.publish();

        return true;
    }

    /**
     * 上报上传结果，成功时先计算文件md5
     */
    public void prepareAndPublish(int type, PublishResult result, CompletionCallback callback) {

        // The reporter is set up with the stored uploadType. The type parameter only selects the
        // report body format.
        initReporter(uploadType);

        reporter.getData().putString(15, result.vid);
        reporter.getData().putLong(19, result.mid);
        reporter.getData().putString(16, currentSdk.getSignatureBean().getServiceid());
        reporter.getData().putInt(24, sdkIndex);
        reporter.getData().putInt(23, result.retCode);
        uploadStartTime = SystemClock.elapsedRealtime();

        final int requestCdn = type;
        final CompletionCallback listener = callback;

        // On success the file is read on a new thread for its size and MD5, and the report is
        // submitted from that thread. On failure the body is built and submitted at once on the
        // calling thread.
        if (result.retCode == 0) {
            uploadRetryCount = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {

                    if (videoPath != null && videoPath.length() > 0) {

                        File file = new File(videoPath);
                        if (file.exists() && file.isFile()) {

                            result.fileSize = file.length();
                            // One-element array used as an out-parameter: computeFileMd5 sets
                            // element 0 to show whether the returned string is a hash.
                            boolean[] md5Success = new boolean[1];
                            String md5 = Md5Util.computeFileMd5(file, md5Success);

                            if (md5Success[0]) {
                                result.md5 = md5;
                            } else {
                                // On failure the returned string is appended to descMsg instead of
                                // being stored as md5.
                                result.descMsg = result.descMsg + " md5 errMsg " + " " + md5;
                            }

                        } else {
                            ShopeeLogger.debug("UploadVideoSDKManager", "file doesn't exist or is not a file " + videoPath);
                        }
                    }

                    // Built only after size and md5 are filled in, so the body carries them when
                    // the file could be read.
                    String ret = UploadApi.buildReportBody(requestCdn, result, result.serverId);

                    doPublish(ret, result, listener);
                }
            }).start();
        } else {
            doPublish(UploadApi.buildReportBody(type, result, result.serverId), result, callback);
        }

    }

    /**
     * Reports a failed upload directly, taking vid and mid from result when given, otherwise from
     * the stored signature. The timing written under key 22 and the value under key 21 are zeroed,
     * since nothing was transferred.
     */
    public void reportPublishError(int errCode, PublishResult result) {

        initReporter(uploadType);

        if (result != null) {
            reporter.getData().putString(15, result.vid);
            reporter.getData().putLong(19, result.mid);
        } else if (signatureInfo != null) {
            reporter.getData().putString(15, signatureInfo.getVid());
            reporter.getData().putLong(19, signatureInfo.getMid());
        }
        reporter.getData().putInt(23, errCode);
        reporter.getData().putString(16, currentSdk.getSignatureBean().getServiceid());
        reporter.getData().putInt(24, sdkIndex);
        reporter.getData().putLong(22, 0);
        reporter.getData().putInt(21, 0);
        reporter.reportUpload();
    }


    public void setExternalListener(PublishCallback listener) {
        externalListener = listener;
    }

    public void setUploadType(int type) {
        this.uploadType = type;
    }


    /**
     * 请求获取签名url接口
     */
    public void requestVideoSignature(int type, SignatureCallback callback) {
        // Fixes the request kind to "VIDEO" for startUploadWithType.
        startUploadWithType(type, "VIDEO", callback);
    }


    /**
     * 调用点播进行云上传
     */
    public void startPublish() {

        // Measures only how long it takes to start the SDK, not the transfer. The result is
        // recorded as 0 when an SDK was started and 3002 when none was available.
        initReporter(uploadType);

        long uploadTimeStart = SystemClock.elapsedRealtime();

        String videoId = signatureInfo != null ? signatureInfo.getVid() : "";
        reporter.getData().putString(11, videoId);

        // 原始视频
        boolean videoPublishSuccess = startVideoPublish();

        long uploadTimeEnd = SystemClock.elapsedRealtime();
        reporter.getData().putLong(14, uploadTimeEnd - uploadTimeStart);
        reporter.getData().putLong(13, videoPublishSuccess ? 0 : 3002);

        reporter.reportPreUpload();

    }


    /**
     * 请求上传签名
     *
     * @param type     云上传类型
     * @param callback 获取上传参数回调
     */
    public void startUploadWithType(int type, String reqType, SignatureCallback callback) {

        // Releases any previous SDK through prepareUpload and clears it, so a new upload starts
        // again from the first service. The retry counter is reset so the signature request gets
        // its own single retry.
        initReporter(type);

        if (currentSdk != null) {
            currentSdk.prepareUpload();
            currentSdk = null;
        }
        String signatureToken = TokenUtil.getVideoSign(type);
        uploadType = type;

        signatureRetryCount = 0;
        requestSignature(UploadApi.buildBaseReportBody(type, reqType), callback, signatureToken);
    }

    public void initReporter(int uploadType) {
        // Creates the reporter only on the first call; later calls with another type leave it
        // unchanged.
        if (reporter == null) {
            reporter = new UploadReporter(context, uploadType);
        }
    }


    /**
     * 上传sdk点播监听器
     */
    public PublishCallback internalListener = new PublishCallback() {
        @Override
        public void onStartPublish(String serviceId) {

            if (externalListener != null) {
                externalListener.onStartPublish(serviceId);
            }

            publishStartTime = SystemClock.elapsedRealtime();
            ShopeeLogger.debug("UploadVideoSDKManager", "onStartPublish serviceid:" + serviceId);
        }

        @Override
        public void onPublicProgress(long uploaded, long total) {

            if (externalListener != null) {
                externalListener.onPublicProgress(uploaded, total);
            }

            // Skips the percentage when total is 0 to avoid dividing by zero; e.g. 512 of 2048
            // bytes logs 25%.
            if (total > 0) {
                long progress = uploaded * 100 / total;
                ShopeeLogger.debug("UploadVideoSDKManager", "onPublicProgress:uploadBytes:" + uploaded + " totalBytes: " + total + "  progress:" + progress + "%");
            }
        }

        @Override
        public void onPublishComplete(PublishResult response) {

            ShopeeLogger.debug("UploadVideoSDKManager", "onPublishComplete \n"
                    + "retCode:" + response.retCode + "\n"
                    + "serverId:" + response.serverId + "\n"
                    + "descMsg:" + response.descMsg + "\n"
                    + "videoURL:" + response.videoURL + "\n"
                    + "coverURL:" + response.coverURL + "\n"
                    + "videoId:" + response.videoId + "\n"
                    + "vid:" + response.vid + "\n"
                    + "mid:" + response.mid);

            // The signature's vid overwrites whatever vid the SDK returned.
            if (signatureInfo != null) {
                response.vid = signatureInfo.getVid();
            }

            reporter.getData().putString(14, response.videoId);
            long timeCost = SystemClock.elapsedRealtime() - publishStartTime;
            reporter.getData().putInt(15, response.retCode);
            reporter.getData().putInt(17, response.retCode);
            reporter.getData().putInt(18, response.costTime);
            reporter.getData().putLong(19, timeCost);
            reporter.getData().putInt(25, uploadType);

            // The local file size overrides the SDK's value whenever the file exists.
            File file = new File(videoPath);
            if (file.exists() && file.isFile()) {
                response.fileSize = file.length();
            }
            reporter.getData().putLong(20, response.fileSize);

            if (cancelled) {
                reporter.reportFileTransferFailed();
            } else {
                reporter.reportFileTransfer();
            }

            // Disables fallback for this result, so the failure goes straight to externalListener
            // as final.
            if (response.retCode == 1014) {
                ShopeeLogger.debug("UploadVideoSDKManager", "  文件不存在，不用切换到下一个sdk ");
                allowSdkSwitch = false;
            }

            // On success the duration is the time since onStartPublish, and finished stops a
            // second forward of the same success.
            if (response.retCode == 0) {

                response.duration = timeCost;

                if (externalListener != null) {
                    if (!finished) {
                        externalListener.onPublishComplete(response);
                    }
                }
                finished = true;
            } else {
                // A failure is always reported to the server first, with no callback. It is then
                // either retried on the next service, which is already started when
                // switchToNextSdk returns true, or handed to externalListener as the final result.
                response.duration = 0;

                if (cancelled) {
                    response.retCode = 1017;
                }

                prepareAndPublish(uploadType, response, null);

                if ((allowSdkSwitch) && switchToNextSdk()) {
                    // 当前服务不能用时，需要告诉外层
                    if (externalListener != null) {
                        externalListener.onPublishFailureCloud(response);
                    }
                } else {
                    if (externalListener != null) {
                        externalListener.onPublishComplete(response);
                    }
                }
            }
            LogManager.getInstance().flush(false);
        }

        // Forwards the failure, then builds a result from the current SDK and signature and
        // reports it the same way as a failed completion. Unlike onPublishComplete, this path
        // never switches to another service.
        @Override
        public void onPublishFailure(int errCode) {
            ShopeeLogger.warn("UploadVideoSDKManager", "onPublishFailure  publishCode:" + errCode);

            if (externalListener != null) {
                externalListener.onPublishFailure(errCode);
            }

            // Any exception while building or reporting the result is caught and printed, so the
            // log flush below still runs.
            try {
                PublishResult fakeResponse = new PublishResult();
                UploadBase uploadSDK = currentSdk;
                fakeResponse.retCode = errCode;
                fakeResponse.serverId = uploadSDK.getSignatureBean().getServiceid();
                fakeResponse.vid = signatureInfo.getVid();

                fakeResponse.mid = signatureInfo.getMid();
                fakeResponse.smid = signatureInfo.getSmid();
                if (cancelled) {
                    fakeResponse.retCode = 1017;
                }
                // Called before the reporter writes below because prepareAndPublish runs
                // initReporter first.
                prepareAndPublish(uploadType, fakeResponse, null);

                reporter.getData().putString(14, fakeResponse.videoId);

                long timeCost = SystemClock.elapsedRealtime() - publishStartTime;

                reporter.getData().putInt(15, fakeResponse.retCode);
                reporter.getData().putInt(17, fakeResponse.retCode);
                reporter.getData().putInt(18, fakeResponse.costTime);
                reporter.getData().putLong(19, timeCost);
                reporter.getData().putLong(20, fakeResponse.fileSize);

                if (cancelled) {
                    reporter.reportFileTransferFailed();
                } else {
                    reporter.reportFileTransfer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogManager.getInstance().flush(false);
        }

        @Override
        public void onPausePublish() {
            if (externalListener != null) {
                externalListener.onPausePublish();
            }
        }

        @Override
        public void onResumePublish() {
            if (externalListener != null) {
                externalListener.onResumePublish();
            }
        }

        @Override
        public void onPublishFailureCloud(PublishResult response) {
            if (externalListener != null) {
                externalListener.onPublishFailureCloud(response);
            }

            ShopeeLogger.debug("UploadVideoSDKManager", "onPublicFailureCloud serviceid:" + response.serverId);
        }
    };

    /**
     * 切换到下一个上传sdk
     */
    public final boolean switchToNextSdk() {
        sdkIndex++;
        UploadBase uploadSDK = createSdk(signatureList, sdkIndex);
        if (uploadSDK != null) {
            currentSdk.prepareUpload();
            currentSdk = uploadSDK;
            ShopeeLogger.info("UploadVideoSDKManager", "userNextUploadSDK Sucess mSdkManagerIndex:" + sdkIndex + " mSignatureListSize:" + (signatureList != null ? signatureList.size() : "null"));

            // Audio is chosen when the signature has a positive mid or a non-empty smid, and video
            // when it has a vid. If neither holds, the new SDK is stored but not started, and true
            // is still returned.
            if (signatureInfo != null && (signatureInfo.getMid() > 0 || !TextUtils.isEmpty(signatureInfo.getSmid()))) {
                startAudioPublish();
            } else if (signatureInfo != null && !TextUtils.isEmpty(signatureInfo.getVid())) {
                startVideoPublish();
            }
        } else {
            ShopeeLogger.info("UploadVideoSDKManager", "userNextUploadSDK Failure mSdkManagerIndex:" + sdkIndex + " mSignatureListSize:" + (signatureList != null ? signatureList.size() : "null"));
            sdkIndex--;
            return false;
        }
        return true;
    }

    /**
     * 创建上传视频sdk
     *
     * @param signatureInfoList 上传参数集合
     * @param index             选择切换sdk位置
     */
    public final UploadBase createSdk(List<SignatureBean> signatureInfoList, int index) {
        // Returns null for any index outside the list, e.g. index 2 with two services, or -1
        // before selection. Callers treat null as no further service.
        if (index >= signatureInfoList.size() || index <= -1) {
            return null;
        }

        SignatureBean signatureInfo = signatureInfoList.get(index);
        UploadBase uploadSDK = UploadSdkFactory.createUploadManager(signatureInfo, context, internalListener);
        return uploadSDK;
    }


}
