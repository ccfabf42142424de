/*
 * Hosts the draft-box edit screen. It reopens one saved media draft, checks that it can still be
 * edited, loads its resources, and then lets the user edit it and save or discard it. Control runs
 * from onCreate to initView, which reads the Intent extras and builds the loader and save dialog.
 * It then checks storage permission and calls initData, which validates the first media entity and
 * calls loadData. The loader reports back through DraftLoadCallback, which switches the screen to
 * the edit page or to an error state. Back presses go through handleBackPressed, which decides
 * whether to offer saving using the sticker hash baseline and the resourceChanged flag. The
 * loading, empty, error and edit layouts are mutually exclusive, and only the show* methods switch
 * between them, always on the UI thread.
 */
package com.dalveren.sz.mediasdk.draftbox.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import bolts.Task;

import com.dalveren.sz.mediasdk.JobPageRecorder;
import com.dalveren.sz.mediasdk.MediaResourceManager;
import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaDraftBoxConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.draftbox.DraftBoxPathManager;
import com.dalveren.sz.mediasdk.draftbox.ISSZMediaDraftBoxFunCallback;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxFunResult;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel;
import com.dalveren.sz.mediasdk.draftbox.network.DraftBoxResourceLoader;
import com.dalveren.sz.mediasdk.event.BackPressedEvent;
import com.dalveren.sz.mediasdk.event.SSZMediaDraftSaveEvent;
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle;
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionUtils;
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionChecker;
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionSettingHelper;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity;
import com.dalveren.sz.mediasdk.ui.uti.compress.SSZMediaCompressModel;
import com.dalveren.sz.mediasdk.ui.uti.compress.MediaCompressManager;
import com.dalveren.sz.mediasdk.ui.uti.ActivityCompatUtils;
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickEditToolView;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickMediaEditView;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity;
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog;
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogCallbacks;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil;
import com.dalveren.sz.mediasdk.util.track.BiTrack;
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory;
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapterProvider;
import com.dalveren.sz.mediasdk.permission.PermissionRequest;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;
import com.ixtefen.android.appkit.tools.ResourceHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NotchCallback so NotchManager, registered in onCreate, can push cutout geometry to
 * onNotchInfoReady. isNotchAware returning true opts the page into that handling.
 */
public class SSZMediaDraftBoxActivity extends BaseActivity implements NotchCallback {

    private static final String TAG = "SSZMediaDraftBoxActivity";

    public MediaPickMediaEditView mediaEditView;
    public MediaPickEditToolView editToolView;
    public BiTrack biTrack;
    public DraftBoxResourceLoader draftLoader;
    /**
     * The loader callback is kept as a field of the activity. The callback itself reaches the
     * activity only through a weak reference.
     */
    public DraftLoadCallback loaderCallback;
    public RelativeLayout loadingLayout;
    public SSZMediaLoadingView loadingView;
    public LinearLayout errorLayout;
    public LinearLayout emptyLayout;
    public RobotoTextView errorPrimaryText;
    public RobotoTextView errorSecondaryText;
    public RobotoTextView retryText;
    public RobotoTextView emptyHintText;
    public SSZMediaGlobalConfig globalConfig;
    public EditMediaParams editParams;
    public MediaEditBottomBarEntity mediaEntity;
    /**
     * Created in initView before any data loads, so a back press during loading can never find it
     * unset. Its state 1 means a save is in progress and state 2 means it was closed.
     */
    public SSZDraftBoxDialog saveDialog;
    /**
     * Directory the draft's files were copied into. It may be an empty string, in which case
     * isMediaEntityValid asks DraftBoxPathManager for a directory instead.
     */
    public String draftBoxDir;
    /**
     * Makes showEditPage run mediaEditView.init only on the first successful load. A retry after
     * an error does not re-initialise the edit view.
     */
    public boolean editInitialized;
    /**
     * A pending message shown once when the edit page appears and then cleared. It is filled
     * either by the loader result or by the voice-effect downgrade in isMediaEntityValid.
     */
    public String toastMessage;
    /**
     * Sticker hash captured when the edit page first appears. hasUnsavedChanges compares the
     * current hash against it to detect sticker edits. It stays 0 when the draft had no render
     * entity.
     */
    public int stickerHashCode;
    /**
     * Volatile because it is set on the UI thread and read from back-press handling while the save
     * callback is pending. While true, back presses are swallowed.
     */
    public volatile boolean isSaving;
    public SSZMediaDraftBoxModel draftBoxModel;
    /**
     * Set by TrimPageClosedEvent. Once true it forces the save prompt on exit even if the sticker
     * hash is unchanged, and nothing in this class resets it.
     */
    public boolean resourceChanged;
    /**
     * Starts as an empty string and is overwritten from the extras. It is used both to locate the
     * fallback draft directory and to stamp the media entity.
     */
    public String userId = "";

    /**
     * Packs everything the page needs into extras that initView reads back under the same keys.
     * draftBoxModel must be non-null because its user id is read directly.
     */
    public static void startDraftBox(Activity context, EditMediaParams pickStoryBean,
                                     SSZMediaGlobalConfig sszMediaGlobalConfig, String prePageName,
                                     SSZMediaDraftBoxModel draftBoxModel,
                                     String draftBoxDir
    ) {
        Intent intent = new Intent(context, SSZMediaDraftBoxActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pick_story", pickStoryBean);
        bundle.putParcelable("media_sdk_param", sszMediaGlobalConfig);
        bundle.putString("userId", draftBoxModel.getUserId());
        bundle.putString("draft_box_dir", draftBoxDir);
        bundle.putParcelable("draft_box_model", draftBoxModel);
        intent.putExtras(bundle);
        intent.putExtra("pre_sub_page_name", prePageName);
        // Starts the page for a result with request code 105, so the caller receives this page's
        // result when it finishes.
        context.startActivityForResult(intent, 105);
        Logger.i(TAG, "SSZMediaDraftBoxActivity start");
    }

    /**
     * Loader callback that reaches the activity only through a weak reference. A result that
     * arrives after the activity has been collected or is finishing is ignored.
     */
    public static class DraftLoadCallback implements DraftBoxResourceLoader.Callback {
        public WeakReference<SSZMediaDraftBoxActivity> activityRef;

        public DraftLoadCallback(SSZMediaDraftBoxActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLoadResult(boolean isSuccess, String toastMessage) {
            if (activityRef != null) {
                final SSZMediaDraftBoxActivity activity = activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    // Keeps an earlier toastMessage when the loader sends an empty one, so the
                    // voice-effect tip set during validation is not lost.
                    if (!TextUtils.isEmpty(toastMessage)) {
                        activity.toastMessage = toastMessage;
                    }
                    if (isSuccess) {
                        activity.showEditPage();
                    } else {
                        // A failed load shows the load-failed wording (isLocalFile true), not the
                        // no-network wording that loadData uses when it is offline.
                        activity.showNetworkError(true);
                    }
                }
            }
        }
    }

    /**
     * Retry path from the error layout. It shows the spinner first, and loadData then checks
     * connectivity again before restarting the loader.
     */
    public final void reloadData() {
        showLoadingState();
        loadData();
    }

    /**
     * Returns the part after the last slash. For example, "a/b/clip.mp4" gives "clip.mp4". Input
     * with no slash, a trailing slash ("a/b/"), or null or empty input is returned unchanged.
     */
    public final String getFileName(String resourceUrl) {
        try {
            if (!TextUtils.isEmpty(resourceUrl) && resourceUrl.contains("/")) {
                int index = resourceUrl.lastIndexOf("/");
                if (index < resourceUrl.length() - 1) {
                    return resourceUrl.substring(index + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceUrl;
    }

    /**
     * Lets the edit view run its exit handling before the activity finishes. finish() also records
     * the page finish with JobPageRecorder.
     */
    public void exitPage() {
        if (mediaEditView != null) {
            mediaEditView.onExit();
        }
        finish();
    }

    /**
     * Detects sticker changes only. It is true if stickers were removed or the current sticker
     * hash differs from the baseline taken in showEditPage. If the entity has lost its render
     * entity, any non-zero baseline counts as a change. Example: baseline 0 with no render entity
     * gives false, and baseline 42 with current hash 42 and no removals also gives false.
     */
    public final boolean hasUnsavedChanges() {
        if (mediaEditView != null && mediaEditView.getCurrentEntity() != null && draftBoxModel != null) {
            MediaEditBottomBarEntity entity = mediaEditView.getCurrentEntity();
            if (entity != null) {
                if (entity.getMediaRenderEntity() == null) {
                    return stickerHashCode != 0;
                } else if (entity.getMediaRenderEntity().hasStickerRemove() || entity.getMediaRenderEntity().getStickerHashCode() != stickerHashCode) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void initData() {
        // Nothing is validated without edit params or without at least one active media job. In
        // that case the page stays in the loading state.
        if (editParams == null || SSZMediaManager.getInstance().getMediaJobCount() <= 0) {
            return;
        }
        // Validation does file and MD5 work and is annotated @WorkerThread. Every UI change it
        // causes goes through the show* methods, which post to the UI thread.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Order matters. isMediaEntityValid may move the media path into the draft
                // directory, and isMediaConfigValid must then hash that corrected path.
                // Short-circuiting skips the MD5 work once the entity check fails.
                boolean isValid = isMediaEntityValid() && isMediaConfigValid();
                Logger.i(TAG, "initData isValid=" + isValid);
                if (isValid) {
                    loadData();
                } else {
                    showEmptyState("");
                }
                return null;
            }
        });
    }

    /**
     * Wires the save prompt. Save compresses and persists the draft, discard just finishes, and
     * close marks the dialog state so dismissal can be told apart from saving.
     */
    public final void initSaveDialog() {
        saveDialog = new SSZDraftBoxDialogImpl(this);
        saveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal other than one that started a save (state 1) is reported as giving
                // up the edit.
                if (saveDialog.getAction() != SSZDraftBoxDialog.ACTION_SAVE) {
                    trackEditPageEvent("edit_page_give_up");
                }
            }
        });
        saveDialog.setOnActionListener(new SSZDraftBoxDialog.OnActionListener() {
            @Override
            public void onSave(final Dialog dialog) {
                if (mediaEditView != null && mediaEditView.getCurrentEntity() != null && draftBoxModel != null) {
                    // Runs before getCurrentEntity is read, so the entity handed to compression
                    // and saving reflects the edit view's latest state.
                    mediaEditView.prepareSave();
                    MediaEditBottomBarEntity entity = mediaEditView.getCurrentEntity();
                    List<MediaEditBottomBarEntity> list = new ArrayList<>();
                    if (entity != null) {
                        list.add(entity);
                        // Compression is started with only the current entity as a one-item list,
                        // and only when that entity is non-null.
                        MediaCompressManager.compress(getSessionId(), new SSZMediaCompressModel(0, list));
                    }
                    // Raised before the asynchronous save starts. From here until the callback
                    // finishes, handleBackPressed ignores presses and the edit view is told it is
                    // saving.
                    isSaving = true; // 正在保存
                    mediaEditView.setSaving(true);
                    saveDialog.handleAction(SSZMediaDraftBoxActivity.this, SSZDraftBoxDialog.ACTION_SAVE);
                    trackEditResult("edit_page_give_up", "save and exit");
                    SSZMediaManager.getInstance().getMediaDraftBoxFunction()
                            .saveDraftBoxData(draftBoxModel, new ISSZMediaDraftBoxFunCallback() {
                                @Override
                                public void onResult(SSZMediaDraftBoxFunResult draftBoxFunResult) {
                                    // The save callback may not arrive on the main thread, so all
                                    // result handling, including finish() and the toasts, is
                                    // posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (draftBoxFunResult != null) {
                                                if (draftBoxFunResult.isSuccess()) {
                                                    SSZMediaDraftSaveEvent draftSaveEvent = new SSZMediaDraftSaveEvent();
                                                    // The saved model is optional in the result map.
                                                    // Without the "draft_box_data" key the event is
                                                    // still sent, just without a model.
                                                    if (draftBoxFunResult.getResultMap() != null && draftBoxFunResult.getResultMap().containsKey("draft_box_data")) {
                                                        SSZMediaDraftBoxModel boxModel = (SSZMediaDraftBoxModel) draftBoxFunResult.getResultMap().get("draft_box_data");
                                                        draftSaveEvent.setMediaDraftBoxModel(boxModel);
                                                        if (boxModel != null) {
                                                            Logger.i(TAG, "保存成功返回draftBoxModel信息：" + boxModel.toString());
                                                        }
                                                    }
                                                    // The job is given the save event with operation
                                                    // code 2003 before the event is published on the
                                                    // default EventBus and the page finishes.
                                                    SSZMediaJob job = SSZMediaManager.getInstance().getJob(getSessionId());
                                                    if (job != null) {
                                                        job.shouldInterceptMediaOperation(SSZMediaDraftBoxActivity.this, 2003, draftSaveEvent);
                                                    }
                                                    EventBus.getDefault().post(draftSaveEvent);
                                                    finish();
                                                } else {
                                                    // For logging, the toast text is used when present,
                                                    // otherwise "save error:" plus the result code. For
                                                    // example, code 7 with no text logs "save error:7".
                                                    String msg = TextUtils.isEmpty(draftBoxFunResult.getToastMsg()) ? "save error:" + draftBoxFunResult.getCode() : draftBoxFunResult.getToastMsg();
                                                    Logger.e(TAG, msg);
                                                    if (!TextUtils.isEmpty(draftBoxFunResult.getToastMsg())) {
                                                        ToastUtils.show(SSZMediaDraftBoxActivity.this, draftBoxFunResult.getToastMsg());
                                                    } else {
                                                        ToastUtils.show(SSZMediaDraftBoxActivity.this, ResourceHelper.getString(R.string.media_sdk_draft_save_failed));
                                                    }
                                                    // On failure the page normally stays open so the
                                                    // user can retry. Result code 101 is the one failure
                                                    // that also closes it.
                                                    if (draftBoxFunResult.getCode() == 101) {
                                                        finish();
                                                    }
                                                }
                                            } else {
                                                Logger.i(TAG, "initSaveDialog onSave draftBoxFunResult null");
                                            }
                                            // Cleared on every outcome, including a null result,
                                            // so back presses work again after a failed save.
                                            isSaving = false; // 结束保存
                                            mediaEditView.setSaving(false);
                                        }
                                    });
                                }
                            });
                }
            }

            @Override
            public void onDiscard(Dialog dialog) {
                trackEditResult("edit_page_give_up", "discard");//增加统计
                finish();
            }

            @Override
            public void onClose(Dialog dialog, boolean cancel) {
                // State 2 marks a plain close, so the dismiss listener reports it as giving up.
                saveDialog.handleAction(SSZMediaDraftBoxActivity.this, SSZDraftBoxDialog.ACTION_CLOSE);
            }
        });
    }

    /**
     * Requires the file's MD5 to match the stored one and the duration to fit the configured
     * limits. Camera-created media ("media_create") uses the camera limits, and everything else
     * uses the album limits. An MD5 mismatch logs and returns false without showing a state
     * itself, leaving that to initData.
     */
    @WorkerThread
    public final boolean isMediaConfigValid() {
        if (mediaEntity != null) {
            String mediaPath = mediaEntity.getPath();
            if (TextUtils.isEmpty(mediaPath)) {
                return false;
            } else {
                String fileMd5 = FileUtils.getFileMd5(mediaPath);
                if (TextUtils.isEmpty(fileMd5) || !fileMd5.equals(mediaEntity.getPathMd5())) {
                    Logger.w(TAG, "isMediaConfigValid Md5校验不通过");
                } else {
                    long minDurationMS = globalConfig.getAlbumConfig().getMinDuration();
                    long maxDurationMS = globalConfig.getAlbumConfig().getMaxDuration();
                    if ("media_create".equalsIgnoreCase(mediaEntity.getFromSource())) {
                        minDurationMS = globalConfig.getCameraConfig().getMinDuration();
                        maxDurationMS = globalConfig.getCameraConfig().getMaxDuration();
                    }
                    //判断时长
                    long mediaDurationMS = mediaEntity.getDuration();
                    Logger.i(TAG, "isMediaConfigValid duration=" + mediaDurationMS + " ，minDuration=" + minDurationMS + "，maxDuration=" + maxDurationMS);
                    if (mediaEntity.getTrimmerEntity() != null && mediaEntity.getTrimmerEntity().getTrimVideoParams() != null) {
                        TrimVideoParams trimVideoParams = mediaEntity.getTrimmerEntity().getTrimVideoParams();
                        // Both spans are derived from the trim params. The chosen span is the
                        // right choice minus the left choice, and the available span is the right
                        // range minus the left range, in milliseconds.
                        long chooseTimeMS = trimVideoParams.getChooseRightTime() - trimVideoParams.getChooseLeftTime();
                        long availableRangeTimeMS = trimVideoParams.getRightRange() - trimVideoParams.getLeftRange();
                        Logger.i(TAG, "isMediaConfigValid chooseTime=" + chooseTimeMS + " ，availableTime=" + availableRangeTimeMS);
                        boolean timeValid = true;
                        // Only the available span decides validity. For example, with limits 3000
                        // to 60000 and a range of 0 to 90000, the available span is 90000, which
                        // is above the maximum, so the method returns false.
                        if (availableRangeTimeMS < minDurationMS || availableRangeTimeMS > maxDurationMS) {
                            timeValid = false;
                            showEmptyState("");
                            Logger.w(TAG, "isMediaConfigValid 可用时间校验不通过");
                        } else {
                            //如果可用时间校验通过，校验选中时间，如果选中时间在可用范围内，则使用，反之重置为可用范围
                            if (chooseTimeMS >= minDurationMS && chooseTimeMS <= maxDurationMS) {
                                return true;
                            } else {
                                Logger.i(TAG, "isMediaConfigValid RightRange=" + trimVideoParams.getRightRange() + " ，LeftRange=" + trimVideoParams.getLeftRange());
                                // A chosen span outside the limits is widened to the whole
                                // available range, with normalised values reset to 0 and 1. For
                                // example, range 1000 to 31000 (30000 ms, valid) with a choice of
                                // 1000 to 2000 (1000 ms) is reset to 1000 to 31000 and the method
                                // returns true.
                                trimVideoParams.setChooseLeftTime(trimVideoParams.getLeftRange());
                                trimVideoParams.setChooseRightTime(trimVideoParams.getRightRange());
                                trimVideoParams.setNormalizedLineValue(0);
                                trimVideoParams.setNormalizedMinValue(0);
                                trimVideoParams.setNormalizedMaxValue(1);
                            }
                        }
                        return timeValid;
                    } else {
                        // Without trim params, the media's own duration must fall within the
                        // minimum and maximum, inclusive on both ends.
                        if (mediaDurationMS < minDurationMS || mediaDurationMS > maxDurationMS) {
                            showEmptyState("");
                            Logger.w(TAG, "isMediaConfigValid 时间校验不通过");
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks that the media file is present. It can repoint the entity to a copy in the draft
     * directory, and also fixes sticker paths, the trim video path and the voice effect. All of
     * this changes mediaEntity itself before loadData uses it.
     */
    @WorkerThread
    public final boolean isMediaEntityValid() {
        if (mediaEntity != null) {
            String mediaPath = mediaEntity.getPath();
            if (TextUtils.isEmpty(mediaPath)) {
                showEmptyState("");
                Logger.w(TAG, "isMediaEntityVaild mediaPath为空");
                return false;
            } else {
                File mediaFile = new File(mediaPath);
                String rootDir;
                if (!TextUtils.isEmpty(draftBoxDir)) {
                    rootDir = draftBoxDir;
                } else {
                    // When no directory was passed in, the draft directory is rebuilt from the
                    // user id, the business id and the job id, with zeros for the last two
                    // arguments.
                    rootDir = DraftBoxPathManager.getInstance().getDraftDir(userId, globalConfig.getGeneralConfig().getBusinessId(), editParams.getJobId(), 0, 0);
                }
                Logger.i(TAG, "isMediaEntityVaild rootDir=" + rootDir);
                Logger.i(TAG, "isMediaEntityVaild fromSource=" + mediaEntity.getFromSource());
                //视频已经被拷贝到草稿箱了，或者需要保存到草稿箱，原路径不存在时到草稿箱目录查找
                if ("media_create".equalsIgnoreCase(mediaEntity.getFromSource()) || "media_template_preview".equalsIgnoreCase(mediaEntity.getFromSource()) || mediaEntity.isNeedCopyToDraftBox()) {
                    if (!mediaFile.exists()) {
                        String fileName = getFileName(mediaPath);
                        File testFile = new File(rootDir, fileName);
                        if (!testFile.exists()) {
                            showEmptyState("");
                            Logger.w(TAG, "isMediaEntityVaild 媒体资源不存在");
                            return false;
                        } else {
                            mediaEntity.setPath(testFile.getPath());
                        }
                    }
                } else {
                    //否则校验文件是否存在
                    if (!mediaFile.exists()) {
                        showEmptyState("");
                        Logger.w(TAG, "isMediaEntityVaild 媒体资源不存在");
                        return false;
                    }
                }

                // A sticker whose cached file is gone is looked up by file name in rootDir.
                // When found, both the entity path and the sticker view model's cover cache are
                // repointed to it. Stickers that are still missing are left unchanged.
                if (mediaEntity.getMediaRenderEntity() != null && mediaEntity.getMediaRenderEntity().getStickerCompressEntityList() != null) {
                    for (StickerCompressEntity stickerCompressEntity : mediaEntity.getMediaRenderEntity().getStickerCompressEntityList()) {
                        if (stickerCompressEntity != null
                                && !TextUtils.isEmpty(stickerCompressEntity.getPath())
                                && stickerCompressEntity.getStickerVm() != null
                                && !new File(stickerCompressEntity.getPath()).exists()) {
                            File testFile = new File(rootDir, FileUtils.getFileName(stickerCompressEntity.getPath()));
                            if (testFile.exists()) {
                                stickerCompressEntity.setPath(testFile.getPath());
                                stickerCompressEntity.getStickerVm().coverCachePath = testFile.getPath();
                            }
                        }
                    }
                }
                if (mediaEntity.getTrimmerEntity() != null && mediaEntity.getTrimmerEntity().getTrimVideoParams() != null) {
                    // The trim params must point at the possibly relocated media path, otherwise
                    // trimming would open the old location.
                    mediaEntity.getTrimmerEntity().getTrimVideoParams().setVideoPath(mediaEntity.getPath());
                }
                // With the voice-effect toggle off, a saved effect is cleared and a tip is queued
                // for showEditPage to show, rather than failing validation.
                if (!FeatureToggle.isVoiceEffectEnabled() && mediaEntity.getVoiceEffectType() > 0) { //开关未开启时，不使能音效
                    mediaEntity.setVoiceEffectType(0);
                    toastMessage = ResourceHelper.getString(R.string.media_voice_effect_tip);
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * These three tracking helpers report popup action, close and show for the "video_edit_page"
     * page. They dereference editParams, so they assume initView found the "pick_story" extra.
     */
    public void trackEditResult(String action, String result) {
        TrackReporter.getInstance().reportPopupAction(JobIdUtils.getBusinessId(editParams.getJobId()),
                "video_edit_page",
                TrackUtils.getPrePageName(editParams.getJobId(), editParams.getRouteSubPageName()), editParams.getJobId(), action, result);
    }

    public void trackEditPageEvent(String action) {
        TrackReporter.getInstance().reportPopupClose(JobIdUtils.getBusinessId(editParams.getJobId()),
                "video_edit_page",
                TrackUtils.getPrePageName(editParams.getJobId(), editParams.getRouteSubPageName()), editParams.getJobId(), action);
    }

    @Override
    public boolean isBackHandled() {
        // Every back press is swallowed while a save is in progress. The method always returns
        // true, so the base class never handles back itself.
        if (isSaving) {
            return true;
        }
        // Before the edit page is visible (loading, empty or error state) a back press just
        // finishes the page.
        if (isEditPageVisible()) {
            //点击了回退按钮
            mediaEditView.dismissPopups();
            // Popups are dismissed and a BackPressedEvent is broadcast first. The exit decision is
            // only made when no panel, dialog or keyboard is showing, so the first press just
            // closes those.
            EventBus.getDefault().post(new BackPressedEvent());
            if (!mediaEditView.isPanelShowing() && !mediaEditView.isDialogShowing() && !mediaEditView.isKeyboardShowing()) {
                SSZMediaDraftBoxConfig draftBoxConfig = globalConfig.getDraftBoxConfig();
                boolean unSaved = resourceChanged || hasUnsavedChanges();
                if (unSaved) {
                    //有改动，提示是否保存
                    if (saveDialog != null && !draftBoxConfig.isExitNoSave()) {
                        trackEditPageAction("edit_page_give_up");//增加统计
                        saveDialog.show(this);
                    } else {
                        showDiscardDialog();
                    }
                } else {
                    //未改动，直接退出
                    if (!mediaEditView.handleBack(false)) {
                        mediaEditView.stopPlayback();
                        exitPage();
                    }
                }
            }
        } else {
            finish();
        }
        return true;
    }

    public void trackEditPageAction(String action) {
        TrackReporter.getInstance().reportPopupShow(JobIdUtils.getBusinessId(editParams.getJobId()),
                "video_edit_page",
                TrackUtils.getPrePageName(editParams.getJobId(), editParams.getRouteSubPageName()), editParams.getJobId(), action);
    }

    public final void requestPermission() {
        // Uses the context field cast to Activity. Granting storage leads to initData, and denial
        // leads to the settings dialog.
        PermissionRequest.create((Activity) context)
                .setPermissions(PermissionUtils.getReadStoragePermissions())
                .setLaunch(true)
                .setGrantedListener(new PermissionRequest.PermissionGrantedListener() {
                    @Override
                    public void onGranted() {
                        //拿到授权
                        initData();
                    }
                })
                .setDeniedListener(new PermissionRequest.PermissionDeniedListener() {
                    @Override
                    public void onDenied(boolean isForce) {
                        showPermissionDialog();
                    }
                })
                .setResultListener(new PermissionRequest.PermissionResultListener() {
                    @Override
                    public void onResult(int action, LinkedHashMap<String, Boolean> grantResultMap, List<String> deniedList) {
                    }

                    @Override
                    public void onPermissionsRequested(LinkedHashMap<String, Boolean> resultMap) {

                    }
                })
                .request();
    }

    public final boolean hasStoragePermission() {
        return PermissionChecker.Companion.hasStoragePermission(this);
    }

    public final void loadData() {
        // Connectivity is checked first. Offline shows the network-error layout (isLocalFile
        // false) and the loader is not started. Its result arrives later through
        // DraftLoadCallback.
        if (!NetworkUtils.isNetworkAvailable()) {
            showNetworkError(false);
            return;
        }
        if (mediaEntity != null) {
            if (draftLoader != null) {
                draftLoader.start();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Records the page finish after super.finish(). It relies on globalConfig, which initView
        // always sets to a non-null value.
        JobPageRecorder.getInstance().onPageFinish(globalConfig.getJobId());
    }

    public void showDiscardDialog() {
        // Confirming finishes without saving, and cancelling leaves the user on the edit page.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDiscardDialog(this, new DialogCallbacks.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                Logger.i(TAG, "showDiscardDialog confirm");
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {
                Logger.i(TAG, "showDiscardDialog cancel");
            }
        });
    }

    /**
     * Finds the views, reads the extras, builds the draft loader for the first media item, and
     * then starts the flow in a fixed order: loading state, save dialog, job check, and finally
     * permission and initData.
     */
    public void initView() {
        mediaEditView = (MediaPickMediaEditView) findViewById(R.id.media_edit_view);
        mediaEditView.setMediaEditView(new MediaPickMediaEditView.EditViewCallback() {
            @Override
            public void onBack() {
                isBackHandled();
            }

            @Override
            public void onConfirm() {
                exitPage();
            }
        });
        loadingLayout = (RelativeLayout) findViewById(R.id.draft_relative_layout);
        loadingView = (SSZMediaLoadingView) findViewById(R.id.media_loading_view);
        errorLayout = (LinearLayout) findViewById(R.id.draft_first_linear_layout);
        errorPrimaryText = (RobotoTextView) findViewById(R.id.draft_first_text);
        errorSecondaryText = (RobotoTextView) findViewById(R.id.draft_second_text);
        retryText = (RobotoTextView) findViewById(R.id.draft_third_text);
        emptyLayout = (LinearLayout) findViewById(R.id.draft_second_linear_layout);
        emptyHintText = (RobotoTextView) findViewById(R.id.draft_fourth_text);

        emptyHintText.setText(ResourceHelper.getString(R.string.media_sdk_draft_empty_hint));
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        editToolView = (MediaPickEditToolView) findViewById(R.id.edit_tool_view);

        editToolView.setOnEditToolCallback(new MediaPickEditToolView.EditToolCallback() {
            @Override
            public void onClose() {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pick_story")) {
                // The extra is read only when present, so editParams may stay null. Later steps
                // guard against that case, and the job id then falls back to an empty string.
                editParams = (EditMediaParams) bundle.get("pick_story");
            }
            globalConfig = bundle.getParcelable("media_sdk_param");
            userId = bundle.getString("userId", "");
            draftBoxModel = bundle.getParcelable("draft_box_model");
            draftBoxDir = bundle.getString("draft_box_dir", "");
            String jobId = editParams == null ? "" : editParams.getJobId();
            TrackDurationTracker.getInstance().setEntrance(jobId, "draft");
        }
        if (globalConfig == null) {
            // A missing config is replaced with a default so later reads of globalConfig do not
            // need null checks.
            globalConfig = new SSZMediaGlobalConfig();
        }
        // Multiple-video support is turned off both in the passed config and in the job's live
        // config returned by JobIdUtils, so both copies agree.
        globalConfig.getMultipleVideoConfig().setSupportMultipleVideo(false);
        
        SSZMediaGlobalConfig globalConfigRealTime = JobIdUtils.getGlobalConfig(globalConfig.getJobId());
        if (globalConfigRealTime != null) {
            globalConfigRealTime.getMultipleVideoConfig().setSupportMultipleVideo(false);
        }
        // Only the first media item is edited. Without any media, mediaEntity and draftLoader stay
        // null, and loadData then does nothing.
        if (editParams != null && editParams.getMediaArrayList().size() > 0) {
            mediaEntity = editParams.getMediaArrayList().get(0);
            draftLoader = new DraftBoxResourceLoader(getSessionId(), DataAdapterProvider.create(mediaEntity), draftBoxDir, 0);
            loaderCallback = new DraftLoadCallback(this);
            draftLoader.setCallback(loaderCallback);
            mediaEntity.setUserId(userId);
            // The original video's audio path is cleared to an empty string before loading.
            mediaEntity.setOriginalVideoAudioPath("");
        }
        biTrack = BiTrackFactory.create();
        mediaEditView.setBITrack(biTrack);

        showLoadingState();
        // The save dialog must exist before data loads, because the user can reach
        // handleBackPressed as soon as the edit page shows.
        initSaveDialog();

        // With no active media job the page finishes right away, before any permission request or
        // data loading.
        if (SSZMediaManager.getInstance().getMediaJobCount() <= 0) {
            finish();
            return;
        }
        if (hasStoragePermission()) {
            Logger.i(TAG, "SSZMediaDraftBoxActivity有权限 initData");
            initData();
        } else {
            Logger.i(TAG, "SSZMediaDraftBoxActivity无权限，申请权限");
            requestPermission();
        }
    }

    @Override
    public boolean isNotchAware() {
        return true;
    }

    @Override
    public void onNotchInfoReady(NotchInfo info) {
        // The edit view adapts its layout to the cutout region. It is told whether a publish menu
        // exists, meaning the edit config's menu array is non-empty.
        AdaptRegion adaptRegion = NotchAdaptUtil.getAdaptRegion(this, info);
        int[] menuArrays = globalConfig.getEditConfig().getMenuArrays();
        boolean isHavePublishMenu = menuArrays != null && menuArrays.length > 0;
        mediaEditView.adaptNotch(adaptRegion, isHavePublishMenu);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public final void showPermissionDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showPermissionDialog(this, new DialogCallbacks.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                //跳转权限设置 10001
                PermissionSettingHelper.openSettings(SSZMediaDraftBoxActivity.this, 10001);
            }

            @Override
            public void onCancel(Dialog dialog) {
                // Declining the permission prompt closes the page, because the draft cannot be
                // read without storage access.
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from settings re-checks storage. Granted continues with initData, otherwise
        // the runtime request is made again, which can bring this dialog back.
        if (requestCode == 10001) {
            //从设置页面跳转回来，再次校验权限
            if (hasStoragePermission()) {
                initData();
            } else {
                requestPermission();
            }
        } else if (requestCode == 102 && isEditPageVisible() && editParams != null) {
            if (resultCode == 101) {
                mediaEditView.refreshMedia();
                mediaEditView.reportImpression();
            }
        } else if (requestCode == 106 && isEditPageVisible() && editParams != null) {
            mediaEditView.onTextEditResult(data, resultCode == Activity.RESULT_OK);
        } else if (requestCode == 107 && isEditPageVisible() && resultCode == Activity.RESULT_CANCELED) {
            mediaEditView.onEditCanceled(true);
        }

        // Result code 100 from any child page closes this page too. Otherwise, if the edit page is
        // visible, a returning page view is reported.
        if (resultCode == 100) {
            finish();
        } else if (isEditPageVisible()) {
            Logger.i(TAG, " report back edit page view");
            mediaEditView.reportPageView(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The compat fix, when needed, is applied before super.onCreate.
        if (ActivityCompatUtils.needCompatFix(this)) {
            applyCompatFix();
        }
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.media_sdk_activity_draft_box);
        initView();
        // Registration comes after initView, so onNotchInfoReady can rely on mediaEditView and
        // globalConfig being set.
        NotchManager.getInstance().requestNotchInfo(this, this);
    }

    @Override
    public void onDestroy() {
        // Releases the edit view, the loader and the shared media resources. The shared release
        // runs even if the page never got past loading.
        super.onDestroy();
        if (mediaEditView != null) {
            mediaEditView.release();
        }
        if (draftLoader != null) {
            draftLoader.release();
        }
        MediaResourceManager.getInstance().release();
    }

    /**
     * Each delivered TrimPageClosedEvent, handled on the main thread, marks the draft as changed
     * so leaving the page offers to save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMediaEditResourceChangeEvent(TrimPageClosedEvent event) {
        Logger.i(TAG, "onMediaEditResourceChangeEvent");
        // 资源有改动，退出时需要提示保存
        resourceChanged = true;
    }

    /**
     * Spinner only. The edit, error and empty layouts are hidden.
     */
    public final void showLoadingState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);

                mediaEditView.setVisibility(View.GONE);

                errorLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
        });
    }

    public final void showEditPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when finishing, because a late loader result could otherwise initialise
                // views on a closing page.
                if (isFinishing()) {
                    return;
                }
                // Shows the queued message once and then clears it, so later retries that reach
                // this method do not repeat it.
                if (!TextUtils.isEmpty(toastMessage)) {
                    ToastUtils.show(SSZMediaDraftBoxActivity.this, toastMessage);
                    toastMessage = "";
                }
                loadingLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);

                mediaEditView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                if (!editInitialized) {
                    // The sticker baseline is taken here, after validation and loading, so only
                    // changes the user makes afterwards count as unsaved.
                    if (mediaEntity.getMediaRenderEntity() != null)
                        stickerHashCode = mediaEntity.getMediaRenderEntity().getStickerHashCode();
                    mediaEditView.init(editParams, SSZMediaDraftBoxActivity.this);
                    mediaEditView.reportPageView(true);
                    editInitialized = true;
                    // The page show is recorded only on the first init, matching editInitialized.
                    JobPageRecorder.getInstance().onPageShow(getSessionId());
                }

            }
        });
    }

    /**
     * The empty hint is shown inside the loading container with the spinner hidden. An empty
     * toastMsg, as passed everywhere in this class, shows no toast.
     */
    public final void showEmptyState(final String toastMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(toastMsg)) {
                    ToastUtils.show(SSZMediaDraftBoxActivity.this, toastMsg);
                }
                loadingView.setVisibility(View.GONE);
                mediaEditView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);

                errorLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * isLocalFile true shows the load-failed title and description, used after a loader failure.
     * False shows the network-error wording, used by loadData when offline. Either way, retry
     * calls reloadData.
     */
    public final void showNetworkError(final boolean isLocalFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);

                mediaEditView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                retryText.setText(ResourceHelper.getString(R.string.media_sdk_retry));
                if (isLocalFile) {
                    errorPrimaryText.setText(ResourceHelper.getString(R.string.media_sdk_load_failed_title));
                    errorSecondaryText.setText(ResourceHelper.getString(R.string.media_sdk_load_failed_desc));
                } else {
                    errorPrimaryText.setText(ResourceHelper.getString(R.string.media_sdk_network_error_title));
                    errorSecondaryText.setText(ResourceHelper.getString(R.string.media_sdk_network_error_desc));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }

    /**
     * Android 8.0 throws for a translucent or floating page with a fixed orientation, so the
     * orientation taken from the manifest is cleared before super.onCreate.
     */
    private void applyCompatFix() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            Logger.w(TAG, "applyCompatFix failed: " + e.getMessage());
        }
    }

    @Override
    public String getScreenName() {
        return "video_edit_page";
    }

    @Override
    public String getSessionId() {
        // Returns an empty string only before initView has set globalConfig.
        return globalConfig != null ? globalConfig.getJobId() : "";
    }

    /**
     * Visible means the edit view is shown and has edit params. Back handling and child-page
     * results use this to tell a loaded draft from the loading, empty or error states.
     */
    public final boolean isEditPageVisible() {
        return mediaEditView != null && mediaEditView.getVisibility() == View.VISIBLE && mediaEditView.getEditMediaParams() != null;
    }
}
