/*
 * Bridges the publisher's listener back to VideoProcessHandler. It holds the status, error and
 * result code of the failure that started an upload, and replays them through finishWithStatus
 * when the upload ends, whether it succeeded or not. The failure code and the progress updates are
 * ignored.
 */
package com.dalveren.videorecorder.videoprocessor;

import com.dalveren.video.feedvideolibrary.VideoPublisher;
import com.dalveren.video.feedvideolibrary.upload.PublishResult;

class PublishCallback implements VideoPublisher.PublishListener {
    private final VideoProcessHandler handler;
    private final int status;
    private final Throwable error;
    private final int resultCode;

    PublishCallback(VideoProcessHandler processor, final int status, final Throwable error, final int resultCode) {
        this.handler = processor;
        this.status = status;
        this.error = error;
        this.resultCode = resultCode;
    }

    @Override
    public void onPublishSuccess(PublishResult result) {
        // On success the video id and url go into report key 13 first; putReportString drops them
        // if the report is already gone.
        String detail = " videovid: " + result.videoId + " url: " + result.url;
        handler.putReportString(13, detail);
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.finishWithStatus(status, error, resultCode);
            }
        });
    }

    @Override
    public void onPublishFailure(int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.finishWithStatus(status, error, resultCode);
            }
        });
    }

    @Override
    public void onPublicProgress(long current, long total) {

    }
}
