/*
 * Shared base for document card captures: subclasses supply only the capture overlay, and the
 * preview uses a card overlay. The captured JPEG is measured, its view is sized from the screen
 * width, and the image is loaded center-cropped and turned by -90 degrees. The save rotation is
 * shifted by -90 in the same way.
 */
package com.dalveren.photo.camera.activity;

import static com.dalveren.photo.camera.PhotoViewManager.getLogger;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.PictureResult;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;
import com.dalveren.photo.camera.view.PreviewOverlayCard;

public abstract class BaseCardActivity extends AbsCameraViewActivity {
  public static final String TAG = BaseCardActivity.class.getSimpleName();
  public float scaleRatio;

  @Override
  public int getImageRotation() {
    // Example: a rotation of 90 saves at 0, a rotation of 0 saves at -90, and no result gives -90.
    return capturedImage == null ? -90 : capturedImage.getRotation() % 360 - 90;
  }

  @Override
  public void initMaskView() {
    getLogger().d(TAG, "initMaskView");
    if (this.captureView == null) {
      // Without resources or a configuration, the method returns before creating overlays,
      // switching views or binding listeners.
      if (getResources() == null || getResources().getConfiguration() == null) {
        return;
      }

      this.captureView = createCaptureOverlay();
    }

    if (mPhotoParam != null) {
      TextView hintView = captureView.getHintTextView();
      int hintTextId = mPhotoParam.textResourceId;
      if ((hintView != null) && (hintTextId != 0)) {
        try {
          hintView.setText(hintTextId);
        } catch (Throwable e) {
        }
      }
    }
    if (this.previewView == null) {
      this.previewView = createPreviewOverlay();
    }
    switchView(IS_CAPTURE_VIEW);
    bindListeners();
  }

  @Override
  public void resetPreview() {
  }

  @Override
  public void showResultView(PictureResult capturedImage, @NonNull ImageView resultImage, int rotation) {
    getLogger().d(TAG, "showResultPhoto");
    switchView(IS_PREVIEW_VIEW);
    // Posting runs the measuring and loading on a later main-thread pass, after switchView has
    // attached the preview overlay.
    resultImage.post(() -> {
      postShowImage(resultImage, capturedImage);
    });
  }

  private void postShowImage(ImageView resultImage, PictureResult capturedImage) {
    showImage(resultImage, capturedImage, true);
  }

  public void adjustViewSize(ImageView resultImage, int imageWidth, int imageHeight) {
    if (resultImage == null) {
      return;
    }
    int mHeight;
    // The view height is the screen width and the width follows the image ratio: with a screen
    // width of 1080 and a 4000x3000 image (ratio 1.333), the view is 1440x1080 at rotation 0 or
    // 180 and 810x1080 at 90 or 270.
    mHeight = getScreenWidth();
    scaleRatio = (float) imageWidth / imageHeight;
    // The rotation is read from the capturedImage field, so this method works only while a result
    // is held.
    int rotation = capturedImage.getRotation();
    getLogger().d(TAG, "rotation = " + rotation);
    ViewGroup.LayoutParams layoutParams = resultImage.getLayoutParams();
    if (rotation % 180 == 0) {
      layoutParams.width = (int) (getScreenWidth() * scaleRatio);
      layoutParams.height = mHeight;
    } else {
      layoutParams.width = (int) (getScreenWidth() / scaleRatio);
      layoutParams.height = mHeight;
    }
    resultImage.setLayoutParams(layoutParams);
  }

  public abstract OverlayViews createCaptureOverlay();

  public PreviewOverlayViews createPreviewOverlay() {
    return new PreviewOverlayCard(this);
  }

  public void showImage(ImageView resultImage, PictureResult capturedFrame, boolean isPostChange) {
    if (resultImage != null && !isFinishing() && capturedFrame != null) {
      byte[] imageBytes = capturedFrame.getData();
      if (imageBytes != null && imageBytes.length != 0) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the JPEG dimensions without allocating a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        adjustViewSize(resultImage, imageWidth, imageHeight);
        Glide.with(this).load(imageBytes).centerCrop().into(resultImage);
        // The rotation is applied after sizing, so the box computed above is shown turned a
        // quarter turn counterclockwise.
        resultImage.setRotation(-90.0F);
      } else {
        getLogger().e(TAG, "showImageWithBitmap byte[] is null!");
      }
    } else {
      getLogger().e(TAG, "showImageWithBitmap failed!");
    }
  }
}
