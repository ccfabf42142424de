/*
 * Values shared by the media SDK's analytics events: the business id as tracked, the page route of a
 * job (the job's business page, then the sub page it came through), the currently shown page,
 * speed and music labels, and whether a list item is covered enough not to count as seen.
 * The pages name these under several names; each alias below reads the same value.
 */
package com.dalveren.sz.mediasdk.util.track;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.ixtefen.android.appkit.manager.CurrentActivityManager;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.MediaTypeUtils;

import java.util.Locale;

public final class TrackUtils {
    private TrackUtils() {
    }

    // ---- business id as sent with events ("" when unknown)

    public static String convertBusinessId(String businessId) {
        return businessId == null ? "" : businessId.trim();
    }

    public static String convertBizId(String businessId) {
        return convertBusinessId(businessId);
    }

    public static String formatBusinessId(String businessId) {
        return convertBusinessId(businessId);
    }

    public static String toBusinessParam(String businessId) {
        return convertBusinessId(businessId);
    }

    public static String getBusinessKey(String businessId) {
        return convertBusinessId(businessId);
    }

    public static String getBusinessInfo(String businessId) {
        return convertBusinessId(businessId);
    }

    public static String toTrackBusinessId(String businessId) {
        return convertBusinessId(businessId);
    }

    // ---- the job's page route: "<business id>" or "<business id>_<sub page>"

    public static String getPageSource(String jobId, String subPageName) {
        String business = convertBusinessId(JobIdUtils.getBusinessId(jobId));
        if (TextUtils.isEmpty(subPageName)) {
            return business;
        }
        return TextUtils.isEmpty(business) ? subPageName : business + "_" + subPageName;
    }

    public static String getPageName(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getPrePageName(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String buildPrePageName(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getPreviousPageName(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getRoute(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String buildRoute(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getRouteName(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getPrePage(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getPageTrackName(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getSourcePage(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String toExtraParam(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    public static String getPageId(String jobId) {
        return getPageSource(jobId, "");
    }

    /** The job's route with the page index as its sub page (index 0 or less: the route alone). */
    public static String buildPageKey(String jobId, int pageIndex) {
        return getPageSource(jobId, pageIndex > 0 ? String.valueOf(pageIndex) : "");
    }

    public static String buildPageKey(String jobId, String subPageName) {
        return getPageSource(jobId, subPageName);
    }

    // ---- job and session ids as sent with events

    public static String getJobKey(String jobId) {
        return jobId == null ? "" : jobId;
    }

    public static String getJobTrackId(String jobId) {
        return getJobKey(jobId);
    }

    public static String formatSessionId(String sessionId) {
        return getJobKey(sessionId);
    }

    /** A job's session is the job itself; with a sub page the session is the job's route there. */
    public static String getSessionId(String jobId, String subPageName) {
        return TextUtils.isEmpty(subPageName) ? getJobKey(jobId) : getJobKey(jobId) + "_" + subPageName;
    }

    // ---- the page shown now (the current activity's class name, "" when none)

    public static String getCurrentPageName() {
        Activity activity = CurrentActivityManager.getInstance().getCurrentActivity();
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public static String getCurrentSubPageName() {
        return getCurrentPageName();
    }

    // ---- value labels

    public static String formatSpeed(float speed) {
        return String.format(Locale.US, "%.1f", speed);
    }

    /** The edit page's source as a report key: "camera" for a job made in the camera, else "album". */
    public static String getFromSourceKey(String fromSource) {
        return "media_create".equals(fromSource) ? "camera" : "album";
    }

    public static String getMusicType(MusicInfo musicInfo) {
        return musicInfo == null ? "" : String.valueOf(musicInfo.type);
    }

    public static String getMusicTypeKey(MusicInfo musicInfo) {
        return getMusicType(musicInfo);
    }

    public static String getMusicSource(boolean isLocalMusic) {
        return isLocalMusic ? "local" : "library";
    }

    public static String getLocalMusicKey(boolean isLocalMusic) {
        return getMusicSource(isLocalMusic);
    }

    public static String mediaTypeName(int mediaType) {
        if (mediaType == MediaTypeUtils.TYPE_PHOTO) {
            return "photo";
        }
        return mediaType == MediaTypeUtils.TYPE_VIDEO ? "video" : "all";
    }

    public static String getMediaTypeName(int mediaType) {
        return mediaTypeName(mediaType);
    }

    // ---- exposure: true when less than minVisibleRatio of the view is on screen (not yet seen)

    public static boolean isViewCovered(View view, float minVisibleRatio) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return true;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return true;
        }
        float visibleArea = (float) visible.width() * visible.height();
        float area = (float) view.getWidth() * view.getHeight();
        return visibleArea / area < minVisibleRatio;
    }

    public static boolean isExposed(View view, float minVisibleRatio) {
        return isViewCovered(view, minVisibleRatio);
    }

    public static boolean checkVisibleRatio(View view, float minVisibleRatio) {
        return isViewCovered(view, minVisibleRatio);
    }
}
