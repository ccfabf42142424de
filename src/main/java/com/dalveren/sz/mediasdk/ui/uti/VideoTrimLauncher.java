/*
 * Sends an album video that is longer than the job's maximum to trimming. No page of its own picks
 * the part here (the edit page opened with the result has the trimmer): the first maxDuration ms
 * are chosen, and the result goes to the TrimManager callbacks registered under requestKey.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.utils.TrimParamUtils;
import com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager;

public final class VideoTrimLauncher {

    private VideoTrimLauncher() {
    }

    public static void launch(Activity activity, SSZLocalMedia media, int requestKey, long minDuration,
            long maxDuration, String jobId) {
        if (!(activity instanceof FragmentActivity) || media == null) {
            return;
        }
        TrimVideoParams params = new TrimVideoParams();
        params.setJobId(jobId);
        params.setVideoPath(media.getPath());
        params.setTrimMinTime(minDuration);
        params.setTrimMaxTime(maxDuration);
        TrimParamUtils.fillVideoInfo(params, media.getPath());
        if (maxDuration > 0 && params.getChooseRightTime() - params.getChooseLeftTime() > maxDuration) {
            params.setChooseRightTime(params.getChooseLeftTime() + maxDuration);
        }
        TrimParamUtils.checkParams(params);
        TrimManager.getInstance().dispatchTrimResult(requestKey, (FragmentActivity) activity, params, media);
    }
}
