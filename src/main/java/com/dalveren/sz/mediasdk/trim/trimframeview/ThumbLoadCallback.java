/*
 * First-pass callback for ThumbLoadTask. The single frame it receives is copied into every
 * thumbnail slot as a placeholder. When that request finishes, it starts the full load through
 * loadThumbs on the same view, with the task's timeline, positions and frame size.
 */
package com.dalveren.sz.mediasdk.trim.trimframeview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.sspeditor.SSPEditorClip;
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailListener;

public class ThumbLoadCallback implements ThumbnailListener {
    private final ThumbLoadTask task;

    public ThumbLoadCallback(ThumbLoadTask task) {
        this.task = task;
    }

    @Override
    public void onThumbSuccess(long sspTime, int width, @Nullable SSPEditorClip clip, Bitmap bitmap) {
        Logger.info(SSZMultipleTrimFrameView.TAG, " onThumbSuccess---- targetCounts = "+SSZMultipleTrimFrameView.countTargets(task.getView()));
        // fillThumbs gets countTargets, so in repeat mode only the reduced number of distinct
        // slots is filled.
        SSZMultipleTrimFrameView.getThumbAdapter(task.getView()).fillThumbs(bitmap, SSZMultipleTrimFrameView.countTargets(task.getView()));
    }

    @Override
    public void onThumbFailed(long sspTime, int trackId, int errorCode, @NonNull String errorMsg) {
        Logger.info(SSZMultipleTrimFrameView.TAG, " onThumbFailed pts = " + sspTime + " index = " + trackId + " errorMsg = "+errorMsg);
    }

    @Override
    public void onThumbFinish() {
        Logger.info(SSZMultipleTrimFrameView.TAG, " onThumbFinish----");
        // The second pass starts only from here, so a failed or cancelled first pass leaves the
        // placeholders without real frames.
        task.getView().loadThumbs(task.getTimeline(),task.getStartPos(),task.getEndPos(),task.getFrameWidth(),task.getFrameHeight());
    }

    @Override
    public void onThumbCancel() {
        Logger.info(SSZMultipleTrimFrameView.TAG, " onThumbCancel----");
    }
}
