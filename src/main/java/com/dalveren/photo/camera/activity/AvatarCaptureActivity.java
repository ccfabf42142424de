/*
 * Avatar capture screen that builds its own capture and preview overlays when none are registered
 * in PhotoViewManager, lets the user switch cameras, and shows the captured JPEG center-cropped in
 * the preview overlay. When the default capture overlay is built, the camera is flipped once from
 * its initial facing and the flash button is disabled. The save rotation is the result's own
 * rotation.
 */
package com.dalveren.photo.camera.activity;

import static com.dalveren.photo.camera.PhotoViewManager.getLogger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.dalveren.photo.camera.ThrottledClickListener;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayAvatar;
import com.dalveren.photo.camera.view.PreviewOverlayAvatar;

public class AvatarCaptureActivity extends AbsCameraViewActivity {
  public static final String TAG = AvatarCaptureActivity.class.getSimpleName();

  private void onSwitchClick(View v) {
    // Facing is read before the toggle: leaving the back camera disables the flash button, and
    // returning to it turns flash off and re-enables the button, unselected.
    if (this.cameraView.getFacing() == Facing.BACK) {
      captureView.getFlashView().setEnabled(false);
    } else {
      cameraView.setFlash(Flash.OFF);
      captureView.getFlashView().setEnabled(true);
      captureView.getFlashView().setSelected(false);
    }

    this.cameraView.toggleFacing();
  }

  @Override
  public int getImageRotation() {
    // Example: a rotation of 270 gives 270, and with no result the rotation is 0.
    return capturedImage == null ? 0 : capturedImage.getRotation() % 360;
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    // Runs after the base binding, and the report is sent only when a switch view exists.
    if (captureView.getSwitchView() != null) {
      captureView.getSwitchView().setOnClickListener(new ThrottledClickListener(v -> onSwitchClick(v)));
      if (reporterListener != null) {
        reporterListener.onValuesChanged(CAMERA_FACING, IS_CAPTURE_VIEW, 4);
      }
    }
  }

  @Override
  public void initMaskView() {
    getLogger().d(TAG, "initMaskView");
    // Default overlay path: a frame image is loaded into the frame view, the camera is flipped
    // once, and flash is disabled.
    if (captureView == null) {
      captureView = createCaptureOverlay();
      Glide.with(this).load(org.devio.takephoto.a.b).centerCrop().into(captureView.getFrameView());
      cameraView.toggleFacing();
      captureView.getFlashView().setEnabled(false);
    }
    if (captureView != null) {
      TextView hintView = captureView.getHintTextView();
      if (hintView != null) {
        // mPhotoParam must be non-null here; a resource id of 0 keeps the overlay's own text.
        int hintTextId = mPhotoParam.textResourceId;
        if (hintTextId != 0) {
          // A failing setText, for example with an unknown resource id, is ignored and the
          // previous text stays.
          try {
            hintView.setText(hintTextId);
          } catch (Throwable e) {
          }
        }
      }
      TextView upperTextView = captureView.getUpperTextView();
      if (upperTextView != null) {
        int upperTextId = mPhotoParam.upperTextResourceId;
        if (upperTextId != 0) {
          try {
            upperTextView.setText(upperTextId);
          } catch (Throwable e) {
          }
        }
      }
    }
    if (previewView == null) {
      previewView = createPreviewOverlay();
    }
    // Shows the capture overlay first, then wires its buttons.
    switchView(IS_CAPTURE_VIEW);
    bindListeners();
  }

  @Override
  public void resetPreview() {
  }

  @Override
  public void showResultView(PictureResult capturedFrame, @NonNull ImageView resultImage, int rotation) {
    getLogger().d(TAG, "showResultPhoto");
    switchView(IS_PREVIEW_VIEW);
    showImage(resultImage, capturedFrame, false);
  }

  public OverlayViews createCaptureOverlay() {
    return new CaptureOverlayAvatar(this);
  }

  public PreviewOverlayViews createPreviewOverlay() {
    return new PreviewOverlayAvatar(this);
  }

  public void showImage(ImageView resultImage, PictureResult capturedFrame, boolean isPostChange) {
    // Nothing is shown, and an error is logged, when the view is missing, the activity is
    // finishing, there is no result, or the image bytes are empty.
    if (resultImage != null && !isFinishing() && capturedFrame != null) {
      byte[] imageBytes = capturedFrame.getData();
      if (imageBytes != null && imageBytes.length != 0) {
        Glide.with(this).load(imageBytes).centerCrop().into(resultImage);
      } else {
        getLogger().e(TAG, "showImageWithBitmap byte[] is null!");
      }
    } else {
      getLogger().e(TAG, "showImageWithBitmap failed!");
    }
  }
}
