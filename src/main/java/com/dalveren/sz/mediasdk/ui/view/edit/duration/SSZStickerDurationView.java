/*
 * Edits how long each sticker stays visible on a trimmed video, with the stickers laid over a
 * video player and a frame strip with a range seek bar underneath. The host binds trim params,
 * sets the bottom bar entity and job id, and attaches a player through attachPlayer, which runs
 * initPlayer. It then calls initTrimUi, which sizes the sticker container and adds the stickers
 * once layout has run. videoParams holds the video's own range, while trimParams is the range
 * being edited for the selected sticker and is swapped when another sticker is clicked. Player
 * progress and seek bar moves both feed updateStickersAt, which shows or hides each sticker and
 * steps GIF frames; mask bitmaps are saved on one background thread and applied back through
 * ThreadManager.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.duration;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore;
import com.dalveren.sz.mediasdk.editpage.stickerduration.StickerSelectionListener;
import com.dalveren.sz.mediasdk.mediautils.utils.IoUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewVisibilityUtils;
import com.dalveren.sz.mediasdk.sticker.StickerType;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.trim.trimframeview.MediaTrimFrameView;
import com.dalveren.sz.mediasdk.trim.utils.ThumbnailLoader;
import com.dalveren.sz.mediasdk.trim.view.TrimVideoViewCropLayout;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;
import com.dalveren.sz.mediasdk.ui.view.StickerPresenter;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickLayerMsg;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.EditorHolder;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.SSZMediaGifImageView;
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker.StickerMenuView;
import com.dalveren.sz.mediasdk.util.EffectUtils;
import com.dalveren.sz.mediasdk.util.IntentUtils;
import com.dalveren.sz.mediasdk.util.StorageUtils;
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener;
import com.dalveren.sz.player.component.PlayButtonComponent;
import com.dalveren.sz.player.component.VideoCoverComponent;
import com.dalveren.sz.player.controller.ComponentController;
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer;
import com.dalveren.sz.sszplayer.listeners.PlayerListener;
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the StickerSelectionListener for its own StickerDurationController, so sticker adds,
 * clicks, changes and mask requests from the controller come back into this view.
 */
public class SSZStickerDurationView extends LinearLayout implements StickerSelectionListener {
    private static final String TAG = "StickerDurationView";
    public RelativeLayout sourceLayout;
    public RelativeLayout stickerContainer;
    public TrimVideoViewCropLayout cropLayout;
    public MediaTrimTopView trimTopView;
    public MediaTrimFrameView trimFrameView;
    public View rootView;
    public StickerDurationController stickerManager;
    public MediaTrimViewListener mediaTrimViewListener;
    public MediaTrimViewAction mediaTrimViewAction;
    /**
     * Holds no duplicates and keeps the most recently touched sticker last: onClickSticker and
     * onStickerChanged remove an entry before adding it again.
     */
    public List<StickerVm> hasChangedStickers = new ArrayList<>();
    public StickerMenuView selectMaskView;
    /**
     * Ratio of the on-screen container width to the container width in MediaPickLayerMsg;
     * setStickerData multiplies it into every sticker's scale and fix scale.
     */
    public float stickerScale = 1;  //sticker的缩放比例
    public MediaEditBottomBarEntity bottomBarEntity;
    /**
     * Starts true and is set again when a drag begins during playback; the first drag release that
     * finds it true may resume playback and then clears it.
     */
    public boolean autoResumeVideoPlay = true; //自动播放
    public SSZBusinessVideoPlayer player; //播放器
    public TrimVideoParams videoParams; //用于存储原视频的裁剪参数
    public TrimVideoParams trimParams; //用于存储修改后的裁剪参数
    public Uri videoUri;
    /**
     * Names the job directory that mask PNGs are written to and the job whose frame size is given
     * to the player.
     */
    public String jobId = ""; //记录当前jobid
    /**
     * Set by onDestroy; loadTrimFrames and requestStickerMask check it so a posted frame load or
     * mask save does nothing once the view is torn down.
     */
    public boolean destroyed; //记录当前页面是否处于onDestroy状态
    /**
     * Pairs each sticker with its own optional time range; a sticker whose range is null counts as
     * visible at every position.
     */
    public List<SSZMediaStickerTrimParam> stickerTrimParams;
    /**
     * Read without a null check by pausePlayback, setStickerData and the switch path of
     * onClickSticker, so it must be set before those run.
     */
    public StickerVm currentSticker;
    public boolean stickerChanged;
    public StickerPresenter stickerHelper;
    /**
     * Mirrors the last value passed to onStickerSelected and gates re-showing the menu on a player
     * event.
     */
    public boolean stickerActive = false;
    /**
     * Single thread, so mask saves run one at a time in the order requested.
     */
    public ExecutorService saveExecutor;
    /**
     * Captured in onPause so onResume only restarts the strip's progress if playback was running
     * before the pause.
     */
    public boolean wasPlaying;

    public SSZStickerDurationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: setUpListeners needs the views found in initViews, and StickerPresenter needs
     * the controller built in initStickerManager. The player stays null until attachPlayer.
     */
    public SSZStickerDurationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initStickerManager();
        setUpListeners();
        stickerHelper = new StickerPresenter(stickerManager);
        saveExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Forces the selected sticker visible at the current position while paused, so it is visible
     * for editing even when the position lies outside its range.
     */
    private void seekToPlayerPosition() {
        long playerPosition = player.getCurrentPosition();
        updateStickersAt((int) playerPosition, false, true);
    }

    /**
     * Runs after a post so sourceLayout has a measured size. adjustContainerLayout must come
     * before setStickerData because that method multiplies sticker scales by stickerScale.
     * updateStickersAt only touches stickers whose hasInit is true, and setStickerData has just
     * reset that flag, so the visibility sync runs 100 ms later instead of immediately.
     */
    private void initStickersDelayed() {
        adjustContainerLayout(bottomBarEntity.getMediaPickLayerMsg());
        setStickerData(currentSticker, stickerTrimParams);
        postDelayed(this::seekToPlayerPosition, 100);
    }

    private void loadTrimFrames() {
        if (!destroyed) {
            trimFrameView.loadFrames(getContext(),
                videoUri,
                videoParams.getWidth(),
                videoParams.getHeight(),
                videoParams.getLeftRange(),
                videoParams.getRightRange(), true);
        }
    }

    /**
     * Re-applies trimParams to the frame strip so the seek bar shows the selected sticker's range
     * again after playback. The sticker is selected and its menu shown only if its view is
     * currently visible.
     */
    public final void pausePlayback() {
        Logger.info(TAG, "click to pause players and stickers");
        player.pause();
        trimFrameView.setNeedDrawThumb(true);
        trimFrameView.onPlayerPaused();

        if (currentSticker.getStickerView().getVisibility() == VISIBLE) {
            currentSticker.getStickerView().setSelected(true);
            selectMaskView.show(currentSticker);
        }
        if (trimParams != null) {
            trimFrameView.applyTrimParams(trimParams, false);
        }
        pauseGifStickers();
        if (mediaTrimViewAction != null) {
            mediaTrimViewAction.onPaused();
        }
    }

    /**
     * Runs on saveExecutor. The drawing cache is dropped first so buildDrawingCache renders the
     * sticker's current look. Every call writes a new file named from a random UUID with its
     * dashes removed, and overwrites rather than appends. If the cache bitmap is null, the empty
     * file's path is still handed to applySavedMask. If anything throws, nothing is posted. The
     * stream is always closed in finally. The view itself is drawn on the main thread.
     */
    public void saveStickerMask(StickerVm vm) {
        FileOutputStream fos = null;
        View view = vm.getStickerView();
        try {
            String savePath = StorageUtils.getJobDir(view.getContext(), jobId);
            String filename = UUID.randomUUID().toString().replace("-", "") + "_mask.png";
            File file = new File(savePath, filename);
            String filePath = file.getPath();
            file = new File(filePath);
            fos = new FileOutputStream(file, false);//覆盖
            Bitmap bitmap = captureDrawingCache(view);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            // applySavedMask is posted through ThreadManager instead of being called here on the
            // executor thread.
            ThreadManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    applySavedMask(vm, filePath);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    private Bitmap captureDrawingCache(final View view) throws InterruptedException {
        final Bitmap[] result = new Bitmap[1];
        final CountDownLatch latch = new CountDownLatch(1);
        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setDrawingCacheEnabled(false);
                    view.destroyDrawingCache();
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    Bitmap cache = view.getDrawingCache();
                    if (cache != null) {
                        result[0] = cache.copy(cache.getConfig(), false);
                    }
                } finally {
                    latch.countDown();
                }
            }
        });
        latch.await();
        return result[0];
    }

    /**
     * Finds the sticker's entry by reference, not equals, and returns its {leftRange, rightRange}.
     * An entry whose params are null does not stop the scan. With no match the result is {0,
     * Integer.MAX_VALUE}, which covers the whole video.
     */
    public long[] getStickerTrimRange(StickerVm stickerVm) {
        List<SSZMediaStickerTrimParam> stickerVmList = stickerTrimParams;
        long left = 0;
        long right = Integer.MAX_VALUE;
        if (stickerVmList != null) {
            for (SSZMediaStickerTrimParam param : stickerVmList) {
                if (param.getStickerVm() == stickerVm) {
                    if (param.getTrimVideoParams() != null) {
                        left = param.getTrimVideoParams().getLeftRange();
                        right = param.getTrimVideoParams().getRightRange();
                        break;
                    }
                }
            }
        }
        return new long[]{left, right};
    }

    /**
     * Text stickers and all other sticker types use separate strings. isDuration picks the seconds
     * form, used under 61 s by updateTimeText, over the time form. With no current sticker the
     * generic seconds string is returned.
     */
    public final int getTipStringRes(boolean isDuration) {
        if (currentSticker != null) {
            if (StickerType.Text.code == currentSticker.getType()) {
                if (isDuration) {
                    return StringRes.text_sticker_duration_seconds;
                } else {
                    return StringRes.text_sticker_duration_time;
                }
            } else {
                if (isDuration) {
                    return StringRes.sticker_duration_seconds;
                } else {
                    return StringRes.sticker_duration_time;
                }
            }
        }
        return StringRes.sticker_duration_seconds;
    }

    public final void showBrButton() {
        trimFrameView.getIvBrBtn().setVisibility(VISIBLE);
        trimFrameView.getIvBrBtn().setBackgroundResource(DrawableRes.br_button_background);
    }

    /**
     * Returns early and leaves the player without a container when bottomBarEntity is still null,
     * so setMediaEditBottomBarEntity must run before attachPlayer.
     */
    public final void initPlayer() {
        if (bottomBarEntity == null) {
            Logger.info(TAG, "initPlayer fail : mMediaEditBottomBarEntity = null");
            return;
        }
        player.setContainer((FrameLayout) findViewById(ViewIds.player_container));
        player.setMuted(false);
        player.setLooping2(false);
        //通过getJobSize获得视频帧大小
        int[] jobSize = EditPageComposeStore.getInstance().getJobSize(jobId);
        // The render size comes from the job's stored size, which the compose store returns as
        // {width, height}.
        player.setDimensions(jobSize[0], jobSize[1]);
        //绑定实体类
        player.applyMediaItem(EffectUtils.toMediaItem(bottomBarEntity));
        EffectUtils.applyEntitySettings(player, bottomBarEntity);
        ComponentController componentController = new ComponentController(getContext());
        PlayButtonComponent playButtonComponent = new PlayButtonComponent(trimFrameView.getIvBrBtn());
        // Wires the play button that sits in the strip's bottom-right menu to this view's pause
        // and play handling.
        playButtonComponent.setCallback(new PlayButtonComponent.PlayButtonCallback() {
            @Override
            public boolean onClickBySelf() {
                Logger.info(TAG, "videoPlayer click by self");
                // Handles the case where the player sits at the end of its range: it restarts from
                // the video's chosen left time and moves the play line there. It returns true only
                // in that case.
                if (IntentUtils.isPlayEnd(player.getCurrentPosition(), player)) {
                    player.seekTo(videoParams.getChooseLeftTime());
                    player.play();
                    trimFrameView.setPlayPosition(videoParams.getChooseLeftTime(), false);
                    return true;
                }
                return false;
            }

            @Override
            public void onClick(PlayButtonComponent playButtonComponent) {
                // Branches on the player state as read here. Paused leads to pausePlayback;
                // otherwise the play path writes the edited range into trimParams, resets the time
                // text, deselects the sticker and hides its menu.
                if (player.isPaused()) {
                    Logger.info(TAG, "item click, player state : pause");
                    pausePlayback();
                } else {
                    Logger.info(TAG, "item click, player state : play");
                    trimFrameView.setNeedDrawThumb(false);
                    syncTrimParams();

                    showDefaultTimeText(true);
                    if (currentSticker != null && currentSticker.getStickerView() != null) {
                        currentSticker.getStickerView().setSelected(false);
                    }
                    selectMaskView.setVisibility(View.GONE);
                    if (mediaTrimViewAction != null) {
                        mediaTrimViewAction.onPlayed();
                    }
                    stickerHelper.updateSelection(false, currentSticker, true);
                }
            }
        });
        componentController.addComponent(playButtonComponent);
        VideoCoverComponent videoCoverComponent = new VideoCoverComponent(getContext());
        videoCoverComponent.loadLocalFile(bottomBarEntity.getCoverPath());
        componentController.addComponent(videoCoverComponent);
        player.setController(componentController);
        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onPlayStateChanged(int newState) {
                Logger.info(TAG, "video player state = " + newState);
                // On state 5 the player is moved back to the video's chosen left time.
                if (newState == 5) {
                    player.seekTo(videoParams.getChooseLeftTime());
                }
            }

            @Override
            public void onPlayEvent(final int event, Bundle param) {
                // Re-shows the menu on event 3916 only for a selected V2 current sticker while
                // stickerActive is true.
                if (currentSticker != null && currentSticker.isComponentV2() && currentSticker.getStickerView().isSelected()) {
                    if (event == 3916 && stickerActive) {
                        selectMaskView.show(currentSticker);
                    }
                }
            }
        });
        player.setBusinessListener(new BusinessPlayerListener() {
            @Override
            public void onProgressUpdate(long currentPosition, long duration) {
                // Skips progress while the user drags, so player callbacks do not fight the drag
                // position.
                if (trimFrameView.isDragging()) {
                    return;
                }
                long chooseRightTime = videoParams != null ? videoParams.getChooseRightTime() : -1;
                // Loops playback inside the video's chosen range, not the sticker's. With left
                // 2000 and right 8000, a progress of 8010 seeks to 2000, and both the strip and
                // the stickers are updated for 2000.
                if (chooseRightTime >= 0 && currentPosition >= chooseRightTime) {
                    long seekPosition = videoParams != null ? videoParams.getChooseLeftTime() : 0;
                    player.seekTo(seekPosition);
                    currentPosition = seekPosition;
                }
                trimFrameView.setPlayPosition(currentPosition, false);
                updateStickersAtTime((int) currentPosition, false);
            }
        });
        // Starts at the edited range's left edge, or at 0 with no params, and stays paused until
        // the user presses play.
        player.setPosition(trimParams != null ? trimParams.getChooseLeftTime() : 0);
        player.pause(); //初始化之后默认暂停
    }

    /**
     * Reads trimParams without a null check, so bindTrimParams must have set it. A nonzero scroll
     * position or offset means the strip was scrolled before.
     */
    public final boolean hasScrollState() {
        return trimParams.getScrollPosition() != 0
            || trimParams.getOffset() != 0;
    }

    /**
     * The controller reports back to this view through the wrapped callback; the text and GIF
     * editors are registered so those sticker kinds can be handled.
     */
    public final void initStickerManager() {
        stickerManager = new StickerDurationController(getContext(), new StickerDurationController.DurationCallbackWrapper(
            new StickerDurationController.DurationCallbackImpl(this)
        ));
        EditTextController<TextEditInfo> textEidtController = new EditTextController<TextEditInfo>(true);
        stickerManager.registerEditor(textEidtController);

        EditorHolder<GifStickerVm> gifEditController = new EditorHolder<GifStickerVm>();
        stickerManager.registerEditor(gifEditController);
    }

    /**
     * Fits a box with the message's aspect ratio inside sourceLayout and must run after layout,
     * since it reads sourceLayout's measured size. Example: source 1080x1920 (ratio 1.78) and
     * message 1080x1350 (ratio 1.25), with left margin 0, fits by width to 1080x1350 with
     * topMargin 285 and stickerScale 1. Source 1080x1600 (ratio 1.48) against message 1080x1920
     * (ratio 1.78) fits by height to 900x1600 with leftMargin 90 and stickerScale about 0.83.
     */
    public void adjustContainerLayout(MediaPickLayerMsg mediaEditLayerMsg) {
        if (mediaEditLayerMsg != null
            && mediaEditLayerMsg.getContainerHeight() > 0
            && mediaEditLayerMsg.getContainerWidth() > 0) {
            int containerHeight = sourceLayout.getHeight();
            int containerWidth = sourceLayout.getWidth();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerContainer.getLayoutParams();

            float scale = 1.0f * containerHeight / containerWidth;
            float containerRatio = 1.0f * mediaEditLayerMsg.getContainerHeight() / mediaEditLayerMsg.getContainerWidth();

            // A nonzero left margin in the message always forces the height-fit branch, whatever
            // the ratios.
            if (mediaEditLayerMsg.getContainerLeftMargin() == 0 && scale > containerRatio) {
                // 按宽度适配，上下居中
                layoutParams.width = containerWidth;
                layoutParams.height = (int) (containerWidth * containerRatio);
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = (containerHeight - layoutParams.height) / 2;
            } else {
                // 按高度适配，左右居中
                layoutParams.width = (int) (containerHeight / containerRatio);
                layoutParams.height = containerHeight;
                layoutParams.leftMargin = (containerWidth - layoutParams.width) / 2;
                layoutParams.topMargin = 0;
            }
            stickerContainer.setLayoutParams(layoutParams);
            sourceLayout.requestLayout();

            // Message width 540 shown in a 1080 px box gives 2, so sticker sizes given in message
            // units are doubled on screen.
            stickerScale = layoutParams.width * 1.0f / mediaEditLayerMsg.getContainerWidth();
            Logger.info(TAG, "initStickerVms mRlStickerContainer.getMeasuredWidth(): " + stickerContainer.getMeasuredWidth()
                + " ,layoutParams.width:" + layoutParams.width);
            Logger.info(TAG, "initStickerContainer mStickerScale=" + stickerScale);
        }
    }

    /**
     * The menu view is added to the sticker container so it shares the stickers' coordinates; it
     * starts GONE.
     */
    public final void initSelectMaskView() {
        selectMaskView = new StickerMenuView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        selectMaskView.setVisibility(GONE);
        stickerContainer.addView(selectMaskView, layoutParams);
    }

    /**
     * Call this once per sticker list: each call multiplies the stored scales again, so a second
     * call would compound stickerScale. Each sticker starts hidden when trimParams' left time
     * falls outside its own range, and its hasInit is reset before it is handed to the controller.
     * trimParams and currentSticker must both be non-null here.
     */
    public void setStickerData(StickerVm currentSticker, List<SSZMediaStickerTrimParam> stickerVmList) {
        this.currentSticker = currentSticker;
        this.stickerTrimParams = stickerVmList;
        long playerPosition = trimParams.getChooseLeftTime();
        if (stickerVmList != null) {
            for (SSZMediaStickerTrimParam param : stickerVmList) {
                StickerVm stickerVm = param.getStickerVm();
                if (stickerVm != null) {
                    Logger.info(TAG, "initStickerVms stickerVm: " + stickerVm);
                    stickerVm.setScale(stickerVm.getScale() * stickerScale);
                    stickerVm.setFix_scale(stickerVm.getFix_scale() * stickerScale);
                    stickerVm.controlVisibile = true;
                    stickerVm.defaultVisibile = VISIBLE;
                    if (param.getTrimVideoParams() != null) {
                        // Example: with a left time of 0 and a sticker range of 3000 to 6000, the
                        // sticker starts INVISIBLE.
                        if (playerPosition < param.getTrimVideoParams().getChooseLeftTime()
                            || playerPosition > param.getTrimVideoParams().getChooseRightTime()) {
                            //如果当前时间不在起止时间内，默认隐藏
                            stickerVm.defaultVisibile = INVISIBLE;
                        }
                    }
                    stickerVm.hasInit = false;
                    stickerManager.addSticker(stickerVm);
                }
            }
        }
        if (this.currentSticker.getStickerView() != null) {
            this.currentSticker.getStickerView().setSelected(true);
        }
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated straight into this LinearLayout, so rootView is this view.
        rootView = inflater.inflate(LayoutRes.sticker_duration_view, this, true);
        trimTopView = (MediaTrimTopView) rootView.findViewById(ViewIds.trim_top_view);
        trimFrameView = (MediaTrimFrameView) rootView.findViewById(ViewIds.trim_frame_view);
        sourceLayout = rootView.findViewById(ViewIds.source_layout);
        stickerContainer = rootView.findViewById(ViewIds.sticker_container);
        cropLayout = rootView.findViewById(ViewIds.crop_layout);
        initSelectMaskView();
        // The strip's thumb view starts hidden; the paused paths later set the strip to draw its
        // thumb.
        ViewVisibilityUtils.setVisible(trimFrameView.getThumbView(), false);
        showBrButton();
    }

    /**
     * Releases the frame strip and the mask save thread; the player was given the activity
     * lifecycle in attachPlayer.
     */
    public void onDestroy() {
        Logger.info(TAG, "onDestroy");
        destroyed = true;
        if (saveExecutor != null) {
            saveExecutor.shutdown();
        }
        if (trimFrameView != null) {
            trimFrameView.release();
        }
    }

    /**
     * Picks the image per sticker kind. A V2 sticker uses its own coverCachePath instead of the
     * new mask, a GIF sticker always uses the mask, and other kinds are not updated. The range
     * passed on comes from getStickerTrimRange.
     */
    public void applySavedMask(StickerVm stickerVm, String maskPath) {
        long[] trimRange = getStickerTrimRange(stickerVm);
        String coverPath = stickerVm.isComponentV2() ? stickerVm.coverCachePath : maskPath;
        if (stickerVm instanceof GifStickerVm) {
            stickerHelper.updateGifSticker((GifStickerVm) stickerVm, maskPath, trimRange[0], trimRange[1]);
        } else if (stickerVm instanceof ImageStickerVm) {
            stickerHelper.updateImageSticker((ImageStickerVm) stickerVm, coverPath, trimRange[0], trimRange[1]);
        }
    }

    public void setTrimTopMargin(int margin) {
        // LayoutParams here resolves to LinearLayout.LayoutParams through this class.
        LayoutParams layoutParams = (LayoutParams) trimTopView.getLayoutParams();
        layoutParams.topMargin = margin;
        trimTopView.setLayoutParams(layoutParams);
    }

    /**
     * Requires an attached player. Only pauses the strip's progress when playback was running.
     */
    public void onPause() {
        Logger.info(TAG, "onPause");
        wasPlaying = player.isPlaying();
        if (trimFrameView != null && wasPlaying) {
            trimFrameView.pauseProgress();
        }
    }

    public void onResume() {
        Logger.info(TAG, "onResume");
        // Resumes the strip's progress only when the player was playing at pause time and is not
        // paused now.
        if (trimFrameView != null && wasPlaying && !player.isPaused()) {
            trimFrameView.resumeProgress();
        }
    }

    /**
     * Copies the seek bar's current state into trimParams. After onClickSticker that object is the
     * selected sticker's own entry in stickerTrimParams, so this writes the edit into the
     * sticker's range; the left and right range are set to the chosen positions too.
     */
    public void syncTrimParams() {
        if (trimFrameView == null) {
            return;
        }
        if (trimFrameView.getRangeSeekBarView() == null) {
            return;
        }
        if (trimParams == null) {
            return;
        }
        SSZMultipleRangeSeekBaView rangeSeekBarView = trimFrameView.getRangeSeekBarView();
        if (rangeSeekBarView != null) {
            trimParams.setNormalizedMinValue(rangeSeekBarView.getNormalizedMinValue());
            trimParams.setNormalizedMaxValue(rangeSeekBarView.getNormalizedMaxValue());
        }
        trimParams.setChooseLeftTime(trimFrameView.getCurLeftPos());
        trimParams.setChooseRightTime(trimFrameView.getCurRightPos());
        trimParams.setLeftRange(trimFrameView.getCurLeftPos());
        trimParams.setRightRange(trimFrameView.getCurRightPos());
        trimParams.setScrollX((int) trimFrameView.getScrollPos());
        trimParams.setScrollPosition(trimFrameView.getScrollPosition());
        trimParams.setOffset(trimFrameView.getScrollOffset());
    }

    /**
     * The video URI comes from mediaParams' path, while the frame strip is set up from
     * videoParams. trimParams is assigned before hasScrollState reads it, so the order of these
     * statements matters. The player position is set only if a player is already attached.
     */
    public void bindTrimParams(TrimVideoParams videoParams, TrimVideoParams mediaParams) {
        this.videoParams = videoParams;
        this.trimParams = mediaParams;
        this.videoUri = Uri.parse(mediaParams.getVideoPath());
        /**
         videoParams:中保存了裁剪过的起止时间，seekBar的Min、Max等信息
         scrollPos：已经滑过的距离信息
         videoPath：视频的本地路径
         */
        trimFrameView.setTrimVideoParams(videoParams);
        trimFrameView.initView();

        trimFrameView.setVideoInfo(videoParams.getVideoPath(),
            videoParams.getWidth(),
            videoParams.getHeight(),
            videoParams.getLeftRange(),
            videoParams.getRightRange());
        // Restores a previous scroll of the strip only when trimParams records one.
        if (hasScrollState()) {
            trimFrameView.setScrollPos(videoParams);
        }
        if (videoParams.getVisualCropRect() != null && videoParams.getWidth() > 0 && videoParams.getHeight() > 0) {
            cropLayout.setCropRect(videoParams.getVisualCropRect(), videoParams.getWidth(), videoParams.getHeight());
        }
        if (player != null) {
            player.setPosition(mediaParams.getChooseLeftTime());
        }
    }

    /**
     * Connects the top bar buttons and the frame strip's callbacks to the player, the stickers and
     * the host callbacks.
     */
    public final void setUpListeners() {
        Logger.info(TAG, "setUpListener: set up listener");
        trimTopView.setMediaTopViewCallback(new MediaTrimTopView.MediaTopViewCallback() {
            @Override
            public void onSave() {
                if (mediaTrimViewListener != null) {
                    Logger.info(TAG, "click save btn");
                    // Synced first so the host reads the latest range from trimParams.
                    syncTrimParams();
                    mediaTrimViewListener.onSave();
                }
            }

            @Override
            public void close() {
                if (mediaTrimViewListener != null) {
                    Logger.info(TAG, "click close btn");
                    syncTrimParams();
                    mediaTrimViewListener.onClose();
                }
            }
        });

        trimFrameView.setMediaFrameViewListener(new MediaTrimFrameView.MediaFrameViewListener() {
            @Override
            public void onPlayPositionChanged(long timestamp, boolean changeByUser, boolean playState) {
                if (player != null) {
                    // Seeks with false while the position moves; the touch release path seeks with
                    // true once the thumb stops.
                    player.seekSafely(timestamp, false);
                    if (mediaTrimViewAction != null && playState) {
                        mediaTrimViewAction.onTrimRangeChanged((int) trimFrameView.getChooseLeftTime(), (int) trimFrameView.getChooseRightTime(), (int) timestamp);
                    }
                    updateStickersAtTime((int) timestamp, false);
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {

            }

            @Override
            public void onRangeChanged(long newCurLeftPos, long newCurRightPos) {

            }

            @Override
            public void onDragStateChanged(int newState, boolean playStateWhenDrag) {
                Logger.info(TAG, "new State = " + newState + "  playStateWhenDrag = " + playStateWhenDrag);
                if (player != null) {
                    // A nonzero state means a drag is in progress: the top bar is shown and
                    // playback paused. State 0 means release: playback may resume, unless the play
                    // line is at the end, and the top bar is hidden.
                    if (newState != 0) {
                        //触摸中暂停播放
                        setTopBarVisible(true);
                        if (player.isPlaying()) {
                            autoResumeVideoPlay = true;
                        }
                        player.pause();
                        if (mediaTrimViewAction != null) {
                            mediaTrimViewAction.onDragStateChanged(newState);
                        }
                    } else {
                        //取消触摸是否需要重新播放
                        if (autoResumeVideoPlay) {
                            if (!trimFrameView.isPlayLineAtEnd()) {
                                player.play();
                                trimFrameView.resumeProgress();
                            }
                            autoResumeVideoPlay = false;
                        }
                    }
                    if (newState == 0) {
                        setTopBarVisible(false);
                    }
                    Logger.info(TAG, "autoResumeVideoPlay = " + autoResumeVideoPlay);
                }
            }

            @Override
            public void onStartTrackingTouch(SSZMultipleRangeSeekBaView.Thumb clickThumb) {
                //开始触摸
                Logger.info(TAG, "start tracking touch");
                // Pauses during the touch and marks the current sticker selected through the
                // presenter.
                if (player != null && !player.isPaused()) {
                    player.pause();
                    trimFrameView.setNeedDrawThumb(true);
                }
                stickerHelper.updateSelection(true, currentSticker, true);
            }

            @Override
            public void onStopTrackingTouch(SSZMultipleRangeSeekBaView.Thumb clickThumb) {
                //停止触摸
                Logger.info(TAG, "stop tracking touch");
                if (player != null) {
                    long timestamp = 0;
                    // The seek target follows the released thumb: the left edge for MIN, the right
                    // edge for MAX, the play line for LINE, and 0 for anything else.
                    switch (clickThumb) {
                        case MIN:
                            timestamp = trimFrameView.getCurLeftPos();
                            break;
                        case MAX:
                            timestamp = trimFrameView.getCurRightPos();
                            break;
                        case LINE:
                            timestamp = trimFrameView.getPlayPos();
                            break;
                        default:
                            break;
                    }
                    player.seekSafely(timestamp, true);
                    if (mediaTrimViewAction != null && clickThumb.equals(SSZMultipleRangeSeekBaView.Thumb.LINE)) {
                        mediaTrimViewAction.onTrimRangeChanged((int) trimFrameView.getChooseLeftTime(), (int) trimFrameView.getChooseRightTime(), (int) timestamp);
                    }

                    // The last argument is true when there is no current sticker or it is not a V2
                    // sticker.
                    boolean isLottieSticker = currentSticker == null || !currentSticker.isComponentV2();
                    stickerHelper.updateRange(currentSticker, trimFrameView.getChooseLeftTime(), trimFrameView.getChooseRightTime(), isLottieSticker);
                    // After dragging the right edge, the play line jumps to that edge so the frame
                    // shown is the sticker's last visible moment.
                    if (clickThumb == SSZMultipleRangeSeekBaView.Thumb.MAX) {
                        trimFrameView.setPlayPosition(trimFrameView.getCurRightPos(), true);
                    }
                }
            }

            @Override
            public void onThumbPressed(SSZMultipleRangeSeekBaView.Thumb clickThumb, boolean isPressed) {
                if (mediaTrimViewAction != null) {
                    mediaTrimViewAction.onThumbChanged(clickThumb);
                }
                // Moving either range edge marks the stickers as changed for isStickerChanged;
                // pressing the play line only pauses playback.
                if (clickThumb != null && (clickThumb.equals(SSZMultipleRangeSeekBaView.Thumb.MIN)
                    || clickThumb.equals(SSZMultipleRangeSeekBaView.Thumb.MAX))) {
                    stickerChanged = true;
                }
                if (clickThumb != null && clickThumb.equals(SSZMultipleRangeSeekBaView.Thumb.LINE)) {
                    if (!player.isPaused()) {
                        pausePlayback();
                    }
                }
            }

            @Override
            public boolean isOverScrollLimited() {
                return false;
            }

            @Override
            public boolean updateTimeText(String timeText, long duration, boolean isMin) {
                Logger.info(TAG, "updateTimeText time=" + timeText + " ,value=" + duration);//value:当前时长
                // From 61000 ms the formatted timeText is used; below that the value is shown in
                // seconds with one decimal.
                if (duration >= 61000) {
                    trimFrameView.getTvTime().setText(ResourceUtils.formatString(getTipStringRes(false), timeText));
                } else {
                    DecimalFormat df = new DecimalFormat("#0.0");
                    // Integer division runs before ceil. Example: 4567 ms becomes 456, then 4.56,
                    // shown as 4.6.
                    String time = df.format(Math.ceil(duration / 10) / 100.0);
                    Logger.info(TAG, "updateTimeText time=" + time + " ,value=" + duration);

                    // Under one second on the left thumb, the text is formatted from the fixed
                    // span 0 to 1000 instead.
                    if (duration < 1000 && isMin) {
                        time = ThumbnailLoader.formatTime(0, 1000);
                        trimFrameView.getTvTime().setText(ResourceUtils.formatString(getTipStringRes(true), time));
                    } else {
                        trimFrameView.getTvTime().setText(ResourceUtils.formatString(getTipStringRes(true), time));
                    }
                }
                return true;
            }

            @Override
            public boolean onTrimRangeUpdated(long newCurLeftPos, long newCurRightPos, boolean isMakeAble, boolean byPorgramming, SSZMultipleRangeSeekBaView.Thumb activeThumb) {
                // The minimum is shown in whole seconds, so 3000 ms is shown as 3. No toast
                // appears when the play line thumb is the one moving.
                if (isMakeAble && trimParams != null) {
                    int min = (int) (trimParams.getTrimMinTime() / 1000);
                    if (activeThumb != SSZMultipleRangeSeekBaView.Thumb.LINE) {
                        Toast.makeText(getContext(),
                            ResourceUtils.formatString(StringRes.trim_min_duration_tip, min),
                            Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only non-V2 GIF stickers own an SSZMediaGifImageView, and each needs a non-null sticker view
     * for the lookup.
     */
    public final void pauseGifStickers() {
        List<SSZMediaStickerTrimParam> stickerParamList = stickerTrimParams;
        if (stickerParamList != null) {
            for (SSZMediaStickerTrimParam param : stickerParamList) {
                StickerVm stickerVm = param.getStickerVm();
                if (StickerType.Gif.code == stickerVm.getType()&&!stickerVm.isComponentV2()){
                    SSZMediaGifImageView gifImageView = getGifImageView(stickerVm);
                    gifImageView.pause();
                }
            }
        }
    }

    public final void setTopBarVisible(boolean isVisible) {
        if (isVisible) {
            trimTopView.show();
        } else {
            trimTopView.hide();
        }
    }

    /**
     * The controller calls this after adding a sticker. The menu is shown for the current sticker
     * when it is selected. Non-V2 GIFs are paused 20 ms after the add so they start frozen on
     * screen, and text stickers get their stored range pushed to the presenter.
     */
    @Override
    public void addSticker(StickerVm stickerVm) {
        Logger.info(TAG, "add Sticker");
        if (stickerVm.equals(currentSticker)) {
            if (stickerVm.getStickerView() != null && stickerVm.getStickerView().isSelected()) {
                selectMaskView.show(stickerVm);
            }
        }
        if (StickerType.Gif.code == stickerVm.getType() && stickerVm.getStickerView() != null) {
            if (!stickerVm.isComponentV2()) {
                SSZMediaGifImageView gifImageView = stickerVm.getStickerView().findViewById(ViewIds.gif_image_view);
                gifImageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifImageView.pause();
                    }
                }, 20);
            }
        }

        if (stickerVm instanceof TextEditInfo) {
            long[] trimRange = getStickerTrimRange(stickerVm);
            stickerHelper.updateTextSticker((TextEditInfo) stickerVm, trimRange[0], trimRange[1], false);
        }

    }


    /**
     * Assumes the sticker view exists and holds a gif_image_view child.
     */
    public final SSZMediaGifImageView getGifImageView(StickerVm stickerVm) {
        return stickerVm.getStickerView().findViewById(ViewIds.gif_image_view);
    }

    public boolean isStickerChanged() {
        return stickerChanged;
    }

    /**
     * 第一次初始化ui
     */
    public void initTrimUi() {
        Logger.info(TAG, "update UI for the first time ");
        if (bottomBarEntity != null) {
            post(this::initStickersDelayed);
        } else {
            Logger.info(TAG, "mMediaEditBottomBarEntity = null");
        }
        trimTopView.setTrimParams(videoParams);
        trimFrameView.setRange(videoParams.getLeftRange(), videoParams.getRightRange());
        trimFrameView.initTrimParams(trimParams);
        trimFrameView.initSeekBar();
        trimFrameView.setNeedBackgroundColor(false);
        trimFrameView.setAllowLineOutSide(true);
        trimFrameView.applyTrimParams(trimParams, false);

        // 视频帧生成
        post(this::loadTrimFrames);
        trimFrameView.updateView();
        // Places the play line at the edited range's left edge, or at 0 with no params.
        trimFrameView.setPlayPosition(this.trimParams != null ? this.trimParams.getChooseLeftTime() : 0, true);
    }

    /**
     * Moves the sticker to the end of hasChangedStickers. A non-V2 sticker gets the menu whenever
     * its view is selected; a V2 sticker only when the user ends the change, at which point it is
     * also deselected through the presenter.
     */
    @Override
    public void onStickerChanged(StickerVm stickerVm, boolean isUserStopChange) {
        if (hasChangedStickers.contains(stickerVm)) {
            hasChangedStickers.remove(stickerVm);
        }
        hasChangedStickers.add(stickerVm);
        stickerChanged = true;
        if (stickerVm.getStickerView() != null) {
            View view = stickerVm.getStickerView();
            if ((!stickerVm.isComponentV2()) && view.isSelected()
                || (stickerVm.isComponentV2() && isUserStopChange)) {
                selectMaskView.show(stickerVm);
            }
            if (isUserStopChange && stickerVm.isComponentV2()) {
                stickerHelper.updateSelection(false, stickerVm, true);
            }
            Logger.info(TAG, " onStickerChanged view.isSelected():" + view.isSelected() + " selectMaskView.getVisibility():" + selectMaskView.getVisibility());
        }
    }

    /**
     * The controller took the sticker away: it is no longer an edited sticker, and its menu goes
     * with it.
     */
    @Override
    public void onStickerRemoved(StickerVm stickerVm) {
        hasChangedStickers.remove(stickerVm);
        if (selectMaskView.getCurStickerVm() == stickerVm) {
            selectMaskView.hide();
        }
    }

    /** A GIF sticker got its file: the player draws it from there within the sticker's range. */
    public void onGifPathChanged(StickerVm stickerVm, String gifFilePath) {
        if (stickerVm instanceof GifStickerVm) {
            long[] trimRange = getStickerTrimRange(stickerVm);
            stickerHelper.updateGifSticker((GifStickerVm) stickerVm, gifFilePath, trimRange[0], trimRange[1]);
        }
    }

    public void setCurrentStickerVm(StickerVm stickerVm) {
        this.currentSticker = stickerVm;
    }

    /**
     * A sticker with a range is visible only inside it. For the selected sticker while paused, the
     * range is taken from the seek bar, which is still being edited, unless initControlTime asks
     * for the stored range; forceShow makes it visible regardless and shows its menu. Stickers
     * without a view or with hasInit false are skipped.
     */
    public void updateStickersAt(int playerPosition, boolean initControlTime, boolean forceShow) {
        if (stickerTrimParams != null) {
            if (player.isPlaying() && selectMaskView.getVisibility() == VISIBLE) {
                selectMaskView.setVisibility(GONE);
            }
            for (SSZMediaStickerTrimParam param : stickerTrimParams) {
                StickerVm stickerVm = param.getStickerVm();
                View view = stickerVm.getStickerView();
                if (view != null && stickerVm.hasInit) {
                    int visibility = VISIBLE;
                    if (param.getTrimVideoParams() != null) {
                        //如果当前时间不在起止时间内，默认隐藏
                        if (playerPosition < param.getTrimVideoParams().getChooseLeftTime()
                            || playerPosition > param.getTrimVideoParams().getChooseRightTime()) {
                            visibility = INVISIBLE;
                        }
                    }
                    if (!player.isPlaying() && currentSticker == stickerVm) {
                        long stickerLeftSec = trimFrameView.getChooseLeftTime();
                        long stickerRightSec = trimFrameView.getChooseRightTime();
                        if (initControlTime && param.getTrimVideoParams() != null) {
                            stickerLeftSec = param.getTrimVideoParams().getChooseLeftTime();
                            stickerRightSec = param.getTrimVideoParams().getChooseRightTime();
                        }
                        if (playerPosition >= stickerLeftSec
                            && playerPosition <= stickerRightSec
                            || forceShow) {
                            visibility = VISIBLE;
                            if (selectMaskView.getVisibility() == GONE) {
                                selectMaskView.show(stickerVm);
                                stickerVm.getStickerView().setSelected(true);
                            }
                        } else {
                            visibility = INVISIBLE;
                            selectMaskView.setVisibility(GONE);
                            stickerVm.getStickerView().setSelected(false);
                        }
                    }
                    // Non-V2 GIFs play with the video only when the computed and current view
                    // visibility are both shown; while paused they are stepped to the frame
                    // matching the position.
                    if (StickerType.Gif.code == stickerVm.getType() && !stickerVm.isComponentV2()) {
                        SSZMediaGifImageView gifImageView = getGifImageView(stickerVm);
                        if (player.isPlaying() && visibility == VISIBLE) {
                            if (view.getVisibility() != GONE && view.getVisibility() != INVISIBLE) {
                                if (!gifImageView.isPlaying()) {
                                    gifImageView.play();
                                }
                            } else {
                                gifImageView.stop();
                            }
                        }
                        if (!player.isPlaying()) {
                            if (gifImageView.isPlaying()) {
                                gifImageView.pause();
                            }
                            long leftTime = videoParams != null ? videoParams.getChooseLeftTime() : 0;
                            if (stickerVm.equals(currentSticker)) {
                                leftTime = trimFrameView.getChooseLeftTime();
                            }
                            int duration = gifImageView.getDuration();
                            int totalFrame = gifImageView.getTotalFrame();
                            if (totalFrame > 0 && duration > 0) {
                                int currentFrame = gifImageView.getCurrentFrameIndex();
                                if (playerPosition > leftTime) {
                                    // Example: leftTime 2000, position 5300, duration 1200 and 24
                                    // frames give 3300 % 1200 = 900, and 900/1200*24 = 18; the GIF
                                    // seeks only if it is more than one frame from 18.
                                    int indexFrame = (int) ((float) (((int) (playerPosition - leftTime)) % duration) / (duration) * totalFrame);
                                    if (Math.abs(currentFrame - indexFrame) > 1) {
                                        gifImageView.seekToFrame(indexFrame);
                                    }
                                } else {
                                    // At or before the left edge the GIF is rewound to frame 0,
                                    // unless it already sits at frame 0 or 1.
                                    if (currentFrame > 1) {
                                        gifImageView.seekToFrame(0);
                                    }
                                }

                            }
                        }
                    }
                    Logger.info(TAG, "visibile = " + visibility);
                    // Visibility is applied last, so the GIF checks above read the view's
                    // visibility from before this update.
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public void updateStickersAtTime(int playerPosition, boolean initControlTime) {
        updateStickersAt(playerPosition, initControlTime, false);
    }

    public void showDefaultTimeText(boolean show) {
        if (show) {
            trimFrameView.getTvTime().setText(ResourceUtils.getString(StringRes.sticker_duration_default_tip));
        }
    }

    /**
     * Clicking the sticker that is already selected, with its menu visible, does nothing.
     * Switching stickers deselects the old one, syncs its edits if paused, and loads the new
     * sticker's range. A sticker with no range gets a clone of videoParams, which is stored in its
     * entry so later edits persist. With no matching entry, trimParams keeps the previous
     * sticker's range.
     */
    @Override
    public void onClickSticker(StickerVm stickerVm) {
        if (stickerVm == null) {
            Logger.info(TAG, "click Sticker null");
            return;
        }
        Logger.info(TAG, "click sticker " + stickerVm);
        if (stickerVm == currentSticker) {
            if (currentSticker.getStickerView().isSelected() && selectMaskView.getVisibility() == VISIBLE) {
                return;
            }
        }
        if (hasChangedStickers.contains(stickerVm)) {
            hasChangedStickers.remove(stickerVm);
        }
        hasChangedStickers.add(stickerVm);
        if (currentSticker != stickerVm) {
            stickerChanged = true;
            currentSticker.getStickerView().setSelected(false);
            if (player.isPaused()) {
                syncTrimParams();
            }
            currentSticker = stickerVm;
            if (stickerTrimParams != null) {
                try {
                    for (SSZMediaStickerTrimParam param : stickerTrimParams) {
                        if (currentSticker.equals(param.getStickerVm())) {
                            if (param.getTrimVideoParams() != null) {
                                trimParams = param.getTrimVideoParams();
                            } else {
                                trimParams = videoParams.clone();
                                param.setTrimVideoParams(trimParams);
                            }
                            break;
                        }
                    }
                } catch (CloneNotSupportedException e) {
                    Logger.info(TAG, "onClickSticker : CloneNotSupportedException " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        stickerVm.getStickerView().setSelected(true);
        selectMaskView.show(stickerVm);

        trimFrameView.updateTrimParams(trimParams);
        trimFrameView.applyTrimParams(trimParams, false);
        Logger.info(TAG, "onClickSticker mStickerTrimVideoParams" + trimParams.toString());
        if (StickerType.Gif.code == stickerVm.getType() && !stickerVm.isComponentV2()) {
            SSZMediaGifImageView gifImageView = getGifImageView(stickerVm);
            gifImageView.reset();
            gifImageView.pause();
        }
        // Jumps to the new range's left edge, tells the host, and refreshes visibility from the
        // stored range, since initControlTime is true.
        player.seekTo(trimParams.getChooseLeftTime());
        if (mediaTrimViewAction != null) {
            mediaTrimViewAction.onTrimRangeChanged((int) trimParams.getChooseLeftTime(),
                (int) trimParams.getChooseRightTime(),
                (int) trimParams.getChooseLeftTime());
        }
        updateStickersAtTime((int) trimParams.getChooseLeftTime(), true);

        // Selecting a sticker always leaves playback paused, with the same strip and host updates
        // as pausePlayback.
        if (!player.isPaused()) {
            player.pause();
            trimFrameView.setNeedDrawThumb(true);
            trimFrameView.onPlayerPaused();

            if (mediaTrimViewAction != null) {
                mediaTrimViewAction.onPaused();
            }
        }
    }

    @Override
    public RelativeLayout getSourceView() {
        return sourceLayout;
    }

    @Override
    public ViewGroup getItemContainer() {
        return stickerContainer;
    }

    /**
     * A selection runs the full click handling. The presenter is updated for any selection, and
     * for deselecting a V2 sticker; deselecting a non-V2 sticker only clears stickerActive.
     */
    @Override
    public void onStickerSelected(boolean selected, StickerVm stickerVm) {

        if (selected && stickerVm != null) {
            onClickSticker(stickerVm);
        }
        if (stickerVm != null && stickerVm.isComponentV2() || selected) {
            stickerHelper.updateSelection(selected, stickerVm, true);
        }
        stickerActive = selected;
    }

    /**
     * Queues the save so the file write happens off the calling thread, behind any earlier saves.
     */
    @Override
    public void requestStickerMask(StickerVm stickerVm) {
        if (destroyed) {
            return;
        }
        saveExecutor.execute(new Runnable() {
            @Override
            public void run() {
                saveStickerMask(stickerVm);
            }
        });
    }

    /**
     * Returns the live list, so callers see later changes.
     */
    public List<StickerVm> getHasChangedStickers() {
        return hasChangedStickers;
    }

    public float getStickerScale() {
        return stickerScale;
    }

    public void setEffect(RenderInfo renderInfo) {
        if (player != null) {
            player.addRenderable(renderInfo);
        } else {
            Logger.info(TAG, "player = null , setEffect fail");
        }
    }

    /**
     * Binds using whatever player is attached at call time; initPlayer binds the entity again when
     * it runs.
     */
    public void setMediaEditBottomBarEntity(MediaEditBottomBarEntity editBottomBarEntity) {
        this.bottomBarEntity = editBottomBarEntity;
        //绑定实体类到播放器
        if (player != null) {
            EffectUtils.applyEntitySettings(player, bottomBarEntity);
        }
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Creates a player for the job, ties it to the activity lifecycle, configures it through
     * initPlayer, then gives it to the presenter.
     */
    public void attachPlayer(ComponentActivity viewContext, String jobId) {
        Logger.info(TAG, "attach SSZBusinessVideoPlayer  " + jobId);
        //添加播放器并绑定生命周期
        player = new SSZBusinessVideoPlayer(viewContext, jobId);
        player.bindLifecycle(viewContext.getLifecycle());
        initPlayer();
        stickerHelper.bindPlayer(player);
    }

    /**
     * Replaces the list only; stickers are added to the controller in setStickerData.
     */
    public void setSSZMediaStickerTrimParams(List<SSZMediaStickerTrimParam> entityList) {
        this.stickerTrimParams = entityList;
    }

    public void setOnMediaTrimViewListener(MediaTrimViewListener mediaTrimViewListener) {
        this.mediaTrimViewListener = mediaTrimViewListener;
    }

    public void setMediaTrimViewAction(MediaTrimViewAction mediaTrimViewAction) {
        this.mediaTrimViewAction = mediaTrimViewAction;
    }

    public MediaTrimTopView getMediaTrimTopView() {
        return trimTopView;
    }

    /**
     * Lets the host mirror range, drag, play, pause and thumb changes, for example to keep its own
     * preview in step.
     */
    public interface MediaTrimViewAction {
        void onTrimRangeChanged(int leftTime, int rightTime, int playPosition);

        void onDragStateChanged(int state);

        void onPlayed();

        void onPaused();

        void onThumbChanged(SSZMultipleRangeSeekBaView.Thumb thumb);
    }

    /**
     * Fired by the top bar after syncTrimParams, so trimParams already holds the latest edit.
     */
    public interface MediaTrimViewListener {

        /**
         * 点击了关闭按钮
         */
        void onClose();

        /**
         * 点击了保存按钮
         */
        void onSave();
    }
}
