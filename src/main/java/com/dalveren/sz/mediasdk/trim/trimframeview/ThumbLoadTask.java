/*
 * A Runnable posted by requestThumbs. It keeps the request arguments and, once the view has been
 * laid out, asks ThumbnailManager for one frame at time 0, sized by calcThumbSize. Its getters let
 * ThumbLoadCallback start the second, full pass with the same timeline, positions and frame size.
 */
package com.dalveren.sz.mediasdk.trim.trimframeview;

import com.dalveren.sz.sspeditor.SSPEditorTimeline;
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager;
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfig;
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfigBuilder;

public class ThumbLoadTask implements Runnable {
    private final SSPEditorTimeline timeline;
    private final int startPos;
    private final int endPos;
    private final int frameWidth;
    private final int frameHeight;
    /**
     * A strong reference, kept for as long as the callback holds this task, so the view stays
     * alive until the first pass completes.
     */
    private final SSZMultipleTrimFrameView view;

    public ThumbLoadTask(SSZMultipleTrimFrameView view, int frameWidth, int frameHeight, SSPEditorTimeline timeline, int startPos, int endPos) {
        this.view = view;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.timeline = timeline;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    @Override
    public void run() {
        // Sizes come from the view, so this must run after the view's sizes are set; posting it
        // through the view ensures that.
        int thumbSize[] = SSZMultipleTrimFrameView.getThumbSize(view,frameWidth, frameHeight);
        ThumbnailConfig config = new ThumbnailConfigBuilder().setUseCache(true)
                .setStartTime(0).setEndTime(timeline.duration())
                .setTimeline(timeline)
                .setTimestamps(new double[]{0})
                .setClipIndex(0).setStartPos(startPos).setEndPos(endPos).setWidth(thumbSize[0]).setHeight(thumbSize[1]).setUseCache(true)
                .build();
        ThumbnailManager.INSTANCE.requestThumbnails(config, new ThumbLoadCallback(this));
    }

    public SSZMultipleTrimFrameView getView() {
        return view;
    }

    public SSPEditorTimeline getTimeline() {
        return timeline;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }
}
