/*
 * Looks up settings and the callback of a media job: by job id through SSZMediaManager, or from
 * the config a page received in its intent under "media_sdk_param".
 */
package com.dalveren.sz.mediasdk.util;

import android.app.Activity;
import android.content.Intent;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.SSZMediaCallBack;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaMusicConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaTranscodeConfig;

public final class JobConfigUtils {
    private JobConfigUtils() {
    }

    public static SSZMediaCallBack getCallBack(String jobId) {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        return job == null ? null : job.getCallBack();
    }

    /** A job's work directory is named by its job id. */
    public static SSZMediaCallBack getMediaCallBack(String workDir) {
        return getCallBack(workDir);
    }

    /** The music settings of the page's job; defaults when the page got no config. */
    public static SSZMediaMusicConfig getMusicConfig(Activity activity) {
        Intent intent = activity == null ? null : activity.getIntent();
        SSZMediaGlobalConfig config = intent == null ? null : intent.getParcelableExtra("media_sdk_param");
        if (config == null || config.getMusicConfig() == null) {
            return new SSZMediaMusicConfig();
        }
        return config.getMusicConfig();
    }

    /** Whether the job's album may pick a video longer than its max duration, to trim it. */
    public static boolean supportsLongVideo(String jobId) {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        return job != null && job.getGlobalConfig() != null && job.getGlobalConfig().getAlbumConfig() != null
                && job.getGlobalConfig().getAlbumConfig().isSupportLongVideo();
    }

    /** The key of a job's own saved settings (e.g. a hint shown once per job): its id, "" without one. */
    public static String getJobKey(String jobId) {
        return jobId == null ? "" : jobId;
    }

    /** The job's transcode settings (on its edit config); defaults for an unknown job. */
    private static SSZMediaTranscodeConfig getTranscodeConfig(String jobId) {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        if (job == null || job.getGlobalConfig() == null || job.getGlobalConfig().getEditConfig() == null
                || job.getGlobalConfig().getEditConfig().getTranscodeConfig() == null) {
            return new SSZMediaTranscodeConfig();
        }
        return job.getGlobalConfig().getEditConfig().getTranscodeConfig();
    }

    /** How the job's media at mediaIndex is encoded when it is transcoded. */
    public static SSZMediaTranscodeConfig.EncodeSetting getEncodeSetting(String jobId, int mediaIndex) {
        return getTranscodeConfig(jobId).getEncodeSetting(mediaIndex);
    }

    public static SSZMediaTranscodeConfig.OutputSetting getOutputSetting(String jobId) {
        return getTranscodeConfig(jobId).getOutputSetting();
    }

    public static SSZMediaTranscodeConfig.CodecSetting getCodecSetting(String jobId) {
        return getTranscodeConfig(jobId).getCodecSetting();
    }

    /** The album's title before a folder is chosen: all photos, all videos, or all media. */
    public static String getDefaultTitle(int mediaType) {
        if (MediaTypeUtils.isImageOnly(mediaType)) {
            return ResourceUtils.getString(StringRes.allPhotosAlbumName);
        } else if (MediaTypeUtils.isVideoOnly(mediaType)) {
            return ResourceUtils.getString(StringRes.allVideosAlbumName);
        }
        return ResourceUtils.getString(StringRes.allMediaAlbumName);
    }

    /** The camera parameters of the job's camera config; "" for an unknown job or none set. */
    public static String getCameraParam(String jobId) {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        if (job == null || job.getGlobalConfig() == null || job.getGlobalConfig().getCameraConfig() == null
                || job.getGlobalConfig().getCameraConfig().getCameraParam() == null) {
            return "";
        }
        return job.getGlobalConfig().getCameraConfig().getCameraParam();
    }
}
