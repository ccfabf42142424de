/*
 * Runs the on-device liveness check on camera preview frames, then uploads the captured face image
 * and asks the server to compare it with the stored ID card photo. Frames go from the camera view
 * to a FrameProcessorDelegate that feeds a LivenessCheckProcessor. The processor's callbacks post
 * to the view model's LiveData, and this activity's observers turn state codes, colors and results
 * into hints and screen changes. A result code of 0 starts the upload, and the uploaded URL starts
 * the facial check; that answer, or any failure on the way, ends in finishWithResult, which saves
 * the session and returns failedStage. failedStage and captureFile are shared by these callbacks
 * and are reset by resetCamera.
 */
package com.dalveren.kyc.facial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.core.net.upload.FileUploadListener;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.databinding.ActivityLivenessCheckBinding;
import com.dalveren.kyc.model.FacialVerificationInfoModel;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.kyc.track.OnboardingTracker;
import com.dalveren.livenesscheckaurora.LivenessCheckListener;
import com.dalveren.livenesscheckaurora.core.FrameBank;
import com.dalveren.livenesscheckaurora.core.LivenessCheckProcessor;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LivenessCheckActivity extends BetterBaseActivity {

    private static final String WAPPER_TAG = "KYC_LivenessCheckActivity";

    @FieldMarker
    public ActivityLivenessCheckBinding binding;
    public LivenessCheckViewModel viewModel;

    // 0 while nothing failed; 2 when the liveness check or upload failed, 3 when face comparison failed
    public int failedStage = 0;

    public FacialVerificationInfoModel kycSession;

    public File captureFile;
    public String capturedImageUrl;

    public FrameProcessor frameDelegate;

    /**
     * Maps a processor state code to a header hint. Codes 0, 1 and 12 share the face tip and codes
     * 8 to 10 share the unrecognized tip. Any unlisted code gives an empty hint, which clears the
     * header.
     */
    private void showStateMessage(Integer stateCode) {
        // state 11 ends the check, so the camera is no longer needed
        if (stateCode == 11) {
            binding.cameraView.close();
        }

        String hint;
        switch (stateCode) {
            case 0:
            case 1:
            case 12:
                hint = getString(KycStringIds.livenessStateFaceTip);
                break;
            case 2:
                hint = getString(KycStringIds.livenessStateSucceededTip);
                break;
            case 3:
                hint = getString(KycStringIds.livenessStateFailedTip);
                break;
            case 4:
                hint = getString(KycStringIds.livenessStateMouthTip);
                break;
            case 5:
                hint = getString(KycStringIds.livenessStateEyeTip);
                break;
            case 6:
                hint = getString(KycStringIds.livenessStateTooFarTip);
                break;
            case 7:
                hint = getString(KycStringIds.livenessStateTooCloseTip);
                break;
            case 8:
            case 9:
            case 10:
                hint = getString(KycStringIds.livenessStateUnrecognizedTip);
                break;
            case 11:
                hint = getString(KycStringIds.livenessStateClosedTip);
                break;
            default:
                hint = "";
        }
        LogUtil.infoFormatted(WAPPER_TAG, "check state code %d ", stateCode);
        showTip(hint);
    }

    /**
     * Converts upload progress to a percentage capped at 50. For example, 30 of 60 gives 50 and 45
     * of 60 gives 75, which is capped to 50. With total 0 the float division gives infinity or
     * NaN, which the int cast turns into a large value, then capped to 50, or into 0.
     */
    private void updateProgress(long progress, long total) {
        int nowProgress = (int) (100 * ((float) progress / total));
        final int percent = Math.min(nowProgress, 50);
        getLoadingProgress().setProgressLabel(percent, getString(KycStringIds.uploadProgressTip));
    }

    /**
     * The indeterminate flag is not used. The update is posted to the main thread so the label
     * changes there, whatever thread reports progress.
     */
    private void postProgress(long progress, long total, boolean indeterminate) {
        TaskHandlers.postMain(() -> updateProgress(progress, total));
    }

    /**
     * A null value is ignored; otherwise the camera is closed first, because no more frames are
     * needed once a result exists.
     */
    private void handleResult(LivenessCheckViewModel.CheckResult checkResult) {
        if (checkResult == null) {
            return;
        }
        binding.cameraView.close();
        String tip;
        // Code 0 gives the success tip and codes 3 to 7 give the failed tip. The other listed
        // codes give the error tip, and any unlisted code gives an empty tip.
        switch (checkResult.code) {
            case 0:
                tip = getString(KycStringIds.livenessResultSuccessTip);
                break;
            case 1:
            case 2:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                tip = getString(KycStringIds.livenessResultErrorTip);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                tip = getString(KycStringIds.livenessResultFailedTip);
                break;
            default:
                tip = "";
        }

        OnboardingTracker.trackLivenessCheckCompleted(mBiTrackerV3, checkResult, tip);

        LogUtil.infoFormatted(WAPPER_TAG, "check result code %d ", checkResult.code);
        showTip(tip);
        // Returns screen brightness to the system setting, undoing the full brightness that
        // resetCamera sets.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);
        LogUtil.infoFormatted(WAPPER_TAG, "tips -- %s", tip);
        // The photo URL is cleared for every result; it is set again only after a successful
        // upload.
        kycSession.setLivenessCheckPhoto("");
        // result code 0 means the liveness check passed
        if (checkResult.code == 0) {
            kycSession.setLivenessCheckResult(1);
            LogUtil.info(WAPPER_TAG, "result success");
            uploadFiles();
        } else {
            kycSession.setLivenessCheckResult(2);
            failedStage = 2;
            // The finish is delayed 1500 ms so the failure tip stays visible. The runnable holds
            // the activity only weakly.
            TaskHandlers.postMainDelayed(new ActivityFinisher(this), 1500L);
        }
    }

    /**
     * A null color is ignored. Values 0 to 3 pick their own color, and anything else picks the
     * default. The same resolved color fills the scroller background and tints the image.
     */
    private void applyColorIndicator(Integer color) {
        if (color != null) {
            final int statusBgColor;
            switch (color) {
                case 0:
                    statusBgColor = KycColors.livenessColorFirst;
                    break;
                case 1:
                    statusBgColor = KycColors.livenessColorSecond;
                    break;
                case 2:
                    statusBgColor = KycColors.livenessColorThird;
                    break;
                case 3:
                    statusBgColor = KycColors.livenessColorFourth;
                    break;
                default:
                    statusBgColor = KycColors.livenessColorDefault;
                    break;
            }
            final int statusColor = ContextCompat.getColor(this, statusBgColor);
            binding.vScroller.setBackgroundColor(statusColor);
            binding.mImageView.setColorFilter(statusColor);
        }
    }

    private void hideLoading2() {
        getLoadingProgress().hide();
    }

    /**
     * Hides the loader on the main thread once the view model reports that the facial check
     * request has finished.
     */
    private void hideLoadingIf(Boolean finished) {
        if (finished) {
            TaskHandlers.postMain(this::hideLoading2);
        }
    }

    private void setTipText(String text) {
        binding.tvHeader.setText(text);
    }

    /**
     * Order matters: kycSession must be set before the observers run, because handleResult and the
     * upload callbacks write to it. resetCamera comes last, because it attaches the frame
     * processor that starts producing callbacks.
     */
    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        setupCamera();
        viewModel = createViewModel();
        kycSession = viewModel.getSession();
        observeViewModel();
        resetCamera();
    }

    /**
     * Always returns RESULT_OK. The caller reads the outcome from failed_stage_key: 0 for success,
     * 2 for a liveness or upload failure, 3 for a face comparison failure. The session is saved
     * before the activity finishes.
     */
    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("failed_stage_key", failedStage);
        viewModel.saveSession(kycSession);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void setupCamera() {
        binding.cameraView.setAudio(Audio.OFF);
        binding.cameraView.addFrameProcessor(null);
        // Only sizes whose width and height are both at most 700 are offered. If none qualify, the list
        // is empty.
        binding.cameraView.setPreviewStreamSize(sizes -> {
            List<Size> filteredPreviewSizes = new ArrayList<>();
            for (Size size : sizes) {
                LogUtil.infoFormatted(
                        WAPPER_TAG,
                        "previewSize: size %s",
                        size.toString());
                if (size.getWidth() <= 700 && size.getHeight() <= 700) {
                    filteredPreviewSizes.add(size);
                }
            }
            return filteredPreviewSizes;
        });
        // Binding the camera view to this activity's lifecycle lets it open and close with the
        // activity instead of by hand.
        binding.cameraView.setLifecycleOwner(this);
    }

    public final void observeViewModel() {
        viewModel.generatedUuid.observe(this, ignored -> {
        });
        viewModel.stateCode.observe(this, this::showStateMessage);
        viewModel.checkResult.observe(this, this::handleResult);
        viewModel.colorCode.observe(this, this::applyColorIndicator);
        viewModel.debugFile.observe(this, ignored -> {
            LogUtil.info(WAPPER_TAG, "on save debug file");
        });
        viewModel.getLoadingDone().observe(this, this::hideLoadingIf);
        // A false comparison result marks stage 3. Either outcome finishes the activity with the
        // result.
        viewModel.getFaceCheckResultLive().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean value) {
                if (!value) {
                    failedStage = 3;
                }
                finishWithResult();
            }
        });
    }

    public LivenessCheckViewModel createViewModel() {
        return new ViewModelProvider(this).get(LivenessCheckViewModel.class);
    }

    /**
     * Prepares a fresh attempt: full brightness for the face, no captured file and no failure
     * stage. The old frame processor is removed before the new one is added, so only one delegate
     * feeds frames.
     */
    public final void resetCamera() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(params);

        captureFile = null;
        failedStage = 0;

        if (frameDelegate != null) {
            binding.cameraView.removeFrameProcessor(frameDelegate);
        }
        frameDelegate = null;
        frameDelegate = new FrameProcessorDelegate(this);
        binding.cameraView.addFrameProcessor(frameDelegate);
    }

    /**
     * Bridges camera frames to the liveness processor. It builds the processor with the config
     * from AuroraConfigLoader and forwards the processor's callbacks into the view model.
     */
    public final class FrameProcessorDelegate implements FrameProcessor {

        public LivenessCheckProcessor processor;

        public final FrameBank frameBank = new FrameBank(null);

        public FrameProcessorDelegate(Context context) {
            // If the config JSON cannot be parsed, processor stays null, no listener is
            // registered, and process drops every frame.
            try {
                processor = new LivenessCheckProcessor(
                        AuroraConfigLoader.getInstance().loadConfig(ShopeeApplication.get()),
                        frameBank,
                        context);
                registerListener();
            } catch (JSONException e) {
                LogUtil.error(WAPPER_TAG, "FrameProcessorDelegate " + e.getMessage());
                e.printStackTrace();
            }
        }

        public final void registerListener() {
            // Callbacks use postValue, so they may arrive on any thread while observers still run
            // on the main thread. If several values are posted before the main thread runs, only
            // the last one is delivered.
            processor.setCheckListener(new LivenessCheckListener() {
                @Override
                public void onResult(int code, String message) {
                    viewModel.checkResult.postValue(new LivenessCheckViewModel.CheckResult(code, message));
                }

                @Override
                public void onStateChanged(int state) {
                    viewModel.stateCode.postValue(state);
                }

                @Override
                public void onGeneratedUUID(String uuid) {
                    // Empty UUIDs are not posted.
                    if (!TextUtils.isEmpty(uuid)) {
                        viewModel.generatedUuid.postValue(uuid);
                    }
                }

                @Override
                public void onSaveCaptureImage(File file) {
                    // Only the first non-null capture of an attempt is kept; later ones are
                    // ignored until resetCamera clears captureFile.
                    if (file != null && captureFile == null) {
                        LogUtil.info(WAPPER_TAG, "save file to : " + file.getAbsolutePath());
                        captureFile = file;
                    }
                }

                @Override
                public void onColorChange(int color) {
                    viewModel.colorCode.postValue(color);
                }

                @Override
                public void onSaveDebugFile(File file, String data) {
                    viewModel.debugFile.postValue(new LivenessCheckViewModel.DebugFileData(file, data));
                }

                @Override
                public void onNativeLog(@NonNull String log) {
                    LogUtil.info(WAPPER_TAG, "onNativeLog : " + log);
                }

            });
        }

        @Override
        public void process(@NonNull Frame frame) {
            if (processor == null) {
                return;
            }
            // Each frame's bytes are passed with their size and the rotation needed to show them
            // upright to the user.
            processor.receiveFrames(
                    (byte[]) frame.getData(),
                    frame.getSize().getWidth(),
                    frame.getSize().getHeight(),
                    frame.getRotationToUser(),
                    false // camera frames come as the sensor gives them, never mirrored
            );
        }
    }

    /**
     * Hint changes may come from non-main threads, so the header text is set on the UI thread.
     */
    public void showTip(final String tip) {
        runOnUiThread(() -> setTipText(tip));
    }

    /**
     * Uploads the captured image. The loader is shown when the request starts and stays up through
     * the facial check, until loadingDone hides it. An upload error or an empty URL list hides the
     * loader, marks stage 2 and finishes.
     */
    private void uploadFiles() {
        SelfOnboardingApi.uploadFiles(captureFile, false, new FileUploadListener() {

            @Override public void onError(final int errorCode, final String errorMessage) {
                super.onError(errorCode, errorMessage);
                TaskHandlers.postMain(() -> hideLoading());
                failedStage = 2;
                finishWithResult();
            }

            @Override public void onRequestStart() {
                super.onRequestStart();
                TaskHandlers.postMain(() -> showLoading());
            }

            @Override public void onFilesUploaded(List<String> data) {
                LogUtil.infoFormatted(WAPPER_TAG, "imageUrl: %s", data);
                if (data != null && data.size() > 0) {
                    // Only the first returned URL is used; it is stored on the session and sent
                    // for the facial check.
                    capturedImageUrl = data.get(0);
                    kycSession.setLivenessCheckPhoto(capturedImageUrl);
                    viewModel.startFacialCheck(capturedImageUrl);
                } else {
                    getLoadingProgress().hide();
                    failedStage = 2;
                    finishWithResult();
                }
            }

            private void showLoading() {
                getLoadingProgress().show();
            }

            private void hideLoading() {
                getLoadingProgress().hide();
            }

        }, (progress, total, indeterminate) -> {
            postProgress(progress, total, indeterminate);
        });
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is ignored while the loader is visible. After a failure, back returns the failure stage
     * to the caller instead of doing the default back action.
     */
    @Override
    public void onBackPressed() {
        // back is ignored while the loading indicator is shown
        if (getLoadingProgress() != null && !getLoadingProgress().isHidden()) {
            return;
        }
        if (failedStage != 0) {
            finishWithResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two tracking flags are always opposites of each other.
        OnboardingTracker.trackFacialOnboardingReminder(
                mBiTrackerV3,
                "liveness check",
                isInitialTracking(),
                !isInitialTracking(),
                getPageId()
        );
    }

    /**
     * Runs finishWithResult later without keeping the activity alive. If the activity has been
     * collected by then, nothing happens.
     */
    public static class ActivityFinisher implements Runnable {

        public final WeakReference<LivenessCheckActivity> activityRef;

        public ActivityFinisher(LivenessCheckActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finishWithResult();
            }
        }
    }

}
