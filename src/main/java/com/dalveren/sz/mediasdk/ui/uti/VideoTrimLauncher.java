/*
 * Sends a picked video (from the album, or the gallery strip with an SSZTrimEntranceBean) that is
 * longer than the job's maximum to trimming; a compressed copy, when made, is trimmed instead. No page of its own picks
 * the part here (the edit page opened with the result has the trimmer): the first maxDuration ms
 * are chosen, and the result goes to the TrimManager callbacks registered under requestKey.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.mediasdk.data.SSZTrimEntranceBean;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.utils.TrimParamUtils;
import com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager;

public final class VideoTrimLauncher {

    private VideoTrimLauncher() {
    }

    public static void launch(Activity activity, SSZLocalMedia media, int requestKey, long minDuration,
            long maxDuration, String jobId) {
        launch(activity, media, requestKey, minDuration, maxDuration, jobId, 0);
    }

    /** The bean's video, limits and job, with its source as the request key and its handle icon. */
    public static void launch(Activity activity, SSZTrimEntranceBean bean) {
        launch(activity, bean.localMedia, bean.fromSource, bean.minDuration, bean.maxDuration, bean.jobId,
                bean.leftResId);
    }

    private static void launch(Activity activity, SSZLocalMedia media, int requestKey, long minDuration,
            long maxDuration, String jobId, int leftResId) {
        if (!(activity instanceof FragmentActivity) || media == null) {
            return;
        }
        TrimVideoParams params = new TrimVideoParams();
        params.setJobId(jobId);
        params.setLeftResId(leftResId);
        // A compressed copy made before trimming (see LowResolutionHelper) is trimmed instead of the original.
        params.setVideoPath(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        params.setTrimMinTime(minDuration);
        params.setTrimMaxTime(maxDuration);
        TrimParamUtils.fillVideoInfo(params, params.getVideoPath());
        if (maxDuration > 0 && params.getChooseRightTime() - params.getChooseLeftTime() > maxDuration) {
            params.setChooseRightTime(params.getChooseLeftTime() + maxDuration);
        }
        TrimParamUtils.checkParams(params);
        TrimManager.getInstance().dispatchTrimResult(requestKey, (FragmentActivity) activity, params, media);
    }
}
