/*
 * ID card capture screen built on the sensor capture activity. It supplies the card, portrait and
 * preview overlays. Once the base class saves a shot, the activity asks TakePhoto to compress the
 * saved image. TakePhoto reports back through takeSuccess, takeFail or takeCancel, and each of
 * these is turned into a PhotoResult; only a success with a path is uploaded through the
 * OcrCaptureDelegate. The delegate calls clearCapturedPhoto on success and onRetake when a new
 * shot is needed. While its loading indicator is showing, the back button is ignored.
 */
package com.dalveren.kyc.ocr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.PictureResult;
import com.dalveren.kyc.ocr.ui.CapturePortraitOverlayIDCard;
import com.dalveren.kyc.ocr.ui.IDCardCaptureOverlay;
import com.dalveren.kyc.ocr.ui.IDCardPreviewOverlay;
import com.dalveren.log.LogUtil;
import com.dalveren.photo.bridge.PhotoParam;
import com.dalveren.photo.bridge.PhotoResult;
import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.camera.activity.SensorIdCardCaptureActivity;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public class OcrCaptureActivity extends SensorIdCardCaptureActivity implements TakePhoto.TakeResultListener {

    private static final String TAG = "KYC_OcrCaptureActivity";

    public TakePhoto takePhoto;
    public OcrCaptureDelegate presenter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the TakePhoto helper on first use, with this activity as its result listener, so all
     * its callbacks arrive here.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * Set as the delegate's success callback: drops the captured image and detaches the shared
     * photo view manager.
     */
    public final void clearCapturedPhoto(){
        this.capturedImage = null;
        PhotoViewManager.getInstance().detach();
    }

    public final void releasePresenter() {
        presenter.hideLoading();
    }

    /**
     * Only code 1 with a non-empty path starts an upload; failures (code 2) and cancels are logged
     * and go no further.
     */
    public final void handlePhotoResult(PhotoResult result){
        LogUtil.infoFormatted(TAG,"Photo result, code: %d, message : %s", result.code, result.msg);
        if (result != null && !TextUtils.isEmpty(result.photoPath) && result.code == 1) {
            File file = new File(result.photoPath);
            LogUtil.info(TAG, "Start upload file");
            presenter.uploadFile(file);
        }
    }

    /**
     * Set as the delegate's retake callback: clears the captured image and the shown result,
     * brings back the live camera view and resets the preview.
     */
    public final void onRetake(){
        this.capturedImage = null;
        switchView(0);
        cameraView.setVisibility(View.VISIBLE);
        ImageView result = previewView.getShowResultView();
        if (result != null) {
            result.setImageDrawable(null);
        }
        resetPreview();
    }

    /**
     * Loading starts when the base class begins saving, through showSaveLoading. It is hidden on
     * save failure, cancel, failure to take a photo and destroy; on success it stays up for the
     * delegate's upload.
     */
    public void restartAnalyze() {
        presenter.showLoading();
    }

    @Override
    public void onSaveFailed() {
        LogUtil.info(TAG, "Save image fail");
        releasePresenter();
    }

    @Override
    public void onSaveSucceeded() {
        LogUtil.info(TAG, "Save image success");
        CompressConfig compressConfig = getCompressConfig();
        if (null != compressConfig) {
            getTakePhoto().onCompress(this.captureUri, compressConfig, null);
        }
    }

    @Override
    public OverlayViews createIdCardOverlay() {
        return new IDCardCaptureOverlay(this);
    }

    @Override
    public OverlayViews createPortraitOverlay() {
        return new CapturePortraitOverlayIDCard(this);
    }

    @Override
    public PreviewOverlayViews createPreviewOverlay() {
        return new IDCardPreviewOverlay(this);
    }

    @Override
    public void showSaveLoading() {
        restartAnalyze();
    }

    @Override
    public void takeCancel() {
        releasePresenter();
        handlePhotoResult(PhotoResult.CANCEL_RESULT);
    }

    @Override
    public void takeSuccess(TResult tResult) {
        // Prefers the compressed path and falls back to the original: if getCompressPath returns
        // "", getOriginalPath is used.
        if(tResult.getImage() != null) {
            String photoPath = tResult.getImage().getCompressPath();
            LogUtil.debug(TAG, "compressPath photoPath: " + photoPath);
            if(TextUtils.isEmpty(photoPath)) {
                photoPath = tResult.getImage().getOriginalPath();
                LogUtil.debug(TAG, "originalPath photoPath: " + photoPath);
            }
            PhotoResult result = new PhotoResult(photoPath, 1, "success");
            handlePhotoResult(result);
        } else {
            // No image in the result is treated like a failure, with code 2 and loading hidden.
            releasePresenter();
            PhotoResult result = new PhotoResult(null, 2, "take photo error");
            handlePhotoResult(result);
        }
    }

    @Override
    public void takeFail(TResult tResult, String s) {
        releasePresenter();
        PhotoResult result = new PhotoResult(null, 2, s);
        handlePhotoResult(result);
    }

    @Nullable
    public final CompressConfig getCompressConfig() {
        CompressConfig compressConfig = null;
        if (mPhotoParam.maxPixel > 0 || mPhotoParam.maxFileSize > 0) {
            CompressConfig.Builder builder = new CompressConfig.Builder();
            if (mPhotoParam.maxPixel > 0) {
                builder.setMaxPixel(mPhotoParam.maxPixel);
            }
            if (mPhotoParam.maxFileSize > 0) {
                builder.setMaxSize(mPhotoParam.maxFileSize);
            }
            compressConfig = builder.create();
        }
        return compressConfig;
    }

    @Override
    public void showImage(ImageView container, PictureResult capturedFrame, boolean isPortrait) {
        super.showImage(container, capturedFrame, isPortrait);
        // The hint is shown only for the ID card preview overlay, and only while the activity is
        // not finishing.
        if (null != container && !isFinishing() && null != capturedFrame && previewView instanceof IDCardPreviewOverlay) {
            // Defers the hint until the main message queue is idle, after the shown image has been
            // processed.
            Looper.myQueue().addIdleHandler(this::onIdlePreview);
        }
    }

    private boolean onIdlePreview() {
        if (null != previewView) {
            ((IDCardPreviewOverlay) previewView).showHint();
        }
        // Returning false removes the idle handler, so the hint is shown once per image.
        return false;
    }

    @Override
    public void onBackPressed() {
        // avoid the exit before the upload response return when loading
        if (!presenter.isLoadingHidden()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The TakePhoto helper is created and given the saved state before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        presenter = new OcrCaptureDelegate(this);
        // The delegate is given its success and retake callbacks right after the base setup,
        // before any photo can be uploaded.
        presenter.setSuccessCallback(this::clearCapturedPhoto);
        presenter.setRetakeCallback(this::onRetake);
    }

    @Override
    public void onDestroy() {
        releasePresenter();
        // A null token removes all pending callbacks and messages on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // TakePhoto saves its own state into the same bundle before the base class does; the same
        // is done in the two-bundle overload below.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
