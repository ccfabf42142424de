/*
 * Thumbnail strip with trim handles of the trimmer / sticker-duration layouts (trim_frame_view):
 * the strip of SSZMultipleTrimFrameView for one video file. The host gives it the video (path,
 * size, range), the trim params to show, and follows it through a MediaFrameViewListener; the
 * play line follows the player through setPlayPosition unless the progress is paused.
 */
package com.dalveren.sz.mediasdk.trim.trimframeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.sspeditor.SSPEditorClip;
import com.dalveren.sz.sspeditor.SSPEditorTimeRange;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;

public class MediaTrimFrameView extends SSZMultipleTrimFrameView {

    private String videoPath;
    private int videoWidth;
    private int videoHeight;
    private boolean progressPaused;
    private boolean playing;
    private MediaFrameViewListener viewListener;

    public MediaTrimFrameView(Context context) {
        super(context, null);
    }

    public MediaTrimFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrimVideoParams(TrimVideoParams params) {
        trimParams = params;
    }

    /** Works out the strip's segments and time scale from the trim params set before. */
    public void initView() {
        if (trimParams != null) {
            initParams(trimParams);
        }
    }

    public void setVideoInfo(String path, int width, int height, long leftRange, long rightRange) {
        videoPath = path;
        videoWidth = width;
        videoHeight = height;
        setRangeTime(leftRange, rightRange);
    }

    public void setRange(long leftRange, long rightRange) {
        setRangeTime(leftRange, rightRange);
    }

    /** Shows the params' time text and keeps them as the strip's params. */
    public void initTrimParams(TrimVideoParams params) {
        if (params != null) {
            updateTimeText(params, true);
        }
    }

    public void initSeekBar() {
        createSeekBar(trimParams);
    }

    /** Moves the handles to the params' range; notify also reports the new range. */
    public void applyTrimParams(TrimVideoParams params, boolean notify) {
        if (params == null) {
            return;
        }
        if (rangeSeekBar != null) {
            rangeSeekBar.updateNormalizedRange(params.getNormalizedMinValue(), params.getNormalizedMaxValue());
        }
        applyParams(params);
        if (notify) {
            updateLeftAndRightRange();
        }
    }

    /** Takes other params (another sticker's range) as the strip's own. */
    public void updateTrimParams(TrimVideoParams params) {
        trimParams = params;
    }

    public void updateView() {
        if (thumbAdapter != null) {
            thumbAdapter.notifyDataSetChanged();
        }
        invalidateSeekBar();
    }

    /** One thumbnail per segment of the video between leftRange and rightRange (ms). */
    public void loadFrames(Context context, Uri uri, int width, int height, long leftRange, long rightRange, boolean useCache) {
        String path = uri != null ? uri.getPath() : videoPath;
        if (path == null || width <= 0 || height <= 0) {
            return;
        }
        SSPEditorTimeline timeline = new SSPEditorTimeline();
        double duration = (rightRange - leftRange) / 1000.0;
        timeline.addClip(new SSPEditorClip(path, new SSPEditorTimeRange(leftRange / 1000.0, duration),
            new SSPEditorTimeRange(0, duration)));
        requestThumbs(timeline, 0, thumbCount, width, height);
    }

    /** Moves the play line to the time (ms); while the progress is paused only a move by hand shows. */
    public void setPlayPosition(long time, boolean animate) {
        if (progressPaused && !animate) {
            return;
        }
        moveLineTo(time, animate);
    }

    public void onPlayerPaused() {
        playing = false;
        setPlayStateWhenDrag(false);
    }

    public void pauseProgress() {
        progressPaused = true;
    }

    public void resumeProgress() {
        progressPaused = false;
        playing = true;
        setPlayStateWhenDrag(true);
    }

    public boolean isDragging() {
        return isTrimDragging() || isSeekBarDragging();
    }

    /** The play line has reached the right handle. */
    public boolean isPlayLineAtEnd() {
        return getPlayPos() >= getChooseRightTime();
    }

    public void setMediaFrameViewListener(MediaFrameViewListener listener) {
        viewListener = listener;
        setMediaFrameViewListener(listener == null ? null : new FrameListenerBridge());
    }

    /** Hands the strip's events to the host in the single-video form. */
    private class FrameListenerBridge implements MediaFrameListener {
        @Override
        public void onSeek(long time, boolean isDragging, boolean isConfirm) {
            viewListener.onPlayPositionChanged(time, true, playing);
        }

        @Override
        public void onOriginPosChanged(int pos) {
            viewListener.onPlayPositionChanged(pos, false, playing);
        }

        @Override
        public void onThumbPressed(SSZMultipleRangeSeekBaView.Thumb thumb) {
            viewListener.onDragStateChanged(1, playing);
            viewListener.onThumbPressed(thumb, true);
            viewListener.onStartTrackingTouch(thumb);
        }

        @Override
        public void onThumbReleased(SSZMultipleRangeSeekBaView.Thumb thumb) {
            viewListener.onStopTrackingTouch(thumb);
            viewListener.onThumbPressed(thumb, false);
            viewListener.onDragStateChanged(0, playing);
        }

        @Override
        public boolean interceptTimeText(String time, long value, boolean start) {
            return viewListener.updateTimeText(time, value, start);
        }

        @Override
        public void onThumbMoved(SSZMultipleRangeSeekBaView.Thumb thumb, boolean isConfirm) {
            viewListener.onRangeChanged(getCurLeftPos(), getCurRightPos());
        }

        @Override
        public boolean shouldUpdateSelectTime() {
            return true;
        }

        @Override
        public boolean interceptRangeToast(long min, long max, boolean pressed, boolean onBothDirection,
                                           SSZMultipleRangeSeekBaView.Thumb thumb) {
            return viewListener.onTrimRangeUpdated(min, max, pressed, false, thumb);
        }

        @Override
        public void onScrollStateChanged(int scrollState, boolean seekBarDragging) {
            viewListener.onScrollStateChanged(scrollState);
            if (scrollState != 0) {
                viewListener.onDragStateChanged(scrollState, playing);
            } else if (!seekBarDragging) {
                viewListener.onDragStateChanged(0, playing);
            }
        }

        @Override
        public void onRangeChanged(long chooseLeftTime, long chooseRightTime) {
            viewListener.onRangeChanged(chooseLeftTime, chooseRightTime);
        }
    }

    /**
     * The strip's events for a host that plays one video: the play position to seek to, drags
     * (state 0 = released), handle touches, the time text (true = the host set it) and a range at
     * its minimum (true = the host told the user).
     */
    public interface MediaFrameViewListener {
        void onPlayPositionChanged(long timestamp, boolean changeByUser, boolean playState);

        void onScrollStateChanged(int newState);

        void onRangeChanged(long newCurLeftPos, long newCurRightPos);

        void onDragStateChanged(int newState, boolean playStateWhenDrag);

        void onStartTrackingTouch(SSZMultipleRangeSeekBaView.Thumb clickThumb);

        void onStopTrackingTouch(SSZMultipleRangeSeekBaView.Thumb clickThumb);

        void onThumbPressed(SSZMultipleRangeSeekBaView.Thumb clickThumb, boolean isPressed);

        boolean isOverScrollLimited();

        boolean updateTimeText(String timeText, long duration, boolean isMin);

        boolean onTrimRangeUpdated(long newCurLeftPos, long newCurRightPos, boolean isMakeAble, boolean byProgramming,
                                   SSZMultipleRangeSeekBaView.Thumb activeThumb);
    }
}
