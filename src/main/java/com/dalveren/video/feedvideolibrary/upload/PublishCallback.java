package com.dalveren.video.feedvideolibrary.upload;

/**
 * Events of one upload, from start through progress to the final result. Every event has an empty
 * default, so a listener overrides only the ones it needs.
 */
public abstract class PublishCallback {

    public void onStartPublish(String serviceId) {
    }

    public void onPublicProgress(long uploaded, long total) {
    }

    public void onPublishUpdate(PublishResult result) {
    }

    public void onPublishComplete(PublishResult result) {
    }

    public void onPublishResult(PublishResult result) {
    }

    public void onPublishFailure(int errorCode) {
    }

    /** A cloud SDK failed with this result; the manager may move on to the next SDK. */
    public void onPublishFailureCloud(PublishResult result) {
    }

    public void onPausePublish() {
    }

    public void onResumePublish() {
    }
}
