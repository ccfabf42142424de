/*
 * Shows a horizontally scrolling strip of video thumbnails with a range seek bar laid over it, and
 * turns pixel positions into trim times in milliseconds. Every time is built the same way: pixel
 * offset = scrollPos (how far the RecyclerView has scrolled) + a seek bar position, then time =
 * rangeLeftTime + offset * averageMsPx, usually clamped to [rangeLeftTime, rangeRightTime]. Call
 * setRepeatMode, then initParams, then createSeekBar, because each step reads fields the one
 * before it sets. After that, the seek bar listener and the scroll listener drive seeks, range
 * updates and the time text through MediaFrameListener. Thumbnails load in two passes:
 * ThumbLoadTask fills every slot with one frame, then loadThumbs fetches the spaced frames.
 */
package com.dalveren.sz.mediasdk.trim.trimframeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.SdkStyleableRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.mediautils.base.AppContext;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView;
import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView.Thumb;
import com.dalveren.sz.mediasdk.trim.VideoTrimmerAdapter;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.utils.ThumbnailLoader;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;
import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZAudioWaveView;
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper;
import com.dalveren.sz.sspeditor.SSPEditorClip;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailListener;
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager;
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfig;
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfigBuilder;

import java.lang.ref.WeakReference;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 轨道缩略图选择
 */
public class SSZMultipleTrimFrameView extends ConstraintLayout {
    /**
     * Also used as the log tag by ThumbLoadCallback.
     */
    static final String TAG = "SSZMultipleTrimFrameView";
    //缩略图View容器
    public RecyclerView thumbRecyclerView;
    //缩略图缩略图适配器
    public VideoTrimmerAdapter thumbAdapter;
    //seekBar容器
    public LinearLayout seekBarContainer;
    //滑动选择器
    public SSZMultipleRangeSeekBaView rangeSeekBar;
    /**
     * Looked up from the inflated layout and handed out through getIvBrBtn.
     */
    public ImageView brButton;
    //视频总时长(ms)
    public long duration;
    /**
     * Set by updateTimeText. updateSelectTime, setTimeText and release read it, and the first two
     * dereference it, so updateTimeText must run before them.
     */
    public TrimVideoParams trimParams;
    //缩略图数量
    public int thumbCount;
    //每个缩略图分割块宽度
    public int segmentWidth;
    //缩略图间距
    public int thumbSpacing;
    //与屏幕两边距离
    public int sideMargin;
    //最大剪辑时长
    public long maxShootTime = 60000L;
    //最小剪辑时长
    public long minShootTime = 3000L;
    //单位像素所代表的时间ms
    public float averageMsPx;
    //缩略图横向滚动距离单位px
    public float scrollPos = 0;
    //缩略图加载辅助类
    public ThumbnailLoader thumbLoader;
    //当前剪辑起始时间(startTime)
    public long defaultLeftTime = 0;
    //当前剪辑结束时间(endTime)
    public long defaultRightTime;
    //是否允许横向滚动
    public final boolean scrollEnabled;
    //UI缩略图状态变更Listener
    public MediaFrameListener frameListener;
    //最小滑动阈值
    public int touchSlop;
    //上次滑动位置
    public float lastScrollX;
    /**
     * Last valid selection in ms, written by updateLeftAndRightRange. createSeekBar seeds it from
     * params only when a listener is already set.
     */
    public long chooseLeftTime;
    public long chooseRightTime;
    /**
     * Integer.MIN_VALUE is a sentinel. Any real time differs from it by more than 80, so the next
     * dispatchSeek always goes through.
     */
    public long lastSeekPos = Integer.MIN_VALUE;
    /**
     * TTS waveform drawn under the selection; its left offset follows the left thumb.
     */
    public SSZAudioWaveView audioWaveView;
    /**
     * Number of full segments: 9 when the clip fits in maxShootTime, otherwise as many as the
     * whole duration needs at the same ms-per-pixel scale.
     */
    public int frameCount;
    //不足一帧像素
    public int lessWidth;
    //总时长是否超过最大剪辑时长
    public boolean overMaxDuration;
    //是否拖动Thumb标记(区分是否改变Thumb位置)
    public boolean seekFlag;

    /**
     * Shows the selected duration; written by setTimeText and setTimeStr.
     */
    public TextView tvTime;

    public View vLine;

    //可滚动的超出宽度
    public float overflowWidth;

    /**
     * Last time sent by a seek method or given to moveLineTo / setCurrentProgress.
     */
    public long currentProgress;

    //可选范围的左右边界
    public long rangeLeftTime;
    /**
     * Clamp bounds set by setRangeTime. Until then both are 0, so every clamped seek time comes
     * out as 0.
     */
    public long rangeRightTime;

    //重复录制
    public boolean repeatMode = false;//是否重复录制
    /**
     * How many times the clip repeats to fill trimMaxTime; getTargetCounts divides frameCount by
     * it.
     */
    public int repeatCount = 0;//重复次数

    /**
     * Mirrors the RecyclerView scroll state for getScrollState.
     */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;


    //Seekbar监听回调，包括范围ChangeListener，选择ChangeListener
    public final SSZMultipleRangeSeekBaView.OnRangeSeekBarChangeListener seekBarListener =
            new SSZMultipleRangeSeekBaView.OnRangeSeekBarChangeListener() {
        // Rescales averageMsPx so the seek bar's full width spans defaultRightTime. For example,
        // 60000 ms over 600 px gives 100 ms/px. A width of 0 is ignored, which avoids dividing by
        // zero.
        @Override
        public void onSizeChanged(float maxThumbWidth) {
            // 根据缩略图大小重置averageMsPx
            if (maxThumbWidth > 0) {
                averageMsPx = defaultRightTime * 1f / maxThumbWidth;
                Logger.info(TAG, " MediaTrimmer onSizeChanged mAverageMsPx = " + averageMsPx + " ," + "maxThumbWidth=" + maxThumbWidth);
            }
        }

        @Override
        public void onStartTrackingTouch(Thumb thumb) {
            // Resetting the sentinel lets the first seek of a new drag pass the 80 ms throttle in
            // dispatchSeek.
            lastSeekPos = Integer.MIN_VALUE;
            if (frameListener != null) {
                frameListener.onThumbPressed(thumb);
            }
        }

        @Override
        public void onStopTrackingTouch(Thumb thumb) {
            if (frameListener != null) {
                frameListener.onThumbReleased(thumb);
            }
            // After the right thumb is released, the playback line animates to the right edge of
            // the selection.
            if (thumb == Thumb.MAX) {
                moveLineTo(getCurRightPos(), true);
            }
        }

        @Override
        public void onValuesChanged(long minValue, long maxValue, long lineValue, Thumb thumb, boolean dragging,
                      boolean isConfirm) {
            // Each thumb seeks the player to its own time. MIN and MAX also change the selection,
            // so the time text is refreshed. When no thumb is reported, the text is refreshed only
            // if the listener asks for it.
            if (thumb != null) {
                if (thumb.equals(Thumb.MIN)) {
                    // The dragging flag goes in as the finish argument, so while dragging
                    // dispatchSeek sends every position without throttling.
                    seekToLeftPos(false, dragging);
                    updateSelectTime();
                } else if (thumb.equals(Thumb.MAX)) {
                    seekToRightPos(dragging);
                    updateSelectTime();
                } else if (thumb.equals(Thumb.LINE)) {
                    seekToLinePos(dragging);
                }
                if (frameListener != null) {
                    frameListener.onThumbMoved(thumb, isConfirm);
                }
            } else {
                if (frameListener != null && frameListener.shouldUpdateSelectTime()) {
                    updateSelectTime();
                }
            }
        }

        @Override
        public void onRangeSeekBarValuesChanged(SSZMultipleRangeSeekBaView bar, long minValue, long maxValue, int action, boolean pressed,
                      boolean onBothDirection, Thumb thumb) {
            // The listener may return true to take over the toast. Otherwise: pressed means the
            // selection is at the minimum length; a clip longer than the maximum with
            // onBothDirection set means the maximum was hit. The line thumb never shows a toast.
            boolean handle = false;
            if (frameListener != null) {
                handle = frameListener.interceptRangeToast(minValue, maxValue, pressed, onBothDirection, thumb);
            }
            if (!handle) {
                if (pressed) {
                    // Whole seconds for the message, e.g. minShootTime 3000 gives 3. Integer
                    // division drops any fraction, so 3500 also gives 3.
                    int second = (int) (minShootTime / 1000);
                    if (thumb != Thumb.LINE) {
                        Toast.makeText(getContext(), ResourceUtils.getString(StringRes.media_sdk_image_picker_slected_min_number_video, second), Toast.LENGTH_SHORT).show();
                    }

                } else if (overMaxDuration && onBothDirection) {
                    int second = (int) (maxShootTime / 1000);
                    if (thumb != Thumb.LINE) {
                        Toast.makeText(getContext(), ResourceUtils.getString(StringRes.media_sdk_image_picker_slected_max_number_video, second), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            //更新选中范围
            updateLeftAndRightRange();
        }

        @Override
        public void onOffsetChanged(float leftOffset, float rightOffset) {
            //根据左侧偏移更新波形图位置
            audioWaveView.setLeftOffset(leftOffset);
            rangeSeekBar.setStickySize(audioWaveView.getSegmentWidth());
        }

        @Override
        public void onRequestSeekToLeft() {
            seekToLeftPos(true, false);
        }

        @Override
        public void onRequestOriginPos() {
            notifyOriginPos();
        }

    };
    //缩略图View滑动监听
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Stored before the null check so getScrollState is right even before the seek bar
            // exists.
            scrollState = newState;
            super.onScrollStateChanged(recyclerView, newState);
            Logger.info(TAG, "newState = " + newState);
            if (rangeSeekBar == null) {
                return;
            }
            // When a fling or drag settles, the sentinel is reset and finish=true is passed, so
            // the final left-edge time always reaches the listener.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                lastSeekPos = Integer.MIN_VALUE;
                seekToLeftPos(false, true);
            }
            rangeSeekBar.onScrollStateChanged(newState);
            if (null != frameListener) {
                frameListener.onScrollStateChanged(newState, rangeSeekBar.isTouching());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (rangeSeekBar == null) {
                return;
            }

            // Recomputed from the layout rather than summed from dx, so overscroll and layout
            // passes cannot make it drift.
            int scrollD = computeScrollDistance();
            scrollPos = scrollD;// 滚动距离

            // lastScrollX changes only when movement passes touchSlop, so several small moves add
            // up until together they cross the threshold.
            if (Math.abs(lastScrollX - scrollD) < touchSlop) {
                return;
            }
            Logger.debug(TAG, "scrollPos = " + scrollPos);
            if (scrollPos >= 0) {
                scrollPos = Math.max(0, scrollPos);
                // Clamps the left edge so it cannot scroll past the extra width that initParams
                // computed.
                if (overflowWidth > 0) {//这个只有超时长的才会大于0
                   scrollPos = Math.min(scrollPos, overflowWidth);
                }

                updateLeftAndRightRange();
                seekToLeftPos(false, false);

            }
            lastScrollX = scrollD;
        }
    };

    /**
     * Number of distinct thumbnails to request. In repeat mode the 9 slots show the clip
     * repeatCount times. For example, frameCount 9 with repeatCount 4 gives ceil(2.25) = 3 frames.
     */
    private int getTargetCounts() {
        int targetCounts = frameCount;
        if (repeatMode && repeatCount > 0) {
            targetCounts = (int) Math.ceil(targetCounts * 1.0f / repeatCount);
        }
        return targetCounts;
    }

    /**
     * Needs at least one laid-out visible child. Item 0 counts as sideMargin wide and every later
     * item as wide as the first visible one. For example, sideMargin 40, item width 100, first
     * visible position 3 with left -30 gives 40 + 200 + 30 = 270 px.
     */
    public final int computeScrollDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) thumbRecyclerView.getLayoutManager();
        int pos = linearLayoutManager.findFirstVisibleItemPosition();//获取可视的第一个view
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(pos);//然后拿到这个view
        int itemWidth = firstVisibleItemView.getWidth();
        Logger.debug(TAG, "position = " + pos + "    left = " + firstVisibleItemView.getLeft());

        //找到第一个可见的view 位置和偏移值，找到这个view 的宽度，根据这个宽度和可见第一个view 的偏移值得到总的一个滑动距离

        if (pos == 0) {//说明在第一个view上,取view 的左边距的绝对值
            return Math.abs(firstVisibleItemView.getLeft());
        }
        return sideMargin + (pos - 1) * itemWidth - firstVisibleItemView.getLeft();

    }

    /**
     * Works out the same clamped left-edge time as seekToLeftPos but reports it through
     * onOriginPosChanged as an int. It does not touch currentProgress or the seek throttle.
     */
    public final void notifyOriginPos() {
        seekFlag = true;//出发seekTo 标记
        float leftValue = rangeSeekBar != null ? rangeSeekBar.getMinPosValue() : 0;
        float timeline = scrollPos + leftValue;//当前seek 的时间距离
        long curSeekPos = (long) (timeline * averageMsPx);
        // Clamp example: rangeLeftTime 1000, rangeRightTime 61000, 150 px at 200 ms/px gives
        // 30000, so the result is 31000. Anything past the right bound becomes 61000.
        long callBackOriginPos = Math.min(Math.max(rangeLeftTime, rangeLeftTime + curSeekPos), rangeRightTime);
        if (callBackOriginPos >= 0 && frameListener != null) {
            Logger.debug(TAG, "callBackOriginPos = " + callBackOriginPos + "   minValue = " + leftValue + "   scrollPos = " + scrollPos);
            frameListener.onOriginPosChanged((int) callBackOriginPos);
        }
    }

    //按45dp高度等比计算缩略图尺寸
    public final int[] calcThumbSize(int width, int height) {
        // Scales the frame to a 45 dp height and keeps its aspect ratio with integer math. For
        // example, 1080x1920 at a 135 px height gives 1080*135/1920 = 75 px wide. height must not
        // be 0.
        int maxHeight = DisplayUtils.dpToPx(AppContext.getContext(), 45);//缩略图高度
        int maxWidth = (DisplayUtils.getScreenWidth(AppContext.getContext()) - 2 * sideMargin) / 9;//计算缩略图宽度
        return new int[]{width * maxHeight / height, maxHeight};
    }

    public SSZMultipleTrimFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZMultipleTrimFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, SdkStyleableRes.CommonSetView, defStyleAttr, defStyleAttr);

        // Defaults to true. When false, the layout manager below refuses horizontal scrolling and
        // no overscroll effect is added.
        this.scrollEnabled = typedArray.getBoolean(SdkStyleableRes.CommonSetView_scrollEnabled, true);
        typedArray.recycle();

        initView(context);
    }

    /**
     * Static accessors that let ThumbLoadTask, ThumbLoadCallback and the posted runnables reach
     * the view's members.
     */
    public static int[] getThumbSize(SSZMultipleTrimFrameView view, int width, int height) {
        return view.calcThumbSize(width, height);
    }

    public static VideoTrimmerAdapter getThumbAdapter(SSZMultipleTrimFrameView view) {
        return view.thumbAdapter;
    }

    public static int countTargets(SSZMultipleTrimFrameView view) {
        return view.getTargetCounts();
    }

    public void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(LayoutRes.media_sdk_trim_timeline_multiple_select_view, this);
        this.setBackgroundResource(DrawableRes.bg_black_corner_4);
        seekBarContainer = findViewById(ViewIds.media_sdk_sllt_seek_bar_container);
        vLine = findViewById(ViewIds.line);
        audioWaveView = findViewById(ViewIds.audio_wave_view);
        tvTime = findViewById(ViewIds.time_tv);
        brButton = findViewById(ViewIds.br_btn);
        // initSizes must run before initRecyclerView, because the adapter is built with
        // sideMargin.
        initSizes(context);
        initRecyclerView();
    }

    public final void initSizes(Context context) {
        sideMargin = DisplayUtils.dpToPx(getContext(), 31);
        int thumbWidth = DisplayUtils.dpToPx(getContext(), 31);
        thumbSpacing = DisplayUtils.dpToPx(getContext(), 4);
        // Splits the width between the two thumb handles into 9 equal segments. Half of the
        // leftover pixels goes into sideMargin to centre the strip. For example, 1080 px with 93
        // px handles gives 894 / 9 = 99, remainder 3, so 1 px is added.
        segmentWidth = (DisplayUtils.getScreenWidth(getContext()) - (thumbWidth * 2)) / 9;//计算每个非等分的宽度
        int left = (DisplayUtils.getScreenWidth(getContext()) - (thumbWidth * 2)) % 9 / 2;

        if (left != 0) {
            sideMargin = sideMargin + left;
        }
        this.thumbLoader = new ThumbnailLoader();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void initParams(TrimVideoParams params) {
        defaultLeftTime = 0L;
        // duration is the visible range length. The three branches below choose how many segments
        // to show and how many ms one pixel stands for.
        duration = params.getRightRange() - params.getLeftRange();
        minShootTime = params.getTrimMinTime();
        maxShootTime = params.getTrimMaxTime();
        Logger.info("===trim5===", "mDuration=" + duration + " ,minShootDuration=" + minShootTime + " ,maxShootDuration=" + maxShootTime + " " + ",choseRight=" + params.getChooseRightTime());
        if (duration <= maxShootTime && repeatMode) {
            // Repeat mode: the timeline always spans trimMaxTime. For example, max 60000 with a
            // 25000 ms clip gives ceil(2.4) = 3 repeats.
            repeatCount = (int) Math.ceil(params.getTrimMaxTime() * 1f / duration);
            frameCount = 9;
            defaultRightTime = params.getTrimMaxTime();
            thumbCount = frameCount;

            // The usable width is 9 segments minus one spacing. For example, 99 px segments with
            // 12 px spacing give 879 px, so 60000 ms is about 68.26 ms/px.
            averageMsPx = defaultRightTime * 1f / (segmentWidth * 9 - thumbSpacing);//计算每一个像素代表的时间
        } else {
            if (duration <= maxShootTime) {
                //若总时长 <= 最大剪辑时长，不需要滑动
                frameCount = 9;
                defaultRightTime = duration;
                thumbCount = frameCount;
                averageMsPx = duration * 1f / (segmentWidth * 9 - thumbSpacing);//计算每一个像素代表的时间
            } else {
                //若总时长 > 最大剪辑时长，可滑动剪辑
                overMaxDuration = true;
                frameCount = (int) (duration * 1f / (maxShootTime * 1f) * 9f);
                defaultRightTime = maxShootTime;
                averageMsPx = maxShootTime * 1f / (segmentWidth * 9 - thumbSpacing);//计算每一个像素代表的时间
                Logger.info(TAG, " MediaTrimmer initParams mAverageMsPx = " + averageMsPx);
                //根据averageMsPx得到毫秒换算的大小
                float v = (duration / averageMsPx + thumbSpacing)  / segmentWidth;
                frameCount = (int) v;
                // Pixels left over after the full segments: 2197.5 - 22*99 = 19.5, truncated to
                // 19. Adding the spacing gives lessWidth 31, so one more partial thumbnail is
                // shown (23 in all).
                int w = (int) ((duration - segmentWidth * frameCount * averageMsPx) / averageMsPx);
                lessWidth = w + thumbSpacing;
                if (lessWidth >= 1) {
                    thumbCount = frameCount + 1;
                    Logger.debug(TAG, "lessWidth = " + lessWidth);
                    // The adapter already exists because the constructor built it, so the partial
                    // thumbnail gets its narrower width here.
                    if (thumbAdapter != null) {
                        thumbAdapter.setLessWidth(lessWidth);
                    }
                }

            }
        }
        // Largest allowed scroll distance. In the example above: (22 - 9) * 99 + 31 = 1318 px. It
        // is 0 when everything fits.
        if (frameCount > 9) {
            overflowWidth = ((frameCount - 9) * segmentWidth + lessWidth);
        } else {
            overflowWidth = 0;
        }
    }
    //创建选择器并添加到seekBarContainer 中，作为child
    public void createSeekBar(TrimVideoParams params) {
        // The seek bar is created only once, so later calls with other params are ignored.
        if (rangeSeekBar != null) {
            return;
        }

        if (this.frameListener != null) {
            chooseLeftTime = params == null ? defaultLeftTime : params.getChooseLeftTime();
            chooseRightTime = params == null ? defaultRightTime : params.getChooseRightTime();
        }
        // When the minimum and maximum trim lengths are equal, the constructor with the extra true
        // flag is used.
        if (maxShootTime == minShootTime) {
            rangeSeekBar = new SSZMultipleRangeSeekBaView(getContext(), defaultLeftTime, defaultRightTime, true);
        } else {
            rangeSeekBar = new SSZMultipleRangeSeekBaView(getContext(), defaultLeftTime, defaultRightTime);
        }
        // The selection starts at the full default range. A saved normalized range is applied
        // afterwards, and only if it is narrower than [0, 1].
        rangeSeekBar.setSelectedMinValue(defaultLeftTime);
        rangeSeekBar.setSelectedMaxValue(defaultRightTime);
        rangeSeekBar.setMinShootTime(minShootTime);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(seekBarListener);
        seekBarContainer.addView(rangeSeekBar);

        if (params != null) {
            double min = params.getNormalizedMinValue();
            double max = params.getNormalizedMaxValue();
            if (min > 0 || max < 1) {
                rangeSeekBar.initNormalizedRange(params.getNormalizedMinValue(), params.getNormalizedMaxValue());
            }
        }
    }

    public void updateTimeText(TrimVideoParams params, boolean start) {
        trimParams = params;
        long value;
        String time;
        // Text choice: a saved selection with right > left wins. Next, the whole range if it fits
        // in trimMaxTime and start is true. Otherwise 0..trimMaxTime.
        if (params.getChooseRightTime() > params.getChooseLeftTime()) {
            value = params.getChooseRightTime() - params.getChooseLeftTime();
            time = ThumbnailLoader.formatTimeRange(params.getChooseLeftTime(), params.getChooseRightTime());
        } else {
            if ((params.getRightRange() - params.getLeftRange()) <= params.getTrimMaxTime() && start) {
                value = params.getRightRange() - params.getLeftRange();
                time = ThumbnailLoader.formatTimeRange(params.getLeftRange(), params.getRightRange());
            } else {
                value = params.getTrimMaxTime();
                time = ThumbnailLoader.formatTimeRange(0, params.getTrimMaxTime());
            }
        }
        setTimeText(time, value, start);
    }

    //初始化recyclerView
    public final void initRecyclerView() {
        thumbRecyclerView = findViewById(ViewIds.thumb_recycler_view);

        // The override makes scrollEnabled=false lock the strip even though the adapter may hold
        // more items than fit.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return scrollEnabled;
            }
        };
        thumbRecyclerView.setLayoutManager(horizontalLayoutManager);
        if (scrollEnabled) {
            OverScrollDecoratorHelper.setUpOverScroll(thumbRecyclerView, 1);
        }
        thumbAdapter = new VideoTrimmerAdapter(getContext(), sideMargin);
        thumbRecyclerView.setAdapter(thumbAdapter);
        thumbRecyclerView.addOnScrollListener(scrollListener);
    }

    public void invalidateSeekBar() {
        if (rangeSeekBar != null) {
            rangeSeekBar.invalidate();
        }
    }

    public void enableForegroundColor() {
        if (null != rangeSeekBar) {
            rangeSeekBar.setNeedForegroundColor(true);
        }
    }

    public final void dispatchSeek(long time, boolean drag) {
        // Non-drag seeks within 80 ms of the last sent time are dropped. For example, after 1000 a
        // request for 1050 is skipped but 1081 is sent. Drag seeks always go through.
        // frameListener must be non-null; every caller checks it. The drag flag is passed as
        // isConfirm, and isDragging is always false.
        if (drag || Math.abs(time - lastSeekPos) > 80) {
            lastSeekPos = time;
            frameListener.onSeek(time, false, drag);
        }
    }

    public void release() {
        if (null != rangeSeekBar) {
            rangeSeekBar.release();
        }

        if (null != thumbLoader) {
            // The cache is keyed by the path and size of the last params given to updateTimeText,
            // so it is cleared only if that method ever ran.
            if (trimParams != null) {
                thumbLoader.clearThumbCache(trimParams.getVideoPath(), trimParams.getWidth(), trimParams.getHeight());
            }
            thumbLoader.release();
        }

        if (null != thumbAdapter) {
            thumbAdapter.release();
        }
    }

    public boolean isSeekBarDragging() {
        if (null == rangeSeekBar) {
            return false;
        }
        return rangeSeekBar.isDragging();
    }

    public void resetSeekBar() {
        if (null != rangeSeekBar) {
            rangeSeekBar.reset();
        }
    }

    public void refreshSeekBarState() {
        if (null != rangeSeekBar) {
            rangeSeekBar.refreshState(seekFlag);
        }
    }

    public final void seekToRightPos(boolean isDragging) {
        seekFlag = true;//出发seekTo 标记
        // Same mapping as seekToLeftPos but with the right thumb. It also sets seekFlag, which
        // refreshSeekBarState passes to the seek bar.
        float rightValue = rangeSeekBar != null ? rangeSeekBar.getMaxPosValue() : 0;
        float timeline = scrollPos + rightValue;//当前seek 的时间距离
        long curSeekPos = (long) (timeline * averageMsPx);
        curSeekPos = Math.min(Math.max(rangeLeftTime, rangeLeftTime + curSeekPos), rangeRightTime);
        if (curSeekPos >= 0 && frameListener != null) {
            Logger.debug(TAG, "seekToVideoLastPos = " + curSeekPos + "   maxValue = " + rightValue + "   scrollPos = " + scrollPos);
            currentProgress = curSeekPos;
            dispatchSeek(curSeekPos, isDragging);
        }
    }

    //根据滑动距离，计算剪辑起始时间点，并回调通知外部移动播放器播放位置
    public final void seekToLeftPos(boolean dragMode, boolean finish) {
        // finish=true, or an idle scroll, bypasses the 80 ms throttle in dispatchSeek. Otherwise
        // small changes are throttled. The curSeekPos >= 0 check skips negative clamped times.
        long curSeekPos = 0;
        seekFlag = true;//出发seekTo 标记

        float leftValue = rangeSeekBar != null ? rangeSeekBar.getMinPosValue() : 0;
        float timeline = scrollPos + leftValue;//当前seek 的时间距离
        curSeekPos = (long) (timeline * averageMsPx);
        curSeekPos = Math.min(Math.max(rangeLeftTime, rangeLeftTime + curSeekPos), rangeRightTime);
        if (curSeekPos >= 0 && frameListener != null) {
            Logger.debug(TAG, "seekToVideoOriginPos = " + curSeekPos + "   minValue = " + leftValue + "   scrollPos = " + scrollPos);
            currentProgress = curSeekPos;
            dispatchSeek(curSeekPos, finish);
        }
    }

    public final void seekToLinePos(boolean isDragging) {
        long curSeekPos = 0;
        // false here, unlike the thumb seeks, marks that the playback line rather than a trim edge
        // moved last.
        seekFlag = false;//出发seekTo 标记

        float lineValue = rangeSeekBar != null ? rangeSeekBar.getLinePosValue() : 0;
        float timeline = scrollPos + lineValue;//当前seek 的时间距离
        curSeekPos = (long) (timeline * averageMsPx);
        curSeekPos = Math.min(Math.max(rangeLeftTime, rangeLeftTime + curSeekPos), rangeRightTime);
        if (curSeekPos >= 0 && frameListener != null) {
            Logger.debug(TAG, "seekToVideoPosition = " + curSeekPos + "   lineValue = " + lineValue + "   scrollPos = " + scrollPos);
            currentProgress = curSeekPos;
            dispatchSeek(curSeekPos, isDragging);
        }
    }

    public void moveLineTo(long offset, boolean animate) {
        if (rangeSeekBar != null) {
            currentProgress = offset;
            float leftSeek = rangeSeekBar.getMinPosValue();//拿到左侧选择器偏移
            float rightSeek = rangeSeekBar.getMaxPosValue();//拿到右侧选择器偏移
            // The left and right times are not clamped, unlike the seek methods, so the seek bar
            // gets the raw selection edges to place the line against.
            long left = rangeLeftTime + (long) ((scrollPos + leftSeek) * averageMsPx);//实时计算当前左侧时间
            long right = rangeLeftTime + (long) ((scrollPos + rightSeek) * averageMsPx);//实时计算当前右侧时间
            if (animate) {
                rangeSeekBar.smoothMoveLine(offset, left, right);//平滑滑动选择线
            } else {
                rangeSeekBar.moveLine(offset, left, right);
            }
        }
    }

    public void setRangeTime(long start, long end) {
        Logger.debug(TAG, "setRangTIme leftRangeTime = " + start + "; rightRangeTime = " + end);
        rangeLeftTime = start;
        rangeRightTime = end;
    }

    public final void setTimeText(String time, long value, boolean start) {
        Logger.debug(TAG, "setTimeText" + value);
        if (frameListener != null && frameListener.interceptTimeText(time, value, start)) {
            return;
        }
        // 61000 ms and above shows the formatted range. Shorter values show seconds with one
        // decimal, rounded up at tenths: 3210 ms becomes ceil(32.1) = 33, shown as "3.3". The
        // default locale decides the decimal separator.
        if (value >= 61000L) {
            tvTime.setText(ResourceUtils.getString(StringRes.media_sdk_text_edit_video_length, time));
        } else {
            String valueText = String.format("%.1f", Math.ceil(1f * value / 100f) / 10);
            SSZMediaJob job = SSZMediaManager.getInstance().getJob(trimParams.getJobId());
            if(job!=null){
                long minDuration = job.getGlobalConfig().getCameraConfig().getMinDuration();
                // Near the camera minimum, the rounding changes. Below it, values round down: 2990
                // with a 3000 minimum shows "2.9", not "3.0". In the 50 ms just above it, values
                // show as they are: 3020 shows "3.0", not "3.1".
                if(value < minDuration){
                    valueText = String.format("%.1f", Math.floor(1f * value / 100f) / 10);
                }else if(value > minDuration && value < minDuration + 50) {
                    valueText = String.format("%.1f", (value / 1000f));
                }
            }
            //低于最小剪辑时长时显示最小时长
            if (value < minShootTime) {
                // Below the trim minimum, the minimum itself is shown, e.g. 2500 ms with
                // minShootTime 3000 shows the range for 0..3000.
                time = ThumbnailLoader.formatTimeRange(0, minShootTime);
                tvTime.setText(ResourceUtils.getString(StringRes.media_sdk_text_edit_video_time_text, time));
            } else {
                tvTime.setText(ResourceUtils.getString(StringRes.media_sdk_text_edit_video_time_text, valueText));
            }
        }
    }

    public void applyParams(TrimVideoParams params) {
        // Turns thumb drawing on, redraws, and shows the saved selection (start=false) instead of
        // the whole clip.
        setNeedDrawThumb(true);
        invalidateSeekBar();
        updateTimeText(params, false);
    }

    public boolean updateAudioWave(StickerVm stickerEditInfo, TrimVideoParams params, long videoDuration) {
        // The waveform is used only for a TextEditInfo with valid TTS and a positive
        // videoDuration. rangeSeekBar is dereferenced in both branches, so createSeekBar must have
        // run first.
        TextEditInfo editInfo = stickerEditInfo instanceof TextEditInfo ? (TextEditInfo) stickerEditInfo : null;
        if (videoDuration > 0 && audioWaveView != null && null != editInfo && TtsHelper.INSTANCE.hasTts(editInfo.getTts())) {
            long duration = editInfo.getTtsDuration();
            long leftTime = params != null ? params.getChooseLeftTime() : 0;
            // End pixel of the TTS audio, measured from the selection start. The waveform starts
            // at the left thumb and its width also becomes the seek bar's sticky size.
            int segmentEnd = toPixelOffset(leftTime + duration);
            int left = (int) (rangeSeekBar.getMinPosValue());
            int width = segmentEnd - left;
            audioWaveView.reset();
            audioWaveView.setLeftOffset(left);
            audioWaveView.setWaveSegmentWith(width);
            rangeSeekBar.setStickySize(width);
            audioWaveView.setVisibility(VISIBLE);
            return true;
        } else {
            // -1 takes away the sticky size, and the waveform is zero-width and hidden.
            rangeSeekBar.setStickySize(-1);
            if (null != audioWaveView) {
                audioWaveView.setWaveSegmentWith(0);
                audioWaveView.setVisibility(INVISIBLE);
            }
            return false;
        }
    }

    public long getLeftThumbProgress() {
        // Unlike getPlayPos, the result is not clamped to the range bounds.
        float minPosValue = rangeSeekBar != null ? rangeSeekBar.getMinPosValue() : 0;
        float timeline = (scrollPos + minPosValue);//当前seek 的时间距离
        long curSeekPos = (long) (timeline * averageMsPx) + rangeLeftTime;
        return curSeekPos;
    }

    public long getPlayPos() {
        float lineValue = rangeSeekBar != null ? rangeSeekBar.getLinePosValue() : 0;
        float timeline = scrollPos + lineValue;
        long curSeekPos = (long) (timeline * averageMsPx);
        // Same mapping as seekToLinePos, without dispatching a seek.
        curSeekPos = Math.min(Math.max(rangeLeftTime, rangeLeftTime + curSeekPos), rangeRightTime);
        Logger.debug(TAG, "getPlayPos = " + curSeekPos);
        return curSeekPos;
    }

    public int getScrollOffset() {
        // Together with getScrollPosition, this gives the (position, offset) pair that
        // setScrollPos feeds back to scrollToPositionWithOffset. It returns 0 when no child is
        // visible.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) thumbRecyclerView.getLayoutManager();
        int pos = linearLayoutManager.findFirstVisibleItemPosition();//获取可视的第一个view
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(pos);
        if (firstVisibleItemView == null) {
            return 0;
        }
        return firstVisibleItemView.getLeft();
    }

    public int getScrollPosition() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) thumbRecyclerView.getLayoutManager();
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    public TrimFrameViewData getTrimFrameViewData() {
        // A snapshot of scroll and selection state, for restoring the view later through
        // setScrollPos and setNormalizedRange.
        TrimFrameViewData data = new TrimFrameViewData();
        data.leftTime = getCurLeftPos();
        data.rightTime = getCurRightPos();
        data.normalizedMaxValue = rangeSeekBar == null ? 0 : rangeSeekBar.getNormalizedMaxValue();
        data.normalizedMinValue = rangeSeekBar == null ? 0 : rangeSeekBar.getNormalizedMinValue();
        data.offset = getScrollOffset();
        data.scrollX = (int) getScrollPos();
        data.scrollPosition = getScrollPosition();
        data.linePosition = getPlayPos();
        return data;
    }

    public final void updateLeftAndRightRange() {
        if (rangeSeekBar == null) {
            return;
        }
        float leftValue = this.rangeSeekBar.getMinPosValue();
        float rightValue = rangeSeekBar.getMaxPosValue();
        long left = rangeLeftTime + (long) ((scrollPos + leftValue) * averageMsPx);
        long right = rangeLeftTime + (long) ((scrollPos + rightValue) * averageMsPx);
        // An empty or inverted selection is ignored, so the last valid choose times and listener
        // callback stay in place.
        if (left >= right) {
            return;
        }
        chooseLeftTime = left;
        chooseRightTime = right;

        Logger.debug(TAG, "updateLeftAndRightRange --- leftRange = " + left + "     rightRange = " + right);
        if (null != frameListener) {
            frameListener.onRangeChanged(left, right);
        }
    }

    public void setNormalizedRange(TrimVideoParams params) {
        if (rangeSeekBar != null) {
            rangeSeekBar.updateNormalizedRange(params.getNormalizedMinValue(), params.getNormalizedMaxValue());
        }
        // Runs even without a seek bar; in that case it returns at once.
        updateLeftAndRightRange();
    }

    public final void updateSelectTime() {
        // A fully open selection (normalized 0..1) shows the whole range when it is shorter than
        // trimMaxTime, otherwise 0..trimMaxTime. Any narrower selection shows offsets from the
        // range start, without rangeLeftTime added.
        if (null != rangeSeekBar && rangeSeekBar.getNormalizedMinValue() <= 0 && rangeSeekBar.getNormalizedMaxValue() >= 1) {
            long value;
            String time;
            if ((trimParams.getRightRange() - trimParams.getLeftRange()) < (trimParams.getTrimMaxTime())) {
                time = ThumbnailLoader.formatTimeRange(trimParams.getLeftRange(), trimParams.getRightRange());
                value = (trimParams.getRightRange() - trimParams.getLeftRange());
                Logger.info(TAG, " updateSelectTime1111 22222222");
            } else {
                time = ThumbnailLoader.formatTimeRange(0, trimParams.getTrimMaxTime());
                value = trimParams.getTrimMaxTime();
                Logger.info(TAG, " updateSelectTime1111" + " 111111");

            }
            Logger.info(TAG, " updateSelectTime1111" + " value = " + value + " time = " + time);
            setTimeText(time, value, true);
        } else {
            float leftValue = this.rangeSeekBar.getMinPosValue();
            float rightValue = rangeSeekBar.getMaxPosValue();
            // For example, scrollPos 100 px, thumbs at 20 and 320 px, 100 ms/px: text
            // 12000..42000, value 30000.
            long leftOffset = (long) ((scrollPos + leftValue) * averageMsPx);
            long rightOffset = (long) ((scrollPos + rightValue) * averageMsPx);
            String time = ThumbnailLoader.formatTimeRange(leftOffset, rightOffset);
            long value = rightOffset - leftOffset;
            Logger.info(TAG, " updateSelectTime2222 value = " + value + " time = " + time);
            setTimeText(time, rightOffset - leftOffset, true);
        }
    }

    public void setAllowLineOutSide(boolean allow) {
        if (rangeSeekBar != null) {
            rangeSeekBar.setAllowLineOutSide(allow);
        }
    }

    public void requestThumbs(SSPEditorTimeline timeline, int startPos, int endPos, int frameWidth, int frameHeight) {
        if (timeline == null) {
            return;
        }

        // Posted, so it runs after layout when the view's size is known. This starts the one-frame
        // first pass; ThumbLoadCallback starts the second.
        this.post(new ThumbLoadTask(this, frameWidth, frameHeight, timeline, startPos, endPos));
    }

    /**
     * Holds the view weakly so pending thumbnail requests do not keep it alive. Each success posts
     * to the thread manager and fills the next slot in turn: thumbIndex goes up inside the posted
     * runnable, so slots follow the order in which results arrive.
     */
    public class FrameThumbCallback implements ThumbnailListener {
        public WeakReference<SSZMultipleTrimFrameView> viewRef = null;
        public int thumbIndex = 0;

        public FrameThumbCallback(SSZMultipleTrimFrameView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onThumbSuccess(long sspTime, int width, @Nullable SSPEditorClip clip, Bitmap bitmap) {
            Logger.info(TAG, " onThumbSuccess pts = " + sspTime + " index = " + width);
            final SSZMultipleTrimFrameView view = viewRef.get();
            if (view == null) {
                return;
            }
            ThreadManager.getInstance().post((new Runnable() {
                public void run() {
                    getThumbAdapter(view).updateThumb(1, thumbIndex++, bitmap);
                    getThumbAdapter(view).notifyDataSetChanged();
                }
            }));
        }

        @Override
        public void onThumbFailed(long sspTime, int trackId, int errorCode, @NonNull String errorMsg) {
            Logger.info(TAG, " onThumbFailed pts = " + sspTime + " index = " + trackId);
        }

        @Override
        public void onThumbFinish() {
            Logger.info(TAG, " onThumbFinish -----");
        }

        @Override
        public void onThumbCancel() {
            Logger.info(TAG, " onThumbCancel -----");
        }
    }

    public void loadThumbs(SSPEditorTimeline timeline, int startPos, int endPos, int frameWidth, int frameHeight) {
        if (timeline == null) {
            return;
        }

        // Posted so that measured sizes are ready. It requests countTargets frames at timestamps
        // ThumbnailManager computes over the full timeline; each result replaces one placeholder
        // slot through FrameThumbCallback.
        post(new Runnable() {
            @Override
            public void run() {
                int thumbSize[] = getThumbSize(SSZMultipleTrimFrameView.this, frameWidth, frameHeight);
                int containerWidth = getWidth();
                int leftPadding = getPaddingLeft();
                int rightPandding = getPaddingRight();
                int thumbWidth = DisplayUtils.dpToPx(getContext(), 34);

                ThumbnailConfig config = new ThumbnailConfigBuilder()
                        .setStartTime(0).setEndTime(timeline.duration())
                        .setTimestamps(ThumbnailManager.INSTANCE.computeTimestamps(timeline.duration(), countTargets(SSZMultipleTrimFrameView.this)))
                        .setTimeline(timeline).setClipIndex(0).setStartPos(startPos).setEndPos(endPos).setWidth(thumbSize[0]).setHeight(thumbSize[1])
                        .setUseCache(true).build();
                ThumbnailManager.INSTANCE.requestThumbnails(config, new FrameThumbCallback(SSZMultipleTrimFrameView.this));
            }
        });
    }

    public final int toPixelOffset(long time) {
        // Reverse of the time mapping. For example, time 31000, rangeLeftTime 1000, 200 ms/px and
        // scrollPos 50 give 30000/200 - 50 = 100 px from the seek bar's left.
        return (int) ((time - rangeLeftTime) / averageMsPx - scrollPos);
    }

    public boolean isTrimDragging() {
        return rangeSeekBar != null && rangeSeekBar.isThumbDragging();
    }

    public long getChooseLeftTime() {
        return chooseLeftTime;
    }

    public long getChooseRightTime() {
        return chooseRightTime;
    }

    public long getCurLeftPos() {
        // Same value as getChooseLeftTime: the selection edge kept by updateLeftAndRightRange.
        return chooseLeftTime;
    }

    public long getCurRightPos() {
        return chooseRightTime;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public ImageView getIvBrBtn() {
        return brButton;
    }

    public SSZMultipleRangeSeekBaView getRangeSeekBarView() {
        return rangeSeekBar;
    }

    public float getScrollPos() {
        return scrollPos;
    }

    public int getScrollState() {
        return scrollState;
    }

    public View getThumbView() {
        return thumbRecyclerView;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public void setCurrentProgress(long time) {
        currentProgress = time;
    }

    public void setMediaFrameViewListener(MediaFrameListener l) {
        // Must be set before createSeekBar for the saved choose times to be seeded. The seek
        // methods skip dispatching while it is null.
        this.frameListener = l;
    }

    public void setNeedBackgroundColor(boolean need) {
        if (null != rangeSeekBar) {
            rangeSeekBar.setNeedBackgroundColor(need);
        }
    }

    public void setNeedShowAudioWaveView(boolean need) {
        if (null != audioWaveView) {
            audioWaveView.setVisibility(need ? VISIBLE : INVISIBLE);
        }
    }

    public void setNeedDrawThumb(boolean need) {
        if (null != rangeSeekBar) {
            rangeSeekBar.setNeedDrawThumb(need);
        }
    }

    public void setPlayStateWhenDrag(boolean playing) {
        if (rangeSeekBar != null) {
            rangeSeekBar.setPlayStateWhenDrag(playing);
        }
    }

    /**
     * 设置重复录制模式
     *
     * @param repeatMode true表示重复模式
     */
    public void setRepeatMode(boolean repeatMode) {
        // Must be called before initParams, which is where the repeat layout is chosen.
        this.repeatMode = repeatMode;
    }

    //记录当前recyclerView 滑动的x 偏移距离
    public void setScrollPos(TrimVideoParams params) {
        // lastScrollX is synced too, so the next onScrolled measures movement from the restored
        // position instead of from 0.
        scrollPos = params.getScrollX();
        lastScrollX = params.getScrollX();
        if (thumbRecyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) thumbRecyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(params.getScrollPosition(), params.getOffset());//滑动recyclerView中容器的偏移
        }
    }

    public void setTimeStr(String str) {
        if (tvTime != null) {
            tvTime.setText(str);
        }
    }

    /**
     * The intercept and should methods return true to replace or allow the view's default toast
     * and text behaviour. The others report seeks, thumb events, scroll state and range changes.
     */
    public interface MediaFrameListener {
        void onSeek(long time, boolean isDragging, boolean isConfirm);

        void onOriginPosChanged(int pos);

        void onThumbPressed(Thumb thumb);

        void onThumbReleased(Thumb thumb);

        boolean interceptTimeText(String time, long value, boolean start);

        void onThumbMoved(Thumb thumb, boolean isConfirm);

        boolean shouldUpdateSelectTime();

        boolean interceptRangeToast(long min, long max, boolean pressed, boolean onBothDirection, Thumb thumb);

        void onScrollStateChanged(int scrollState, boolean seekBarDragging);

        void onRangeChanged(long chooseLeftTime, long chooseRightTime);
    }
}
