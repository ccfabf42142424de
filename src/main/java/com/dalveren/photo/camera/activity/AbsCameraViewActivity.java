/*
 * Base activity that hosts a CameraView and swaps a capture overlay and a preview overlay inside
 * one container. onCreate reads the intent extras in initData, then initView fetches overlays and
 * the reporter from PhotoViewManager, sets ratio-based size selection and attaches the camera
 * listener, and the subclass's initMaskView creates missing overlays, shows the capture overlay
 * and binds buttons. The shutter takes a picture, onPictureTaken stores it and hands it to the
 * subclass's showResultView, and confirm saves it through FileUtils and finishes with RESULT_OK.
 * Restart clears the result and returns to capture, and button actions are reported to the
 * reporter callback.
 */
package com.dalveren.photo.camera.activity;

import static com.dalveren.photo.camera.PhotoViewManager.getLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.dalveren.photo.bridge.PhotoParam;
import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.camera.ThrottledClickListener;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.iview.CropCallback;
import com.dalveren.photo.camera.iview.IndexCallback;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;
import com.dalveren.photo.util.FileUtils;
import com.dalveren.photo.util.FileUtils.SaveCallback;
import com.dalveren.photo.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base activity to capture and preview photos.
 */
public abstract class AbsCameraViewActivity extends AppCompatActivity {

  /**
   * These values serve both as overlay states for switchView and currentState and as arguments to
   * the reporter callback; CAMERA_FACING is used only as a callback argument.
   */
  static final int IS_CAPTURE_VIEW = 0;
  static final int IS_PREVIEW_VIEW = 1;
  static final int CAMERA_FACING = 2;

  public OverlayViews captureView;
  public PreviewOverlayViews previewView;
  public FrameLayout mContainer;
  /**
   * Last picture result, set in onPictureTaken and cleared on close, restart and a successful
   * save.
   */
  public PictureResult capturedImage;
  public Uri captureUri;
  public CameraView cameraView;
  public PhotoParam mPhotoParam;
  public CropCallback reporterListener;
  public LoadingDialog loadingDialog;
  public IndexCallback configChangeListener;
  /**
   * Which overlay switchView last showed; onResume reports it again.
   */
  public int currentState = IS_CAPTURE_VIEW;
  private com.otaliastudios.cameraview.CameraLogger.Logger cameraLogger;

  //Comparator that puts the largest image size first
  public Comparator<com.otaliastudios.cameraview.size.Size> sizeComparator = new Comparator<com.otaliastudios.cameraview.size.Size>() {
    @Override
    public int compare(com.otaliastudios.cameraview.size.Size lhs, com.otaliastudios.cameraview.size.Size rhs) {
      // The arguments are swapped so larger areas sort first: 4000x3000 (12,000,000) comes before
      // 1920x1080 (2,073,600).
      return Integer.compare(rhs.getWidth() * rhs.getHeight(), lhs.getWidth() * lhs.getHeight());
    }
  };

  public CameraListener mCameraListener = new CameraListener() {
    @Override
    public void onOrientationChanged(int deviceOrientation) {
      super.onOrientationChanged(deviceOrientation);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onPictureTaken(@NonNull PictureResult capturedFrame) {
      super.onPictureTaken(capturedFrame);

      AbsCameraViewActivity.this.capturedImage = capturedFrame;
      getLogger().d("CameraViewActivity", "onPictureTaken");
      // previewView must be non-null by now, since it is dereferenced without a check.
      ImageView resultView = previewView.getShowResultView();

      if (resultView != null) {
        showResultView(capturedFrame, resultView, capturedFrame.getRotation());
      } else {
        getLogger().e("CameraViewActivity", "mPreviewView.getShowResultView() is null");
      }

      // Re-enables the shutter that onStartClick disabled, so one capture has to finish before the
      // next can start.
      if (captureView.getStartView() != null) {
        captureView.getStartView().setClickable(true);
      }
    }
  };

  /**
   * override to reset your preview overlay view
   */
  public abstract void resetPreview();

  /**
   * override to show your picture
   */
  public abstract void showResultView(PictureResult capturedFrame, @NonNull ImageView resultView, int rotation);

  public abstract void initMaskView();

  /**
   * override to set the orientation of the picture
   */
  public abstract int getImageRotation();

  private void onStartClick(OverlayViews mCaptureView, View v) {
    // Stays disabled until onPictureTaken re-enables it, which blocks repeat captures even after
    // the 500 ms click throttle has passed.
    mCaptureView.getStartView().setClickable(false);
    // The back camera takes a full picture, while the front camera takes a snapshot of the preview
    // stream.
    if (cameraView.getFacing() == Facing.BACK) {
      cameraView.takePicture();
    } else {
      cameraView.takePictureSnapshot();
    }

    if (reporterListener != null) {
      reporterListener.onValuesChanged(CAMERA_FACING, IS_CAPTURE_VIEW, 1);
      reporterListener.onValuesChanged(IS_CAPTURE_VIEW, IS_PREVIEW_VIEW, 0);
    }

  }

  private void onCloseClick(View v) {
    capturedImage = null;
    // finish only schedules teardown, so the report below still runs.
    finish();
    if (reporterListener != null) {
      reporterListener.onValuesChanged(CAMERA_FACING, IS_CAPTURE_VIEW, 5);
    }

  }

  private void onFlashClick(View v) {
    toggleFlash();
  }

  private void onRestartClick(PreviewOverlayViews mPreviewView, View v) {
    getLogger().d("CameraViewActivity", "restart view");
    capturedImage = null;
    // Returns to the capture overlay and clears the shown image before letting the subclass reset
    // its own preview state.
    switchView(IS_CAPTURE_VIEW);
    cameraView.setVisibility(View.VISIBLE);
    ImageView resultView = mPreviewView.getShowResultView();

    if (resultView != null) {
      resultView.setImageDrawable(null);
    }

    resetPreview();
    if (reporterListener != null) {
      reporterListener.onValuesChanged(CAMERA_FACING, IS_PREVIEW_VIEW, 2);
      reporterListener.onValuesChanged(IS_CAPTURE_VIEW, IS_CAPTURE_VIEW, 0);
    }

  }

  private void onConfirmClick(View v) {
    if (reporterListener != null) {
      reporterListener.onValuesChanged(CAMERA_FACING, IS_PREVIEW_VIEW, 3);
    }

    // The activity finishes only if the save succeeds; see onSaveSucceeded.
    saveImageToFile();
  }

  private void onPreviewCloseClick(View v) {
    capturedImage = null;
    finish();
    if (reporterListener != null) {
      reporterListener.onValuesChanged(CAMERA_FACING, IS_PREVIEW_VIEW, 5);
    }
  }

  public void bindCaptureListeners(final OverlayViews mCaptureView) {
    if (mCaptureView == null) {
      return;
    }

    if (mCaptureView.getStartView() != null) {
      // Each view gets its own ThrottledClickListener, so a click on one button does not throttle
      // another.
      mCaptureView.getStartView().setOnClickListener(new ThrottledClickListener(v -> onStartClick(mCaptureView, v)));
    }

    if (mCaptureView.getCloseView() != null) {
      mCaptureView.getCloseView().setOnClickListener(new ThrottledClickListener(v -> onCloseClick(v)));
    }

    if (mCaptureView.getFlashView() != null) {
      mCaptureView.getFlashView().setOnClickListener(new ThrottledClickListener(v -> onFlashClick(v)));
    }

  }

  /**
   * Overlays must exist by the time this runs; a null overlay makes its bind step return without
   * wiring anything.
   */
  public void bindListeners() {
    bindCaptureListeners(captureView);
    bindPreviewListeners(previewView);
  }

  public void bindPreviewListeners(final PreviewOverlayViews mPreviewView) {
    if (mPreviewView == null) {
      return;
    }

    if (mPreviewView.getRestartView() != null) {
      mPreviewView.getRestartView().setOnClickListener(new ThrottledClickListener(v -> onRestartClick(mPreviewView, v)));
    }

    if (mPreviewView.getConfirmView() != null) {
      mPreviewView.getConfirmView().setOnClickListener(new ThrottledClickListener(v -> onConfirmClick(v)));
    }

    if (mPreviewView.getCloseView() != null) {
      mPreviewView.getCloseView().setOnClickListener(new ThrottledClickListener(v -> onPreviewCloseClick(v)));
    }

  }

  public int getScreenWidth() {
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    Point point = new Point();
    // From API 17 the full display size is used, including system bar areas; older levels fall
    // back to getSize.
    if (Build.VERSION.SDK_INT >= 17) {
      wm.getDefaultDisplay().getRealSize(point);
    } else {
      wm.getDefaultDisplay().getSize(point);
    }

    return point.x;
  }

  public int getScreenHeight() {
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    Point point = new Point();
    if (Build.VERSION.SDK_INT >= 17) {
      wm.getDefaultDisplay().getRealSize(point);
    } else {
      wm.getDefaultDisplay().getSize(point);
    }

    return point.y;
  }

  public final boolean isFlashSupported() {
    com.otaliastudios.cameraview.CameraOptions cameraOptions = this.cameraView.getCameraOptions();
    // Before the camera has opened, getCameraOptions is null and flash counts as unsupported.
    return cameraOptions != null && cameraOptions.getSupportedFlash().contains(Flash.ON);
  }

  private List filterPictureSizes(int maxPixel, List<com.otaliastudios.cameraview.size.Size> originList) {
    List<com.otaliastudios.cameraview.size.Size> returnSize = new ArrayList();
    List<com.otaliastudios.cameraview.size.Size> compareCameraSizes = new ArrayList();
    float screenRatio = (float) getScreenWidth() / getScreenHeight();

    for (int i = 0; i < originList.size(); ++i) {
      com.otaliastudios.cameraview.size.Size size = originList.get(i);
      // Keeps sizes whose width/height ratio is within 0.1 of the screen's: with a screen of
      // 1080/2160 = 0.5, 1500x3000 (0.5) is kept and 3000x4000 (0.75) is not.
      if ((float) Math.abs((float) size.getWidth() / size.getHeight() - screenRatio) < 0.1F) {
        returnSize.add(size);
        // When maxPixel is above zero, a ratio match also goes on the preferred list if neither
        // side exceeds it; the -1 passed from initView turns this off.
        if ((maxPixel > 0) && (maxPixel >= size.getHeight() && maxPixel >= size.getWidth())) {
          compareCameraSizes.add(size);
        }
      }
    }

    // Sizes within maxPixel replace the full set of ratio matches whenever at least one exists.
    if (!compareCameraSizes.isEmpty()) {
      returnSize = compareCameraSizes;
    }

    // If no size matches the ratio, the camera's own list is returned as given and left unsorted.
    if (returnSize.isEmpty()) {
      return originList;
    } else {
      Collections.sort(returnSize, sizeComparator);
      return returnSize;
    }
  }

  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismissDialog();
    }

  }

  /**
   * The activity stays open after a failed save, with the preview still showing.
   */
  public void onSaveFailed() {
    hideLoading();
  }

  public void onSaveSucceeded() {
    // The image is dropped and RESULT_OK is set before finish so the caller receives the result;
    // the dialog is dismissed afterwards.
    capturedImage = null;
    setResult(Activity.RESULT_OK);
    finish();
    hideLoading();
  }

  public void showSaveLoading() {
    showLoading();
  }

  /**
   * The dialog is shown first, and the save callback dismisses it on either outcome; the rotation
   * comes from the subclass and the output goes to the Uri from the output extra.
   */
  public void saveImageToFile() {
    showSaveLoading();
    getLogger().d("SaveFileFlow", "start to save image to file!");
    if (capturedImage != null) {
      FileUtils.saveBitmap(this, capturedImage, getImageRotation(), this.captureUri, new SaveCallback() {
        @Override
        public void onSuccess() {
          getLogger().i("SaveFileFlow", "finish activity : " + SystemClock.elapsedRealtime());
          onSaveSucceeded();
        }

        @Override
        public void onFail() {
          getLogger().e("SaveFileFlow", "Save File Error : " + org.devio.takephoto.d.g);
          onSaveFailed();
        }
      });
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getLogger().i("CameraViewActivity", "onCreate");
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    getWindow().setFlags(1024, 1024);
    configChangeListener = PhotoViewManager.getInstance().getConfigChangeListener();
    if (configChangeListener != null) {
      // The listener receives the current configuration orientation once, at creation.
      configChangeListener.onValueChanged(getResources().getConfiguration().orientation);
    }

    // The layout must be set before initView looks up the container and camera view, and initData
    // must run before initView because initView reads mPhotoParam.maxPixel.
    setContentView(org.devio.takephoto.c.a);
    initData(getIntent());
    initView();
    // Maps CameraView log levels 0 to 3 onto verbose, info, warning and error; any other level is
    // dropped.
    cameraLogger = (level, tag, message, throwable) -> {
      switch (level) {
      case 0:
        getLogger().v(tag, message);
        break;
      case 1:
        getLogger().i(tag, message);
        break;
      case 2:
        getLogger().w(tag, message);
        break;
      case 3:
        getLogger().e(tag, message, throwable);
      }

    };
    // Registered once per activity and removed in onDestroy, so loggers do not accumulate in
    // CameraLogger across activity instances.
    com.otaliastudios.cameraview.CameraLogger.registerLogger(cameraLogger);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (cameraLogger != null) {
      com.otaliastudios.cameraview.CameraLogger.unregisterLogger(cameraLogger);
    }
  }

  /**
   * A view can have only one parent, so the overlay's current parent is cleared before the overlay
   * is added. Both overlays must be ViewGroup instances because of the casts. A value other than 0
   * or 1 only updates currentState.
   */
  public void switchView(@IntRange(from = 0L, to = 1L) int operate) {
    currentState = operate;
    if (operate == IS_CAPTURE_VIEW) {
      mContainer.removeAllViews();
      if (((ViewGroup) captureView).getParent() != null) {
        ((ViewGroup) ((ViewGroup) captureView).getParent()).removeAllViews();
      }

      mContainer.addView((ViewGroup) captureView);
    } else if (operate == IS_PREVIEW_VIEW) {
      mContainer.removeAllViews();
      if (((ViewGroup) previewView).getParent() != null) {
        ((ViewGroup) ((ViewGroup) previewView).getParent()).removeAllViews();
      }

      mContainer.addView((ViewGroup) previewView);
    }

  }

  public final void initView() {
    int statusBarColor = Build.VERSION.SDK_INT;
    // Status bar handling depends on the API level: from 21 a transparent color plus UI visibility
    // flags, on 19 and 20 a window flag, and below that nothing.
    if (statusBarColor >= 21) {
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      this.getWindow().getDecorView().setSystemUiVisibility(1280);
    } else if (statusBarColor >= 19) {
      this.getWindow().setFlags(67108864, 67108864);
    }

    mContainer = findViewById(org.devio.takephoto.b.c);
    captureView = PhotoViewManager.getInstance().getCaptureView();
    previewView = PhotoViewManager.getInstance().getPreviewView();
    getLogger().i("CameraViewActivity", "initView mCaptureView: " + captureView + " mPreviewView: " + previewView);
    reporterListener = PhotoViewManager.getInstance().getReporterListener();
    cameraView = findViewById(org.devio.takephoto.b.a);
    // This is -1 when no parameter was passed, which switches off the maxPixel limit in
    // filterPictureSizes.
    int maxPixel = mPhotoParam != null ? mPhotoParam.maxPixel : -1;
    com.otaliastudios.cameraview.size.SizeSelector sizeCallback = (sizes) -> filterPictureSizes(maxPixel, sizes);
    // The same selector drives both picture and preview sizes, so both follow the screen ratio.
    cameraView.setPictureSize(sizeCallback);
    cameraView.setPreviewStreamSize(sizeCallback);
    cameraView.setPictureFormat(PictureFormat.JPEG);
    // Ties opening and closing the camera to this activity's lifecycle.
    cameraView.setLifecycleOwner(this);
    cameraView.addCameraListener(mCameraListener);
    // Subclasses create any missing overlays here, then show the capture overlay and bind
    // listeners.
    initMaskView();
  }

  private void initData(Intent intent) {
    // Either extra may be absent, in which case the field stays null.
    captureUri = intent.getParcelableExtra("output");
    mPhotoParam = intent.getParcelableExtra("camera_view_type");
    if (mPhotoParam != null) {
      int needCrop = mPhotoParam.needCrop;
      Rect cropRect = mPhotoParam.cropRect;
      getLogger().d("CameraViewActivity", " mOutPutUri: " + this.captureUri + " mPhotoParam: " + mPhotoParam.toString());
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    if (reporterListener != null) {
      // Reports which overlay is visible on every resume, including a return from the background.
      reporterListener.onValuesChanged(IS_CAPTURE_VIEW, currentState == IS_CAPTURE_VIEW ? IS_CAPTURE_VIEW : IS_PREVIEW_VIEW, 0);
    }

    // Runs after 500 ms; if the camera options are still unavailable at that point, the flash
    // button is disabled.
    cameraView.postDelayed(() -> updateFlashView(), 500L);
  }

  private void updateFlashView() {
    if (!isFlashSupported()) {
      if (captureView != null && captureView.getFlashView() != null) {
        captureView.getFlashView().setEnabled(false);
      }
    }
  }

  public void showLoading() {
    // Any earlier dialog is dismissed first, so loadingDialog refers to the only one showing.
    hideLoading();
    loadingDialog = new LoadingDialog(this);
    loadingDialog.showDialog();
  }

  public void toggleFlash() {
    if (this.isFlashSupported()) {
      Flash flash = this.cameraView.getFlash();
      // Only ON and OFF are toggled; any other flash mode is left unchanged.
      if (flash == Flash.ON) {
        this.cameraView.setFlash(Flash.OFF);
        captureView.getFlashView().setSelected(false);
      } else if (flash == Flash.OFF) {
        this.cameraView.setFlash(Flash.ON);
        captureView.getFlashView().setSelected(true);
      }
    } else {
      captureView.getFlashView().setEnabled(false);
    }

  }
}
