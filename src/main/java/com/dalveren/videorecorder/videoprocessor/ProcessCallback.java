package com.dalveren.videorecorder.videoprocessor;

import android.graphics.Bitmap;

import com.dalveren.videorecorder.report.entity.SSZTranscodeParams;

/**
 * What a client of the video processor hears about one transcode; VideoProcessHandler calls it on
 * its looper.
 */
public interface ProcessCallback {
    void onStart();

    /**
     * Percent done, the mean of the video and audio tracks.
     */
    void onProgress(int progress);

    void onFrame(Bitmap bitmap);

    void onTranscodeResult(SSZTranscodeParams params);

    void onComplete(SSZAVProcessType sourceType, SSZAVProcessType targetType, SSZAVProcessType startType,
                    SSZAVProcessType endType, int resultCode);

    void onError(Throwable error, int resultCode);

    void onCancel(int resultCode);
}
