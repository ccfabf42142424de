/*
 * Runs the transcode bookkeeping on one looper thread. Worker code calls the post and update
 * methods, which queue numbered messages, and handleMessage turns those messages into
 * ProcessCallback calls and Mp4Muxer actions. Audio and video report progress and completion
 * separately, and the result is finished only after both done messages arrive. Errors, failures
 * and cancels go through handleFailure, which may first upload the output via VideoPublisher;
 * finishWithStatus then notifies the callback, closes the report and releases the muxer. Report
 * values are written through the put methods into a report that is optional until assigned and is
 * dropped once released.
 */
package com.dalveren.videorecorder.videoprocessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dalveren.sz.sztrackingkit.util.NetworkUtil;
import com.dalveren.szconfigurationcenter.ConfigurationCenter;
import com.dalveren.video.feedvideolibrary.VideoPublisher;
import com.dalveren.videorecorder.report.SSZVideoRecorderReport;
import com.dalveren.videorecorder.report.entity.SSZTranscodeParams;
import com.dalveren.videorecorder.utils.FileUtils;

import java.io.File;

public class VideoProcessHandler extends Handler {
    public SSZAVProcessType sourceType;
    public SSZAVProcessType targetType;
    public SSZAVProcessType startType;
    public SSZAVProcessType endType;

    public ProcessCallback callback;
    /**
     * Each done message forces its track's value to 100; progress messages overwrite it with
     * whatever arg1 carries.
     */
    public int audioProgress;
    public int videoProgress;
    public Mp4Muxer composer;
    public SSZVideoRecorderReport report;
    /**
     * finishIfReady proceeds only when both are set, and nothing in this class resets them.
     */
    public boolean videoDone;
    public boolean audioDone;
    /**
     * Set from SystemClock.elapsedRealtime when the start message is handled; releaseReport
     * measures the report duration from it.
     */
    public long startTime;
    public SSZTranscodeParams transcodeParams;

    /**
     * context, outputPath and bizId are read only by the failure upload path; with no context,
     * handleFailure skips the upload.
     */
    public Context context;
    public String outputPath;

    public int bizId;

    /**
     * All four process types start as TYPE_NONE. The report stays null here, so the setters'
     * report writes are skipped until a caller assigns report.
     */
    public VideoProcessHandler(Looper looper, Mp4Muxer composer, ProcessCallback processor) {
        super(looper);
        sourceType = SSZAVProcessType.TYPE_NONE;
        targetType = SSZAVProcessType.TYPE_NONE;
        startType = SSZAVProcessType.TYPE_NONE;
        endType = SSZAVProcessType.TYPE_NONE;

        this.composer = composer;
        this.callback = processor;
        transcodeParams = new SSZTranscodeParams();
    }

    /**
     * Each of the four setters stores its type and records the ordinal under its own report key
     * (29, 27, 22, 24); the record is lost if report is not yet set.
     */
    public void setTargetType(SSZAVProcessType targetType) {
        this.targetType = targetType;
        putReportInt(29, targetType.ordinal());
    }

    public void setSourceType(SSZAVProcessType sourceType) {
        this.sourceType = sourceType;
        putReportInt(27, sourceType.ordinal());
    }

    public void setStartType(SSZAVProcessType startType) {
        this.startType = startType;
        putReportInt(22, startType.ordinal());
    }

    public void setEndType(SSZAVProcessType endType) {
        this.endType = endType;
        putReportInt(24, endType.ordinal());
    }

    /**
     * Sends and destroys the report, then nulls it. Repeat calls then return at once, later put
     * calls do nothing, and getEncodeDuration returns 0.
     */
    public void releaseReport() {
        if (report == null) {
            return;
        }
        // If the start message was never handled, startTime is 0 and this is the whole uptime; the
        // int cast wraps once the span passes about 24.8 days.
        int duration = (int) (SystemClock.elapsedRealtime() - startTime);
        putReportInt(33, duration);
        report.reportInteractVideoRecorederEvent();
        report.onDestory();
        report = null;
    }

    /**
     * Builds a new publisher for each upload, initialised with bizId. The PublishCallback calls
     * finishWithStatus with these arguments once the upload ends. context must already be set.
     */
    public final void publish(String filePath, final int what, final Throwable error, final int resultCode){
        VideoPublisher publisher = new VideoPublisher(context);
        publisher.init(bizId, null);
        publisher.publish(bizId, filePath, null, null, null, new PublishCallback(this, what, error, resultCode));
    }


    /**
     * There are three paths. When the configuration asks for an upload and the configured count
     * is positive, copy and publish on a background thread; with no count, upload outputPath now.
     * Otherwise report at once. Every path ends in finishWithStatus.
     */
    public void handleFailure(final int what, final Throwable error, final int resultCode){

        // An upload is tried only when a context exists and isUploadNeeded approves outputPath for
        // this result code.
        if(context != null && isUploadNeeded(outputPath, bizId, resultCode)){
            // The configured count becomes publishAsync's retrycount, which is handed to
            // FileUtils.copyFile as its third argument.
            int delayTime = getMaxRetryCount() ;
            if(delayTime > 0){
                publishAsync(outputPath, what, error, resultCode, delayTime);
            }else {
                publish(outputPath, what, error, resultCode);
            }
        }else{
            finishWithStatus(what, error, resultCode);
        }

    }

    // status: 1 = error, 2 = failure, 3 = cancelled, 4 = result file could not be closed
    public final void finishWithStatus(int what, final Throwable error, final int resultCode){
        boolean needRelease = false;
        if (what == 1) {
            callback.onError(error, resultCode);
            releaseReport();
            needRelease = true;
        }else if(what == 2) {
            callback.onError(error, resultCode);
            releaseReport();
            needRelease = true;
        }else if(what == 3) {
            callback.onCancel(resultCode);
            releaseReport();
            needRelease = true;
        }else if(what == 4) {
            callback.onError(error, resultCode);
            releaseReport();
            needRelease = true;
        }

        if (needRelease && composer != null) {
            composer.release();
        }
    }

    /**
     * Copies the file on a new thread to the same name with .mp4 appended, so out/v.mp4 is
     * uploaded as out/v.mp4.mp4. The publish then starts from that thread, while PublishCallback
     * still posts finishWithStatus back to this handler.
     */
    public final void publishAsync(final String path, final int what, final Throwable error, final int resultCode, final int retrycount){
        new Thread() {
            @Override
            public void run() {
                String retryFilePath = path + ".mp4";
                FileUtils.copyFile(path, retryFilePath, retrycount);
                publish(retryFilePath, what, error, resultCode);
            }
        }.start();
    }

    /**
     * Runs after each done message, and only the second of the two gets past the flag check. The
     * callback gets the params with result code 0 before the muxer is closed. A failed close takes
     * the status 4 failure path; a good close sets report key 14 to 0, calls onComplete, releases
     * the muxer and sends the report.
     */
    public final void finishIfReady() {
        if (!videoDone || !audioDone)
            return;


        if (callback != null) {
            transcodeParams.setResultCode(0);
            callback.onTranscodeResult(transcodeParams);
        }

        // A done message repeated after completion gets this far, resending the params, and stops
        // here because composer is already null.
        if (composer == null)
            return;

        if (!composer.close()){
            handleFailure(4, new Exception("result mp4  is fail"), getEncodeDuration());

            composer = null;
            return;
        }

        putReportInt(14, 0);
        callback.onComplete(sourceType, targetType, startType, endType, getEncodeDuration());
        composer.release();
        composer = null;

        releaseReport();
    }

    /**
     * Reads report key 14, the key finishIfReady sets to 0 on success; returns 0 when the report
     * was never set or is already released.
     */
    public int getEncodeDuration(){
        if(report != null)
            return report.getReportMap().getInteger(14);
        return 0;
    }

    public SSZTranscodeParams getTranscodeParams(){
        return transcodeParams;
    }

    public final int getMaxRetryCount() {
        return ConfigurationCenter.getInstance().getMaxRetryCount();
    }

    /**
     * Returns true only for bizId 101 with an existing file. ConfigurationCenter then decides from
     * the result code, the file size and whether NetworkUtil reports network type 1.
     */
    public final boolean isUploadNeeded(String filePath, int bizId, int resultCode) {
        if(bizId != 101){
            Log.w("FailedVideoUpload", "biz not fedds ");
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            final long fileSize = file.length();
            boolean isWifi = NetworkUtil.getNetworkType(context) == 1;
            // The int cast keeps only the low 32 bits, so a file of 2 GiB or more is passed as a
            // wrapped value.
            boolean result = ConfigurationCenter.getInstance().isVideoUploadNeeded(resultCode, (int) fileSize, isWifi);
            Log.w("FailedVideoUpload", "isVideoUploadNead 是否需要上传:  " + result);
            return result;
        }else {
            return false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // With no callback every message is dropped, including start, so startTime also stays 0.
        if (callback == null)
            return;

        switch (msg.what) {
            // start
            case 100:
                callback.onStart();
                startTime = SystemClock.elapsedRealtime();
                break;

            // error
            case 101:
                // Error cancels and discards the muxer, then takes the status 1 failure path.
                // Nulling composer makes later error, cancel or failure messages skip this block.
                if (composer != null) {
                    composer.cancel();
                    composer.discard();

                    handleFailure(1, (Throwable) msg.obj, getEncodeDuration());

                    composer = null;
                }
                // Runs even when composer was already null, so a repeated error still sends the
                // params.
                transcodeParams.setResultCode(getEncodeDuration());
                if(callback != null){
                    callback.onTranscodeResult(transcodeParams);
                }
                break;

            // cancel
            case 104:
                // Cancel stops the muxer without discarding it, then takes the status 3 path with
                // no error.
                if (composer != null) {
                    composer.cancel();
                    handleFailure(3, null, getEncodeDuration());
                    composer = null;
                }
                break;

            // video progress
            case 107:
                // Progress is the integer mean of both tracks; video 60 with audio 45 gives (60 +
                // 45) / 2 = 52.
                videoProgress = msg.arg1;
                callback.onProgress((videoProgress + audioProgress) / 2);
                break;

            // audio progress
            case 108:
                audioProgress = msg.arg1;
                callback.onProgress((videoProgress + audioProgress) / 2);
                break;

            // video done
            case 105:
                // After video is done, an audio update of 40 reports (100 + 40) / 2 = 70.
                videoDone = true;
                videoProgress = 100;
                finishIfReady();
                break;

            // audio done
            case 106:
                audioDone = true;
                audioProgress = 100;
                finishIfReady();
                break;

            // failure
            case 109:
                // Failure differs from error only in using status 2 and in leaving the muxer
                // undiscarded.
                if (composer != null) {
                    composer.cancel();

                    handleFailure(2, (Throwable) msg.obj, getEncodeDuration());

                    composer = null;
                }
                transcodeParams.setResultCode(getEncodeDuration());
                if(callback != null){
                    callback.onTranscodeResult(transcodeParams);
                }
                break;

            // pause
            case 111:
                if (composer != null) {
                    composer.pause();
                }
                break;

            // frame
            case 112:
                Bitmap bitmap = (Bitmap) msg.obj;
                if (callback != null)
                    callback.onFrame(bitmap);
                break;

            // switch encoder
            case 110:
                // Switching the encoder drops the muxer without calling the callback or
                // finishWithStatus. It marks the params and report key 35, and removeMessages
                // clears any other switch requests still queued.
                if(composer != null){

                    transcodeParams.setSwitchEncode(true);

                    composer.discard();
                    composer.cancel();
                    composer.pause();

                    removeMessages(110);
                    putReportInt(35, 1);

                    composer = null;
                }

                break;

            default:
                break;
        }
    }

    /**
     * The methods below can be called from any thread; each queues a message that handleMessage
     * processes in order on this handler's looper.
     */
    public void cancel() {
        obtainMessage(104).sendToTarget();
    }

    public void postFrame(Bitmap bitmap) {
        obtainMessage(112, bitmap).sendToTarget();
    }

    public void postError(Throwable e) {
        obtainMessage(101, e).sendToTarget();
    }

    /**
     * String errors are wrapped in VideoProcessException so handleMessage can cast msg.obj to
     * Throwable.
     */
    public void postErrorMessage(String errorMsg){
        obtainMessage(101, new VideoProcessException(errorMsg)).sendToTarget();
    }

    public void postSwitchEncode(String errorMsg){
        obtainMessage(110, new VideoProcessException(errorMsg)).sendToTarget();
    }

    public void postFailure(String errorMsg){
        obtainMessage(109, new VideoProcessException(errorMsg)).sendToTarget();
    }

    public void pauseTranscode() {
        obtainMessage(111).sendToTarget();
    }

    public void onAudioDone() {
        obtainMessage(106).sendToTarget();
    }

    public void onStart() {
        obtainMessage(100).sendToTarget();
    }

    public void onVideoDone() {
        obtainMessage(105).sendToTarget();
    }

    /**
     * Progress travels in arg1, and arg2 is unused.
     */
    public void updateVideoProgress(int progress) {
        obtainMessage(107, progress, 0).sendToTarget();
    }

    public void updateAudioProgress(int progress) {
        obtainMessage(108, progress, 0).sendToTarget();
    }

    /**
     * All three put methods skip silently when no report is set, including after releaseReport.
     */
    public void putReportInt(int key, int value) {
        if (report != null) {
            report.getReportMap().putInteger(key, value);
        }
    }

    public void putReportLong(int key, Long value) {
        if (report != null) {
            report.getReportMap().putLong(key, value);
        }
    }

    public void putReportString(int key, String value) {
        if (report != null) {
            report.getReportMap().putString(key, value);
        }
    }

}
