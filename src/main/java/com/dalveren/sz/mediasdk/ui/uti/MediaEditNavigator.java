/*
 * Sends one video of an edit page's bottom bar to trimming. As with VideoTrimLauncher, no trim page
 * of its own picks the part here: the clip keeps its current part (its last trim, or the start of
 * the video for the template slot's length), and the result goes to the TrimManager callbacks
 * registered under requestKey with the entity as the target. No trim page is left open, so the
 * callbacks get no activity.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.app.Activity;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.utils.TrimParamUtils;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager;

public final class MediaEditNavigator {

    private MediaEditNavigator() {
    }

    /**
     * @param allowChangeDuration false keeps the chosen part exactly as long as the template slot
     *                            (getTemplatePredefinedTime); true lets it range up to the video
     */
    public static void openTrimPage(Activity activity, MediaEditBottomBarEntity entity, int requestKey, String title,
                                    String templateId, boolean allowChangeDuration) {
        if (activity == null || entity == null) {
            return;
        }
        TrimVideoParams params = new TrimVideoParams();
        params.setJobId(entity.getJobId());
        params.setTitle(title);
        params.setVideoPath(TextUtils.isEmpty(entity.getCompressPath()) ? entity.getPath() : entity.getCompressPath());
        TrimParamUtils.fillVideoInfo(params, params.getVideoPath());
        long slot = entity.getTemplatePredefinedTime();
        if (slot > 0) {
            params.setTrimMaxTime(slot);
            params.setTrimMinTime(allowChangeDuration ? Math.min(slot, params.getTrimMinTime()) : slot);
        }
        SSZTrimmerEntity last = entity.getTrimmerEntity();
        if (last != null && last.getVideoEndTime() > last.getVideoStartTime()) {
            params.setChooseLeftTime(last.getVideoStartTime());
            params.setChooseRightTime(last.getVideoEndTime());
        } else if (slot > 0 && params.getChooseRightTime() - params.getChooseLeftTime() > slot) {
            params.setChooseRightTime(params.getChooseLeftTime() + slot);
        }
        TrimParamUtils.checkParams(params);
        TrimManager.getInstance().dispatchTrimResult(requestKey, null, params, entity);
    }
}
