/*
 * Reports one resource download: its start (job, resource type, file kind), then its success,
 * failure or cancel, with the time since the start.
 */
package com.dalveren.sz.mediasdk.report.download;

import android.os.SystemClock;

import com.dalveren.sz.mediasdk.external.ExternalMediaTracker;
import com.google.gson.JsonObject;

public class DownloadTrack {
    private final ExternalMediaTracker tracker = new ExternalMediaTracker(null);
    private long startTime = SystemClock.elapsedRealtime();
    private String jobId = "";
    private int resourceType;
    private String fileType = "";

    private JsonObject params() {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("resource_type", resourceType);
        params.addProperty("file_type", fileType);
        params.addProperty("duration", SystemClock.elapsedRealtime() - startTime);
        return params;
    }

    public void trackStart(String jobId, int resourceType, String fileType) {
        this.jobId = jobId == null ? "" : jobId;
        this.resourceType = resourceType;
        this.fileType = fileType;
        startTime = SystemClock.elapsedRealtime();
        tracker.report("resource_download_start", params());
    }

    public void trackSuccess(String resourceId, String url, String md5, long timeTaken, String extra) {
        JsonObject params = params();
        params.addProperty("resource_id", resourceId);
        params.addProperty("url", url);
        params.addProperty("md5", md5);
        params.addProperty("time_taken", timeTaken);
        params.addProperty("extra", extra);
        tracker.report("resource_download_success", params);
    }

    public void trackFailure(String resourceId, String url, String md5, int errorCode, long total,
                             String errorMsg, String httpCode, String extra) {
        JsonObject params = params();
        params.addProperty("resource_id", resourceId);
        params.addProperty("url", url);
        params.addProperty("md5", md5);
        params.addProperty("error_code", errorCode);
        params.addProperty("total", total);
        params.addProperty("error_msg", errorMsg);
        params.addProperty("http_code", httpCode);
        params.addProperty("extra", extra);
        tracker.report("resource_download_failure", params);
    }

    public void trackCancel(int reason, String resourceId, String url, String extra) {
        JsonObject params = params();
        params.addProperty("reason", reason);
        params.addProperty("resource_id", resourceId);
        params.addProperty("url", url);
        params.addProperty("extra", extra);
        tracker.report("resource_download_cancel", params);
    }
}
