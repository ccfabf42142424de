/*
 * Runs a magic effect selection panel that slides up from the bottom of a given FrameLayout, and
 * links it to the ToolWrapper held in mToolWrapper. The constructor builds a
 * MagicEffectSelectView, routes its callbacks (picks, clears, toasts, toggles) to the wrapper, and
 * registers this object on the default EventBus; release() undoes that registration. showPanel and
 * hidePanel share the animator field, so each new 300 ms translationY slide cancels the one before
 * it. Recommended and default magic arrive as bus events. recommendedMagic holds a recommendation
 * until the next show or media capture. lastUpdateTime and lastMagicUuid let callers measure how
 * long the applied magic has been unchanged.
 */
package com.dalveren.sz.mediasdk.magic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaMagicModel;
import com.dalveren.sz.mediasdk.config.SSZRecommendedMagicConfig;
import com.dalveren.sz.mediasdk.event.MagicRecommendEvent;
import com.dalveren.sz.mediasdk.event.MagicResultEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.BaseToolView;
import com.dalveren.sz.mediasdk.util.TemplateDirUtil;
import com.dalveren.sz.mediasdk.util.track.BiTrack;
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Keeps the panel view, its host container and the pending recommendation; mToolWrapper,
 * dismissListener and the current-magic getters are inherited and may be null.
 */
public class MagicPanelHelper extends BaseToolView {

    public static final String TAG = "MagicPanelHelper";
    /**
     * Built in initMagicPanel during construction, so it is non-null once the constructor returns.
     */
    public MagicEffectSelectView effectSelectView;
    /**
     * The most recently started show or hide slide; it is cancelled before another starts.
     */
    public ObjectAnimator animator;
    /**
     * Host view: VISIBLE while the panel is shown, INVISIBLE after a hide finishes, and clicking
     * it hides the panel.
     */
    public FrameLayout container;
    /**
     * Copied from the camera config in setup, used at most once by onShowCameraMode, and cleared
     * by clearAutoOpenFlag.
     */
    public boolean autoOpenPanel = false;
    /**
     * Pending recommendation. The next showPanel hands it to the select view and then nulls it.
     * While it is set, onEffectChanged does not move the mode index.
     */
    public SSZMediaMagicEffectEntity recommendedMagic = null;
    /**
     * Notified only when clearRecommendedMagicIfTakingMedia drops a pending recommendation.
     */
    public MagicCallback callback = null;
    public BiTrack tracker;

    /**
     * Wall-clock milliseconds, refreshed on every non-null magic update and on hides made with no
     * current magic.
     */
    public long lastUpdateTime = System.currentTimeMillis();
    /**
     * Uuid captured by takeElapsedSinceLastUpdate; isMagicChanged compares the current uuid
     * against it.
     */
    public String lastMagicUuid = "";

    /**
     * The panel is built before registering, so any event delivered to this object finds
     * effectSelectView already in place.
     */
    public MagicPanelHelper(FrameLayout container) {
        this.container = container;
        tracker = BiTrackFactory.get();
        initMagicPanel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void setup(SSZMediaCameraConfig cameraConfig) {
        Logger.info(TAG,"setup: cameraConfig != null? " + (cameraConfig != null));
        super.setup(cameraConfig);
        if (cameraConfig != null) {
            autoOpenPanel = cameraConfig.isAutoOpenMagicPanel();
        }
    }

    @Override
    public void onTakeMediaStart() {
        clearRecommendedMagicIfTakingMedia();
    }

    @Override
    public void onPanelClosed() {
        EventBus.getDefault().post(new MagicResultEvent(1));
    }

    @Override
    public void showPanel() {
        Logger.info(TAG, "show magic panel");
        if (animator != null) {
            animator.cancel();
        }
        // Slides from the view's own height (fully below, given its bottom gravity) up to 0;
        // before layout the height is 0, so the panel appears without travelling.
        ObjectAnimator animator = ObjectAnimator.ofFloat(effectSelectView, "translationY",
                effectSelectView.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Context context = effectSelectView.getContext();
                // If the hosting activity is finishing or destroyed, all setup is skipped and the
                // container keeps its previous state.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        Logger.warn(TAG, "show magic panel: onAnimationStart: context is destroyed");
                        return;
                    }
                }
                container.setVisibility(View.VISIBLE);
                container.setEnabled(true);

                // A recommendation is used once: the tool icon is reset with an empty url, the
                // view gets the entity, and the field is cleared so the next show passes null.
                if (recommendedMagic != null) {
                    updateMagicIcon("");
                    effectSelectView.setRecommendedMagic(recommendedMagic);
                    recommendedMagic = null;
                } else {
                    effectSelectView.setRecommendedMagic(null);
                }

                // Example: camera mode "video" gives mode 2; any other mode, or no wrapper, gives
                // mode 1.
                int mode = 1;
                if (mToolWrapper != null && "video".equals(mToolWrapper.getCameraMode())) {
                    mode = 2;
                }
                int index = 0;
                if (mToolWrapper != null) {
                    index = mToolWrapper.getTabIndex();
                }
                effectSelectView.onShow(0, mode, index);

                if (mToolWrapper != null) {
                    // Paired with setToolActive(1, false) at the end of hidePanel's animation.
                    mToolWrapper.setToolActive(1, true);
                }
            }
        });
        animator.setDuration(300L);
        animator.start();
        // Kept so the next show or hide can cancel this slide mid-flight.
        this.animator = animator;

        // The animation has already started, so a missing wrapper only skips tracking.
        if (mToolWrapper == null) {
            Logger.warn(TAG, "show magic panel: mToolWrapper == null");
            return;
        }
        String jobId = mToolWrapper.getJobId();
        String mode = mToolWrapper.getCameraMode();
        boolean isVideoMode = "video".equals(mode);
        int index = mToolWrapper.getTabIndex();
        // Show and exposure are reported with the same arguments; video mode is labelled
        // mixed_interaction and every other mode single_capture.
        tracker.reportMagicPanelShow(jobId, mode, isVideoMode ? "mixed_interaction" : "single_capture", index);
        tracker.reportMagicPanelExposure(jobId, mode, isVideoMode ? "mixed_interaction" : "single_capture", index);
        if (mToolWrapper != null) {
            String job_id = mToolWrapper.getJobId();
            // The business id is looked up per job for the button-click report.
            String bussId = SSZMediaManager.getInstance().getBusinessId(job_id);
            TrackReporter.getInstance().reportButtonClick(TrackUtils.getBusinessInfo(bussId), "video_create_page",
                    TrackUtils.getRouteName(job_id, ""), job_id, "magic");
        }
    }

    @Override
    public void hidePanel() {
        Logger.info(TAG, "hide magic panel: " + getCurrentMagicInfo());
        if (getCurrentMagicInfo() == null) {
            refreshLastUpdateTime();
        }
        // The view is told to hide before the slide-out begins; the resulting magic change is read
        // only when the animation ends.
        effectSelectView.onHide();
        if (animator != null) {
            animator.cancel();
        }
        // Reverse of showPanel: from 0 down to the view's height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(effectSelectView, "translationY",
                0, effectSelectView.getHeight());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disabling the container at the start keeps taps during the slide from calling
                // hidePanel again through its click listener.
                container.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // All post-hide work happens here, in order: hide the container, notify the
                // dismiss listener, forward any magic change, then mark the tool inactive.
                container.setVisibility(View.INVISIBLE);

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }

                // The wrapper hears about the panel's action type only when the view reports that
                // the magic info changed.
                if (effectSelectView.isMagicInfoChanged()) {
                    String actionType = effectSelectView.getMagicInfoActionType();
                    Logger.info(TAG, " onAnimationEnd: actionType = " + actionType);
                    if (mToolWrapper != null) {
                        mToolWrapper.onMagicInfoAction(actionType);
                    }
                } else {
                    Logger.info(TAG, " onAnimationEnd: bChange == false");
                }

                if (mToolWrapper != null) {
                    mToolWrapper.setToolActive(1, false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(300L);
        animator.start();
        this.animator = animator;

        if (mToolWrapper == null) {
            Logger.warn(TAG, "hide magic panel: mToolWrapper == null");
            return;
        }
        // Hide tracking uses the same job, mode, label and tab index as showPanel's reports.
        String jobId = mToolWrapper.getJobId();
        String mode = mToolWrapper.getCameraMode();
        boolean isVideoMode = "video".equals(mode);
        int index = mToolWrapper.getTabIndex();
        tracker.reportMagicPanelHide(jobId, mode, isVideoMode ? "mixed_interaction" : "single_capture", index);
    }

    /**
     * Must run when the panel is discarded, because the constructor registered this object on the
     * default EventBus.
     */
    public void release() {
        Logger.info(TAG, "release");
        effectSelectView.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing but log when no wrapper is attached.
     */
    public final void showCenterToast(String content, boolean isMagicTriggerAction) {
        if (mToolWrapper == null) {
            Logger.warn(TAG, "showCenterToast: mToolWrapper == null");
            return;
        }
        Logger.warn(TAG, "showCenterToast: mToolWrapper != null");
        mToolWrapper.showCenterToast(content, isMagicTriggerAction);
    }

    /**
     * Callers pass an empty string to reset the icon. Every item view returned by
     * getToolItemViews(3, 1) receives the url.
     */
    public void updateMagicIcon(String magicUrl) {
        if (mToolWrapper == null) {
            Logger.warn(TAG, "updateMagicIcon: mToolWrapper == null, coverUrl = " + magicUrl);
            return;
        }
        Logger.warn(TAG, "updateMagicIcon: mToolWrapper != null, coverUrl = " + magicUrl);
        List<BaseToolItemView> views = mToolWrapper.getToolItemViews(3, 1);
        for (BaseToolItemView view : views) {
            view.setIconUrl(DrawableRes.MAGIC_ICON, magicUrl);
        }
    }

    @Override
    public void onEffectChanged(int index) {
        if (recommendedMagic == null) {
            effectSelectView.updateModeIndex(index);
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicRecommendEvent(MagicRecommendEvent event) {
        SSZRecommendedMagicConfig recommendedMagicConfig = event.getConfig();
        Logger.info(TAG, "onMagicRecommendEvent: config != null? " + (recommendedMagicConfig != null));
        if (recommendedMagicConfig != null) {
            // This model is filled only to compute the magic path through TemplateDirUtil; the
            // entity below is built from a fresh empty model with its fields set one by one.
            SSZMediaMagicModel magicModel = new SSZMediaMagicModel();
            magicModel.setMagicId(recommendedMagicConfig.getMagicId());
            magicModel.setMagicName(recommendedMagicConfig.getMagicName());
            magicModel.setMagicCoverUrl(recommendedMagicConfig.getMagicThumbnailUrl());
            magicModel.setMagicTabId(recommendedMagicConfig.getMagicTabId());
            magicModel.setMagicZipMD5(recommendedMagicConfig.getMagicZipMD5());
            magicModel.setMagicZipUrl(recommendedMagicConfig.getMagicZipUrl());
            magicModel.setMagicType(recommendedMagicConfig.getMagicType());

            Logger.info(TAG, "onMagicRecommendEvent: " +
                    "magicId = " + recommendedMagicConfig.getMagicId() +
                    " magicName = " + recommendedMagicConfig.getMagicName());

            SSZMediaMagicEffectEntity magicEffectEntity = new SSZMediaMagicEffectEntity(new SSZMediaMagicModel());
            magicEffectEntity.setUuid(recommendedMagicConfig.getMagicId());
            magicEffectEntity.setName(recommendedMagicConfig.getMagicName());
            magicEffectEntity.setImageUrl(recommendedMagicConfig.getMagicThumbnailUrl());
            magicEffectEntity.setTabId(recommendedMagicConfig.getMagicTabId());
            magicEffectEntity.setMagicPath(TemplateDirUtil.getMagicPath(magicModel));
            magicEffectEntity.setMagicMode(recommendedMagicConfig.getMagicType());

            this.recommendedMagic = magicEffectEntity;
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicResultEvent(MagicResultEvent event) {
        Logger.info(TAG, "onMagicResultEvent: code = " + (event == null ? "null event" : event.getCode()));
        if (event.getCode() == 0) {
            if (mToolWrapper == null) {
                Logger.warn(TAG, "onMagicResultEvent: mToolWrapper == null");
                return;
            }
            String jobId = mToolWrapper.getJobId();
            SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
            if (job == null) {
                Logger.warn(TAG, "onMagicResultEvent: job == null");
                return;
            }
            if (job.getGlobalConfig() == null) {
                Logger.warn(TAG, "onMagicResultEvent: globalConfig == null");
                return;
            }
            SSZMediaMagicModel magicModel = event.getMagicModel();
            Logger.warn(TAG, "onMagicResultEvent: magicModel != null? " + (magicModel != null));
            if (magicModel != null) {
                // Photo and video defaults are separate entity instances copied from the same
                // model, so changes to one never reach the other.
                SSZMediaMagicEffectEntity defPhotoMagicEntity = new SSZMediaMagicEffectEntity(new SSZMediaMagicModel());
                defPhotoMagicEntity.copyMagicModel(magicModel);
                defPhotoMagicEntity.setMagicPath(TemplateDirUtil.getMagicPath(magicModel));
                defPhotoMagicEntity.setDefaultMagic(true);
                effectSelectView.setDefaultPhotoMagic(defPhotoMagicEntity);

                SSZMediaMagicEffectEntity defVideoMagicEntity = new SSZMediaMagicEffectEntity(new SSZMediaMagicModel());
                defVideoMagicEntity.copyMagicModel(magicModel);
                defVideoMagicEntity.setMagicPath(TemplateDirUtil.getMagicPath(magicModel));
                defVideoMagicEntity.setDefaultMagic(true);
                effectSelectView.setDefaultVideoMagic(defVideoMagicEntity);
                effectSelectView.refreshDefaultMagic();

                // After the defaults are refreshed, the view is moved to the index for the
                // wrapper's current camera mode.
                String currentMode = mToolWrapper.getCameraMode();
                effectSelectView.updateModeIndex(getModeIndex(currentMode));
            }
        }
    }

    @Override
    public void onShowCameraMode() {
        if (autoOpenPanel) {
            Logger.info(TAG, "onShowCameraMode: auto open magic panel");
            autoOpenPanel = false;
            mToolWrapper.openMagicPanel();
        }
    }

    /**
     * Switches the camera only when the entity asks for a facing the camera is not using. Entities
     * that are neither front- nor back-camera magic leave the camera alone, and nothing happens
     * without an entity or a wrapper.
     */
    public final void applyCameraFacing(SSZMediaMagicEffectEntity entity) {
        if (entity == null) {
            return;
        }
        if (mToolWrapper == null) {
            return;
        }
        if (MagicEffectUtil.isFrontCameraMagic(entity)) {
            boolean isFront = mToolWrapper.isFrontCamera();
            Logger.debug(TAG,"applyCameraFacing, should use front camera, current is front? -> " + isFront);
            if (!isFront) {
                mToolWrapper.switchCamera();
            }
        } else if (MagicEffectUtil.isBackCameraMagic(entity)) {
            boolean isFront = mToolWrapper.isFrontCamera();
            Logger.debug(TAG,"applyCameraFacing, should use back camera, current is front? -> " + isFront);
            if (isFront) {
                mToolWrapper.switchCamera();
            }
        }
    }

    /**
     * The toast shows only when the trigger toast is non-empty and the magic type is 5; a trigger
     * gif url is only logged.
     */
    public final void applyTriggerFeedback(SSZMediaMagicEffectEntity entity) {
        if (entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getTriggerToast()) && entity.getMagicType() == 5) {
            showCenterToast(entity.getTriggerToast(), true);
        }
        if (!TextUtils.isEmpty(entity.getTriggerGifUrl())) {
            Logger.info("TriggerGifUrl", "TriggerGifUrl: " + entity.getTriggerGifUrl());
        }
    }

    @Override
    public void onMagicUpdate(MagicInfo magicInfo) {
        super.onMagicUpdate(magicInfo);
        Logger.info(TAG,"onMagicUpdate: "+magicInfo);
        if (magicInfo != null) {
            refreshLastUpdateTime();
            if (magicInfo.isApplyByUser()) {
                applyCameraFacing(magicInfo.getEntity());
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal. Example: snapshot "a" with no current magic
     * gives true; snapshot null with no current magic gives false.
     */
    public boolean isMagicChanged() {
        SSZMediaMagicEffectEntity magicEntity = getCurrentMagicEntity();
        String uuid = magicEntity != null ? magicEntity.getUuid() : null;
        return !TextUtils.equals(lastMagicUuid, uuid);
    }

    @Override
    public void setToolWrapper(ToolWrapper toolWrapper) {
        mToolWrapper = toolWrapper;
        effectSelectView.setJobId(toolWrapper.getJobId());
    }

    /**
     * Clears only when there is a pending recommendation, a wrapper, and a tool item view at the
     * current mode's index; otherwise it leaves everything unchanged.
     */
    public final void clearRecommendedMagicIfTakingMedia() {
        if (recommendedMagic == null || mToolWrapper == null) {
            Logger.info(TAG, "clearRecommendedMagicIfTakingMedia: no need to clear recommended magic");
            return;
        }
        BaseToolItemView toolItemView = mToolWrapper.getToolItemView(getModeIndex(mToolWrapper.getCameraMode()), 1);
        if (toolItemView == null) {
            Logger.info(TAG, "clearRecommendedMagicIfTakingMedia: no need to clear recommended magic");
            return;
        }
        Logger.info(TAG, "clearRecommendedMagicIfTakingMedia: clear recommended magic");
        // After clearing, the callback is notified and the tool icon is reset with an empty url.
        recommendedMagic = null;
        if (callback != null) {
            callback.onRecommendedMagicCleared();
        }
        updateMagicIcon("");
    }

    public SSZMediaMagicEffectEntity getMagicEffectAt(int position) {
        if (effectSelectView == null) {
            return null;
        }
        return effectSelectView.getMagicEntity(position);
    }

    /**
     * Reads the elapsed time and also snapshots the current uuid for isMagicChanged. Example:
     * lastUpdateTime 1000 and now 4500 returns 3500. The long difference is narrowed to int, so it
     * is exact only up to Integer.MAX_VALUE milliseconds.
     */
    public int takeElapsedSinceLastUpdate() {
        SSZMediaMagicEffectEntity magicEntity = getCurrentMagicEntity();
        lastMagicUuid = magicEntity != null ? magicEntity.getUuid() : null;
        return (int) (System.currentTimeMillis() - lastUpdateTime);
    }

    public boolean isContainerVisible() {
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * Called once from the constructor; calling it again would add a second select view to the
     * container.
     */
    public final void initMagicPanel() {
        Logger.info(TAG, "initMagicPanel");
        Context context = container.getContext();
        final MagicEffectSelectView selectView = new MagicEffectSelectView(context);
        // Full width, wrapped height and bottom gravity keep the panel on the bottom edge, so a
        // translationY equal to its height moves it completely out of view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        container.addView(selectView, params);
        effectSelectView = selectView;

        selectView.setMagicEffectSelectCallback(new MagicEffectSelectView.MagicEffectSelectCallback() {

            @Override
            public void clearAppliedMagic() {
                Logger.info(TAG, "clear applied magic: mToolWrapper != null? " + (mToolWrapper != null));
                if (mToolWrapper != null) {
                    mToolWrapper.applyMagic(null);
                }
                updateMagicIcon("");
            }

            @Override
            public void magicClick(SSZMediaMagicEffectEntity entity) {
                Logger.info(TAG, "magicClick: mToolWrapper != null? " + (mToolWrapper != null));
                if (mToolWrapper != null) {
                    mToolWrapper.onToolAction(2001, entity);
                }
            }

            @Override
            public void magicWithMusic(SSZMediaMagicEffectEntity entity) {
                Logger.info(TAG,"magicWithMusic: mToolWrapper != null? " + (mToolWrapper != null));
                if (mToolWrapper != null) {
                    mToolWrapper.applyMagicWithMusic(entity);
                }
            }

            @Override
            public boolean interceptMagicSelect(SSZMediaMagicEffectEntity entity, int position) {
                boolean handled = false;
                if (mToolWrapper != null) {
                    handled = mToolWrapper.interceptMagic(entity);
                }
                return handled;
            }

            @Override
            public boolean interceptMagicPreview(SSZMediaMagicEffectEntity entity) {
                boolean handled = false;
                return handled;
            }

            @Override
            public void showCenterToast(String content, boolean isMagicTriggerAction) {
                Logger.info(TAG, "showCenterToast: content = " + content + " isMagicTriggerAction = " + isMagicTriggerAction);
                MagicPanelHelper.this.showCenterToast(content, isMagicTriggerAction);
            }

            @Override
            public void applyMagic(SSZMediaMagicEffectEntity entity, boolean isManualClick, boolean isChange) {
                if (entity != null) {
                    Logger.info(TAG,"apply magic :" + entity + " callByClick = " + isManualClick + " callBySwitch = " + isChange + " mToolWrapper != null? " + (mToolWrapper != null));
                    updateMagicIcon(entity.getImageUrl());
                } else {
                    Logger.info(TAG,"apply magic : entity is null, callByClick = " + isManualClick + " callBySwitch = " + isChange + " mToolWrapper != null? " + (mToolWrapper != null));
                }

                if (mToolWrapper != null) {
                    mToolWrapper.applyMagic(new MagicInfo(entity, isManualClick, isChange));
                }

                if (isManualClick || isChange) {
                    applyTriggerFeedback(entity);
                }
            }

            @Override
            public void togglePanel(boolean isShow) {
                Logger.info(TAG, "togglePanel: isShow = " + isShow);
                if (isShow) {
                    showPanel();
                } else {
                    hidePanel();
                }
            }

            @Override
            public void applyMagicFromGallery(SSZMediaMagicEffectEntity entity) {
                Logger.info(TAG, "applyMagicFromGallery: mToolWrapper != null? " + (mToolWrapper != null));
                if (mToolWrapper != null) {
                    mToolWrapper.applyMagic(new MagicInfo(entity, true, false));
                }
            }
        });


        // Taps on the container hide the panel; hidePanel disables the container during its
        // slide-out, which stops repeat taps.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
            }
        });
    }

    /**
     * Passes straight to the select view, which handles the uuid and id list.
     */
    public void applyMagicIds(String uuid, String magicIds) {
        effectSelectView.applyMagicIds(uuid, magicIds);
    }

    public boolean hasRecommendedMagic() {
        return recommendedMagic != null;
    }

    /**
     * Selection by name is left entirely to the select view.
     */
    public void selectMagicByName(String magicName) {
        effectSelectView.selectMagic(magicName);
    }

    /**
     * Follows the same conditions as clearRecommendedMagicIfTakingMedia, so it may leave the
     * recommendation in place.
     */
    public void clearRecommendedMagic() {
        clearRecommendedMagicIfTakingMedia();
    }

    public void setCallback(MagicCallback callback) {
        this.callback = callback;
    }

    public final void refreshLastUpdateTime() {
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void clearAutoOpenFlag() {
        autoOpenPanel = false;
    }

    /**
     * The null check keeps this call harmless if the select view is absent.
     */
    public void resetEffectSelection() {
        if (effectSelectView != null) {
            effectSelectView.resetSelection();
        }
    }

    /** Closes the magic panel if it is open. */
    public void hideMagicEffects() {
        if (isContainerVisible()) {
            hidePanel();
        }
    }
}
