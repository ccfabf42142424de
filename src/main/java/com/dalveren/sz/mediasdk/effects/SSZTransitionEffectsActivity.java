/*
 * Lets the user stamp transition effects onto a chosen time range of a video, previewing them
 * live, and returns the result through an event bus. start() packs the edit entity and a magic
 * type into the launch intent. onCreate then runs initView, parseIntentData, setupPlayer,
 * setupTopView, refreshTimeline, bindTimelineListeners and setupFrameView in that order, because
 * each later step reads the trimParams, effectList and views that earlier steps set. While the
 * page is open, addEffect and the undo button edit effectList, and updateMask turns that list into
 * timeline highlights and a player video effect. On exit, onSave or the discard path compares
 * effectList with the snapshot in originalEffectList.
 */
package com.dalveren.sz.mediasdk.effects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.ColorIds;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore;
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils;
import com.dalveren.sz.mediasdk.event.TransitionEffectsResultEvent;
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewUtils;
import com.dalveren.sz.mediasdk.trim.MediaTrimHighlightView;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.utils.TrimParamUtils;
import com.dalveren.sz.mediasdk.trim.view.SnapshotComponent;
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog;
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogCallbacks;
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogListeners;
import com.dalveren.sz.mediasdk.util.EffectUtils;
import com.dalveren.sz.mediasdk.util.IntentUtils;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.mediasdk.voiceover.SSZVoiceoverMediaFrameView;
import com.dalveren.sz.player.business.listeners.BusinessListenerDefaults;
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener;
import com.dalveren.sz.player.component.MediaControlComponent;
import com.dalveren.sz.player.component.VideoCoverComponent;
import com.dalveren.sz.player.controller.ComponentController;
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer;
import com.dalveren.sz.sszplayer.listeners.PlayerListener;
import com.dalveren.sz.sszplayer.listeners.VideoPlayerListenerDefaults;
import com.dalveren.sz.videoengine.extension.TextureCreator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Implements NotchCallback so that onNotchInfoReady receives notch data once onCreate has
 * registered the page and onWindowFocusChanged has applied the notch.
 */
public class SSZTransitionEffectsActivity extends BaseActivity implements NotchCallback {
    /**
     * Bundle keys written by start() and read back by parseIntentData; the two sides must use the
     * same constants.
     */
    private static final String BUNDLE_PARAM_MEDIA_EDIT_BOTTOM_BAR_ENTITY = "effect_entity";
    private static final String BUNDLE_PARAM_MAGIC_TYPE = "effect_magictype";
    /**
     * Serves as the page name returned by getPageName and as the page argument of every
     * TrackReporter call made here.
     */
    private static final String EFFECT_PREVIOUS_PAGE = "media_effect_page";
    /**
     * Passed as the video action in trackVideoAction when the player reports state 4;
     * EFFECT_PAGE_PLAY_TIME is passed for state 3.
     */
    private static final String EFFECT_PAGE_TIME = "pause_video";
    private static final String EFFECT_PAGE_PLAY_TIME = "play_video";

    public SSZBusinessVideoPlayer player;
    public SSZVoiceoverMediaFrameView effectFrameView;
    public TextView titleText;
    public LinearLayout undoButton;
    public MediaTrimTopView topView;
    public SSZEffectSelectView effectSelectView;
    public MediaEditBottomBarEntity editEntity;
    public TrimVideoParams trimParams;
    public View panelView;
    /**
     * Overwritten by every effect selection in initView's listener, and sent with each
     * trackEffectOperation report.
     */
    public int magicType = 0;
    /**
     * Working list that add and undo edit; parseIntentData replaces it with the entity's list.
     * Order matters, because undo removes the last entry and hasChanges compares index by index.
     */
    public ArrayList<SSZTransitionEffectData> effectList = new ArrayList<>();
    /**
     * Snapshot of the list at entry, built from copies, read by hasChanges and by addEffect's
     * shouldTrack check.
     */
    public final ArrayList<SSZTransitionEffectData> originalEffectList = new ArrayList<>();
    /**
     * Last seek target, written both by timeline drags and by undo.
     */
    public volatile long undoSeekTime = 0;
    public SnapshotComponent trimView;
    /**
     * Chooses what happens at the right bound: true pauses there, false seeks back to the left
     * bound and keeps looping. Seeks and updateMask set it to true; a control seek made during
     * playback sets it to false.
     */
    public boolean stopAtEnd = false;
    /**
     * Holds -1 while no drag target is pending; onSeek stores the target and onSeekStart applies
     * it, then resets the field.
     */
    public long dragSeekTime = -1;
    /**
     * The same instance is handed to every createTransitionEffect call in updateMask.
     */
    public final TextureCreator videoExtension = new TextureCreator();
    public String prePage = "";

    /**
     * Launches the page for a result using request code 109. The pre_page extra records the page
     * that was being tracked at launch, which becomes prePage in every report.
     */
    public static void start(Activity activity, MediaEditBottomBarEntity mMediaEditBottomBarEntity, int magicType) {
        Intent intent = new Intent(activity, SSZTransitionEffectsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_PARAM_MEDIA_EDIT_BOTTOM_BAR_ENTITY, mMediaEditBottomBarEntity);
        bundle.putInt(BUNDLE_PARAM_MAGIC_TYPE, magicType);
        bundle.putString("pre_page", TrackUtils.getCurrentPageName());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 109);
    }

    /**
     * Leaves the page without saving. If the list differs from the snapshot, it asks for
     * confirmation first. Otherwise it sends a result event with the false flag and finishes.
     */
    public final void exitActivity() {
        boolean hasOperated = hasChanges();
        Logger.info("SSZTransitionEffectsActivity", "exit : hasOperated = " + hasOperated);
        if (hasOperated) {
            confirmDiscard();
        } else {
            TransitionEffectsResultEvent event = new TransitionEffectsResultEvent(effectList, false);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * Reports a change when the sizes differ or any pair at the same index fails equals. Because
     * of this, [A, B] against an original [B, A] counts as changed.
     */
    public final boolean hasChanges() {
        if (effectList.size() != originalEffectList.size()) {
            return true;
        }
        for (int i = 0; i < effectList.size(); i++) {
            if (!effectList.get(i).equals(originalEffectList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves topView below the notch by setting its top margin from the adapt region; the cast
     * requires topView to sit in a LinearLayout.
     */
    @Override
    public void onNotchInfoReady(NotchInfo info) {
        AdaptRegion adaptRegion = NotchAdaptUtil.getAdaptRegion(this, info);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
        params.topMargin = adaptRegion.getMarginTop();
        topView.setLayoutParams(params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.info("SSZTransitionEffectsActivity", "has Focus = " + hasFocus);
        if (hasFocus) {
            NotchManager.getInstance().requestNotchInfo(this, this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Records the exit the same way the top bar's close button does, then follows the same
     * exitActivity path.
     */
    @Override
    public void onBackPressed() {
        String b = getSessionId();
        String jobId = JobIdUtils.getBusinessId(b);
        TrackReporter.getInstance()
                .reportPageExit(TrackUtils.convertBizId(jobId), EFFECT_PREVIOUS_PAGE, prePage, b, "");
        exitActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("SSZTransitionEffectsActivity", "onCreate");
        setContentView(LayoutRes.activityTransitionEffects);
        getWindow().setNavigationBarColor(getResources().getColor(ColorIds.navigationBar));
        NotchManager.getInstance().requestNotchInfo(this, this);
        initView();
        // With no media jobs the page finishes without setting anything up. The page-view report
        // below still runs, and getJobId3 then returns an empty string because editEntity was
        // never set.
        int mediaJobCount = SSZMediaManager.getInstance().getMediaJobCount();
        if (mediaJobCount <= 0) {
            Logger.info("SSZTransitionEffectsActivity", "finish : mediaJobCount <= 0");
            finish();
        } else {
            parseIntentData();
            if (trimParams != null) {
                setupPlayer();
                setupTopView();
                refreshTimeline();
                bindTimelineListeners();
                setupFrameView();
            }
        }

        String b = getSessionId();
        String jobId = JobIdUtils.getBusinessId(b);
        TrackReporter.getInstance()
                .reportPageView(TrackUtils.convertBizId(jobId), EFFECT_PREVIOUS_PAGE, prePage, b);

    }

    /**
     * Reads the launch bundle and prepares trimParams, effectList and the snapshot. Each early
     * exit calls finish() and returns before trimParams is set, so the bound getters fall back to
     * 0.
     */
    public final void parseIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Logger.info("SSZTransitionEffectsActivity", "finish : bundle = null");
            finish();
            return;
        }
        editEntity = (MediaEditBottomBarEntity) bundle.getSerializable(BUNDLE_PARAM_MEDIA_EDIT_BOTTOM_BAR_ENTITY);
        int magicType = bundle.getInt(BUNDLE_PARAM_MAGIC_TYPE, 0);
        if (editEntity == null) {
            Logger.info("SSZTransitionEffectsActivity", "finish : mMediaEditBottomBarEntity = null");
            finish();
            return;
        }

        final SSZTrimmerEntity sszTrimmerEntity = editEntity.getTrimmerEntity();
        TrimVideoParams inputParams = null;
        if (sszTrimmerEntity != null) {
            inputParams = sszTrimmerEntity.getTrimVideoParams();
        }

        // When the trimmer carries no params, this builds params that span the full clip
        // (normalized 0 to 1) and attaches them to the trimmer entity, so later readers of that
        // entity see the same object.
        if (inputParams == null) {
            inputParams = new TrimVideoParams();
            if (sszTrimmerEntity != null) {
                sszTrimmerEntity.setTrimVideoParams(inputParams);
            }
            inputParams.setVideoPath(editEntity.getPath());
            inputParams.setNormalizedMinValue(0);
            inputParams.setNormalizedMaxValue(1);
        }

        TrimParamUtils.fillVideoInfo(inputParams, editEntity.getPath());

        // Rejects an empty or inverted range; for example, left 3000 with right 3000 finishes the
        // page.
        if (inputParams.getChooseLeftTime() >= inputParams.getChooseRightTime()) {
            Logger.info("SSZTransitionEffectsActivity", "finish : trimVideoParams.getChooseLeftTime(): " + inputParams.getChooseLeftTime());
            Logger.info("SSZTransitionEffectsActivity", "finish : trimVideoParams.getChooseRightTime():" + inputParams.getChooseRightTime());
            finish();
            return;
        }

        // The trim span is right minus left; a range of 2000 to 8000 gives 6000.
        inputParams.setTrimMaxTime(inputParams.getChooseRightTime() - inputParams.getChooseLeftTime());

        effectList = editEntity.getTransitionEffectList();
        prePage = bundle.getString("pre_page", "");
        // Passes the magicType read from the bundle just above, not the field, which keeps its
        // default until the user selects an effect.
        effectSelectView.initData(editEntity.getJobId(), magicType, editEntity.calculateAndGetVideoWidth(), editEntity.calculateAndGetVideoHeight());
        trimParams = inputParams;

        ArrayList<SSZTransitionEffectData> data = editEntity.getTransitionEffectList();
        // Reports the list the page opened with as JSON; the flag is "0" when that list is null or
        // empty and "1" otherwise.
        String json = EffectListUtils.buildEffectListString(data, trimParams);
        TrackReporter.getInstance().reportPageEnter(JobIdUtils.getBusinessId(editEntity.getJobId()),
                EFFECT_PREVIOUS_PAGE, prePage, editEntity.getJobId(),
                data == null || data.size() == 0 ? "0" : "1", json);

        effectList = editEntity.getTransitionEffectList();
        // Each snapshot entry is built with the copy constructor, so hasChanges compares against
        // the entries as they were on entry.
        for (SSZTransitionEffectData item : editEntity.getTransitionEffectList()) {
            originalEffectList.add(new SSZTransitionEffectData(item));
        }
    }

    /**
     * Builds a lifecycle-bound player for the entity's media, parks it paused at the left bound,
     * and stacks the cover, control and snapshot components on it. It then wires the progress and
     * state listeners that keep playback inside the chosen range.
     */
    public final void setupPlayer() {
        player = new SSZBusinessVideoPlayer(this, IntentUtils.getPlayerTag(getIntent()));
        player.bindLifecycle(getLifecycle());

        player.applyMediaItem(EffectUtils.toMediaItem(editEntity));

        player.setContainer(findViewById(ViewIds.playerContainer));
        player.pause();
        player.setPosition(getLeftBoundTime());

        ComponentController controller = new ComponentController(this);

        VideoCoverComponent coverComponent = new VideoCoverComponent(this);
        coverComponent.loadLocalFile(editEntity.getCoverPath());
        controller.addComponent(coverComponent);

        MediaControlComponent mediaControlComponent = new MediaControlComponent(this);
        mediaControlComponent.setControlEventListener(
                new MediaControlComponent.ControlEventListener() {
                    @Override
                    public boolean shouldIntercept() {
                        Logger.info("SSZTransitionEffectsActivity", "do click by self");
                        if (player.isPaused() && isAtRightEdge(player.getCurrentPosition())) {
                            player.seekTo(getLeftBoundTime());
                            player.play();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onSeekRequested(
                            MediaControlComponent mediaControlComponent, long seekTimeMillis) {
                        Logger.info("SSZTransitionEffectsActivity", "on Post Item Click");
                        effectFrameView.setCurrentTime(player.getCurrentPosition(), true);
                        if (!player.isPaused()) {
                            stopAtEnd = false;
                        }
                    }
                });
        controller.addComponent(mediaControlComponent);

        trimView = new SnapshotComponent("SSZTransitionEffectsActivity");
        controller.addComponent(trimView);

        // The snapshot component gets the entity's media list and starts at the left bound, so the
        // preview frame matches the chosen range.
        MediaEditBottomBarEntity mMediaEditBottomBarEntity = editEntity;
        if (mMediaEditBottomBarEntity != null) {
            trimView.setMediaList(EditPageMediaUtils.DataSourceUtils.getMediaList(mMediaEditBottomBarEntity));
            trimView.setStartPosition(getLeftBoundTime());
        }
        player.setController(controller);
        player.setMuted(false);
        player.setLooping2(false);

        // The display size stored for this job is index 0 for width and index 1 for height.
        int[] displaySize = EditPageComposeStore.getInstance().getDisplaySize(getSessionId());
        player.setDimensions(displaySize[0], displaySize[1]);

        player.setBusinessListener(new BusinessPlayerListener() {
            @Override
            public void onLifecycleEvent(Lifecycle.Event event) {
                BusinessListenerDefaults.onLifecycleEvent(this, event);
            }

            @Override
            public void onProgressUpdate(long position, long duration) {
                effectFrameView.setCurrentTime(position, true);
                if (!player.isPaused()) {
                    if (isAtRightEdge(position)) {
                        if (!stopAtEnd) {
                            player.seekTo(getLeftBoundTime());
                            effectFrameView.setCurrentTime(getLeftBoundTime(), true);
                        } else {
                            effectFrameView.setCurrentTime(getRightBoundTime(), true);
                            player.pause();
                        }
                    }
                }
            }

            @Override
            public void onPlayerStarted() {
                BusinessListenerDefaults.onPlayerStarted(this);
            }

            @Override
            public void onPlayerStopped() {
                BusinessListenerDefaults.onPlayerStopped(this);
            }

            @Override
            public void onPlayerPrepared() {
                BusinessListenerDefaults.onPlayerPrepared(this);
            }

            @Override
            public void onVideoSizeChanged(int i, int i1, int i2) {
                BusinessListenerDefaults.onVideoSizeChanged(this, i, i1, i2);
            }
        });

        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onPlayStateChanged(int eventId) {
                if (eventId == 4) {
                    TrackReporter.getInstance().reportVideoClick(JobIdUtils.getBusinessId(editEntity.getJobId()),
                            EFFECT_PREVIOUS_PAGE, prePage, editEntity.getJobId(), EFFECT_PAGE_TIME);
                } else if (eventId == 3) {
                    TrackReporter.getInstance().reportVideoClick(JobIdUtils.getBusinessId(editEntity.getJobId()),
                            EFFECT_PREVIOUS_PAGE, prePage, editEntity.getJobId(), EFFECT_PAGE_PLAY_TIME);
                }

                if (eventId == 5) {
                    handlePlaybackEnd();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                VideoPlayerListenerDefaults.onNetStatus(this, bundle);
            }

            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                VideoPlayerListenerDefaults.onPlayEvent(this, i, bundle);
            }
        });

        editEntity.getMediaPickLayerMsg();
        // Installs the entity-level effect first; updateMask later replaces it with one built from
        // the transition intervals.
        player.addRenderable(EffectUtils.createPlayerEffect(editEntity));

        EffectUtils.applyEntitySettings(player, editEntity);
    }

    /**
     * True when IntentUtils reports the media end or the position reaches the right bound. When
     * trimParams is null the bound is 0, so any non-negative position counts as the edge.
     */
    public final boolean isAtRightEdge(long position) {
        return IntentUtils.isPlayEnd(position, player) || position >= getRightBoundTime();
    }

    /**
     * The left bound is 0 whenever trimParams was never set, and getRightBoundTime below falls
     * back the same way.
     */
    public final long getLeftBoundTime() {
        return trimParams != null ? trimParams.getChooseLeftTime() : 0;
    }

    public final long getRightBoundTime() {
        return trimParams != null ? trimParams.getChooseRightTime() : 0;
    }

    /**
     * With stopAtEnd set, it pauses and pins the cursor to the right bound. Otherwise it seeks to
     * the left bound, plays, and moves the cursor there.
     */
    public final void handlePlaybackEnd() {
        final String tag = "SSZTransitionEffectsActivity";
        Logger.info(tag, "player need stop in the end" + stopAtEnd);
        if (stopAtEnd) {
            player.pause();
            effectFrameView.setCurrentTime(getRightBoundTime(), true);
        } else {
            long left = getLeftBoundTime();
            player.seekTo(left);
            player.play();
            effectFrameView.setCurrentTime(left, true);
        }
    }

    public final void setupTopView() {
        topView.getTvTitle().setText(ResourceUtils.getString(StringRes.pageTitle));
        topView.getTvTitle().setVisibility(View.VISIBLE);
        topView.setEditMode(false);
        topView.setMediaTopViewCallback(
                new MediaTrimTopView.MediaTopViewCallback() {
                    @Override
                    public void onSave() {
                        Logger.info("SSZTransitionEffectsActivity", "finish : click save btn");
                        player.pause();

                        String lastEffectList = null;
                        if (editEntity != null) {
                            lastEffectList = editEntity.getLastSavedTransitionEffectList();
                        }
                        String currentEffectList = EffectListUtils.buildEffectListString(effectList, trimParams);

                        // Example: no earlier save (lastEffectList null) with a non-empty current
                        // JSON counts as a change even when the list matches the snapshot.
                        if (hasChanges() ||
                                (lastEffectList == null && !TextUtils.isEmpty(currentEffectList)) ||
                                (lastEffectList != null && !lastEffectList.equals(currentEffectList))) {
                            TrackReporter.getInstance().reportSaveEffect(
                                    JobIdUtils.getBusinessId(editEntity.getJobId()),
                                    EFFECT_PREVIOUS_PAGE,
                                    prePage,
                                    editEntity.getJobId(),
                                    "click_save_button",
                                    currentEffectList);
                            lastEffectList = currentEffectList;
                        }

                        TransitionEffectsResultEvent event =
                                new TransitionEffectsResultEvent(effectList,
                                        lastEffectList,
                                        true);
                        EventBus.getDefault().post(event);
                        // After the result event goes out with the true flag, a
                        // TrimPageClosedEvent follows before the page finishes.
                        EventBus.getDefault().post(new TrimPageClosedEvent());
                        finish();
                    }

                    @Override
                    public void close() {
                        String b = getSessionId();
                        String jobId = JobIdUtils.getBusinessId(b);
                        TrackReporter.getInstance()
                                .reportPageExit(TrackUtils.convertBizId(jobId), EFFECT_PREVIOUS_PAGE, prePage, b, "");
                        exitActivity();
                    }
                });
    }

    /**
     * Draws the highlights from the list and updates the undo button without rebuilding the player
     * effect, then places the cursor at the left bound. At this point the player still has the
     * effect that setupPlayer installed.
     */
    public final void refreshTimeline() {
        if (effectList != null) {
            updateUndoVisibility();
            renderMasks();
        }
        effectFrameView.setCurrentTime(getLeftBoundTime(), false);
    }

    /**
     * Limits the frame strip and its thumbnails to the chosen range, at the width and height held
     * in trimParams.
     */
    public final void setupFrameView() {
        effectFrameView.setTrimParams(trimParams);
        effectFrameView.setRangeTime(trimParams.getChooseLeftTime(), trimParams.getChooseRightTime());
        effectFrameView.loadVideoThumbs(
                Uri.parse(editEntity.getPath()),
                trimParams.getWidth(),
                trimParams.getHeight(),
                trimParams.getChooseLeftTime(),
                trimParams.getChooseRightTime());
    }

    /**
     * Connects the drag callbacks to the player and defines undo. During a drag, onSeekEnd records
     * the play state and pauses, onSeek stores each target, and onSeekStart applies the last
     * target.
     */
    public final void bindTimelineListeners() {
        ViewUtils.configure(panelView, false);
        ViewUtils.configure(effectSelectView, false);
        effectFrameView.setVoiceoverMediaFrameViewListener(new SSZVoiceoverMediaFrameView.VoiceoverMediaFrameViewListener() {
            @Override
            public void onSeekEnd() {
                Logger.info("SSZTransitionEffectsActivity", "onStopTrackingTouch");

                if (player != null) {
                    // With no drag target stored, a running player is simply told to play again.
                    if (dragSeekTime < 0) {
                        if (!player.isPaused()) {
                            player.play();
                        }
                    } else {
                        player.seekTo(dragSeekTime);

                        // Resumes only when the frame view still reports dragging and the target
                        // is not the media end; otherwise it stays paused at the target.
                        if (effectFrameView.isDragging() && !IntentUtils.isPlayEnd(dragSeekTime, player)) {
                            player.play();
                        } else {
                            player.pause();
                        }

                        TrackReporter.getInstance().reportCursorSlide(JobIdUtils.getBusinessId(editEntity.getJobId()), EFFECT_PREVIOUS_PAGE, prePage, editEntity.getJobId(), String.valueOf(dragSeekTime));
                    }
                }
                dragSeekTime = -1;
            }

            @Override
            public void onSeek(long startProgress, boolean isSeekToRightBound, boolean fromUser) {
                dragSeekTime = startProgress;
                if (player != null) {
                    player.seekSafely(startProgress, false);
                }

                // Marks the drag target as the undo position and switches to stop-at-end, so
                // playback after a drag halts at the right bound instead of looping.
                undoSeekTime = startProgress;
                stopAtEnd = true;
            }

            @Override
            public void onSeekStart() {
                Logger.info("SSZTransitionEffectsActivity", "onStartTrackingTouch");

                if (player != null) {
                    // Saves whether playback was running before pausePlayback, so that the frame
                    // view has it during the drag.
                    effectFrameView.setPlayStateWhenDrag(!player.isPaused());
                    player.pausePlayback();
                }
            }
        });

        // Removes the newest effect and seeks to where it started when that point lies inside the
        // range, otherwise to the left bound. With a range of 2000 to 8000, a start of 5000 seeks
        // to 5000 and a start of 9000 seeks to 2000.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.info("SSZTransitionEffectsActivity", "click undo btn");
                int removeIndex = effectList.size() - 1;
                if (removeIndex < 0) {
                    return;
                }
                SSZTransitionEffectData effectData = effectList.get(removeIndex);
                if (effectData == null) {
                    return;
                }
                long currentPosition = player.getCurrentPosition();
                long videoStartTime = effectData.getVideoStartMillTime();
                if (videoStartTime >= getLeftBoundTime() && videoStartTime <= getRightBoundTime()) {
                    undoSeekTime = videoStartTime;
                } else {
                    undoSeekTime = getLeftBoundTime();
                }
                effectList.remove(effectData);
                updateMask();
                updateUndoVisibility();
                // The snapshot preview is refreshed only when the seek lands exactly on the left
                // bound.
                if (trimView != null && undoSeekTime == getLeftBoundTime()) {
                    trimView.refresh();
                }
                seekAndPause(undoSeekTime, currentPosition);

                //discard track
                if (effectData.getEffectEntity() != null
                        && effectData.getEffectEntity().getTransitionEffectModel() != null
                        && editEntity != null) {

                    // Clips the removed effect to the chosen range before reporting. For example,
                    // with a range of 2000 to 8000, an effect from 1000 to 4000 reports 2000 to
                    // 4000 with duration 2000. One starting at 8000 keeps duration 0 but is
                    // flagged for reporting, and one from 9000 to 10000 gets only the removal
                    // report.
                    long effectStartTime = effectData.getStartMillTime();
                    long effectEndTime = effectData.getEndMillTime();
                    long realStartTime = effectStartTime;
                    long realEndTIme = effectEndTime;
                    long duration = -1;
                    // whether a zero-length range is still reported
                    boolean shouldReport = false;
                    if (trimParams != null) {
                        long selectStartTime = trimParams.getChooseLeftTime();
                        long selectEndTime = trimParams.getChooseRightTime();
                        if (selectStartTime < selectEndTime) {
                            if (effectEndTime > selectStartTime && effectStartTime < selectEndTime) {
                                //有交集
                                realStartTime = Math.max(effectStartTime, selectStartTime);
                                realEndTIme = Math.min(effectEndTime, selectEndTime);
                                duration = realEndTIme - realStartTime;
                                shouldReport = true;
                            } else {
                                if (effectStartTime == selectEndTime) {
                                    //无交集，但起始时间==选取右边界，是需要上报的情况
                                    realEndTIme = selectEndTime;
                                    shouldReport = true;
                                }
                                duration = 0;
                            }
                        }
                    }

                    // A duration of -1 is left only when trimParams is null or its range is empty;
                    // the unclipped length is then used and reported.
                    if (duration == -1) {
                        duration = effectEndTime - effectStartTime;
                        shouldReport = true;
                    }

                    TrackReporter.getInstance()
                            .reportCancelAddEffect(JobIdUtils.getBusinessId(editEntity.getJobId()),
                                    EFFECT_PREVIOUS_PAGE,
                                    prePage,
                                    editEntity.getJobId(),
                                    effectData.getEffectEntity().getTransitionEffectModel().getEffectId(),
                                    String.valueOf(effectStartTime),
                                    String.valueOf(effectData.getEffectEntity().
                                            getTransitionEffectModel().getEffectTime()),
                                    String.valueOf(duration));

                    // The operation report needs a positive clipped duration or the flagged zero
                    // case. Note that the (int) casts narrow the millisecond times.
                    if (duration > 0 || (duration == 0 && shouldReport)) {
                        TrackReporter.getInstance()
                                .reportEffectInfo(JobIdUtils.getBusinessId(editEntity.getJobId()),
                                        EFFECT_PREVIOUS_PAGE,
                                        prePage,
                                        editEntity.getJobId(),
                                        effectData.getEffectEntity().getTransitionEffectModel().getEffectId(),
                                        (int) realStartTime,
                                        "cancel",
                                        (int) realEndTIme,
                                        magicType,
                                        "1");
                    }
                }
                //end discard track

            }
        });
    }

    /**
     * Resolves the list into intervals and maps each one to a fraction of the chosen range. For
     * example, with a range of 2000 to 8000, an interval from 3500 to 5000 becomes 0.25 to 0.5.
     * The divisor is positive only after parseIntentData's range check has passed. The resolved
     * list is returned so that updateMask builds the player effect from the same intervals.
     */
    public final ArrayList<SSZTransitionEffectData> renderMasks() {
        ArrayList<SSZTransitionEffectData> resolveIntervals = EffectListUtils.resolveIntervals(effectList);
        if (effectFrameView != null) {
            effectFrameView.clearHighlights();
            long leftBoundTime = getLeftBoundTime();
            long rightBoundTime = getRightBoundTime();
            for (int i = 0; i < resolveIntervals.size(); i++) {
                effectFrameView.setHighlightColor(resolveIntervals.get(i).getEffectEntity().getTransitionEffectModel().getMaskColor());
                float startProgress =
                        (float) (resolveIntervals.get(i).getVideoStartMillTime() - leftBoundTime) / (float) (rightBoundTime - leftBoundTime);
                float endProgress =
                        (float) (resolveIntervals.get(i).getVideoEndMillTime() - leftBoundTime) / (float) (rightBoundTime - leftBoundTime);
                Logger.info("SSZTransitionEffectsActivity", "setup Mask(" + i + ") maskColor = " + resolveIntervals.get(i).getEffectEntity().getTransitionEffectModel().getMaskColor());
                Logger.info("SSZTransitionEffectsActivity", "setup Mask(" + i + ") startProgress = " + startProgress + " & endProgress = " + endProgress);
                effectFrameView.addHighlightRange(new MediaTrimHighlightView.Range<>(startProgress, endProgress));
            }
        }
        return resolveIntervals;

    }

    /**
     * Moves the cursor without the true flag, seeks the player, and leaves it paused.
     */
    public final void seekAndPause(long startProgress, long retainProgress) {
        effectFrameView.setCurrentTime(startProgress, false);
        player.seekTo(startProgress);
        player.pause();
    }

    /**
     * Confirming sends the result event with the false flag and finishes the page; cancelling
     * keeps the page open with its edits.
     */
    public final void confirmDiscard() {
        new ConfirmDialog()
                .show(
                        this,
                        new DialogListeners.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Logger.info("SSZTransitionEffectsActivity", "finish : confirm discard changes");
                                TransitionEffectsResultEvent event =
                                        new TransitionEffectsResultEvent(effectList, false);
                                EventBus.getDefault().post(event);
                                finish();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                Logger.info("SSZTransitionEffectsActivity", "cancel discard changes");
                            }

                            @Override
                            public void onDismiss() {
                                DialogCallbacks.onDismiss(this);
                            }
                        });
    }

    /**
     * Binds the views and the effect picker. This must run before parseIntentData, which calls
     * effectSelectView.initData. A picked entity that is null or has no model is ignored;
     * otherwise its magic type is stored and the effect is added.
     */
    public final void initView() {
        topView = findViewById(ViewIds.topView);
        effectFrameView = findViewById(ViewIds.effectFrameView);
        panelView = findViewById(ViewIds.effectPanel);
        undoButton = findViewById(ViewIds.undoButton);
        titleText = findViewById(ViewIds.titleText);
        titleText.setText(ResourceUtils.getString(StringRes.titleText));
        effectSelectView = findViewById(ViewIds.effectSelectView);
        effectSelectView.setEffectActionListener(new SSZEffectSelectView.EffectActionListener() {
            @Override
            public void onEffectSelected(SSZTransitionEffectEntity entity, int magicType) {
                if (entity == null || entity.getTransitionEffectModel() == null) {
                    Logger.info("SSZTransitionEffectsActivity", "select effect fail!   entity = null or TransitionEffectModel = null ");
                    return;
                }
                Logger.info("SSZTransitionEffectsActivity", "select effect");
                SSZTransitionEffectsActivity.this.magicType = magicType;
                addEffect(entity);
            }

            @Override
            public void onEffectListRefresh() {
            }
        });
        effectSelectView.setFromMulti(false);
        ((TextView) findViewById(ViewIds.hintText))
                .setText(ResourceUtils.getString(StringRes.hintText));
    }

    /**
     * Starts the new effect at the player's position and ends it at that position plus the effect
     * time, capped by trimParams.getRightRange(), or by 0 when trimParams is null. For example,
     * position 3000, effect time 1500 and a right range of 8000 give 3000 to 4500. Nothing is
     * added when position plus 10 already counts as the right edge.
     */
    public final void addEffect(SSZTransitionEffectEntity entity) {
        SSZTransitionEffectData data;

        long currentPosition = player.getCurrentPosition();
        if (isAtRightEdge(currentPosition + 10)) {
            return;
        }
        long maxEndTime = currentPosition + entity.getTransitionEffectModel().getEffectTime();

        maxEndTime = Math.min(maxEndTime, trimParams != null ? trimParams.getRightRange() : 0);

        data = new SSZTransitionEffectData(entity, currentPosition, maxEndTime);
        Logger.info("SSZTransitionEffectsActivity", "SSZTransitionEffectData : " + data.toString());
        // After appending, the undo button and the masks and player effect are rebuilt. Playback
        // then starts if it was paused, so the new effect is previewed at once.
        effectList.add(data);
        updateUndoVisibility();
        updateMask();
        if (currentPosition == getLeftBoundTime()) {
            trimView.refresh();
        }
        if (player.isPaused()) {
            player.play();
        }

        if (editEntity != null) {
            long effectStartTime = currentPosition;
            long effectEndTime = maxEndTime;
            long realStartTime = effectStartTime;
            long realEndTIme = effectEndTime;
            long duration = -1;
            // Clips the effect to the chosen range the same way undo does. This path has no
            // zero-length flag, because whether the operation is reported depends only on
            // shouldTrack.
            if (trimParams != null) {
                long selectStartTime = trimParams.getChooseLeftTime();
                long selectEndTime = trimParams.getChooseRightTime();
                if (selectStartTime < selectEndTime) {
                    if (effectEndTime > selectStartTime && effectStartTime < selectEndTime) {
                        //有交集
                        realStartTime = Math.max(effectStartTime, selectStartTime);
                        realEndTIme = Math.min(effectEndTime, selectEndTime);
                        duration = realEndTIme - realStartTime;
                    } else {
                        if (effectStartTime == selectEndTime) {
                            //无交集，起始时间==选取右边界时，结束时间取右边界
                            realEndTIme = selectEndTime;
                        }
                        duration = 0;
                    }
                }
            }

            Logger.info("SSZTransitionEffectsActivity", "effect startTime = " + effectStartTime + " & endTime" + maxEndTime);
            Logger.info("SSZTransitionEffectsActivity", "effect realStartTime = " + realStartTime + " & realEndTIme" + realEndTIme);

            if (duration == -1) {
                duration = effectEndTime - effectStartTime;
            }

            TrackReporter.getInstance()
                    .reportAddEffect(JobIdUtils.getBusinessId(editEntity.getJobId()),
                            EFFECT_PREVIOUS_PAGE,
                            prePage,
                            editEntity.getJobId(),
                            entity.getTransitionEffectModel().getEffectId(),
                            String.valueOf(effectStartTime),
                            String.valueOf(entity.getTransitionEffectModel().getEffectTime()),
                            String.valueOf(duration));

            // Skips the operation report when the snapshot entry at the same index has the same
            // start time and effect id. That is the case when the user undoes an entry and then
            // re-adds the same effect at the same spot.
            boolean shouldTrack = true;
            int currentEffectIndex = effectList.size() - 1;
            if (currentEffectIndex >= 0 && currentEffectIndex < originalEffectList.size()) {
                SSZTransitionEffectData currentEffectData = originalEffectList.get(currentEffectIndex);
                if (currentEffectData != null && currentEffectData.getStartMillTime() == effectStartTime
                        && currentEffectData.getEffectEntity() != null
                        && currentEffectData.getEffectEntity().getTransitionEffectModel() != null
                        && currentEffectData.getEffectEntity().getEffectId() != null
                        && currentEffectData.getEffectEntity().getEffectId().equals(entity.getEffectId())) {
                    shouldTrack = false;
                }
            }

            if (shouldTrack) {
                TrackReporter.getInstance()
                        .reportEffectInfo(JobIdUtils.getBusinessId(editEntity.getJobId()),
                                EFFECT_PREVIOUS_PAGE,
                                prePage,
                                editEntity.getJobId(),
                                entity.getTransitionEffectModel().getEffectId(),
                                (int) (realStartTime),
                                "add",
                                (int) (realEndTIme),
                                magicType,
                                entity.getTabId());
            }

        }
    }

    /**
     * Sets stopAtEnd, redraws the highlights, and replaces the player's video effect with one
     * built from the resolved intervals. add and undo call it so that the preview matches the
     * list.
     */
    public final void updateMask() {
        Logger.info("SSZTransitionEffectsActivity", "updateMask");
        stopAtEnd = true;
        if (effectFrameView != null) {
            ArrayList<SSZTransitionEffectData> resolveIntervals = renderMasks();
            player.addRenderable(EffectListUtils.createTransitionEffect(resolveIntervals, editEntity, videoExtension));
        } else {
            Logger.info("SSZTransitionEffectsActivity", "mEffectFrameView = null ");
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout when the list is empty.
     */
    public final void updateUndoVisibility() {
        if (effectList.size() > 0) {
            undoButton.setVisibility(View.VISIBLE);
        } else {
            undoButton.setVisibility(View.INVISIBLE);
        }
        Logger.info("SSZTransitionEffectsActivity", "undo btn visibility = " + undoButton.getVisibility());
    }

    /**
     * Resets the frame view and releases the effect picker, then returns true whatever the
     * argument was.
     */
    @Override
    public boolean releaseResources(boolean releaseResources) {
        Logger.info("SSZTransitionEffectsActivity", "release Resource");
        effectFrameView.reset();
        effectSelectView.release();
        return true;
    }

    /**
     * Returns an empty string until parseIntentData has set editEntity, which the tracking calls
     * in onCreate rely on.
     */
    @Override
    public String getSessionId() {
        if (editEntity != null) {
            return editEntity.getJobId();
        }
        return "";
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    public String getScreenName() {
        return EFFECT_PREVIOUS_PAGE;
    }
}
