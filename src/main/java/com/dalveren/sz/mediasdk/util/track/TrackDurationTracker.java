/*
 * Times the steps of a media job for the analytics events: how long a page stays in use, how long
 * a template takes to download and to process, and how the job was entered. A timer starts under
 * its key (job id plus what is timed) and is reported, with its elapsed ms, when it is stopped; a
 * stop without a start reports nothing.
 */
package com.dalveren.sz.mediasdk.util.track;

import android.os.SystemClock;

import com.dalveren.sz.mediasdk.external.ExternalMediaTracker;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TrackDurationTracker {
    private static final TrackDurationTracker INSTANCE = new TrackDurationTracker();

    private final ExternalMediaTracker tracker = new ExternalMediaTracker(null);
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, String> entrances = new ConcurrentHashMap<>();
    private final Map<String, String> pageTags = new ConcurrentHashMap<>();

    private TrackDurationTracker() {
    }

    public static TrackDurationTracker getInstance() {
        return INSTANCE;
    }

    private static String key(String jobId, String... parts) {
        StringBuilder builder = new StringBuilder(jobId == null ? "" : jobId);
        for (String part : parts) {
            builder.append('|').append(part);
        }
        return builder.toString();
    }

    private void begin(String key) {
        startTimes.put(key, SystemClock.elapsedRealtime());
    }

    /** The ms since the timer under key started, removing it; -1 when it was never started. */
    private long finish(String key) {
        Long start = startTimes.remove(key);
        return start == null ? -1L : SystemClock.elapsedRealtime() - start;
    }

    private JsonObject params(String jobId, String page, String prePage, long duration) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("page_type", page);
        params.addProperty("pre_page", prePage);
        params.addProperty("duration", duration);
        String entrance = jobId == null ? null : entrances.get(jobId);
        if (entrance != null) {
            params.addProperty("entrance", entrance);
        }
        return params;
    }

    // ---- page timers

    /** Starts the job's page timer; tag names what is timed (e.g. "selectcover"). */
    public void start(String jobId, String tag) {
        begin(key(jobId, "page"));
        pageTags.put(key(jobId, "page"), tag == null ? "" : tag);
    }

    public void start(String jobId, String page, String subPage) {
        begin(key(jobId, page, subPage));
    }

    /** Reports how long the page (timer started with start(jobId, tag)) was open. */
    public void end(String jobId, String page, String prePage) {
        long duration = finish(key(jobId, "page"));
        String tag = pageTags.remove(key(jobId, "page"));
        if (duration >= 0) {
            JsonObject params = params(jobId, page, prePage, duration);
            params.addProperty("scene", tag);
            tracker.report("page_duration", params);
        }
    }

    /** Stops the timer started with start(jobId, page, subPage) and reports its use time. */
    public void stop(String jobId, String page, String subPage) {
        long duration = finish(key(jobId, page, subPage));
        if (duration >= 0) {
            tracker.report("full_use_duration", params(jobId, page, subPage, duration));
        }
    }

    /** How the job was entered (e.g. "draft"); sent with the job's later duration events. */
    public void setEntrance(String jobId, String entrance) {
        if (jobId != null && entrance != null) {
            entrances.put(jobId, entrance);
        }
    }

    // ---- template processing

    public void startTemplateProcessDuration(String jobId, String templateId) {
        begin(key(jobId, "template_process", templateId));
    }

    public void stopTemplateProcessDuration(String jobId, String templateId, String page, String prePage) {
        long duration = finish(key(jobId, "template_process", templateId));
        if (duration >= 0) {
            JsonObject params = params(jobId, page, prePage, duration);
            params.addProperty("template_id", templateId);
            tracker.report("template_process_duration", params);
        }
    }

    /** Reports the time from the template's process start to the end of its resource compression. */
    public void finishResourceCompressDuration(String jobId, String page, String prePage) {
        long duration = -1L;
        String prefix = key(jobId, "template_process") + "|";
        for (String k : startTimes.keySet()) {
            if (k.startsWith(prefix)) {
                Long start = startTimes.get(k);
                if (start != null) {
                    duration = SystemClock.elapsedRealtime() - start;
                }
                break;
            }
        }
        if (duration >= 0) {
            tracker.report("resource_compress_duration", params(jobId, page, prePage, duration));
        }
    }

    // ---- template and model downloads

    public void onDownloadClick(String jobId, String templateId) {
        begin(key(jobId, "download_click", templateId));
    }

    public void onDownloadStart(String jobId, String templateId, String type) {
        begin(key(jobId, "download", type, templateId));
    }

    public void onDownloadEnd(String jobId, String templateId, String type, boolean success) {
        long duration = finish(key(jobId, "download", type, templateId));
        if (duration >= 0) {
            JsonObject params = params(jobId, "", "", duration);
            params.addProperty("template_id", templateId);
            params.addProperty("type", type);
            params.addProperty("is_success", success);
            tracker.report("download_duration", params);
        }
    }

    public void onDownloadFailed(String jobId, String templateId, String type, Exception exception,
                                 String page, String prePage) {
        long duration = finish(key(jobId, "download", type, templateId));
        JsonObject params = params(jobId, page, prePage, duration);
        params.addProperty("template_id", templateId);
        params.addProperty("type", type);
        params.addProperty("error", exception == null ? "" : String.valueOf(exception.getMessage()));
        tracker.report("download_failed", params);
    }

    /** The template files are in: reports the time since the download click. */
    public void onTemplateDownloadFinish(String jobId, String templateId) {
        Long clicked = startTimes.get(key(jobId, "download_click", templateId));
        if (clicked != null) {
            JsonObject params = params(jobId, "", "", SystemClock.elapsedRealtime() - clicked);
            params.addProperty("template_id", templateId);
            tracker.report("template_download_finish", params);
        }
    }

    public void onModelDownloadFinish(String jobId, String templateId, boolean success) {
        JsonObject params = params(jobId, "", "", finish(key(jobId, "download", "model", templateId)));
        params.addProperty("template_id", templateId);
        params.addProperty("is_success", success);
        tracker.report("model_download_finish", params);
    }

    /** Reports the time from the download click until the template's page opened. */
    public void onEnterPage(String jobId, String templateId, String page, String prePage) {
        long duration = finish(key(jobId, "download_click", templateId));
        if (duration >= 0) {
            JsonObject params = params(jobId, page, prePage, duration);
            params.addProperty("template_id", templateId);
            tracker.report("template_enter_duration", params);
        }
    }
}
