/*
 * Drives the facial verification step of onboarding. It shows one of four layouts (not started,
 * success, a failure, or self-portrait) and moves between them based on the stored verification
 * model, reject info, camera permission answers and activity results. FacialVerificationViewModel
 * owns the model and the face-check and submit requests, and UploadPhotoViewModel uploads captured
 * photos. A camera permission asked under code 1000 leads to the liveness screen, and one asked
 * under code 1001 leads to the self-portrait camera; each result comes back through
 * onActivityResult under the same code. Every layout change stores a status string in
 * trackingStatus and sends it to the tracker.
 */
package com.dalveren.kyc.facial;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.helper.PermissionHelper;
import com.dalveren.app.tracking.trackingv3.PermissionTracker;
import com.dalveren.kyc.BaseKycActionActivity;
import com.dalveren.kyc.DrawableRes2;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.kyc.data.PhotoUploadStatus;
import com.dalveren.kyc.databinding.ActivityFacialVerificationBinding;
import com.dalveren.kyc.model.FacialVerificationInfoModel;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.kyc.track.OnboardingTracker;
import com.dalveren.kyc.ui.CommonDisplayDialog;
import com.dalveren.kyc.ui.photoview.PhotoPreviewActivity;
import com.dalveren.kyc.ui.utils.TopProgressBarUtils;
import com.dalveren.kyc.util.RejectInfoManager;
import com.dalveren.kyc.util.RnNavigationUtils;
import com.dalveren.kyc.viewmodel.UploadPhotoViewModel;
import com.dalveren.log.LogUtil;
import com.dalveren.photo.bridge.PhotoBridge;
import com.dalveren.photo.bridge.PhotoRequest;
import com.dalveren.photo.bridge.PhotoResult;
import com.dalveren.photo.bridge.PhotoResultWrapper;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.ClickDebouncer;

import java.io.File;
import java.util.ArrayList;

/**
 * Facial verification step: liveness check and self portrait capture.
 */
public class FacialVerificationActivity extends BaseKycActionActivity {

    /**
     * Log tag built from the runtime class name, so a subclass logs under its own name.
     */
    public String logTag = "KYC_" + getClass().getSimpleName();

    /**
     * Last status label, set by the show methods or an upload failure ("not start", "failed",
     * "successful", "self_portrait"). onResume and onHelpCenterClicked resend it, and it stays
     * null until the first state is shown.
     */
    public String trackingStatus;

    /**
     * View binding that is read from onContentReady onward, so it has to be set by the time that
     * method runs.
     */
    @FieldMarker
    public ActivityFacialVerificationBinding binding;
    public FacialVerificationViewModel facialViewModel;
    public UploadPhotoViewModel uploadViewModel;

    /**
     * Starts this screen with request code 1021, so the calling activity gets the outcome in its
     * own onActivityResult under that code.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FacialVerificationActivity.class);
        ActivityUtils.safeStartForResult(activity, intent, 1021);
    }

    /**
     * Order matters here. The progress bar and listeners need the binding, observeViewModel needs
     * facialViewModel from createViewModel, and observeViewModel posts the stored model that picks
     * the first layout.
     */
    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        bindIntentExtras();
        bindPhotoListeners();
        facialViewModel = createViewModel();
        observeViewModel();
        initViewState();
    }

    /**
     * Copies progress data from the launching intent onto the step progress bar; onStart applies
     * it again.
     */
    public void bindIntentExtras() {
        TopProgressBarUtils.applyPushData(binding.stepProgressBar, getIntent());
    }

    @Override
    public void onHelpCenterClicked() {
        OnboardingTracker.trackFacialHelpCenter(mBiTrackerV3, trackingStatus);
    }

    @Override
    public String getTitleText() {
        return getString(KycStringIds.facialVerificationTitle);
    }

    /**
     * Wires the photo widget callbacks and the three fixed buttons. The bottom button is left out
     * because each show method rebinds it for its own layout.
     */
    public final void bindPhotoListeners() {
        binding.photoDisplayView.setTakePhotoListener(this::onTakePhotoClick);
        binding.photoDisplayView.setRetakeListener(this::onRetakeClick);
        binding.photoDisplayView.setViewListener(this::onViewPhotoClick);
        binding.photoDisplayView.setReUploadClickListener(this::onReUploadClick);
        binding.photoDisplayView.setExampleViewListener(this::onExampleClick);
        binding.tvNote.setOnClickListener(new ClickDebouncer(this::onPermissionRetryClick));
        binding.buttonLeft.setOnClickListener(new ClickDebouncer(this::onStartLivenessClick));
        binding.buttonRight.setOnClickListener(new ClickDebouncer(this::onSelfPortraitCaptureClick));
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes, so the model and pending requests outlive a rotation.
     */
    public FacialVerificationViewModel createViewModel() {
        return new ViewModelProvider(this).get(FacialVerificationViewModel.class);
    }

    /**
     * Observers are registered before the model is posted, so onCheckResult runs once the activity
     * is at least started and picks the first layout. The upload view model is also created here,
     * and the re-upload and capture handlers rely on it existing.
     */
    public void observeViewModel() {
        facialViewModel.getResultLiveData().observe(this, this::onCheckResult);
        facialViewModel.getSubmitLoading().observe(this, this::toggleLoadingIndicator);
        facialViewModel.getErrorMessage().observe(this, this::showMessage);
        facialViewModel.getLoadingState().observe(this, this::toggleLoadingProgress);
        facialViewModel.getCheckResultLiveData().observe(this, this::handleVerificationState);
        facialViewModel.postVerificationInfo();

        uploadViewModel = new ViewModelProvider(this).get(UploadPhotoViewModel.class);
        uploadViewModel.getProgress().observe(this, this::updateUploadProgress);
        uploadViewModel.getStatus().observe(this, this::handleUploadStatus);
        uploadViewModel.getResult().observe(this, this::handleUploadSuccess);
    }

    public void initViewState() {
        binding.rejectBar.loadRejectItems();
    }

    /**
     * A pending reject decision takes priority. The stored model chooses the layout only when
     * handleRejectInfo shows nothing.
     */
    private void onCheckResult(FacialVerificationInfoModel infoModel) {
        if (!handleRejectInfo()) {
            applyCheckResult(infoModel);
        }
    }

    private void toggleLoadingIndicator(Boolean show) {
        if (show) {
            getLoadingProgress().show();
        } else {
            getLoadingProgress().hide();
        }
    }

    /**
     * The view model uses this stream to carry a redirect scheme after submission. The empty
     * string it posts on errors, or when no redirect comes back, is ignored here.
     */
    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            RnNavigationUtils.navigateToScheme(this, message);
        }
    }

    private void toggleLoadingProgress(Boolean show) {
        if (show) {
            getLoadingProgress().show();
        } else {
            getLoadingProgress().hide();
        }
    }

    /**
     * Face-check result: 1 means success. Any other value, including the 0 posted on a business
     * error, shows the verification-failed layout.
     */
    private void handleVerificationState(Integer result) {
        if (result == 1) {
            showVerificationSuccess();
        } else {
            showVerificationFailed();
        }
    }

    private void updateUploadProgress(Float progress) {
        binding.photoDisplayView.setUploadProgress(progress);
    }

    /**
     * On success the bottom button is enabled, the self-portrait reject entry is dropped and the
     * photo error is cleared. While uploading, the button is disabled. On failure the failed
     * status is recorded and tracked, and the widget shows its failure view.
     */
    private void handleUploadStatus(PhotoUploadStatus status) {
        LogUtil.infoFormatted(logTag, "PhotoUploadStatus: %d ", status.status);
        switch (status) {
            case STATUS_UPLOAD_SUCCESS:
                binding.bottomButton.setEnabled(true);
                facialViewModel.resetSelfPortrait();
                binding.photoDisplayView.setErrorMessage("", 1);
                break;
            case STATUS_UPLOADING:
                binding.bottomButton.setEnabled(false);
                break;
            case STATUS_UPLOAD_FAIL:
                trackingStatus = "failed";
                OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
                binding.photoDisplayView.showUploadFailed();
                break;
        }
    }

    /**
     * Results without a URL are ignored. The URL is written into the model before
     * showSelfPortraitState runs, because that method reads the self-portrait photo back from the
     * model to decide whether to enable the next button.
     */
    private void handleUploadSuccess(FileInfo fileInfo) {
        if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFileUrl())) {
            return;
        }

        LogUtil.info(logTag, "upload file success!!");
        String photoUrl = fileInfo.getFileUrl();
        binding.photoDisplayView.setPhoto(fileInfo);
        facialViewModel.uploadPhotoPath(photoUrl);
        showSelfPortraitState();
    }

    private void onTakePhotoClick(View view) {
        openCameraCapture();
    }

    private void onRetakeClick(View view) {
        openCameraCapture();
    }

    private void onViewPhotoClick(View view) {
        // Previews the self-portrait URL currently stored in the model, not the local capture
        // path.
        PhotoPreviewActivity.startWithUrl(this, facialViewModel.getVerificationResult().getSelfPortraitPhoto());
    }

    /**
     * Re-sends the local file whose path handleSelfPortraitResult stored after the last accepted
     * capture.
     */
    private void onReUploadClick(View view) {
        uploadViewModel.upload(new File(facialViewModel.getPhotoPath()));
    }

    private void onExampleClick(View view) {
        showExampleDialog();
    }

    /**
     * Both the note and the left button lead to requestCameraPermission, which opens the liveness
     * check once the camera is allowed.
     */
    private void onPermissionRetryClick(View view) {
        OnboardingTracker.trackRetryVerification(mBiTrackerV3);
        requestCameraPermission();
    }

    private void onStartLivenessClick(View view) {
        OnboardingTracker.trackFacialRetry(mBiTrackerV3);
        requestCameraPermission();
    }

    /**
     * The right button skips the liveness check and goes straight to the self-portrait camera
     * flow.
     */
    private void onSelfPortraitCaptureClick(View view) {
        OnboardingTracker.trackTakePortrait(mBiTrackerV3);
        openCameraCapture();
    }

    /**
     * Returns false here. A subclass that returns true makes applyCheckResult go straight to the
     * self-portrait layout and hides its bottom layout.
     */
    public boolean shouldSkipSelfPortrait() {
        return false;
    }

    /**
     * Bottom-button handler of the not-started layout, bound in showNotStartedState.
     */
    private void onLivenessRetryClick(View view) {
        OnboardingTracker.trackStartVerification(mBiTrackerV3);
        requestCameraPermission();
    }

    private void onCaptureClick(View view) {
        openCameraCapture();
    }

    /**
     * The success and self-portrait layouts both end in goNextStep, which saves and submits the
     * model; the outcome arrives through the error-message stream.
     */
    private void onVerificationSuccessClick(View view) {
        OnboardingTracker.trackFacialContinue(mBiTrackerV3);
        facialViewModel.goNextStep();
    }

    private void onSelfPortraitNextClick(View view) {
        OnboardingTracker.trackFacialContinue(mBiTrackerV3);
        facialViewModel.goNextStep();
    }

    /**
     * Receives the position of the tapped example item from the dialog and opens the preview for
     * that position.
     */
    private void openPhotoPreview(int position) {
        PhotoPreviewActivity.startWithResId(this, position);
    }

    /**
     * In the example dialog, tapping an item opens its preview by position, and the action button
     * opens the self-portrait camera through onCaptureClick.
     */
    public final void showExampleDialog() {
        OnboardingTracker.trackFacialPhotoExample(mBiTrackerV3);
        ArrayList<CommonDisplayDialog.DialogItem> items = getExampleDialogItems();
        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setItems(items);
        builder.setTopContainerVisible(true);
        builder.setTopDrawableRes(DrawableRes2.facialExampleHeader);
        builder.setTitle(getString(KycStringIds.exampleDialogTitle));
        builder.setSubtitle(getString(KycStringIds.exampleDialogSubtitle));
        builder.setAdapterType(2);
        builder.setItemClickListener(this::openPhotoPreview);
        builder.setActionClickListener(this::onCaptureClick);
        builder.build().show();
    }

    @NonNull
    public final ArrayList<CommonDisplayDialog.DialogItem> getExampleDialogItems() {
        return getDialogItems();
    }

    @NonNull
    public final ArrayList<CommonDisplayDialog.DialogItem> getDialogItems() {
        ArrayList<CommonDisplayDialog.DialogItem> items = new ArrayList<>();
        {
            CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
            item.description = getString(KycStringIds.exampleTipFirst);
            items.add(item);
        }
        {
            CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
            item.description = getString(KycStringIds.exampleTipSecond);
            items.add(item);
        }
        {
            CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
            item.description = getString(KycStringIds.exampleTipThird);
            items.add(item);
        }
        {
            CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
            item.description = getString(KycStringIds.exampleTipFourth);
            items.add(item);
        }
        return items;
    }

    /**
     * Asks for the adapted camera permission under request code 1001. Once it is granted,
     * permissionAction starts the photo capture using the KycAvatarCaptureActivity page, a file
     * cap of 1048576 bytes (1 MiB), a 2000-pixel cap and no compress dialog. The result comes back
     * under the same code, 1001.
     */
    public final void openCameraCapture() {
        PermissionHelper.requestPermissions(this, ScreenAdapter.adaptPermissions(Manifest.permission.CAMERA), 1001, 0,
                KycStringIds.cameraPermissionTitle,
                KycStringIds.cameraPermissionMessage,
                KycStringIds.cameraPermissionConfirm,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPopupNegative() {
                    }

                    @Override
                    public void onPopupPositive() {
                    }

                    @Override
                    public void permissionAction() {
                        PhotoRequest request = PhotoBridge.newRequest(FacialVerificationActivity.this);
                        request.setCaptureType(1);
                        request.setCameraViewType(3);
                        request.setCapturePage(KycAvatarCaptureActivity.class);
                        request.setShowCompressDialog(false);
                        request.setMaxFileSize(1048576);
                        request.setMaxPixel(2000);
                        request.setRequestCode(1001);
                        request.start();
                    }
                });
    }

    /**
     * Code 1000 is the liveness screen started by startLivenessCheck. Code 1001 is the photo
     * capture started by openCameraCapture, which is handed to PhotoBridge for unwrapping.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // liveness check
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    // On success the stored self-portrait URL is shown and written back, and the
                    // liveness reject entry is removed before handleLivenessResult picks the
                    // layout.
                    String displayPhotoUrl = facialViewModel.getVerificationResult().getSelfPortraitPhoto();
                    updatePhotoUrl(displayPhotoUrl);
                    facialViewModel.uploadPhotoPath(displayPhotoUrl);
                    facialViewModel.resetLivenessPhoto();
                    handleLivenessResult(data);
                } else {
                    LogUtil.info(logTag, "liveness check has return!!!");
                }
                break;
            // self portrait capture
            case 1001:
                PhotoBridge.handleActivityResult(requestCode, resultCode, data, this::handleSelfPortraitResult);
                break;
        }
    }

    /**
     * The self-portrait layout is shown first, so even a cancelled or empty capture returns to it.
     * Only result code 1 with a non-empty path is kept: the path is stored for re-upload, and the
     * file goes to UploadPhotoViewModel, whose observers take over from there.
     */
    public final void handleSelfPortraitResult(PhotoResultWrapper wrapper) {
        showSelfPortraitState();
        if (wrapper == null) {
            return;
        }
        PhotoResult result = wrapper.getResult();
        if (result == null) {
            return;
        }
        if (result.code == 1 && !TextUtils.isEmpty(result.photoPath)) {
            trackingStatus = "self_portrait";
            facialViewModel.setPhotoPath(result.photoPath);
            uploadViewModel.upload(new File(result.photoPath));
        }
    }

    /**
     * Saves the model to the data store each time the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        facialViewModel.saveState();
    }

    /**
     * Logs every answer, then continues only if every requested permission is granted. For
     * example, results {GRANTED} for code 1000 start the liveness check, while {GRANTED, DENIED}
     * stop at the first denial and nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionTracker.INSTANCE.logPermissionResponses(this, permissions, grantResults);

        // An empty grantResults array counts as not granted, so the switch below is skipped.
        boolean granted = grantResults.length > 0;
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        if (!granted) {
            return;
        }

        // Resumes the flow that asked: code 1001 reopens the camera capture request, and code 1000
        // starts the liveness check.
        switch (requestCode) {
            case 1001:
                openCameraCapture();
                break;
            case 1000:
                startLivenessCheck();
                break;
        }
    }

    /**
     * Starts the liveness screen with code 1000; onActivityResult reads the result back under that
     * code.
     */
    public void startLivenessCheck() {
        Intent intent = new Intent(FacialVerificationActivity.this, LivenessCheckActivity.class);
        ActivityUtils.safeStartForResult(FacialVerificationActivity.this, intent, 1000);
    }

    /**
     * Asks for the plain camera permission under code 1000. The callback's permissionAction and
     * the code-1000 branch of onRequestPermissionsResult both call startLivenessCheck.
     */
    public final void requestCameraPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
        };
        PermissionHelper.requestPermissions(this, permissions, 1000, 0,
                KycStringIds.cameraPermissionTitle,
                KycStringIds.cameraPermissionMessage,
                KycStringIds.cameraPermissionConfirm,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPopupNegative() {
                    }

                    @Override
                    public void onPopupPositive() {
                    }

                    @Override
                    public void permissionAction() {
                        startLivenessCheck();
                    }
                });
    }

    /**
     * Resends the last status when the screen returns to the foreground; nothing is sent before
     * any state has been shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(trackingStatus)) {
            OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
        }
    }

    /**
     * only process when the reject info is pending
     */
    public boolean handleRejectInfo() {
        if (!RejectInfoManager.isRequestPending()) {
            return false;
        }

        // A liveness reject is checked first and wins when both fields are rejected, sending the
        // user back to the not-started layout. A self-portrait reject on its own opens the
        // self-portrait layout. Returning true stops onCheckResult from applying the model.
        RejectInfoModel.RejectInfoItem livenessInfoItem = facialViewModel.getLivenessRejectInfo();
        RejectInfoModel.RejectInfoItem selfPortraitInfoItem = facialViewModel.getSelfPortraitRejectInfo();

        if (livenessInfoItem != null) {
            LogUtil.info(logTag, "liveness check reject info");
            this.showNotStartedState();
            return true;
        } else if (selfPortraitInfoItem != null) {
            LogUtil.info(logTag, "self portrait reject info");
            this.showSelfPortraitState();
            return true;
        }

        return false;
    }

    /**
     * check the liveness and self portrait result and show the state
     * when the result is not done, show init facial recognition state
     */
    public final void applyCheckResult(FacialVerificationInfoModel infoModel) {
        if (infoModel == null) {
            return;
        }
        String livenessUrl = infoModel.getLivenessCheckPhoto();
        String selfPortraitUrl = infoModel.getSelfPortraitPhoto();
        // The photo widget and next button are set from the stored self-portrait URL before any
        // branch runs, so every layout starts from that state.
        updatePhotoUrl(selfPortraitUrl);
        LogUtil.infoFormatted(logTag, "init Container check result: %d, liveness url: %s, selfie url: %s", infoModel.getLivenessCheckResult(), livenessUrl, selfPortraitUrl);

        if (shouldSkipSelfPortrait()) {
            showSelfPortraitState();
            return;
        }

        // Worked cases: result 1 with a liveness URL triggers the face check, whose answer arrives
        // through handleVerificationState. Result 1 or 2 with no self-portrait URL shows
        // recognition failed. Any other result, such as 0, with no self-portrait URL shows not
        // started. Every remaining case shows the self-portrait layout.
        switch (infoModel.getLivenessCheckResult()) {
            // liveness check succeeded
            case 1: {
                if (!TextUtils.isEmpty(livenessUrl)) {
                    facialViewModel.checkFace();
                } else if (TextUtils.isEmpty(selfPortraitUrl)) {
                    showRecognitionFailed();
                } else {
                    showSelfPortraitState();
                }
            }
            break;
            // liveness check failed
            case 2:
                if (TextUtils.isEmpty(selfPortraitUrl)) {
                    showRecognitionFailed();
                } else {
                    showSelfPortraitState();
                }
                break;
            default:
                if (TextUtils.isEmpty(selfPortraitUrl)) {
                    showNotStartedState();
                } else {
                    showSelfPortraitState();
                }
                break;
        }
    }

    /**
     * An empty URL disables the next button; a non-empty one enables it and shows the photo. A
     * self-portrait reject entry then forces the button off, so a URL plus a reject entry still
     * blocks continuing.
     */
    public void updatePhotoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            binding.bottomButton.setEnabled(false);
        } else {
            binding.bottomButton.setEnabled(true);
            binding.photoDisplayView.setPhotoUrl(url);
        }
        if (facialViewModel.getSelfPortraitRejectInfo() != null) {
            binding.bottomButton.setEnabled(false);
        }
    }

    /**
     * check liveness check result, if recognise failed ,show failed page
     * if liveness check failed ,show failed page
     * if liveness check success, show the success page
     */
    public final void handleLivenessResult(Intent data) {
        // Failure stage reported by the liveness screen; it stays 0 when no intent or extra comes
        // back.
        int failedStage = 0;
        if (data != null) {
            failedStage = data.getIntExtra("failed_stage_key", 0);
        }

        // Model result 2 means recognition failed. With result 1, stage 2 shows recognition
        // failed, stage 3 shows verification failed, and any other stage (for example 0) shows
        // success. Any other result is only logged, and the layout stays as it was.
        int liveCheckResult = facialViewModel.getVerificationResult().getLivenessCheckResult();
        if (liveCheckResult == 2) {
            showRecognitionFailed();
        } else if (liveCheckResult == 1) {
            if (failedStage == 2) {
                showRecognitionFailed();
            } else if (failedStage == 3) {
                showVerificationFailed();
            } else {
                showVerificationSuccess();
            }
        } else {
            LogUtil.info(logTag, "handle liveness checkResult happen error!!");
        }
    }

    /**
     * Reapplies the intent's progress data each time the screen becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        TopProgressBarUtils.applyPushData(binding.stepProgressBar, getIntent());
    }

    /**
     * Tracks the status and shows any self-portrait reject reason as the photo error. It then
     * switches to the photo layout: middle and top sections hidden, divider and bottom button
     * shown, and the button rebound to onSelfPortraitNextClick.
     */
    public void showSelfPortraitState() {
        trackingStatus = "self_portrait";
        OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
        LogUtil.info(logTag, "showTakeSelfPortrait");
        RejectInfoModel.RejectInfoItem itemSelfPortrait = facialViewModel.getSelfPortraitRejectInfo();
        if (itemSelfPortrait != null) {
            binding.photoDisplayView.setErrorMessage(itemSelfPortrait.getRejectReason(), 1);
        }

        String displayPhotoUrl = facialViewModel.getVerificationResult().getSelfPortraitPhoto();
        if (!TextUtils.isEmpty(displayPhotoUrl)) {
            binding.photoDisplayView.setPhotoUrl(displayPhotoUrl);
        }

        // Enable the button only when not rejected and a self portrait photo exists
        if (itemSelfPortrait == null && !TextUtils.isEmpty(displayPhotoUrl)) {
            binding.bottomButton.setEnabled(true);
        } else {
            binding.bottomButton.setEnabled(false);
        }

        binding.middleLayout.setVisibility(View.GONE);
        binding.tvDivider.setVisibility(View.VISIBLE);
        binding.topLayout.setVisibility(View.GONE);
        binding.bottomButton.setVisibility(View.VISIBLE);
        binding.bottomButton.setOnClickListener(new ClickDebouncer(this::onSelfPortraitNextClick));
        binding.bottomButton.setText(getString(KycStringIds.nextStep));
        // The bottom layout stays visible unless shouldSkipSelfPortrait returns true.
        binding.bottomLayout.setVisibility(shouldSkipSelfPortrait() ? View.GONE : View.VISIBLE);
    }

    /**
     * Intro layout: the middle section is visible, the top section hidden, and the bottom button
     * is enabled and bound to onLivenessRetryClick, which asks for the camera before the liveness
     * check.
     */
    public final void showNotStartedState() {
        trackingStatus = "not start";
        OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
        LogUtil.info(logTag, "showInitFacialVerification");
        binding.middleLayout.setVisibility(View.VISIBLE);
        binding.tvDivider.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.GONE);
        binding.bottomButton.setVisibility(View.VISIBLE);
        binding.bottomButton.setOnClickListener(new ClickDebouncer(this::onLivenessRetryClick));
        binding.mImageView.setImageResource(DrawableRes2.facialVerificationStart);
        binding.tvHeader.setText(getString(KycStringIds.facialVerificationTitle));
        binding.tvDescription.setText(getString(KycStringIds.facialVerificationDescription));
        binding.bottomButton.setEnabled(true);
        binding.bottomButton.setText(getString(KycStringIds.startVerification));
    }

    /**
     * Both failure layouts show the top section and hide the bottom button; they differ from each
     * other only in their image and texts.
     */
    public final void showRecognitionFailed() {
        trackingStatus = "failed";
        OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
        LogUtil.info(logTag, "showRecognitionFailed");
        binding.middleLayout.setVisibility(View.VISIBLE);
        binding.tvDivider.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.bottomButton.setVisibility(View.GONE);
        binding.mImageView.setImageResource(DrawableRes2.recognitionFailed);
        binding.tvHeader.setText(getString(KycStringIds.recognitionFailedTitle));
        binding.tvDescription.setText(getString(KycStringIds.recognitionFailedDescription));
    }

    public final void showVerificationFailed() {
        trackingStatus = "failed";
        OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
        LogUtil.info(logTag, "showVerificationFailed");
        binding.middleLayout.setVisibility(View.VISIBLE);
        binding.tvDivider.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.bottomButton.setVisibility(View.GONE);
        binding.mImageView.setImageResource(DrawableRes2.verificationFailed);
        binding.tvHeader.setText(getString(KycStringIds.verificationFailedTitle));
        binding.tvDescription.setText(getString(KycStringIds.verificationFailedDescription));
    }

    /**
     * Success layout: binds the bottom button to onVerificationSuccessClick, which submits the
     * model.
     */
    public void showVerificationSuccess() {
        trackingStatus = "successful";
        OnboardingTracker.trackFacialOnboardingReminder(mBiTrackerV3, trackingStatus, isInitialTracking(), !isInitialTracking(), getPageId());
        LogUtil.info(logTag, "showVerificationSuccess");
        binding.middleLayout.setVisibility(View.VISIBLE);
        binding.tvDivider.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.GONE);
        binding.bottomButton.setVisibility(View.VISIBLE);
        binding.bottomButton.setOnClickListener(new ClickDebouncer(this::onVerificationSuccessClick));
        binding.mImageView.setImageResource(DrawableRes2.verificationSuccess);
        binding.bottomButton.setEnabled(true);
        binding.bottomButton.setText(getString(KycStringIds.nextStep));
        binding.tvHeader.setText(getString(KycStringIds.verificationSuccessTitle));
        binding.tvDescription.setText(getString(KycStringIds.verificationSuccessDescription));
    }
}
