/*
 * Lets the user set the time span in which each sticker or text overlay shows within one edited
 * clip. The static launcher turns the clip entity into trim parameters and starts the screen for a
 * result. It reuses an earlier trim when there is one; otherwise it opens a window capped at 60 s
 * or at the caller's maximum. On create, initData reads the extras back, clamps every overlay's
 * span into the clip's chosen window and snapshots each starting duration in durationMap, then
 * hands everything to the duration view. Save, discard and back each finish the screen, report
 * analytics and report overlays whose duration changed against that snapshot.
 */
package com.dalveren.sz.mediasdk.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.ColorIds;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.SafeRunnableWrapper;
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;
import com.dalveren.sz.mediasdk.sticker.StickerType;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.utils.TrimParamUtils;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog;
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogListeners.ConfirmDialogListener;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.DurationItem;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZStickerDurationView;
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper;
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontStyleManager;
import com.dalveren.sz.mediasdk.util.EffectUtils;
import com.dalveren.sz.mediasdk.util.IntentUtils;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil;
import com.dalveren.sz.mediasdk.util.track.BiTrack;
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class SSZMediaStickerDurationActivity extends BaseActivity implements NotchCallback {
    /**
     * Read from the "jobid" extra in initData; until then it stays empty. It is passed to the
     * duration view and to every tracking call.
     */
    public String jobId = "";
    /**
     * Clip-level window from the "trim" extra. Its chosen left and right times bound every overlay
     * span computed in initData.
     */
    public TrimVideoParams trimVideoParams;
    /**
     * Params of the tapped overlay. If no list entry equals currentStickerVm, this is a clone of
     * the clip params instead.
     */
    public TrimVideoParams stickerTrimVideoParams;
    public MediaEditBottomBarEntity bottomBarEntity;
    /**
     * Every overlay of the clip. initData fills in or rewrites their TrimVideoParams in place, and
     * this same list goes back in the DurationItem on save.
     */
    public List<SSZMediaStickerTrimParam> stickerTrimParams;
    public String identifyId;
    public SSZStickerDurationView stickerDurationView;

    public StickerVm currentStickerVm;
    public BiTrack trackService;
    /**
     * Interaction flags. Listener callbacks set them and nothing clears them; sendPlaybackStats
     * sends all five together.
     */
    public boolean stoppedVideo;
    public boolean playedVideo;
    public boolean adjustedTrimmer;
    public boolean movedFocusFrame;
    public boolean movedSlider;
    /**
     * Set only when trim params arrived. While it stays null, onResume skips the file check and
     * does not resume the view.
     */
    public String videoPath = null;
    /**
     * Sticker id mapped to its duration as a string, captured in initData before any edit.
     * updateStickerDurations reports only ids whose string changed or that are absent from the
     * map.
     */
    public Map<String, String> durationMap;

    /**
     * Packs the clip entity, trim params, tapped overlay and full overlay list into extras, then
     * starts this screen with request code 107. The title is set only when non-empty; a fromSource
     * of 0 also sets the trim button text.
     */
    public static void launch(Activity activity, MediaEditBottomBarEntity source, int fromSource, long minSelectDuration, long maxSelectDuration, String title,
        StickerVm stickerVm, List<SSZMediaStickerTrimParam> trimParams, String identifyId) {

        TrimVideoParams trimVideoParams = new TrimVideoParams();
        trimVideoParams.setVideoPath(source.getPath());
        trimVideoParams.setNormalizedMinValue(0.0);
        trimVideoParams.setNormalizedMaxValue(1.0);
        //之前有裁剪记录
        if (source.getTrimmerEntity() != null && source.getTrimmerEntity().getTrimVideoParams() != null) {
            // The earlier chosen window becomes both the range and the selection, so the longest
            // selectable span equals its length. For example, a previous trim of 2000–9000 ms
            // gives range 2000–9000 and a maximum of 7000 ms.
            TrimVideoParams preTrim = source.getTrimmerEntity().getTrimVideoParams();

            trimVideoParams.setLeftRange(preTrim.getChooseLeftTime());
            trimVideoParams.setChooseLeftTime(preTrim.getChooseLeftTime());
            trimVideoParams.setRightRange(preTrim.getChooseRightTime());
            trimVideoParams.setChooseRightTime(preTrim.getChooseRightTime());

            trimVideoParams.setTrimMinTime(1000);
            trimVideoParams.setTrimMaxTime(preTrim.getChooseRightTime() - preTrim.getChooseLeftTime());
        } else {
            // The caller's maximum applies only when the minimum is positive and the maximum
            // exceeds it. For example, min 3000 and max 15000 give 15000, but min 0 and max 15000
            // keep 60000.
            long maxTime = 60000;
            if (minSelectDuration > 0 && maxSelectDuration > minSelectDuration) {
                maxTime = maxSelectDuration;
            }
            trimVideoParams.setTrimMinTime(1000);
            trimVideoParams.setTrimMaxTime(maxTime);
            trimVideoParams.setLeftRange(0);
            trimVideoParams.setChooseLeftTime(0);

            // The range covers the whole clip while the selection stops at the cap. A 90000 ms
            // clip gives range 0–90000 and selection 0–60000.
            long rightDuration = Math.min(source.getDuration(), maxTime);
            trimVideoParams.setRightRange(source.getDuration());
            trimVideoParams.setChooseRightTime(rightDuration);
        }
        if (fromSource == 0) {
            trimVideoParams.setButtonContent(ResourceUtils.getString(StringRes.trim_button_content));
        }
        if (!TextUtils.isEmpty(title)) {
            trimVideoParams.setTitle(title);
        }
        //UI
        trimVideoParams.setLeftResId(DrawableRes.trim_left_icon);
        trimVideoParams.setMute(source.isMute());

        Intent intent = new Intent(activity, SSZMediaStickerDurationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("source", source);//视频源
        bundle.putSerializable("trim", trimVideoParams);//裁剪参数
        bundle.putInt("from_source", fromSource);
        bundle.putString("jobid", source.getJobId());

        bundle.putSerializable("current_stickerVm", stickerVm);//点中的StickerVM
        bundle.putSerializable("list_stickerVms", (Serializable) trimParams);//视频内全部的StickerVm

        bundle.putString("identifyId", identifyId);

        intent.putExtras(bundle);

        // The position goes into the intent directly under KEY_POSITION, outside the bundle.
        intent.putExtra("KEY_POSITION", source.getPosition());
        int requestCode = 107;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Most callbacks only record that an interaction happened. Dragging a MIN or MAX thumb also
     * marks the tapped overlay's params as moved.
     */
    public SSZStickerDurationView.MediaTrimViewAction stickerDurationListener = new SSZStickerDurationView.MediaTrimViewAction() {

        /**
         * 响应暂停
         */
        @Override
        public void onPaused() {
            Logger.info("SSZMediaStickerDurationActivity", "click to stop");
            stoppedVideo = true;
        }

        /**
         * 响应播放
         */
        @Override
        public void onPlayed() {
            Logger.info("SSZMediaStickerDurationActivity", "click to play");
            playedVideo = true;
        }

        @Override
        public void onTrimRangeChanged(int leftTime, int rightTime, int linePos) {
            if (!movedFocusFrame) {
                movedFocusFrame = true;
            }
        }

        /** Dragging the frame strip counts as moving the focus frame too. */
        @Override
        public void onDragStateChanged(int state) {
            if (state != 0) {
                movedFocusFrame = true;
            }
        }

        //时间轴左右两个滑块和中间线滑动事件触发
        @Override
        public void onThumbChanged(SSZMultipleRangeSeekBaView.Thumb thumb) {
            // MIN and MAX count as a trimmer adjustment and LINE as a slider move. Any other thumb
            // changes nothing.
            if (!thumb.equals(SSZMultipleRangeSeekBaView.Thumb.MIN) && !thumb.equals(SSZMultipleRangeSeekBaView.Thumb.MAX)) {
                if (thumb.equals(SSZMultipleRangeSeekBaView.Thumb.LINE)) {
                    movedSlider = true;
                }
            } else {
                adjustedTrimmer = true;
                if (stickerTrimParams != null) {
                    for (SSZMediaStickerTrimParam param : stickerTrimParams) {
                        // Matching uses StickerVm.equals, so every list entry equal to
                        // currentStickerVm is marked, not only the first.
                        if (param != null && param.getStickerVm() != null && param.getStickerVm().equals(currentStickerVm)) {
                            TrimVideoParams params = param.getTrimVideoParams();
                            if (params != null) {
                                params.setMoveThumb(true);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Returns at once if initData never built the snapshot or there is no list. Otherwise each
     * overlay's current duration is compared with the snapshot off the main thread. For example, a
     * snapshot of "5000" and a current duration of 3000 trigger an edit report, and an id missing
     * from the map always does.
     */
    public final void updateStickerDurations() {
        if (durationMap == null || stickerTrimParams == null) {
            return;
        }
        runInBackground(new Runnable() {
            @Override
            public void run() {
                for (SSZMediaStickerTrimParam param : stickerTrimParams) {
                    String id = param.getStickerVm().id;
                    String duration = String.valueOf(param.getTrimVideoParams().getDuration());
                    if (durationMap.containsKey(id)) {
                        if (!durationMap.get(id).equals(duration)) {
                            reportTrimEdit(param.getStickerVm(), param.getTrimVideoParams());
                        }
                    } else {
                        reportTrimEdit(param.getStickerVm(), param.getTrimVideoParams());
                    }
                }
            }
        });
    }

    /**
     * Treats both spans as half-open and tests whether they overlap. Missing overlay params mean 0
     * to the full clip duration; a missing trimmer entity means the clip runs 0 to full duration.
     * For example, clip 2000–8000 and overlay 8000–9000 give 2000<9000 true but 8000>8000 false,
     * so spans touching only at an end are not in the video.
     */
    public final boolean isStickerInVideo(SSZMediaStickerTrimParam param, MediaEditBottomBarEntity videoEntity) {
        long videoStartTime = 0;
        long stickerStartTime;
        long videoEndTime = videoEntity.getDuration();
        long stickerEndTime = videoEntity.getDuration();

        if (param != null && param.getTrimVideoParams() != null) {
            TrimVideoParams trimVideoParams = param.getTrimVideoParams();
            stickerStartTime = trimVideoParams.getChooseLeftTime();
            stickerEndTime = trimVideoParams.getChooseRightTime();
        } else {
            stickerStartTime = 0;
        }

        if (videoEntity.getTrimmerEntity() != null && videoEntity.getTrimmerEntity().getTrimVideoParams() != null) {
            videoStartTime = videoEntity.getTrimmerEntity().getVideoStartTime();
            videoEndTime = videoEntity.getTrimmerEntity().getTrimVideoParams().getChooseRightTime();
        }
        boolean isInVideo = videoStartTime < stickerEndTime && videoEndTime > stickerStartTime;
        Logger.info("SSZMediaStickerDurationActivity", "sticker in video = " + isInVideo);
        return isInVideo;
    }

    /**
     * One-based position: the bottom bar position plus one, or 1 when no entity exists. For
     * example, position 2 gives 3.
     */
    public final int getIndexNumber() {
        int indexNumber = 1;
        if (bottomBarEntity != null) {
            indexNumber = bottomBarEntity.getPosition() + indexNumber;
        }
        Logger.info("SSZMediaStickerDurationActivity", "indexNumber = " + indexNumber);
        return indexNumber;
    }

    /**
     * Uses the same bounds as isStickerInVideo and returns the length of the overlap. For example,
     * clip 2000–8000 and overlay 1000–5000 give start max(1000,2000)=2000, end
     * min(5000,8000)=5000, so 3000 ms. No overlap returns 0, and videoDuration is only logged.
     */
    public long getStickerDisplayDuration(SSZMediaStickerTrimParam stickerTrimParam, MediaEditBottomBarEntity videoEntity) {

        long videoStartTime = 0;
        long stickerStartTime;
        long videoEndTime = videoEntity.getDuration();
        long stickerEndTime = videoEntity.getDuration();
        long videoDuration = 0;

        if (stickerTrimParam != null && stickerTrimParam.getTrimVideoParams() != null) {
            TrimVideoParams trimVideoParams = stickerTrimParam.getTrimVideoParams();

            stickerStartTime = trimVideoParams.getChooseLeftTime();
            stickerEndTime = trimVideoParams.getChooseRightTime();
        } else {
            stickerStartTime = 0;
        }

        if (videoEntity.getTrimmerEntity() != null && videoEntity.getTrimmerEntity().getTrimVideoParams() != null) {
            videoStartTime = videoEntity.getTrimmerEntity().getVideoStartTime();
            videoEndTime = videoEntity.getTrimmerEntity().getTrimVideoParams().getChooseRightTime();
            videoDuration = videoEndTime - videoStartTime;
        }

        Logger.info("SSZMediaStickerDurationActivity", "getStickerIsInVideo: videoStartTime = " + videoStartTime);
        Logger.info("SSZMediaStickerDurationActivity", "getStickerIsInVideo: videoEndTime = " + videoEndTime);
        Logger.info("SSZMediaStickerDurationActivity", "getStickerIsInVideo: stickerStartTime = " + stickerStartTime);
        Logger.info("SSZMediaStickerDurationActivity", "getStickerIsInVideo: stickerEndTime = " + stickerEndTime);
        Logger.info("SSZMediaStickerDurationActivity", "getStickerIsInVideo: duration = " + videoDuration);

        long duration = 0;
        boolean isDataNormal = videoStartTime < stickerEndTime && videoEndTime > stickerStartTime;
        if (isDataNormal) {
            long startTime = Math.max(stickerStartTime, videoStartTime);
            long endTime = Math.min(stickerEndTime, videoEndTime);
            duration = endTime - startTime;
        } else {
            Logger.info("SSZMediaStickerDurationActivity", "getStickerIsInVideo: sticker or text has abnormal time ");
        }

        Logger.info("SSZMediaStickerDurationActivity", "duration = " + duration);
        return duration;
    }

    /**
     * A negative left time returns the raw TTS duration. Otherwise it returns the left time plus
     * the TTS duration, capped at the video's initial duration. For example, left 4000, TTS 3000
     * and initial 6000 give 7000, so the result is 6000.
     */
    public final long getStickerTtsDuration(TextEditInfo textEditInfo, TrimVideoParams params) {
        if (params.getChooseLeftTime() < 0) {
            return textEditInfo.getTtsDuration();
        }
        if (null != bottomBarEntity && textEditInfo.getTtsDuration() + params.getChooseLeftTime() > bottomBarEntity.getDuration()) {
            return bottomBarEntity.getDuration();
        }
        return textEditInfo.getTtsDuration() + params.getChooseLeftTime();
    }

    /**
     * Needs stickerDurationView already found, since it configures the view directly. It also
     * fills every field the later onCreate steps and the exit paths rely on.
     */
    public final void initData() {
        Bundle bundle = getIntent().getExtras();//取出bundle
        if (null == bundle) {
            Logger.info("SSZMediaStickerDurationActivity", "finish : bundle = null");
            // Returning right after finish keeps the code below from touching the missing bundle;
            // no result code is set here.
            finish();
            return;
        }
        trimVideoParams = (TrimVideoParams) bundle.getSerializable("trim");//裁剪的配置信息

        // The top bar shows Done and hides Next, and shows the title only when it is non-empty.
        MediaTrimTopView trimTopView = stickerDurationView.getMediaTrimTopView();
        if (trimTopView != null) {
            trimTopView.getIvDone().setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(trimVideoParams.getTitle())) {
                trimTopView.getTvTitle().setText(trimVideoParams.getTitle());
                trimTopView.getTvTitle().setVisibility(View.VISIBLE);
            }
            trimTopView.getTvNext().setVisibility(View.GONE);
        } else {
            Logger.info("SSZMediaStickerDurationActivity", "mediaTrimTopView = null");
        }

        jobId = bundle.getString("jobid");

        identifyId = bundle.getString("identifyId", "");

        currentStickerVm = (StickerVm) bundle.getSerializable("current_stickerVm");
        stickerTrimParams = (List<SSZMediaStickerTrimParam>) bundle.getSerializable("list_stickerVms");

        if (bundle.containsKey("source")) {
            Serializable videoSource = bundle.getSerializable("source");
            if (videoSource instanceof MediaEditBottomBarEntity) {
                bottomBarEntity = (MediaEditBottomBarEntity) videoSource;
            }
        }

        // Created before either branch so updateStickerDurations finds a map even when no trim
        // params arrived.
        durationMap = new HashMap<>();

        if (trimVideoParams != null) {
            videoPath = trimVideoParams.getVideoPath();

            // Called before any clone is taken, so every clone below carries whatever state this
            // leaves on trimVideoParams.
            TrimParamUtils.checkParams(trimVideoParams);

            try {
                Logger.info("StickerDurationView", "== mTrimVideoParams : " + trimVideoParams.toString());
                // Stays a clone of the clip params unless some list entry equals currentStickerVm.
                TrimVideoParams videoParams = trimVideoParams.clone();
                if (currentStickerVm != null && stickerTrimParams != null) {
                    // Length of the clip's chosen window. It serves as every overlay's maximum
                    // trim time and as the divisor of the pixel-per-ms scale.
                    long duration = trimVideoParams.getChooseRightTime() - trimVideoParams.getChooseLeftTime();
                    for (int j = 0; j < stickerTrimParams.size(); j++) {
                        SSZMediaStickerTrimParam trimParam = stickerTrimParams.get(j);
                        // An overlay with no span gets a clone of the clip params reset to the
                        // whole timeline: normalized 0 to 1, line at 0, right range taken from the
                        // clip.
                        if (trimParam.getTrimVideoParams() == null) {
                            TrimVideoParams params = trimVideoParams.clone();
                            params.setNormalizedMaxValue(1.0d);
                            params.setNormalizedMinValue(0.0d);
                            params.setNormalizedLineValue(0.0d);
                            params.setLeftRange(0);
                            params.setRightRange(trimVideoParams.getRightRange()); //以视频为准
                            params.setTrimMinTime(1000L);
                            params.setTrimMaxTime(duration);

                            trimParam.setTrimVideoParams(params);
                            durationMap.put(trimParam.getStickerVm().id, String.valueOf(params.getDuration()));
                        } else {
                            TrimVideoParams stickerTrimParam = trimParam.getTrimVideoParams();
                            Logger.info("StickerDurationView", "== stickerTrimParam : " + stickerTrimParam.toString());
                            // Spans lying wholly outside the clip window keep their values and are
                            // only snapshotted. The continue also skips the tapped-overlay match
                            // below. For example, clip 2000–8000 and overlay 8000–10000 give 8000
                            // >= 8000, so it is skipped.
                            if (stickerTrimParam.getChooseRightTime() <= trimVideoParams.getChooseLeftTime()
                                    || stickerTrimParam.getChooseLeftTime() >= trimVideoParams.getChooseRightTime()) {
                                Logger.info("StickerDurationView", "== stickerTrimParam 不在有效范围");
                                durationMap.put(trimParam.getStickerVm().id, String.valueOf(stickerTrimParam.getDuration()));
                                continue;
                            }

                            //偏移11dp
                            int bgStartOffset = DisplayUtils.dpToPx(this, 11);
                            // The thumb area is the screen width less 20.5 dp per side, and the
                            // scale is its width less two 11 dp offsets divided by the window
                            // length. For example, 1000 px wide with 30 px offsets over 6000 ms
                            // gives 940/6000 ≈ 0.157 px per ms.
                            float leftRightPadding = DisplayUtils.dpToPxFloat(this, 20.5f);
                            int thumbViewTotalWidth = (int) (DisplayUtils.getScreenWidth(this) - leftRightPadding * 2f);
                            double timeline150Progress = (double) (thumbViewTotalWidth - bgStartOffset * 2) / duration;

                            // maxTime ends up as the later of the two starts and minTime as the
                            // earlier of the two ends; together they bound the overlap.
                            long maxTime = Math.max(trimVideoParams.getChooseLeftTime(), stickerTrimParam.getChooseLeftTime());
                            long minTime = Math.min(trimVideoParams.getChooseRightTime(), stickerTrimParam.getChooseRightTime());
                            //时间轴上的展示距离
                            double time150TimelinePosition = (maxTime - trimVideoParams.getChooseLeftTime()) * timeline150Progress;
                            // The right edge is the left position plus the overlap in pixels, both
                            // 11 dp offsets and 4 dp more. For example, clip 2000–8000, overlay
                            // 3000–5000 at 0.157 px/ms with 4 dp = 12 px give left ≈157 and right
                            // ≈157+314+60+12 ≈ 543. Over 1000 px that is min ≈0.157 and max
                            // ≈0.543.
                            double rightTime150TimelinePosition = (minTime - maxTime) * timeline150Progress + time150TimelinePosition + bgStartOffset * 2 + DisplayUtils.dpToPx(this, 4);

                            double maxNormalProgress = rightTime150TimelinePosition / thumbViewTotalWidth;
                            double minNormalProgress = time150TimelinePosition / thumbViewTotalWidth;

                            // When the right edge passes 1, the left edge shifts back by the
                            // overshoot, never below 0, and the right edge is pinned at 1. For
                            // example, max 1.05 and min 0.8 become min 0.75 and max 1.
                            if (maxNormalProgress > 1f) {
                                if (minNormalProgress > 0f) {
                                    minNormalProgress = Math.max(0f, minNormalProgress - (maxNormalProgress - 1f));
                                }
                                maxNormalProgress = 1f;
                            }

                            stickerTrimParam.setNormalizedMaxValue(maxNormalProgress);
                            stickerTrimParam.setNormalizedMinValue(minNormalProgress);
                            stickerTrimParam.setNormalizedLineValue(minNormalProgress);

                            // These setters change the caller's list entries in place: chosen
                            // times are clamped to the overlap, and the maximum span becomes the
                            // clip window.
                            stickerTrimParam.setTrimMinTime(1000L);
                            stickerTrimParam.setTrimMaxTime(duration);

                            stickerTrimParam.setChooseLeftTime(maxTime);
                            stickerTrimParam.setChooseRightTime(minTime);

                            durationMap.put(trimParam.getStickerVm().id, String.valueOf(stickerTrimParam.getDuration()));
                        }

                        // Equality match, so if several entries equal the tapped overlay, the last
                        // one processed decides videoParams and currentStickerVm.
                        if (currentStickerVm.equals(trimParam.getStickerVm())) {
                            currentStickerVm = trimParam.getStickerVm();
                            videoParams = trimParam.getTrimVideoParams();
                        }
                    }
                }
                // initTrimParams receives both the clip window and the tapped overlay's params
                // before the view gets the overlay list and the entity.
                stickerTrimVideoParams = videoParams;
                Logger.info("StickerDurationView", "== mStickerTrimVideoParams : " + stickerTrimVideoParams.toString());

                stickerDurationView.bindTrimParams(trimVideoParams, stickerTrimVideoParams);

                stickerDurationView.setCurrentStickerVm(currentStickerVm);
                stickerDurationView.setSSZMediaStickerTrimParams(stickerTrimParams);
                stickerDurationView.setMediaEditBottomBarEntity(bottomBarEntity);
            } catch (CloneNotSupportedException e) {
                Logger.info("SSZMediaStickerDurationActivity", " initData CloneNotSupportedException :" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Logger.info("SSZMediaStickerDurationActivity", "mTrimVideoParams = null ");
            // With no clip params, the snapshot just records existing durations, storing an empty
            // string where an overlay has no params.
            for (int i = 0; i < stickerTrimParams.size(); i++) {
                TrimVideoParams stickerTrimParam = stickerTrimParams.get(i).getTrimVideoParams();
                String videoDuration = stickerTrimParam == null ? "" : String.valueOf(stickerTrimParam.getDuration());
                durationMap.put(stickerTrimParams.get(i).getStickerVm().id, videoDuration);
            }
        }

        // Close and save both send a page-exit report whenever the entity exists.
        stickerDurationView.setOnMediaTrimViewListener(new SSZStickerDurationView.MediaTrimViewListener() {
            @Override
            public void onClose() {
                Logger.info("SSZMediaStickerDurationActivity", "close page");
                // Close goes through the same path as the back key, so changed overlays raise the
                // discard dialog. The exit report is sent whatever the dialog outcome.
                isBackHandled();
                if (null != bottomBarEntity) {
                    // "photo" when the picture type starts with "image", otherwise "video"; the
                    // same rule repeats in every report below.
                    String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
                    trackService.reportPageExit(jobId, mediaType, getIndexNumber());
                }
            }

            @Override
            public void onSave() {
                Logger.info("SSZMediaStickerDurationActivity", "click save btn");
                // Each changed overlay's scale is divided by the view's scale factor when that
                // factor is positive. For example, scale 1.5 with factor 0.75 becomes 2.0; a zero
                // or negative factor leaves scales as they are.
                List<StickerVm> changedStickerList = stickerDurationView.getHasChangedStickers();
                float restoreScale = stickerDurationView.getStickerScale();
                if (changedStickerList != null && changedStickerList.size() > 0) {
                    if (restoreScale > 0) {
                        for (StickerVm sticker : changedStickerList) {
                            Logger.info("StickerDurationView", "onSaveClick change stickerVm=" + sticker + ", stickerScale" + restoreScale);
                            sticker.scale = sticker.scale / restoreScale;
                        }
                    }
                }
                // Runs before the result is posted. Through updateStickerDurations it compares the
                // final spans with the initData snapshot.
                submitStickerTracks();
                // Carries identifyId, the in-place-edited overlay list and the changed overlays.
                // It is delivered by the call below, not through setResult.
                DurationItem result = new DurationItem(identifyId, stickerTrimParams, changedStickerList);
                EventBus.getDefault().post(result);
                finish();

                if (null != bottomBarEntity) {
                    String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
                    trackService.reportPageExit(jobId, mediaType, getIndexNumber());
                }
                sendPlaybackStats();

                // Posted last and only on the save path; close and discard do not send it.
                EventBus.getDefault().post(new TrimPageClosedEvent());
            }
        });
    }

    /**
     * Bundles the five interaction flags into one JSON object for a single playback-actions
     * report.
     */
    public final void sendPlaybackStats() {
        JsonObject playbackStats = new JsonObject();
        playbackStats.addProperty("stopped_video", stoppedVideo);
        playbackStats.addProperty("played_video", playedVideo);
        playbackStats.addProperty("adjusted_trimmer", adjustedTrimmer);
        playbackStats.addProperty("moved_focus_frame", movedFocusFrame);
        playbackStats.addProperty("moved_slider", movedSlider);
        trackService.reportPlaybackActions(jobId, playbackStats, getIndexNumber());
    }

    /**
     * Confirm cancels the result, finishes and reports. Cancel only reports and keeps the screen
     * open with the edits.
     */
    public final void showDiscardDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.showDiscard(context, new ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // A cancelled result with no data, so the caller gets nothing back from a discard.
                setResult(Activity.RESULT_CANCELED, null);
                finish();

                sendPlaybackStats();

                if (null != bottomBarEntity) {
                    String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
                    trackService.reportDiscardConfirm(jobId, mediaType, getIndexNumber());
                }

                submitStickerTracks();
            }

            @Override
            public void onCancel(final Dialog dialog) {
                Logger.info("SSZMediaStickerDurationActivity", "cancel to discard changes");
                if (null != bottomBarEntity) {
                    String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
                    trackService.reportDiscardCancel(jobId, mediaType, getIndexNumber());
                }
            }
        });
    }

    /**
     * Both buttons lead to the same outcome: result code 100, then finish. It is shown from
     * onResume when the video file is gone.
     */
    public void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.showFileMissing(context, new ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                setResult(100);
                Logger.info("SSZMediaStickerDurationActivity", "finish : click confirm btn");
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {
                // Delegating to onConfirm makes a cancel behave exactly like a confirm.
                onConfirm(dialog);
            }
        });
    }


    /**
     * Depends on bottomBarEntity set by initData, which is why onCreate calls it afterward.
     */
    public final void initEffect() {
        stickerDurationView.attachPlayer(this, jobId);
        stickerDurationView.setEffect(EffectUtils.createPlayerEffect(bottomBarEntity));
    }

    /**
     * Overlays whose type code is Text go to the text report; every other type uses the sticker
     * report.
     */
    public final void reportTrimEdit(StickerVm stickerVm, TrimVideoParams params) {
        if (stickerVm.type == StickerType.Text.code) {
            reportTextTrim(stickerVm, params);
        } else {
            reportStickerTrim(stickerVm, params);
        }
    }

    public final void reportStickerTrim(StickerVm stickerVm, TrimVideoParams params) {
        // Chosen times in milliseconds are narrowed to int for the report.
        int begin_time = (int) params.getChooseLeftTime();
        int end_time = (int) params.getChooseRightTime();
        String element_id = stickerVm.id;
        TrackReporter.getInstance().reportDurationChange(JobIdUtils.getBusinessId(jobId), "duration_edit_page",
                TrackUtils.buildPageKey(jobId, getIndexNumber()),
                jobId, 1,
                element_id, begin_time, end_time,
                "edit");
    }

    public final void reportTextTrim(StickerVm stickerVm, TrimVideoParams params) {
        // Precondition: only text-type overlays come here, and they are expected to be
        // TextEditInfo instances.
        TextEditInfo textEditInfo = (TextEditInfo) stickerVm;
        String text_color = ColorParser.toHexString(textEditInfo.getFontColorId());
        FontStyleManager fontStyleManager = FontStyleManager.INSTANCE;
        Logger.info("SSZMediaStickerDurationActivity", "Report font style: " + fontStyleManager.getFontName(textEditInfo.getFontId()));
        TrackReporter.getInstance().reportTextDurationChange(JobIdUtils.getBusinessId(jobId), "duration_edit_page",
                TrackUtils.buildPageKey(jobId, getIndexNumber()),
                jobId, stickerVm.accumulate,
                textEditInfo.getTextSize(), text_color, textEditInfo.getText(),
                1, (int) params.getChooseLeftTime(), (int) params.getChooseRightTime(),
                "edit", fontStyleManager.getFontName(textEditInfo.getFontId()),
                TtsHelper.INSTANCE.hasTts(textEditInfo.getTts()) ? 1 : 0,
                (int) getStickerTtsDuration(textEditInfo, params),
                TtsHelper.INSTANCE.getTtsText(textEditInfo.getTts()));
    }

    /**
     * The task is wrapped in SafeRunnableWrapper and run from a Callable handed to bolts Task.callInBackground. That
     * Callable always returns null.
     */
    public final void runInBackground(final @NonNull Runnable task) {
        bolts.Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                new SafeRunnableWrapper(task).run();
                return null;
            }
        });
    }

    /**
     * Sends one report per overlay, with duration 0 when it lies outside the clip. Text overlays
     * fill dateObj and send an empty stickerObj; others do the reverse.
     */
    public final void submitStickerTracks() {
        if (null != bottomBarEntity) {
            String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
            if (null != stickerTrimParams) {
                for (SSZMediaStickerTrimParam stickerTrimParam : stickerTrimParams) {
                    StickerVm stickerVm = stickerTrimParam.getStickerVm();
                    JsonObject dateObj = new JsonObject();
                    JsonObject stickerObj = new JsonObject();

                    boolean isInVideo = isStickerInVideo(stickerTrimParam, bottomBarEntity);
                    long duration = 0L;
                    if (isInVideo) {
                        duration = getStickerDisplayDuration(stickerTrimParam, bottomBarEntity);
                    }
                    // Both the type code and the instanceof check must pass; a text code on a
                    // non-TextEditInfo object falls to the sticker branch.
                    if (stickerVm.getType() == StickerType.Text.code && stickerVm instanceof TextEditInfo) {
                        TextEditInfo textEditInfo = (TextEditInfo) stickerVm;
                        dateObj.addProperty("text_content", textEditInfo.getText());
                        dateObj.addProperty("move_time", textEditInfo.moveTime);
                        dateObj.addProperty("rotate_time", textEditInfo.rotateTime);
                        dateObj.addProperty("resize_time", textEditInfo.resizeTime);
                        dateObj.addProperty("duration", duration);
                        dateObj.addProperty("text_accumulate", textEditInfo.accumulate);
                        dateObj.addProperty("in_video", isInVideo);
                    } else {
                        stickerObj.addProperty("sticker_id", stickerVm.id);
                        stickerObj.addProperty("move_time", stickerVm.moveTime);
                        stickerObj.addProperty("rotate_time", stickerVm.rotateTime);
                        stickerObj.addProperty("resize_time", stickerVm.resizeTime);
                        stickerObj.addProperty("duration", duration);
                        stickerObj.addProperty("sticker_accumulate", stickerVm.accumulate);
                        stickerObj.addProperty("in_video", isInVideo);
                    }
                    trackService.reportStickerInfo(jobId, dateObj, mediaType, getIndexNumber(), stickerObj);
                }
            }
        }

        // Runs even when bottomBarEntity is null, so edit reports do not depend on the entity.
        updateStickerDurations();
    }

    public final void initStickerView() {
        stickerDurationView.initTrimUi();
    }

    /**
     * Empty until initData reads the job id.
     */
    @Override
    public String getSessionId() {
        return jobId;
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }

    /**
     * Always reports the key as handled. With changes it shows the discard dialog and reports the
     * dialog shown. Without changes it finishes as cancelled and sends playback stats and overlay
     * reports.
     */
    @Override
    public boolean isBackHandled() {
        Logger.info("SSZMediaStickerDurationActivity", "backKey Pressed ");
        // Only the view's change state decides whether the user is asked before leaving.
        if (stickerDurationView.isStickerChanged()) {
            showDiscardDialog();
            if (null != bottomBarEntity) {
                String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
                trackService.reportDiscardDialogShow(jobId, mediaType, getIndexNumber());
            }
        } else {
            setResult(Activity.RESULT_CANCELED, null);
            finish();

            sendPlaybackStats();

            submitStickerTracks();
        }
        return true;
    }

    /**
     * Destroys the view and unregisters this activity from the event bus.
     */
    @Override
    public boolean releaseResources(boolean paramBoolean) {
        stickerDurationView.onDestroy();
        EventBus.getDefault().unregister(this);
        Logger.info("SSZMediaStickerDurationActivity", "release resource");
        return true;
    }


    @Override
    public boolean isNotchAware() {
        return true;
    }

    /**
     * Applies the adapt region's top margin to the trim top bar.
     */
    @Override
    public void onNotchInfoReady(NotchInfo notchInfo) {
        AdaptRegion adaptRegion = NotchAdaptUtil.getAdaptRegion(this, notchInfo);
        stickerDurationView.setTrimTopMargin(adaptRegion.getMarginTop());
    }

    /**
     * Order matters here. The view and its action listener must exist before initData, the job id
     * is pushed to the view after initData sets it, and initEffect and initStickerView follow.
     */
    @Override
    public void onCreate(@Nullable Bundle extras) {
        Logger.info("SSZMediaStickerDurationActivity", "onCreate");
        super.onCreate(extras);
        setContentView(LayoutRes.activity_sticker_duration);
        getWindow().setNavigationBarColor(getResources().getColor(ColorIds.navigation_bar_color));
        trackService = BiTrackFactory.get();
        // Assigned before initData, which dereferences it on every path past the bundle check.
        stickerDurationView = findViewById(ViewIds.sticker_duration_view);
        stickerDurationView.setMediaTrimViewAction(stickerDurationListener);

        //兼容顶头屏
        NotchManager.getInstance().requestNotchInfo(this, this);

        // Reads extras and fills all state; everything after it in this method depends on that.
        initData();
        stickerDurationView.setJobId(jobId);
        initEffect();
        initStickerView();

        //开始调整时长打点
        if (null != bottomBarEntity) {
            String mediaType = bottomBarEntity.getPictureType().startsWith("image") ? "photo" : "video";
            Logger.info("SSZMediaStickerDurationActivity", "mediaType = " + mediaType);

            JsonArray stickersJsonArray = new JsonArray();
            JsonArray textsJsonArray = new JsonArray();
            if (null != stickerTrimParams) {
                for (SSZMediaStickerTrimParam stickerTrimParam : stickerTrimParams) {
                    StickerVm stickerVm = stickerTrimParam.getStickerVm();
                    // The page-enter report gets text content for text overlays and ids for all
                    // others.
                    if (stickerVm.getType() == StickerType.Text.code && stickerVm instanceof TextEditInfo) {
                        textsJsonArray.add(((TextEditInfo) stickerVm).getText());
                    } else {
                        stickersJsonArray.add(stickerVm.id);
                    }
                }
            }
            trackService.reportPageEnter(jobId, mediaType, getIndexNumber(), stickersJsonArray, textsJsonArray, true);
        } else {
            Logger.info("SSZMediaStickerDurationActivity", "mMediaEditBottomBarEntity = null");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The view pauses before the superclass does.
     */
    @Override
    public void onPause() {
        Logger.info("SSZMediaStickerDurationActivity", "onPause");
        stickerDurationView.onPause();
        super.onPause();
    }

    /**
     * Resumes the view only if the video file still exists; a missing file raises the exit dialog
     * instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("SSZMediaStickerDurationActivity", "onResume");
        if (videoPath != null) {
            File file = new File(videoPath);
            boolean exist = file.exists();
            if (exist) {
                stickerDurationView.onResume();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * The notch update runs only on gaining focus, ahead of the superclass call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            //兼容顶头屏
            NotchManager.getInstance().requestNotchInfo(this, this);
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
