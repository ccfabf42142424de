/*
 * Drives a camera capture screen for taking photos and recording videos, including video recorded
 * as several segments that are later merged. The fragment owns a CameraController and a
 * CameraDataManager that holds one CameraData per recorded segment. Taps and recording events from
 * the bottom bar arrive through callbacks set in setupBottomView. Those callbacks drive the
 * controller, and its record listener feeds durations back into the segment list. When the user
 * moves on, finishRecording hands the result to the ITakeMediaCallback, either the single clip or
 * a merged file from VideoMerger. Flags such as cameraBusy, wasStopped and resumeReady carry state
 * between the lifecycle methods, the permission callbacks and the record listener, and nearly
 * every user action also reports tracking events.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bolts.Task;

import butterknife.BindView;
import com.dalveren.sz.mediasdk.IdRes;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.autotracker.AutoTrackerUtils;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.ui.dialog.DialogConfig;
import com.dalveren.sdk.util.SingleShotAction;
import com.dalveren.sz.mediacamera.apis.SSZMediaCameraView;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.MediaRaw;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.SSZMediaCallBack;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.camera.CameraController;
import com.dalveren.sz.mediasdk.camera.CameraRecordListener;
import com.dalveren.sz.mediasdk.camera.VideoMerger;
import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.config.SSZSameMusicConfig;
import com.dalveren.sz.mediasdk.config.SaveConfig;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.BeautyInfo;
import com.dalveren.sz.mediasdk.data.CameraData;
import com.dalveren.sz.mediasdk.data.CameraDataManager;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.event.MusicResultEvent;
import com.dalveren.sz.mediasdk.file.FileNameUtils;
import com.dalveren.sz.mediasdk.magic.MagicEffectCache;
import com.dalveren.sz.mediasdk.magic.MagicEffectSelectView;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.mediautils.utils.SafeRunnableWrapper;
import com.dalveren.sz.mediasdk.music.SSZMusicChooseActivity;
import com.dalveren.sz.mediasdk.permission.PermissionRequest;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity;
import com.dalveren.sz.mediasdk.ui.inter.ITakeMediaCallback;
import com.dalveren.sz.mediasdk.ui.view.CameraCallbacks;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaTakePhotoBottomView;
import com.dalveren.sz.printer.widget.LoadingDialog;
import com.dalveren.sz.mediasdk.ui.view.dialog.RecordExitDialog;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZCameraToolView;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;
import com.dalveren.sz.mediasdk.util.BeautyUtils;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.util.MediaTypeUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper;
import com.dalveren.sz.mediasdk.util.StorageUtils;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackEventNames;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;
import com.dalveren.sz.mediasdk.widget.SSZBeautyView;
import com.dalveren.sz.mediasdk.widget.SSZDisableMultiFingerView;
import com.dalveren.sz.mediasdk.widget.SSZMediaCountDownTextView;
import com.dalveren.videorecorder.utils.TimeUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSZMediaTakeFragment extends BaseUploadFragment {
    @BindView(IdRes.tv_permission_title) public RobotoTextView tvPermissionTitle;
    @BindView(IdRes.ctv_flash)
    public SSZCameraToolView ctvFlash;
    @BindView(IdRes.iv_back)
    public ImageView ivBack;
    @BindView(IdRes.tv_permission_content)
    public RobotoTextView tvPermissionContent;
    @BindView(IdRes.tv_permission_open)
    public RobotoTextView tvPermissionOpen;
    @BindView(IdRes.ll_record_permission)
    public LinearLayout llRecordPermission;
    @BindView(IdRes.ll_delete)
    public LinearLayout llDelete;
    @BindView(IdRes.tv_count_down)
    public SSZMediaCountDownTextView tvCountDown;
    @BindView(IdRes.v_cover)
    public SSZDisableMultiFingerView vCover;
    @BindView(IdRes.camera_view)
    public SSZMediaCameraView cameraView;
    @BindView(IdRes.magic_effect_select_view)
    public MagicEffectSelectView magicEffectSelectView;
    @BindView(IdRes.beauty_view)
    public SSZBeautyView beautyView;
    @BindView(IdRes.bottom_shadow_view)
    public View bottomShadowView;
    @BindView(IdRes.v_global_cover)
    public View vGlobalCover;
    @BindView(IdRes.take_photo_bottom_view)
    public MediaTakePhotoBottomView takePhotoBottomView;
    @BindView(IdRes.toast_icon_view)
    public ImageView toastIconView;
    @BindView(IdRes.toast_text_view)
    public RobotoTextView toastTextView;
    @BindView(IdRes.toast_layout)
    public View toastLayout;
    @BindView(IdRes.bottom_toast_text_view)
    public RobotoTextView bottomToastTextView;
    @BindView(IdRes.tv_delete)
    public RobotoTextView tvDelete;

    /**
     * Created in setupViews, after the views are bound and before any permission callback can call
     * setupCamera; most methods use it without a null check and so rely on that order.
     */
    public CameraController cameraController;
    /**
     * Current flash state. toggleFlash copies it into saveConfig so onConnected can restore it
     * after the camera reconnects.
     */
    public boolean flashOn;
    /**
     * Whether the countdown timer (tool 4) is on. canStartRecord reads it to start a countdown
     * instead of recording, and addCameraData stores it on each segment.
     */
    public boolean timerEnabled;
    /**
     * Set only by showPermissionGranted and showPermissionDenied. It gates toggleFlash and the
     * state restore in onPause and onResume.
     */
    public boolean hasPermission;
    /**
     * When this is -1, onResume skips resuming the camera, the activity bar change and the
     * permission recheck.
     */
    public int pageMode;
    /**
     * Set in onStop and cleared by the permission callbacks, camera connection callbacks and mode
     * changes. It tells onGranted to reopen the camera, and onResume to recheck permissions, only
     * after the fragment has been stopped.
     */
    public boolean wasStopped;
    /**
     * True while recording is being stopped so the result can be finished. While it is set,
     * enableCameraButton does nothing, and onRecordCompleted goes on to finishRecording.
     */
    public boolean cameraBusy;
    /**
     * Ensures setupCamera runs only on the first permission grant; later grants reopen the camera
     * instead.
     */
    public boolean cameraPermissionGranted;

    public MediaTrackReporter tracker;
    public SSZMediaGlobalConfig globalConfig;
    public ITakeMediaCallback recordCallback;
    public DialogConfig deleteDialog;
    public RecordExitDialog exitDialog;
    /**
     * Job storage directory ending in a separator. Photo, segment and merged files are created
     * under it.
     */
    public String mediaDir;
    public LoadingDialog progressDialog;

    /**
     * Selected background music, or null. Every music tracking helper returns an empty or zero
     * value when it is null.
     */
    public MusicInfo music;
    /**
     * Holds the recorded segments in order. getCurrent is the segment being recorded or the last
     * one recorded, and the total duration is summed across all segments.
     */
    public CameraDataManager cameraDataManager = new CameraDataManager();
    /**
     * Remembers flash, camera facing and whether a restore is needed across camera reconnects.
     */
    public SaveConfig saveConfig;
    /**
     * Permits a single openCamera retry in onConnectFailed. onConnected re-arms it, so each
     * successful connection allows one more retry.
     */
    public boolean recordingPending = true;
    /**
     * UUID of the magic effect applied now, or an empty string when none is selected. It is
     * stamped onto each new segment and appended by getMagicIds.
     */
    public String magicId = "";
    /**
     * Gate that lets finishRecording run once until the next onResume sets it back to true, so
     * repeated next or complete events do not hand off the same video twice.
     */
    public boolean resumeReady = true;

    /**
     * Makes releaseCamera idempotent; it is reached from both onPause (when finishing) and
     * onDestroy.
     */
    public boolean released = false;

    /**
     * Set when the music chooser opens, so onResume reports tool impressions again when the
     * fragment returns.
     */
    public boolean pendingReport = false;

    /**
     * Each flag lets the first switch into photo or video mode report tool impressions once; after
     * that, switches into the same mode report nothing.
     */
    public boolean photoReportPending = true;
    public boolean videoReportPending = true;

    /**
     * Reports the close action with the current music fields; it runs on a background task from
     * onBackPressed.
     */
    private void trackCloseClick() {
        tracker.reportMusicAction(
                globalConfig.getJobId(),
                "video",
                "close_click",
                getMusicIdValue(),
                getMusicName(),
                getMusicFilePath(),
                getTrackInfo());
    }

    private void trackStartOverPopup() {
        tracker.reportMusicAction(
                globalConfig.getJobId(),
                "video",
                "start_over_popup_impression",
                getMusicIdValue(),
                getMusicName(),
                getMusicFilePath(),
                getTrackInfo());
    }

    /**
     * Reports the music tool impression. Its arguments include whether music is chosen and the
     * trimmed length in seconds from getMusicLength.
     */
    private void trackAudioConfirm() {
        tracker.reportMusicToolImpression(
                globalConfig.getJobId(),
                getCameraMode(),
                TrackEventNames.getActionType(globalConfig, "video"),
                hasMusicSelected(),
                getMusicIdValue(),
                getMusicName(),
                getMusicLength(),
                getMusicFilePath());
    }

    /**
     * Re-enables the shutter unless a stop-and-finish is in progress. It is passed as the
     * stopRecord completion in finishEditing and is also called after each segment completes.
     */
    private void enableCameraButton() {
        if (takePhotoBottomView != null && !cameraBusy) {
            takePhotoBottomView.setCameraEnable(true);
        }
    }

    /**
     * Builds the fragment with the config under the "media_sdk_param" key, which readArguments
     * reads back in onCreate.
     */
    public static SSZMediaTakeFragment newInstance(SSZMediaGlobalConfig config) {
        SSZMediaTakeFragment fragment = new SSZMediaTakeFragment();
        Bundle args = new Bundle();
        args.putParcelable("media_sdk_param", config);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies layout measurements. The delete bar sits region.getRemainHeight() above the bottom
     * and is region.getFunctionBottomHeight() tall, and the preview size is passed to the
     * controller. Nothing happens unless the fragment is attached and its views are bound.
     */
    public void adaptRegion(AdaptRegion region) {
        if (getActivity() != null) {
            if (takePhotoBottomView != null) {
                takePhotoBottomView.adaptRegion(region);
                ViewHelper.setMarginTop(region.getMarginTop(), ivBack);
                if (llDelete != null) {
                    ((ViewGroup.MarginLayoutParams) llDelete.getLayoutParams()).bottomMargin =
                            region.getRemainHeight();
                    ((ViewGroup.MarginLayoutParams) llDelete.getLayoutParams()).height =
                            region.getFunctionBottomHeight();
                }
                if (cameraController != null) {
                    cameraController.setPreviewSize(region.getUiWidth(), region.getUiHeight());
                }
            }
        }
    }

    /**
     * Disables the shutter and hides the bars before capture so a second tap cannot start another
     * capture. Only onFailed restores them; on success the photo path goes to recordCallback and a
     * photo capture result is reported with zero durations and a -1 segment index.
     */
    public final void takePhoto() {
        takePhotoBottomView.setCameraEnable(false);
        hideBottomBar();
        cameraController.takePicture(mediaDir, new CameraController.TakePictureCallback() {
            @Override
            public void onSuccess(String path) {
                if (recordCallback != null) {
                    recordCallback.onPhotoTaken(path);
                }
                // The photo report carries just the current magic id and an empty timer array,
                // since photos add no CameraData.
                tracker.reportCaptureResult(
                        globalConfig.getJobId(),
                        "photo",
                        TrackEventNames.getActionType(globalConfig, "photo"),
                        0,
                        0,
                        -1,
                        new String[]{magicId},
                        getCaptureModeList(),
                        getBeautyInfoList(),
                        new Boolean[0],
                        "",
                        "",
                        -1,
                        "",
                        1);
            }

            @Override
            public void onFailed() {
                takePhotoBottomView.setCameraEnable(true);
                showBottomBar();
            }
        });
    }

    /**
     * Drops every recorded segment and resets progress. updateBottomVisibility(true) can then
     * re-show the mode tab bar because the segment count is now zero, and the activity bar is
     * hidden.
     */
    public final void clearRecording() {
        cameraDataManager.clear(true);
        takePhotoBottomView.resetProgress();
        updateBottomVisibility(true);
        setActivityBarVisible(false);
    }

    /**
     * Full teardown of the capture job: clears segments, removes the job from SSZMediaManager,
     * empties the magic effect cache and finishes the activity. It does nothing once the fragment
     * is detached.
     */
    public final void exitCamera() {
        if (getActivity() != null) {
            if (cameraDataManager != null) {
                cameraDataManager.clear(true);
            }
            SSZMediaManager.getInstance().removeJob(globalConfig.getJobId());
            MagicEffectCache.getInstance().clear();
            getActivity().finish();
        }
    }

    /**
     * Only an SSZMediaActivity host has the bar; any other host is ignored.
     */
    public final void setActivityBarVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof SSZMediaActivity) {
            ((SSZMediaActivity) activity).setBarVisible(visible);
        }
    }

    /**
     * Ignored without permission. Otherwise it flips the flash and keeps the icon, the controller
     * and saveConfig in step.
     */
    public void toggleFlash() {
        if (hasPermission) {
            flashOn = !flashOn;
            ctvFlash.setIcon(flashOn ? DrawableRes.flashOn : DrawableRes.flashOff);
            cameraController.setFlash(flashOn);
            saveConfig.setFlashOn(flashOn);
        }
    }

    /**
     * Starts a new segment entry. Its file path comes from the controller under mediaDir, it is
     * bounded by the configured min and max durations, and it records the magic effect, beauty
     * percentage and timer flag in effect right now.
     */
    public void addCameraData() {
        SSZMediaCameraConfig cameraConfig = globalConfig.getCameraConfig();
        CameraData data = new CameraData(cameraController.createVideoPath(mediaDir),
                cameraConfig.getMinDuration(), cameraConfig.getMaxDuration());
        data.setMagicId(magicId);
        data.setBeautyPct(getBeautyPct());
        data.setBeautyType(0);
        data.setTimerUsed(timerEnabled);
        cameraDataManager.addData(data);
    }

    /**
     * Reports an impression for each tool the current mode shows: 1 magic, 2 beauty, 4 timer and 3
     * music, with music reported on a worker thread. pendingReport is cleared only when the mode
     * is "photo" or "video" and the bottom view exists, so in any other case it is retried on a
     * later onResume.
     */
    public void reportPendingEvents() {
        if (getCameraMode().equals("photo") || getCameraMode().equals("video")) {
            if (takePhotoBottomView != null) {
                if (takePhotoBottomView.hasTool(getPhotoCameraMode(), 1)) {
                    tracker.reportMagicToolImpression(
                            globalConfig.getJobId(),
                            getCameraMode(),
                            TrackEventNames.getActionType(globalConfig, getCameraMode()),
                            getSegmentCount());
                }
                if (takePhotoBottomView.hasTool(getPhotoCameraMode(), 2)) {
                    tracker.reportBeautyToolImpression(
                            globalConfig.getJobId(),
                            getCameraMode(),
                            TrackEventNames.getActionType(globalConfig, getCameraMode()),
                            getSegmentCount());
                }
                if (takePhotoBottomView.hasTool(getPhotoCameraMode(), 4)) {
                    tracker.reportTimerToolImpression(
                            globalConfig.getJobId(),
                            getCameraMode(),
                            TrackEventNames.getActionType(globalConfig, getCameraMode()),
                            getSegmentIndex(),
                            timerEnabled);
                }
                if (takePhotoBottomView.hasTool(getPhotoCameraMode(), 3)) {
                    runOnWorker(() -> trackAudioConfirm());
                }
                pendingReport = false;
            }
        }
    }

    /**
     * One BeautyInfo per recorded segment, in recording order; the current, unrecorded setting is
     * not included.
     */
    public final ArrayList<BeautyInfo> getBeautyInfoList() {
        ArrayList<BeautyInfo> list = new ArrayList<>();
        for (CameraData data : cameraDataManager.getVideos()) {
            list.add(new BeautyInfo(data.getBeautyType(), data.getBeautyPct()));
        }
        return list;
    }

    /**
     * Reports the finished video with its total and max durations and per-segment arrays of magic
     * ids, capture modes, beauty info and timer flags, all built from the segment list at call
     * time.
     */
    public final void trackVideoFinish() {
        int maxDuration = globalConfig.getCameraConfig().getMaxDuration();
        tracker.reportCaptureResult(
                globalConfig.getJobId(),
                "video",
                TrackEventNames.getActionType(globalConfig, "video"),
                cameraDataManager.getTotalDuration(),
                maxDuration,
                getSegmentIndex(),
                getMagicIdList(),
                getCaptureModeList(),
                getBeautyInfoList(),
                getTimerFlags(),
                getMusicIdValue(),
                getMusicName(),
                getMusicLength(),
                "",
                1);
    }

    /**
     * Per-segment beauty percentages plus the current setting appended last. For example, segments
     * at 40 and 60 with the slider now at 50 give [40, 60, 50].
     */
    public Integer[] getBeautyPcts() {
        ArrayList<Integer> list = new ArrayList<>();
        for (CameraData data : cameraDataManager.getVideos()) {
            list.add(data.getBeautyPct());
        }
        list.add(getBeautyPct());
        return list.toArray(new Integer[0]);
    }

    public final void checkCurrentClip() {
        if (cameraDataManager.getCurrent() == null) {
            return;
        }
        globalConfig.getCameraConfig().getMaxDuration();
    }

    public Integer[] getBeautyPctList() {
        ArrayList<Integer> list = new ArrayList<>();
        for (CameraData data : cameraDataManager.getVideos()) {
            list.add(data.getBeautyPct());
        }
        return list.toArray(new Integer[0]);
    }

    /**
     * Refreshes the permission texts, then asks for camera only in photo mode or camera and audio
     * in video mode. The launch flag is passed to the builder; openPermission sends true and mode
     * changes send false.
     */
    public final void checkPermissions(boolean launch) {
        if (getActivity() == null) {
            return;
        }
        String[] permissions =
                isVideoMode() ? PermissionRequest.VIDEO_PERMISSIONS : PermissionRequest.PHOTO_PERMISSIONS;

        refreshPermissionUi();

        PermissionRequest.PermissionBuilder builder =
                PermissionRequest.create(getActivity());
        builder.setPermissions(permissions);
        builder.setLaunch(launch);
        builder.setGrantedListener(
                new PermissionRequest.PermissionGrantedListener() {
                    @Override
                    public void onGranted() {
                        // First grant builds the camera pipeline; a later grant after onStop only
                        // reopens the camera that was already set up.
                        takePhotoBottomView.setVisibility(View.VISIBLE);
                        showPermissionGranted();
                        if (!cameraPermissionGranted) {
                            setupCamera();
                            cameraPermissionGranted = true;
                        } else if (wasStopped) {
                            cameraController.openCamera();
                        }
                        wasStopped = false;
                    }
                });
        builder.setDeniedListener(
                new PermissionRequest.PermissionDeniedListener() {
                    @Override
                    public void onDenied(boolean forever) {
                        showPermissionDenied();
                        wasStopped = false;
                    }
                });
        builder.setResultListener(
                new PermissionRequest.PermissionResultListener() {

                    @Override
                    public void onResult(int from,
                            LinkedHashMap<String, Boolean> linkedHashMap,
                            List<String> deniedForeverList) {
                        // Tracking only. When from is 3, each camera or audio permission is
                        // reported with status "2". For any other source, a permission in
                        // deniedForeverList gets "10" when from is 1 or "11" otherwise, and the
                        // rest get "2".
                        if (linkedHashMap == null || linkedHashMap.size() <= 0) {
                            return;
                        }
                        if (from == 3) {
                            for (String permission : linkedHashMap.keySet()) {
                                if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                                    tracker.reportPermission("camera",
                                            AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), "2");
                                } else if (permission.equalsIgnoreCase(
                                        Manifest.permission.RECORD_AUDIO)) {
                                    tracker.reportPermission("record_audio",
                                            AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), "2");
                                }
                            }
                        } else {
                            String denyType;
                            if (from == 1) {
                                denyType = "10";
                            } else {
                                denyType = "11";
                            }
                            for (String permission : linkedHashMap.keySet()) {
                                if (deniedForeverList != null
                                        && deniedForeverList.contains(permission)) {
                                    if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                                        tracker.reportPermission("camera",
                                                AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), denyType);
                                    } else if (permission.equalsIgnoreCase(
                                            Manifest.permission.RECORD_AUDIO)) {
                                        tracker.reportPermission("record_audio",
                                                AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), denyType);
                                    }
                                } else {
                                    if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                                        tracker.reportPermission("camera",
                                                AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), "2");
                                    } else if (permission.equalsIgnoreCase(
                                            Manifest.permission.RECORD_AUDIO)) {
                                        tracker.reportPermission("record_audio",
                                                AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), "2");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionsRequested(LinkedHashMap<String, Boolean> linkedHashMap) {
                        // Reports an empty status for each camera or audio permission at the
                        // moment it is requested.
                        if (linkedHashMap == null || linkedHashMap.size() <= 0) {
                            return;
                        }
                        for (String permission : linkedHashMap.keySet()) {
                            if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                                tracker.reportPermission("camera",
                                        AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), "");
                            } else if (permission.equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
                                tracker.reportPermission("record_audio",
                                        AutoTrackerUtils.getPageId(SSZMediaTakeFragment.this), "");
                            }
                        }
                    }
                });
        builder.request();
    }

    /**
     * Bottom bar mode code: 2 in video mode, 1 otherwise. It matches the current argument of
     * onModeChanged, where 1 switches to photo.
     */
    public final int getPhotoCameraMode() {
        return isVideoMode() ? 2 : 1;
    }

    /**
     * Start-over reset. Clearing the data first makes updateNextState receive the new total, which
     * is 0. The music tool is re-enabled because resumeRecording disables it while segments exist.
     */
    public final void resetSegmentUi() {
        clearRecording();
        takePhotoBottomView.resetRecordButton();
        takePhotoBottomView.updateNextState(cameraDataManager.getTotalDuration(), true);
        llDelete.setVisibility(View.GONE);
        takePhotoBottomView.setToolEnabled(getPhotoCameraMode(), 3, true);
    }

    /**
     * Returns an empty string when the parent is not SSZCameraFragment, which makes
     * reportPendingEvents skip its reports.
     */
    public String getCameraMode() {
        Fragment parent = getParentFragment();
        return parent instanceof SSZCameraFragment
                ? ((SSZCameraFragment) parent).getCurrentMode()
                : "";
    }

    /**
     * Resets the flash to off. It switches back to the rear camera only while saveConfig has no
     * pending restore; onConnected sets that flag, so after the first connection the front camera
     * is kept. The delete bar is hidden and music re-enabled only when no segment remains.
     */
    public final void restoreToolbar() {
        resetFlash();
        if (takePhotoBottomView.isFrontCamera() && !saveConfig.isNeedRecover()) {
            takePhotoBottomView.setIsFront(false);
            cameraController.switchCamera();
        }
        ctvFlash.setVisibility(View.VISIBLE);
        ctvFlash.setEnabled(!takePhotoBottomView.isFrontCamera());
        ivBack.setVisibility(View.VISIBLE);
        if (cameraDataManager.getVideos().isEmpty()) {
            llDelete.setVisibility(View.GONE);
            takePhotoBottomView.setToolEnabled(getPhotoCameraMode(), 3, true);
        }
        updateBottomVisibility(true);
    }

    /**
     * In video mode this is the number of recorded segments plus one for the next; otherwise it is
     * -1. For example, two recorded segments give 3.
     */
    public int getSegmentCount() {
        return globalConfig != null && isVideoMode()
                ? cameraDataManager.getSize() + 1
                : -1;
    }

    /**
     * Removes the music and undoes what onMusicResultEvent applied: an empty path to the
     * controller, the default tool icon and the configured max duration as the progress limit.
     */
    public final void clearMusic() {
        music = null;
        cameraController.setMusicPath("");
        takePhotoBottomView.updateTool(getPhotoCameraMode(), 3,
                DrawableRes.musicDefault, ResourceUtils.getString(MediaStrings.musicTitle));
        takePhotoBottomView.setMaxProgress(globalConfig.getCameraConfig().getMaxDuration());
    }

    /**
     * Magic ids of the recorded segments followed by the current magicId. For example, segments
     * ["a", ""] with "b" selected give ["a", "", "b"], and no segments give just ["b"].
     */
    public String[] getMagicIds() {
        String[] ids = getMagicIdList();
        int currentIndex = ids.length;
        String[] newArray = new String[currentIndex + 1];
        if (ids.length > 0) {
            System.arraycopy(ids, 0, newArray, 0, ids.length);
        }
        newArray[currentIndex] = magicId;
        return newArray;
    }

    /**
     * Posts to ThreadManager, whereas runInBackground uses a bolts background task; both wrap the
     * runnable in SafeRunnableWrapper.
     */
    public final void runOnWorker(@NonNull Runnable call) {
        ThreadManager.getInstance().post(new SafeRunnableWrapper(call));
    }

    public String[] getMagicIdList() {
        ArrayList<String> list = new ArrayList<>();
        for (CameraData data : cameraDataManager.getVideos()) {
            list.add(data.getMagicId());
        }
        return list.toArray(new String[0]);
    }

    public final void runInBackground(@NonNull Runnable call) {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                new SafeRunnableWrapper(call).run();
                return null;
            }
        });
    }

    /**
     * Length in whole seconds, taken from the trim duration when the music is trimmed and from the
     * full duration otherwise. The cast applies before the integer division, so a trim of 15750
     * gives 15. No music gives 0.
     */
    public final int getMusicLength() {
        if (music == null) {
            return 0;
        }
        int duration = music.duration;
        TrimAudioParams trimAudioParams = music.trimAudioParams;
        return trimAudioParams != null
                ? (int) trimAudioParams.getTrimDuration() / 1000
                : duration / 1000;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    public final String getMusicIdValue() {
        return music != null ? music.musicId : "";
    }

    /**
     * Turns the flash icon off only while attached, but always pushes the resulting flashOn to the
     * controller.
     */
    public void resetFlash() {
        if (getContext() != null) {
            flashOn = false;
            ctvFlash.setIcon(DrawableRes.flashOff);
        }
        cameraController.setFlash(flashOn);
    }

    /**
     * Reports just the file name of the music path, or an empty string without music.
     */
    public final String getMusicFilePath() {
        return music != null
                ? FileNameUtils.getFileName(music.musicPath)
                : "";
    }

    public void setGalleryMedia(SSZLocalMedia media) {
        if (takePhotoBottomView != null) {
            takePhotoBottomView.setGalleryPath(media);
        }
    }

    /**
     * An empty title is reported as "unknown", while no music at all gives an empty string.
     */
    public final String getMusicName() {
        return music != null
                ? (TextUtils.isEmpty(music.title) ? "unknown" : music.title)
                : "";
    }

    public void setTabVisible(boolean visible) {
        if (getActivity() instanceof SSZMediaActivity) {
            ((SSZMediaActivity) getActivity()).setTabVisible(visible);
        }
    }

    /**
     * Tracking payload. trim_start is the selection start divided by 1000 (0 when untrimmed),
     * trim_end is the stored music duration, and has_music is always present even when the other
     * keys are absent.
     */
    public final JsonObject getTrackInfo() {
        JsonObject json = new JsonObject();
        if (music != null) {
            TrimAudioParams trimAudioParams = music.trimAudioParams;
            json.addProperty("is_trimmed", trimAudioParams != null);
            long trimStart = trimAudioParams != null
                    ? (trimAudioParams.getSelectionStart() / 1000)
                    : 0;
            json.addProperty("trim_start", trimStart);
            json.addProperty("trim_end", music.duration);
        }
        json.addProperty("has_music", music != null);
        return json;
    }

    public void setRecordCallback(ITakeMediaCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    /**
     * Equals the number of recorded segments in segment mode and -1 otherwise. onBackPressed
     * clamps the -1 to 0 with Math.max.
     */
    public int getSegmentIndex() {
        return globalConfig != null
                && globalConfig.getCameraConfig().isSegmentMode()
                ? cameraDataManager.getSize()
                : -1;
    }

    /**
     * Does nothing while detached. In video mode the button text names both permissions when both
     * are missing, the camera when only it is missing, and audio otherwise, including when both
     * are granted. In photo mode it names the camera only when that is missing and otherwise keeps
     * the title text.
     */
    public final void refreshPermissionUi() {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        boolean cameraGranted = ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean audioGranted = ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        String content = ResourceUtils.getString(MediaStrings.permissionTitle);
        if (isVideoMode()) {
            if (!cameraGranted && !audioGranted) {
                content = ResourceUtils.getString(MediaStrings.permissionCameraAudio);
            } else if (!cameraGranted) {
                content = ResourceUtils.getString(MediaStrings.permissionCamera);
            } else {
                content = ResourceUtils.getString(MediaStrings.permissionAudio);
            }
        } else if (!cameraGranted) {
            content = ResourceUtils.getString(MediaStrings.permissionCamera);
        }
        tvPermissionTitle.setText(ResourceUtils.getString(MediaStrings.permissionTitle));
        tvPermissionContent.setText(ResourceUtils.getString(MediaStrings.permissionContent));
        tvPermissionOpen.setText(content);
    }

    public final boolean isBeautyVisible() {
        return beautyView.getVisibility() == View.VISIBLE;
    }

    public final boolean isMagicVisible() {
        return magicEffectSelectView.getVisibility() == View.VISIBLE;
    }

    /**
     * Capture mode strings set in onRecordStarted, one per segment in recording order.
     */
    public final String[] getCaptureModeList() {
        ArrayList<String> list = new ArrayList<>();
        for (CameraData data : cameraDataManager.getVideos()) {
            list.add(data.getCaptureMode());
        }
        return list.toArray(new String[0]);
    }

    public final boolean hasMusicSelected() {
        return music != null;
    }

    /**
     * Decides whether a tools panel covers the bottom UI; several visibility decisions skip
     * showing controls while this is true.
     */
    public final boolean isAnyPanelOpen() {
        return isMagicVisible() || isBeautyVisible();
    }

    /**
     * The parent's tab bar is shown only when visibal is true, no panel is open and no segment has
     * been recorded. For example, with one segment recorded it stays hidden even when called with
     * true.
     */
    public void updateBottomVisibility(boolean visibal) {
        Fragment parent = getParentFragment();
        boolean isPanelOpen = isAnyPanelOpen();
        boolean show = !isPanelOpen && cameraDataManager.getSize() == 0;
        if (parent instanceof SSZCameraFragment) {
            ((SSZCameraFragment) parent)
                    .setTabBarVisible(visibal && show);
        }
    }

    public boolean isVideoMode() {
        Fragment parent = getParentFragment();
        return parent instanceof SSZCameraFragment
                && ((SSZCameraFragment) parent).isVideoMode();
    }

    public final Boolean[] getTimerFlags() {
        ArrayList<Boolean> list = new ArrayList<>();
        for (CameraData data : cameraDataManager.getVideos()) {
            list.add(data.isTimerUsed());
        }
        return list.toArray(new Boolean[0]);
    }

    public final void showToastText(String text) {
        showToastWithIcon(text, true);
    }

    /**
     * Reads the saved beauty level only when video mode (2) offers the beauty tool (2); otherwise
     * it is 0.
     */
    public int getBeautyPct() {
        return takePhotoBottomView.hasTool(2, 2)
                ? BeautyUtils.getBeautyPct(getActivity())
                : 0;
    }

    /**
     * Removing the pending hide before posting a new one gives each toast its own full 3000 ms,
     * even when toasts follow each other quickly.
     */
    public final void showToastWithIcon(String text, boolean needIcon) {
        toastLayout.setVisibility(View.VISIBLE);
        toastLayout.removeCallbacks(hideToastTask);
        if (needIcon) {
            toastIconView.setVisibility(View.VISIBLE);
        } else {
            toastIconView.setVisibility(View.GONE);
        }
        toastTextView.setText(text);
        toastLayout.postDelayed(hideToastTask, 3000);
    }

    /**
     * Created once per fragment so showToastWithIcon can cancel the exact instance it posted.
     */
    public Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            toastLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Reports the back tap, then leaves the screen only when onBackPressed has not consumed the
     * press.
     */
    @OnClick
    public void back() {
        String type = isVideoMode() ? "video" : "photo";
        tracker.reportBackClick(
                globalConfig.getJobId(),
                type,
                TrackEventNames.getActionType(globalConfig, type),
                getSegmentIndex(),
                "");
        if (!onBackPressed()) {
            exitCamera();
        }
    }

    /**
     * Undoes showCountDown once the countdown completes: restores the record button and segment
     * controls and removes the global cover.
     */
    public final void resetCover() {
        takePhotoBottomView.restoreRecordButton();
        takePhotoBottomView.showSegmentControls();
        vGlobalCover.setVisibility(View.GONE);
    }

    /**
     * Shows the delete-segment dialog through the SDK dialog module; the dialog's choice arrives
     * in perform as an integer.
     */
    public final void showDeleteDialog() {

        SingleShotAction<Integer> result =
                new SingleShotAction<Integer>() {

                    private void trackDeleteCancel() {
                        tracker.reportMusicAction(
                                globalConfig.getJobId(),
                                "video",
                                "delete_cancel",
                                getMusicIdValue(),
                                getMusicName(),
                                getMusicFilePath(),
                                getTrackInfo());
                    }

                    @Override
                    public void perform(Integer arg) {
                        // 1 deletes the last segment; 0 and 2 dismiss the dialog
                        switch (arg) {
                            case 0:
                                break;
                            case 1:

                                // Removes the segment from the progress bar and from the data
                                // list, then refreshes the next button. Its second argument is
                                // true while the remaining total is under the minimum, e.g. 2000
                                // ms left against a 3000 ms minimum.
                                takePhotoBottomView.deleteLastSegment();
                                cameraDataManager.deleteLastData();
                                takePhotoBottomView.updateNextState(
                                        cameraDataManager.getTotalDuration(),
                                        cameraDataManager.getTotalDuration()
                                                < globalConfig.getCameraConfig().getMinDuration());
                                takePhotoBottomView.setDuration(
                                        cameraDataManager.getTotalDuration());

                                // Once no segment remains, the camera state is saved and restored
                                // and the screen returns to its empty state.
                                if (cameraDataManager.getCurrent() == null) {

                                    restoreCameraState();
                                    clearRecording();
                                }

                                tracker.reportDeleteConfirm(
                                        globalConfig.getJobId(),
                                        TrackEventNames.getActionType(globalConfig, "video"));
                                // Returning here skips the cancel reports below, which only the
                                // dismiss choices reach; unexpected values return before any
                                // report.
                                return;
                            case 2:
                                break;
                            default:
                                return;
                        }

                        tracker.reportBeautyAction(
                                globalConfig.getJobId(),
                                "video",
                                "delete_cancel",
                                getSegmentIndex(),
                                getBeautyPcts());

                        runInBackground(() -> trackDeleteCancel());

                        tracker.reportMagicAction(
                                globalConfig.getJobId(),
                                "video",
                                getMagicIds(),
                                "delete_cancel",
                                getSegmentIndex());

                        tracker.reportDeleteCancel(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"));
                    }
                };

        SdkRegistry.getModules()
                .getDialogModule()
                .show(requireActivity(), deleteDialog, result);
    }

    /**
     * Closes whichever panel is open, checking magic before beauty.
     */
    @OnClick
    public void closeToolPanel() {
        if (magicEffectSelectView.getVisibility() == View.VISIBLE) {
            hideMagicEffectPanel();
        } else if (beautyView.getVisibility() == View.VISIBLE) {
            beautyView.hide();
        }
    }

    /**
     * Enters the timer countdown state: hides back, flash, delete, tools and mode tab, and covers
     * the screen with vGlobalCover so other touches are blocked until resetCover.
     */
    public final void showCountDown() {
        takePhotoBottomView.onCountDownStart();
        setActivityBarVisible(true);
        hideRecordUi();
        llDelete.setVisibility(View.GONE);
        takePhotoBottomView.hideToolBar();
        takePhotoBottomView.hideModeTab();
        vGlobalCover.setVisibility(View.VISIBLE);
    }

    /**
     * Called after a segment completes in segment mode: shows the new total, updates whether the
     * minimum has been reached, and ends the record animation.
     */
    public final void refreshDuration() {
        takePhotoBottomView.setDuration(cameraDataManager.getTotalDuration());
        takePhotoBottomView.updateNextState(cameraDataManager.getTotalDuration(),
                cameraDataManager.getTotalDuration()
                        < globalConfig.getCameraConfig().getMinDuration());
        takePhotoBottomView.stopRecordAnim();
        takePhotoBottomView.showNextButton();
    }

    /**
     * Abandons a countdown or an interrupted start when the fragment pauses. With segments kept in
     * segment mode it shows the continue controls; otherwise it resets the record button to its
     * idle state.
     */
    public final void pauseRecording() {
        tvCountDown.cancel();
        takePhotoBottomView.restoreRecordButton();
        vGlobalCover.setVisibility(View.GONE);
        takePhotoBottomView.resetTimerState();

        if (!cameraDataManager.isEmpty() && isSegmentMode()) {
            takePhotoBottomView.showNextButton();
            takePhotoBottomView.showSegmentControls();
            llDelete.setVisibility(View.VISIBLE);
        } else {
            takePhotoBottomView.resetRecordState();
        }
    }

    /**
     * Reports the panel open, then slides the panel up from its own height to 0 over 300 ms.
     */
    public final void showMagicEffectPanel() {

        tracker.reportMagicPanelOpen(globalConfig.getJobId(), getCameraMode(),
                isVideoMode() ? "mixed_interaction" : "single_capture",
                getSegmentCount());
        tracker.reportMagicPanelExposure(
                globalConfig.getJobId(),
                getCameraMode(),
                isVideoMode() ? "mixed_interaction" : "single_capture",
                getSegmentCount());
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(
                        magicEffectSelectView,
                        "translationY",
                        magicEffectSelectView.getHeight(),
                        0);
        animator.addListener(
                new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The panel is made visible when the slide starts, so it appears from
                        // below rather than popping in at the end.
                        magicEffectSelectView.setVisibility(View.VISIBLE);
                        hideBottomUi();

                        int modeType = isVideoMode() ? 2 : 1;
                        magicEffectSelectView.onShow(
                                0, modeType, getSegmentCount());
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // vCover appears only once the slide ends; onBackPressed then treats a
                        // visible vCover as an open panel and closes it.
                        vCover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Returns the UI to the idle state after recording stops, and clears cameraBusy.
     * camratorLocked is passed on to the bottom view's cleared or segment-recorded callback.
     */
    public final void resumeRecording(boolean camratorLocked) {

        ivBack.setVisibility(View.VISIBLE);

        takePhotoBottomView.showControls();

        ctvFlash.setVisibility(View.VISIBLE);

        updateBottomVisibility(false);

        cameraBusy = false;

        // A segment that never got any progress (duration 0 or less) is dropped, so a stop right
        // after start leaves no empty clip behind.
        CameraData current = cameraDataManager.getCurrent();
        if (current != null && current.getDuration() <= 0) {
            cameraDataManager.deleteLastData();
        }

        // With no segments the toolbar is restored. Otherwise the delete bar is shown and the
        // music tool is locked, so music cannot change once recording has begun.
        if (cameraDataManager.getVideos().isEmpty()) {
            restoreToolbar();
            llDelete.setVisibility(View.GONE);
            takePhotoBottomView.onRecordCleared(camratorLocked);
        } else {
            llDelete.setVisibility(View.VISIBLE);
            takePhotoBottomView.onSegmentRecorded(camratorLocked);
            takePhotoBottomView.setToolEnabled(getPhotoCameraMode(),
                    3, false);
        }
        setActivityBarVisible(!cameraDataManager.getVideos().isEmpty());
    }

    /**
     * Hides all capture controls and the preview and shows the permission prompt with texts
     * matching what is still missing.
     */
    public final void showPermissionDenied() {
        hasPermission = false;
        takePhotoBottomView.setHasPermission(false);
        takePhotoBottomView.setVisibility(View.GONE);
        ctvFlash.setVisibility(View.GONE);
        cameraView.setVisibility(View.INVISIBLE);
        llRecordPermission.setVisibility(View.VISIBLE);
        refreshPermissionUi();
    }

    public final void releaseCamera() {

        // A second call is ignored, so the controller is released at most once.
        if (released) {
            return;
        }
        if (cameraController != null) {
            cameraController.release();
        }
        released = true;
    }

    @OnClick
    public void globalCover() {

    }

    /**
     * Toggles first so the report carries the new flash state.
     */
    @OnClick
    public void flashClick() {
        toggleFlash();
        String type = isVideoMode()
                ? "video"
                : "photo";
        tracker.reportFlashClick(globalConfig.getJobId(), type, flashOn,
                TrackEventNames.getActionType(globalConfig, type),
                getSegmentIndex());
    }

    /**
     * Only type 4 (the timer tool) is handled: its icon and a toast follow the new state and a
     * timer click is reported. Other types are ignored.
     */
    public final void updateTimerState(int type, boolean enable) {
        switch (type) {
            case 4:
                if (enable) {
                    takePhotoBottomView.updateTool(getPhotoCameraMode(),
                            4, DrawableRes.timerOn, ResourceUtils.getString(MediaStrings.timerTitle));
                    showToastWithIcon(ResourceUtils.getString(MediaStrings.timerOnTip), false);
                } else {
                    takePhotoBottomView.updateTool(getPhotoCameraMode(),
                            4, DrawableRes.timerOff, ResourceUtils.getString(MediaStrings.timerTitle));
                    showToastWithIcon(ResourceUtils.getString(MediaStrings.timerOffTip), false);
                }
                tracker.reportTimerClick(globalConfig.getJobId(), getCameraMode(),
                        TrackEventNames.getActionType(globalConfig, getCameraMode()),
                        getSegmentIndex(), enable);
                break;
        }
    }

    /**
     * The flash button is disabled on the front camera; this matches onCameraSwitch, which turns
     * the flash off there.
     */
    public final void showPermissionGranted() {
        hasPermission = true;
        takePhotoBottomView.setHasPermission(true);
        takePhotoBottomView.setVisibility(View.VISIBLE);
        ctvFlash.setVisibility(View.VISIBLE);
        ctvFlash.setEnabled(!takePhotoBottomView.isFrontCamera());
        cameraView.setVisibility(View.VISIBLE);
        llRecordPermission.setVisibility(View.GONE);
    }

    /**
     * Reverses hideBottomUi after a panel closes. The delete bar returns only if segments exist
     * and nothing is recording; otherwise the tab bar is reconsidered. The music tool is
     * refreshed.
     */
    public final void hideToolsPanel() {
        takePhotoBottomView.onPanelHide();

        ivBack.setVisibility(View.VISIBLE);

        if (!cameraDataManager.getVideos().isEmpty()
                && !takePhotoBottomView.isRecording()) {
            llDelete.setVisibility(View.VISIBLE);
        } else {
            updateBottomVisibility(true);
        }

        bottomShadowView.setVisibility(View.VISIBLE);

        // With no segments the activity bar goes away again, the same empty state as
        // clearRecording.
        if (cameraDataManager.isEmpty()) {
            setActivityBarVisible(false);
        }

        takePhotoBottomView.refreshTool(getPhotoCameraMode(), 3);
    }

    /**
     * Hides the back button, flash button and tab bar while recording so they cannot be used
     * mid-capture.
     */
    public final void hideRecordUi() {
        ctvFlash.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        updateBottomVisibility(false);
        takePhotoBottomView.enterRecordingState();
    }

    /**
     * Saves flash and facing before restoreToolbar, because restoreToolbar turns the flash off and
     * may switch the camera; reversing the order would save the reset values.
     */
    public final void restoreCameraState() {
        saveConfig.setFlashOn(flashOn);
        saveConfig.setFrontCamera(takePhotoBottomView.isFrontCamera());
        restoreToolbar();
    }

    /**
     * Makes room for a tools panel by hiding back, delete, the shadow and the tab bar while
     * keeping the activity bar shown.
     */
    public final void hideBottomUi() {

        setActivityBarVisible(true);
        takePhotoBottomView.onPanelShow();

        ivBack.setVisibility(View.GONE);
        llDelete.setVisibility(View.GONE);

        bottomShadowView.setVisibility(View.GONE);

        updateBottomVisibility(false);
    }

    /**
     * Reports the close and notifies the panel before sliding it down by its own height over 300
     * ms.
     */
    public final void hideMagicEffectPanel() {

        tracker.reportMagicPanelClose(globalConfig.getJobId(), getCameraMode(),
                isVideoMode() ? "mixed_interaction" : "single_capture",
                getSegmentCount());

        magicEffectSelectView.onHide();

        ObjectAnimator animator =
                ObjectAnimator.ofFloat(magicEffectSelectView, "translationY", 0,
                        magicEffectSelectView.getHeight());
        animator.addListener(
                new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // vCover is removed at the start so taps reach the screen during the
                        // slide; the panel goes INVISIBLE at the end and the bottom UI returns.
                        vCover.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        magicEffectSelectView.setVisibility(View.INVISIBLE);

                        hideToolsPanel();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
        animator.setDuration(300);
        animator.start();
    }

    public void showBottomBar() {
        ivBack.setVisibility(View.VISIBLE);
        takePhotoBottomView.setVisibility(View.VISIBLE);
        updateBottomVisibility(true);
    }

    /**
     * Used around photo capture so no control can be used until the result arrives.
     */
    public void hideBottomBar() {
        ivBack.setVisibility(View.GONE);
        ctvFlash.setVisibility(View.GONE);
        takePhotoBottomView.setVisibility(View.GONE);
        updateBottomVisibility(false);
    }

    /**
     * Hides the activity tab and cancels the recording in progress instead of stopping it; callers
     * clear the segment data themselves.
     */
    public final void stopCamera() {
        setTabVisible(false);
        cameraController.cancelRecord();
    }

    /**
     * readArguments must run first because the config, tracker and media directory it sets are
     * used by every later setup step.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        progressDialog = new LoadingDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views are bound before setupViews, which uses them and creates the camera controller.
        // EventBus registration is guarded because onCreateView can run again for the same
        // instance, and onDestroy unregisters.
        View view = inflater.inflate(LayoutIds.fragmentMediaTake, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Adds the segment entry before recording so startRecord writes to that segment's file path;
     * the controller check guards the order of setup.
     */
    public final void onRecordStart() {
        setTabVisible(true);

        addCameraData();

        if (cameraController != null) {
            CameraData current = cameraDataManager.getCurrent();
            if (current != null) {
                cameraController.startRecord(current.getFilePath());
            }
        }
    }

    /**
     * Pushes limits, album settings, camera modes, facing and tool sets from the config into the
     * bottom bar. The album is disabled when the integration type is 1. It then wires the
     * mode-change, tool and record callbacks that drive the rest of the fragment.
     */
    public final void setupBottomView() {
        SSZMediaCameraConfig cameraConfig = globalConfig.getCameraConfig();
        takePhotoBottomView.setMaxProgress(cameraConfig.getMaxDuration());
        takePhotoBottomView.setGalleryText(globalConfig.getCameraConfig().getAlbumFolderName());
        takePhotoBottomView.setMinDuration(globalConfig.getCameraConfig().getMinDuration());
        takePhotoBottomView.setCameraModes(
                cameraConfig.getCameraType(),
                cameraConfig.getCameraSelectedMode(),
                cameraConfig.getVideoMode());
        takePhotoBottomView.setIsFront(
                globalConfig.getCameraConfig().getCameraFacing() == 1);
        boolean showAlbum = globalConfig.getGeneralConfig().getIntegrationType() != 1;
        takePhotoBottomView.setEnableAlbum(showAlbum);

        takePhotoBottomView.setTools(
                cameraConfig.getToolArrays(),
                cameraConfig.getToolsSupportModes());
        takePhotoBottomView.setLeftTool(
                cameraConfig.getLeftToolType(),
                cameraConfig.getLeftToolSupportMode());

        Fragment parent = getParentFragment();
        if (parent instanceof SSZCameraFragment) {
            ((SSZCameraFragment) parent).setOnModeChangeListener(
                    new SSZCameraFragment.OnModeChangeListener() {
                        @Override
                        public void onModeChanged(int current, boolean fromSwipe, boolean isFromReset) {

                            // Each mode switch rechecks permissions, because video also needs
                            // audio, and reconfigures the bar, the beauty panel and the magic
                            // panel for the new mode.
                            wasStopped = false;

                            checkPermissions(false);

                            takePhotoBottomView.switchMode(current);

                            beautyView.setMode(current, takePhotoBottomView.hasTool(current, 2));

                            magicEffectSelectView.setCameraMode(current);

                            // Mode 1 is photo and any other is video. Each mode reports its tool
                            // impressions only on its first selection.
                            if (current == 1) {

                                if (photoReportPending) {
                                    reportPendingEvents();
                                    photoReportPending = false;
                                }

                                cameraController.switchToPhotoMode();

                            } else {
                                if (videoReportPending) {
                                    reportPendingEvents();
                                    videoReportPending = false;
                                }

                                cameraController.switchToVideoMode();
                            }
                        }
                    });
        }

        takePhotoBottomView.setiTakePhotoTool(
                new MediaTakePhotoBottomView.TakePhotoToolCallback() {

                    private void trackNextClick() {
                        tracker.reportMusicAction(
                                globalConfig.getJobId(),
                                "video",
                                "next_click",
                                getMusicIdValue(),
                                getMusicName(),
                                getMusicFilePath(),
                                getTrackInfo());
                    }

                    private void trackMusicClick() {
                        tracker.reportMusicClick(
                                globalConfig.getJobId(),
                                getCameraMode(),
                                TrackEventNames.getActionType(globalConfig, "video"),
                                hasMusicSelected(),
                                getMusicIdValue(),
                                getMusicName(),
                                getMusicLength(),
                                getMusicFilePath());
                    }

                    private void trackNextClickAgain() {
                        tracker.reportMusicAction(
                                globalConfig.getJobId(),
                                "video",
                                "next_click",
                                getMusicIdValue(),
                                getMusicName(),
                                getMusicFilePath(),
                                getTrackInfo());
                    }

                    // Next tapped while still recording: after the tracking reports, cameraBusy is
                    // set and finishEditing stops the recorder. onRecordCompleted then sees
                    // cameraBusy and calls finishRecording.
                    @Override
                    public void onNextWhileRecording() {

                        tracker.reportBeautyAction(
                                globalConfig.getJobId(),
                                "video",
                                "next_click",
                                getSegmentIndex(),
                                getBeautyPcts());

                        runInBackground(() -> trackNextClick());

                        tracker.reportMagicAction(
                                globalConfig.getJobId(),
                                "video",
                                getMagicIds(),
                                "next_click",
                                getSegmentIndex());

                        takePhotoBottomView.resetRecordButton();

                        // the merge starts once the current segment has been written
                        cameraBusy = true;

                        tracker.reportNextClick(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"),
                                true,
                                getSegmentIndex(),
                                cameraDataManager.getTotalDuration(),
                                1);

                        finishEditing();
                    }

                    @Override
                    public void onDurationTooShort() { // handle min record duration
                        // The minimum is divided by 1000 for display, e.g. 3000 shows as 3.
                        showToastText(
                                ResourceUtils.getFormattedString(
                                        MediaStrings.minDurationTip,
                                        globalConfig.getCameraConfig().getMinDuration() / 1000));
                    }

                    // Recording is already stopped on this path, so the result is finished right
                    // away, before the tracking reports.
                    @Override
                    public void onNext() {

                        finishRecording();

                        tracker.reportBeautyAction(
                                globalConfig.getJobId(),
                                "video",
                                "next_click",
                                getSegmentIndex(),
                                getBeautyPcts());

                        runInBackground(() -> trackNextClickAgain());

                        tracker.reportMagicAction(
                                globalConfig.getJobId(),
                                "video",
                                getMagicIds(),
                                "next_click",
                                getSegmentIndex());

                        tracker.reportNextClick(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"),
                                false,
                                getSegmentIndex(),
                                cameraDataManager.getTotalDuration(),
                                1);
                    }

                    @Override
                    public void onCameraSwitch(boolean isFront) {

                        // Front camera: the flash is turned off and disabled. Back camera: the
                        // flash button returns unless a panel covers the screen. Both choices go
                        // to saveConfig so a reconnect restores them.
                        if (isFront) {

                            resetFlash();
                            ctvFlash.setEnabled(false);
                            saveConfig.setFrontCamera(true);
                        } else {

                            if (!isAnyPanelOpen()) {
                                ctvFlash.setVisibility(View.VISIBLE);
                            }
                            ctvFlash.setEnabled(true);
                            saveConfig.setFrontCamera(false);
                        }
                        saveConfig.setFlashOn(flashOn);
                        cameraController.switchCamera();
                        String type = isVideoMode()
                                ? "video"
                                : "photo";

                        tracker.reportCameraSwitch(
                                globalConfig.getJobId(),
                                type,
                                TrackEventNames.getActionType(globalConfig, type),
                                getSegmentIndex(),
                                isMagicVisible(),
                                isBeautyVisible());
                        // Lets the host app observe camera-facing changes through the job's
                        // registered callback, if it has one.
                        SSZMediaCallBack globalCallBack =
                                JobConfigUtils.getCallBack(globalConfig.getJobId());
                        if (globalCallBack != null) {
                            globalCallBack.mediaDidReceiveEvent(
                                    globalConfig.getJobId(),
                                    "event_camera_change",
                                    isFront);
                        }
                    }

                    @Override
                    public void onGalleryClick() {
                        // Without a record callback the tap is ignored and not reported.
                        if (recordCallback != null) {
                            String type = isVideoMode()
                                    ? "video"
                                    : "photo";
                            tracker.reportGalleryClick(
                                    globalConfig.getJobId(),
                                    type,
                                    TrackEventNames.getActionType(globalConfig, type));
                            recordCallback.onGalleryClick();
                        }
                    }

                    @Override
                    public void onToolClick(int currentTool) {
                        switch (currentTool) {
                            case 1:
                                showMagicEffectPanel();
                                break;
                            case 2:
                                setActivityBarVisible(true);
                                tracker.reportBeautyClick(
                                        globalConfig.getJobId(),
                                        getCameraMode(),
                                        TrackEventNames.getActionType(globalConfig, "video"),
                                        getSegmentCount());
                                tracker.reportBeautyPanelShow(
                                        globalConfig.getJobId(),
                                        getCameraMode(),
                                        TrackEventNames.getActionType(globalConfig, "video"),
                                        getSegmentCount());
                                beautyView.show();
                                break;
                            case 3:
                                // Opens the music chooser and sets pendingReport so impressions
                                // are reported again in onResume after returning.
                                runInBackground(() -> trackMusicClick());
                                pendingReport = true;
                                SSZMusicChooseActivity.start(
                                        SSZMediaTakeFragment.this,
                                        globalConfig,
                                        music,
                                        1);
                                break;
                            case 4:
                                // The timer is a toggle; addCameraData stores the new value on the
                                // next segment.
                                timerEnabled = !timerEnabled;
                                updateTimerState(currentTool, timerEnabled);
                                break;
                            default:
                                break;
                        }
                    }
                });

        takePhotoBottomView.setCameraCallback(
                new CameraCallbacks.RecordCallback() {
                    @Override
                    public void onTakePhoto(int error) {
                        // Only error code -1 leads to a capture; any other value is ignored.
                        if (error == -1) {
                            takePhoto();

                            tracker.reportCaptureStart(
                                    globalConfig.getJobId(),
                                    "photo",
                                    TrackEventNames.getActionType(globalConfig, "photo"),
                                    getSegmentIndex(),
                                    "");
                        }
                    }

                    @Override
                    public void onRecordStarted(boolean handsFree, boolean isPartRecord) {
                        // Called before onRecordStart adds the new entry, so the segment count is
                        // the number already recorded. The summed audio start and total durations
                        // are cast to int.
                        cameraController.setRecordParams(
                                (int) (cameraDataManager.getAudioStartDuration()
                                        + cameraDataManager.getAudioTotalDuration()),
                                cameraDataManager.getSize());
                        takePhotoBottomView.startRecordAnim();
                        setActivityBarVisible(true);
                        hideRecordUi();
                        llDelete.setVisibility(View.GONE);
                        onRecordStart();
                        String type = isVideoMode()
                                ? "video"
                                : "photo";

                        // Capture mode is derived from the two flags: segment recording gives
                        // "handsfree_segment" or "long_press_segment", and otherwise "handsfree"
                        // or "long_press".
                        CameraData data = cameraDataManager.getCurrent();
                        if (data == null) {
                            return;
                        }
                        if (isPartRecord) {
                            if (handsFree) {
                                data.setCaptureMode("handsfree_segment");
                            } else {
                                data.setCaptureMode("long_press_segment");
                            }
                        } else {
                            if (handsFree) {
                                data.setCaptureMode("handsfree");
                            } else {
                                data.setCaptureMode("long_press");
                            }
                        }
                        tracker.reportCaptureStart(
                                globalConfig.getJobId(), type, data.getCaptureMode(), getSegmentIndex(), "");
                    }

                    @Override
                    public void onMaxDurationReached() {
                        tracker.reportRecordLimitReached(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"));
                        showToastText(ResourceUtils.getString(MediaStrings.maxDurationTip));
                    }

                    @Override
                    public void onRecordStop(boolean longPress,
                            boolean stopCamera,
                            boolean fromkKeyUp) {

                        // A long-press stop restores the idle UI first. A short recording (not
                        // long press, progress under the minimum) shows a toast and, when the stop
                        // came from the key being released, discards every segment and returns to
                        // the empty state.
                        takePhotoBottomView.stopRecordAnim();
                        if (longPress) {
                            resumeRecording(true);
                        }
                        if (longPress == false
                                && takePhotoBottomView.getProgress()
                                        < cameraConfig.getMinDuration()) {
                            showToastText(ResourceUtils.getFormattedString(
                                    MediaStrings.minDurationTip,
                                    SSZMediaTakeFragment.this.globalConfig.getCameraConfig()
                                            .getMinDuration() / 1000));
                            checkCurrentClip();
                            if (fromkKeyUp) {
                                stopCamera();
                                cameraDataManager.clear(true);
                                restoreToolbar();
                                takePhotoBottomView.onRecordCleared(true);
                                setActivityBarVisible(false);
                            }
                        } else {
                            // Otherwise, stopCamera decides whether completion goes on to
                            // finishRecording (via cameraBusy), and the record button is reset 100
                            // ms later for non-long-press stops before the recorder is stopped.
                            cameraBusy = stopCamera;
                            if (stopCamera) {
                                takePhotoBottomView.setCameraEnable(false);
                            }
                            if (longPress == false) {
                                takePhotoBottomView.postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                takePhotoBottomView.resetRecordButton();
                                            }
                                        },
                                        100);
                            }
                            finishEditing();
                        }
                    }

                    @Override
                    public void onRecordCancel() {

                        resumeRecording(true);
                        finishEditing();
                    }

                    // Checked before every recording start. A missing music file resets the
                    // segments and drops the music. With the timer on, the countdown is started
                    // instead of recording, and its onCompleted later calls
                    // startRecordAfterCountDown.
                    @Override
                    public boolean canStartRecord(int cameraMode) {
                        boolean allow = true;

                        if (music != null && !new File(music.musicPath).exists()) {
                            showToastText(ResourceUtils.getString(MediaStrings.musicFileMissing));
                            resetSegmentUi();
                            clearMusic();
                            allow = false;
                        }

                        if (allow && timerEnabled) {
                            if (!takePhotoBottomView.isCountDownFinished()) {
                                tvCountDown.start(MediaRaw.countDown);
                                showCountDown();
                                allow = false;
                            }
                        }

                        // Only an allowed start hides the tab bar.
                        if (allow) {
                            updateBottomVisibility(false);
                        }

                        return allow;
                    }
                });

        ctvFlash.setup(DrawableRes.flashOff, MediaStrings.flashTitle);
    }

    /**
     * Falls back to a default config when no arguments were given, so later code can dereference
     * globalConfig without null checks. It also fixes the job directory and creates the tracker.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            globalConfig = getArguments().getParcelable("media_sdk_param");
        }
        if (globalConfig == null) {
            globalConfig = new SSZMediaGlobalConfig();
        }
        saveConfig = new SaveConfig();
        mediaDir =
                StorageUtils.getJobDir(getContext(), globalConfig.getJobId()) + File.separator;

        tracker = TrackerFactory.createTrackerWithConfig(globalConfig, getActivity());
    }

    /**
     * Keeps magicId in step with the selected effect so later segments and reports use it.
     * Selection is reported only when the callback's saveConfig argument is true.
     */
    public final void setupMagicPanel() {
        magicEffectSelectView.setJobId(globalConfig.getJobId());
        magicEffectSelectView.setMagicEffectSelectCallback(
                new MagicEffectSelectView.MagicEffectSelectCallback() {
                    @Override
                    public void onSelect(SSZMediaMagicEffectEntity magicEffect, boolean saveConfig) {
                        cameraController.setMagicEffect(magicEffect.getMagicPath(), true);
                        magicId = magicEffect.getUuid();
                        takePhotoBottomView.setToolCover(1,
                                magicEffect.getCoverImageLoadUrl());

                        if (saveConfig) {
                            tracker.reportMagicSelect(
                                    globalConfig.getJobId(),
                                    getCameraMode(),
                                    TrackEventNames.getActionType(globalConfig, getCameraMode()),
                                    magicEffect.getUuid(),
                                    magicEffect.getTabName(),
                                    magicEffect.getLocation(),
                                    getSegmentCount());
                        }
                    }

                    @Override
                    public void onUnselect() {

                        magicId = "";
                        cameraController.setMagicEffect(null, true);
                        takePhotoBottomView.resetToolCover(1);
                    }
                });
    }

    /**
     * Returns true to consume the press: while recording, while a panel is open (the panel is
     * closed), or during a countdown. Otherwise it reports close actions and, in segment mode with
     * a segment present, shows the exit dialog instead of leaving.
     */
    public boolean onBackPressed() {

        if (takePhotoBottomView.isRecording()) {

            return true;
        }

        if (vCover.getVisibility() == View.VISIBLE) {

            closeToolPanel();
            return true;
        }

        if (tvCountDown.getVisibility() == View.VISIBLE) {

            return true;
        }

        if (isVideoMode()) {

            tracker.reportBeautyAction(
                    globalConfig.getJobId(),
                    getCameraMode(),
                    "close_click",
                    Math.max(getSegmentIndex(), 0),
                    getBeautyPcts());

            runInBackground(() -> trackCloseClick());
        }

        tracker.reportMagicAction(
                globalConfig.getJobId(),
                getCameraMode(),
                getMagicIds(),
                "close_click",
                Math.max(getSegmentIndex(), 0));

        // The exit dialog appears only when there is something to lose. Its discard choice calls
        // exitCamera and its start-over choice calls resetSegmentUi.
        if (isSegmentMode() && cameraDataManager.getCurrent() != null) {
            exitDialog.show(getActivity());

            tracker.reportStartOverPopupShow(
                    globalConfig.getJobId(),
                    TrackEventNames.getActionType(globalConfig, "video"));

            tracker.reportBeautyAction(
                    globalConfig.getJobId(),
                    getCameraMode(),
                    "start_over_popup_impression",
                    Math.max(getSegmentIndex(), 0),
                    getBeautyPcts());

            runInBackground(() -> trackStartOverPopup());

            tracker.reportMagicAction(
                    globalConfig.getJobId(),
                    getCameraMode(),
                    getMagicIds(),
                    "start_over_popup_impression",
                    Math.max(getSegmentIndex(), 0));

            return true;
        }

        return false;
    }

    /**
     * Runs once, on the first permission grant. It applies the job's camera parameters and any
     * preset music, installs the record listener, then starts the preview.
     */
    public final void setupCamera() {
        String cameraPath =
                globalConfig != null
                        ? JobConfigUtils.getCameraParam(globalConfig.getJobId())
                        : "";
        cameraController.setCameraParam(cameraPath);
        setupMusic();
        cameraController.setRecordListener(
                new CameraRecordListener() {
                    @Override
                    public void onProgress(long recordedLength) {
                        // Progress updates after a segment is marked complete are ignored, so a
                        // late callback cannot overwrite the final duration.
                        CameraData data = cameraDataManager.getCurrent();
                        if (data == null) {
                            return;
                        }
                        if (data.isRecordCompleted()) {
                            return;
                        }
                        data.setDuration(recordedLength);
                        takePhotoBottomView.setDuration(cameraDataManager.getTotalDuration());
                        takePhotoBottomView.updateNextState(cameraDataManager.getTotalDuration(),
                                cameraDataManager.getTotalDuration()
                                        < globalConfig.getCameraConfig().getMinDuration());
                    }

                    @Override
                    public void onRecordCompleted(String outputPath,
                            long recordedLength,
                            long audioRecordLength) {
                        // The final lengths are stored only if the segment was not already
                        // completed; the segment is then marked complete either way.
                        CameraData data = cameraDataManager.getCurrent();
                        if (data != null) {
                            if (!data.isRecordCompleted()) {
                                data.setDuration(recordedLength);
                                data.setAudioDuration(audioRecordLength);
                            }
                            data.setRecordCompleted(true);
                        }
                        if (globalConfig.getCameraConfig().isSegmentMode()) {
                            refreshDuration();
                            takePhotoBottomView.onSegmentCompleted();
                            enableCameraButton();
                        }
                        // cameraBusy means the user asked to finish while recording, so the result
                        // is delivered now. The record-finish UI is shown only outside segment
                        // mode.
                        if (cameraBusy) {
                            if (!globalConfig.getCameraConfig().isSegmentMode()) {
                                takePhotoBottomView.onRecordFinish();
                            }

                            finishRecording();
                        }
                    }

                    @Override
                    public void onConnected() {
                        // After a reconnect, the flash is turned back on when it was saved on for
                        // the rear camera. Because restoreToolbar sets flashOn to false,
                        // toggleFlash here switches it on.
                        if (!takePhotoBottomView.isFrontCamera()
                                && saveConfig.isNeedRecover()
                                && !saveConfig.isFrontCamera()
                                && saveConfig.isFlashOn()) {
                            toggleFlash();
                        }
                        recordingPending = true;
                        saveConfig.setNeedRecover(true);
                        wasStopped = false;
                    }

                    @Override
                    public void onConnectFailed() {
                        // One retry per failure cycle: the first failure reopens the camera, and
                        // further failures wait until onConnected re-arms recordingPending.
                        if (recordingPending) {
                            recordingPending = false;
                            cameraController.openCamera();
                        }
                        wasStopped = false;
                    }
                });
        cameraController.startPreview();
    }

    /**
     * Preloads "same music" from the config. It builds the MusicInfo and trim parameters and posts
     * them as a source-1 MusicResultEvent, so onMusicResultEvent applies the same duration checks
     * as a user selection.
     */
    public final void setupMusic() {
        SSZSameMusicConfig sameMusicConfig =
                globalConfig.getMusicConfig().getSameMusicConfig();
        if (sameMusicConfig != null
                && !TextUtils.isEmpty(sameMusicConfig.getMusicPath())) {
            music = new MusicInfo();
            music.musicPath = sameMusicConfig.getMusicPath();
            music.musicId = sameMusicConfig.getMusicId();
            music.title = sameMusicConfig.getMusicName();
            int duration =
                    (int) MediaDurationUtils.getDuration(sameMusicConfig.getMusicPath());
            music.duration = duration;
            music.type = sameMusicConfig.getMusicType();
            music.cover = sameMusicConfig.getMusicCover();
            music.url = sameMusicConfig.getMusicUrl();
            music.authorName = sameMusicConfig.getAuthorName();

            TrimAudioParams.Builder builder = new TrimAudioParams.Builder();
            builder.setPath(music.musicPath);
            builder.setMusicId(music.musicId);
            builder.setDurationMs(
                    MediaDurationUtils.getDuration(sameMusicConfig.getMusicPath()));
            // Trim length is the file duration minus the start offset, given in seconds and scaled
            // by 1000. For example, a 30000 ms file with a start of 12.5 gives 17500.
            builder.setTrimDuration(
                    (long)
                            (MediaDurationUtils.getDuration(
                                            sameMusicConfig.getMusicPath())
                                    - sameMusicConfig.getMusicStart() * 1000.0));
            builder.setSelectionStart((long) (sameMusicConfig.getMusicStart() * 1000.0));
            TrimAudioParams params = builder.build();
            music.trimAudioParams = params;
            EventBus.getDefault().post(new MusicResultEvent(music, 1));
            takePhotoBottomView.refreshTool(getPhotoCameraMode(), 3);
        }
    }

    /**
     * setupBottomView runs first, the dialogs are built next, and the controller is created before
     * the beauty callback, which forwards slider changes to it.
     */
    public final void setupViews() {
        setupBottomView();

        DialogConfig.Builder deleteDialogBuilder = new DialogConfig.Builder();
        deleteDialogBuilder.setTitle(ResourceUtils.getString(MediaStrings.deleteTitle));
        deleteDialogBuilder.setMessage(ResourceUtils.getString(MediaStrings.deleteMessage));
        deleteDialogBuilder.setCancelable(true);
        deleteDialogBuilder.setPositiveText(ResourceUtils.getString(MediaStrings.deleteConfirm));
        deleteDialog = deleteDialogBuilder.build();

        exitDialog = new RecordExitDialog(getActivity());
        exitDialog.setCallback(
                new RecordExitDialog.Callback() {

                    private void trackDiscardClick() {
                        tracker.reportMusicAction(
                                globalConfig.getJobId(),
                                "video",
                                "discard_click",
                                getMusicIdValue(),
                                getMusicName(),
                                getMusicFilePath(),
                                getTrackInfo());
                    }

                    private void trackStartOverClick() {
                        tracker.reportMusicAction(
                                globalConfig.getJobId(),
                                "video",
                                "start_over_click",
                                getMusicIdValue(),
                                getMusicName(),
                                getMusicFilePath(),
                                getTrackInfo());
                    }

                    @Override
                    public void onCancel(Dialog dialog, boolean isPermDeny) {

                        tracker.reportExitDialogCancel(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"),
                                getSegmentIndex());

                        if (!isPermDeny) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onDiscard(Dialog dialog) {

                        tracker.reportBeautyAction(
                                globalConfig.getJobId(),
                                "video",
                                "discard_click",
                                getSegmentIndex(),
                                getBeautyPcts());

                        runInBackground(() -> trackDiscardClick());

                        tracker.reportMagicAction(
                                globalConfig.getJobId(),
                                "video",
                                getMagicIds(),
                                "discard_click",
                                getSegmentIndex());

                        dialog.dismiss();

                        tracker.reportDiscardClick(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"),
                                getSegmentIndex());

                        exitCamera();
                    }

                    @Override
                    public void onStartOver(Dialog dialog) {

                        tracker.reportBeautyAction(
                                globalConfig.getJobId(),
                                "video",
                                "start_over_click",
                                getSegmentIndex(),
                                getBeautyPcts());

                        runInBackground(() -> trackStartOverClick());

                        tracker.reportMagicAction(
                                globalConfig.getJobId(),
                                "video",
                                getMagicIds(),
                                "start_over_click",
                                getSegmentIndex());

                        // A recording still in progress is stopped before start-over clears the
                        // segments.
                        if (takePhotoBottomView.isRecording()) {
                            finishEditing();
                        }

                        tracker.reportStartOverClick(
                                globalConfig.getJobId(),
                                TrackEventNames.getActionType(globalConfig, "video"),
                                getSegmentIndex());

                        resetSegmentUi();

                        dialog.dismiss();
                    }
                });

        tvDelete.setText(ResourceUtils.getString(MediaStrings.deleteText));
        llDelete.setOnClickListener(view -> trackDeleteClick(view));
        setupMagicPanel();
        cameraController =
                new CameraController(
                        getActivity(),
                        cameraView,
                        globalConfig.getCameraConfig());
        beautyView.setOnBeautyAnimCallback(
                new SSZBeautyView.OnBeautyAnimCallback() {

                    // Beauty panel callbacks mirror the magic panel animation: bottom UI hidden at
                    // show start, vCover added at show end and removed at hide start, and UI
                    // restored at hide end.
                    @Override
                    public void onShowStart() {
                        beautyView.setVisibility(View.VISIBLE);
                        hideBottomUi();
                    }

                    @Override
                    public void onHideEnd() {
                        beautyView.setVisibility(View.INVISIBLE);

                        hideToolsPanel();
                    }

                    @Override
                    public void onShowEnd() {
                        vCover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onHideStart() {
                        vCover.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBeautyChanged(float beautyPct) {
                        cameraController.setBeautyLevel(beautyPct);
                    }
                });

        tvCountDown.setOnCountDownCallback(
                new SSZMediaCountDownTextView.OnCountDownCallback() {

                    // When the countdown ends, the cover is removed and recording starts through
                    // the bottom view.
                    @Override
                    public void onCompleted() {
                        resetCover();
                        takePhotoBottomView.startRecordAfterCountDown();
                    }

                    @Override
                    public void onTick(int countDown) {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Returns early if pause arrives before the views or config exist.
        if (cameraView == null
                || takePhotoBottomView == null
                || tvCountDown == null
                || globalConfig == null) {
            return;
        }

        if (takePhotoBottomView.isPreparing() || tvCountDown.isCounting()) {

            pauseRecording();
        }

        // Outside segment mode an in-progress recording is cancelled and its data dropped. In
        // segment mode it is stopped and kept, and the UI returns to the between-segments state.
        if (takePhotoBottomView.isRecording()
                && !globalConfig.getCameraConfig().isSegmentMode()) {

            stopCamera();
            cameraDataManager.clear(true);
        } else if (takePhotoBottomView.isRecording()
                && globalConfig.getCameraConfig().isSegmentMode()) {

            finishEditing();

            resumeRecording(false);
            refreshDuration();
        }
        // Saves flash and facing for onConnected. Outside segment mode the last segment entry is
        // also dropped from memory and the progress reset.
        if (hasPermission) {

            restoreCameraState();

            if (!globalConfig.getCameraConfig().isSegmentMode()) {

                takePhotoBottomView.resetProgress();
                takePhotoBottomView.resetRecordButton();
                cameraDataManager.deleteLastDataOnlyMemory();
            }
        }

        if (cameraController != null) {
            cameraController.pause();
        }

        // The camera is released here only when the activity is finishing; otherwise onDestroy
        // releases it.
        if (getActivity() != null && getActivity().isFinishing()) {
            releaseCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read by onResume and the permission granted callback to tell a return from the
        // background apart from the first start.
        wasStopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms finishRecording for the next hand-off.
        resumeReady = true;
        if (pageMode != -1) {
            if (cameraController != null) {
                cameraController.resume();
            }

            if (cameraDataManager.isEmpty() && !isAnyPanelOpen()) {
                setActivityBarVisible(false);
            }

            // Rechecks without launching, so permissions granted in system settings while stopped
            // are picked up on return.
            if (!hasPermission && wasStopped) {

                checkPermissions(false);
            }
        }

        if (hasPermission && takePhotoBottomView != null) {
            takePhotoBottomView.setCameraEnable(true);
        }

        // In a photo-only configuration with no segments, the tab bar is shown again on resume.
        if (takePhotoBottomView != null
                && pageMode != -1
                && cameraDataManager.getSize() == 0
                && MediaTypeUtils.hasPhotoMode(
                        globalConfig.getCameraConfig().getCameraType())
                && !MediaTypeUtils.hasVideoMode(
                        globalConfig.getCameraConfig().getCameraType())) {
            updateBottomVisibility(true);
        }

        if (takePhotoBottomView != null) {
            takePhotoBottomView.refreshTool(getPhotoCameraMode(), 3);
        }

        if (pendingReport) {
            reportPendingEvents();
        }
    }

    /**
     * launch = true is passed so the builder can go beyond the plain request when the prompt is
     * tapped.
     */
    @OnClick
    public void openPermission() {
        if (getContext() != null) {

            checkPermissions(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicResultEvent(MusicResultEvent event) {
        // Only source-1 events are handled. A selection shorter than the minimum, or no selection,
        // clears the music.
        if (event.source == 1) {
            MusicInfo info = event.musicInfo;
            cameraDataManager.setAudioStartDuration(0);
            if (info != null) {
                long originalDuration = MediaDurationUtils.getDuration(info.musicPath);
                int minDuration =
                        globalConfig.getCameraConfig().getMinDuration();
                int maxDuration =
                        globalConfig.getCameraConfig().getMaxDuration();
                int tipDuration =
                        globalConfig.getMusicConfig().getTipDuration() * 1000;
                TrimAudioParams trimAudioParams = info.trimAudioParams;
                // rounded down to whole seconds
                long duration =
                        (int) ((trimAudioParams != null
                                        ? trimAudioParams.getTrimDuration()
                                        : originalDuration)
                                / 1000)
                                * 1000;
                if (duration >= minDuration) {
                    music = info;
                    cameraController.setMusicPath(info.musicPath);
                    takePhotoBottomView.updateTool(getPhotoCameraMode(), 3,
                            DrawableRes.musicSelected, info.getMusicTitle());
                    if (trimAudioParams != null) {
                        // Recording audio starts at the selection start, converted from
                        // milliseconds to microseconds.
                        cameraDataManager.setAudioStartDuration(
                                TimeUnit.MILLISECONDS.toMicros(
                                        trimAudioParams.getSelectionStart()));
                    }
                    if (duration < maxDuration) {
                        takePhotoBottomView.setMaxProgress((int) duration);
                    } else {
                        takePhotoBottomView.setMaxProgress(
                                globalConfig.getCameraConfig().getMaxDuration());
                    }
                    // The tip appears only when the configured tip duration (seconds × 1000) lies
                    // within the min and max and the music is no longer than it.
                    if (tipDuration >= minDuration && tipDuration <= maxDuration) {
                        if (duration <= tipDuration) {
                            takePhotoBottomView.showMusicTip((int) (duration / 1000));
                        }
                    }
                } else {

                    clearMusic();
                }
            } else {
                clearMusic();
            }
        }
    }

    /**
     * Unregisters from EventBus first so no event reaches a destroyed fragment. Segments are
     * cleared only when there is more than one, and the magic cache entries for both mode codes
     * are released. The camera is released after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (cameraDataManager != null
                && cameraDataManager.getVideos().size() > 1) {
            cameraDataManager.clear(true);
        }
        MagicEffectCache.getInstance().release(0, 1);
        MagicEffectCache.getInstance().release(0, 2);
        super.onDestroy();
        releaseCamera();
    }

    public boolean isSegmentMode() {
        return globalConfig != null
                && globalConfig.getCameraConfig().isSegmentMode();
    }

    /**
     * Stops the recorder with the shutter disabled. stopRecord's completion re-enables it unless
     * cameraBusy is set, while onRecordCompleted decides whether to finish.
     */
    public final void finishEditing() {
        setTabVisible(false);
        if (takePhotoBottomView != null) {
            takePhotoBottomView.setCameraEnable(false);
        }
        cameraController.stopRecord(() -> enableCameraButton());
    }

    /**
     * Delivers the video once per resume. A single segment is passed as is, with the complete flag
     * true only outside segment mode. Several segments are merged under mediaDir behind a progress
     * dialog that onFinish dismisses, and the merged file is passed with the flag true.
     */
    public final void finishRecording() {
        if (cameraDataManager.getVideos().isEmpty() || !resumeReady) {
            return;
        }
        resumeReady = false;
        exitDialog.dismiss(getActivity());
        if (cameraDataManager.getVideos().size() == 1) {
            final String videoPath = cameraDataManager.getCurrent().getFilePath();
            trackVideoFinish();
            progressDialog.dismiss();
            if (recordCallback != null && cameraDataManager.getCurrent() != null) {
                boolean completeMode = !globalConfig.getCameraConfig().isSegmentMode();
                recordCallback.onVideoRecorded(videoPath, completeMode);
            }
        } else {
            progressDialog.show();
            ArrayList<String> videoList = new ArrayList<>();
            for (CameraData data : cameraDataManager.getVideos()) {
                videoList.add(data.getFilePath());
            }
            VideoMerger.merge(
                    getActivity(),
                    mediaDir,
                    videoList,
                    new VideoMerger.MergeCallback() {
                        @Override
                        public void onFailed() {
                            showToastText(ResourceUtils.getString(MediaStrings.mergeFailed));
                        }

                        @Override
                        public void onSuccess(String output) {
                            if (recordCallback != null) {
                                recordCallback.onVideoRecorded(output, true);
                            }
                            trackVideoFinish();
                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The delete bar's click handler: reports the click, shows the dialog and reports that it was
     * shown.
     */
    private void trackDeleteClick(View view) {
        tracker.reportDeleteClick(
                globalConfig.getJobId(),
                TrackEventNames.getActionType(globalConfig, "video"),
                getSegmentIndex());
        showDeleteDialog();
        tracker.reportDeleteDialogShow(
                globalConfig.getJobId(),
                TrackEventNames.getActionType(globalConfig, "video"));
    }

    @Override
    public void onPageRefresh() {
    }
}
