/*
 * Captures an ID card photo whose crop follows the phone's physical orientation, listening to an
 * OrientationController only while the activity is in state 0. Each accepted orientation change
 * stores rotation and swaps captureView to a cached overlay: the card overlay for 90 or 270, the
 * portrait overlay otherwise. It then re-enters state 0. When a picture arrives, showImage rotates
 * it upright, maps the current overlay's frame into bitmap pixels, crops, and for 90 or 270 turns
 * the crop by -90 degrees before keeping it in croppedBitmap. saveImageToFile writes that shared
 * bitmap to captureUri, so it needs a prior successful showImage.
 */
package com.dalveren.photo.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.PictureResult;
import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayIDCard;
import com.dalveren.photo.camera.view.CapturePortraitOverlayIDCard;
import com.dalveren.photo.util.FileUtils;
import com.dalveren.photo.util.OrientationController;

/**
 * 带传感器的CameraAct(用来保证正反面不会颠倒的)
 * 通过Settings.System.ACCELEROMETER_ROTATION判断是否手机是否锁定旋转,如果锁定就不需要保证正反面不会颠倒
 */

public class SensorIdCardCaptureActivity extends BaseCardActivity {

    /**
     * Created in onCreate; enabled by switchView(0) or by onResume in state 0, and stopped in
     * other states, in onStop, and once the activity is finishing.
     */
    public OrientationController orientationListener;
    /**
     * Written by showImage and read by saveImageToFile; a failed showImage leaves an older value
     * in place.
     */
    public Bitmap croppedBitmap;

    /**
     * Each overlay is built once on first use and then reused, so hint text and capture listeners
     * are bound only once per overlay.
     */
    public OverlayViews portraitOverlay, idCardOverlay;

    /**
     * Last orientation accepted from the listener, always 0, 90, 180 or 270. The values 90 and 270
     * select the card overlay and the extra rotation of the crop.
     */
    public int rotation = 0;

    @Override
    public int getImageRotation() {
        return getImageRotation(capturedImage);
    }

    @Override
    public void saveImageToFile() {
        showSaveLoading();
        PhotoViewManager.getLogger().d("SaveFileFlow", "start to save image to file!");

        if (croppedBitmap != null) {
            if (FileUtils.copyBitmapToUri(this, croppedBitmap, captureUri)) {
                PhotoViewManager.getLogger().i("SaveFileFlow", "finish activity : " + SystemClock.elapsedRealtime());
                onSaveSucceeded();
            } else {
                PhotoViewManager.getLogger().e("SaveFileFlow", "Save File Error : " + org.devio.takephoto.d.g);
                onSaveFailed();
            }
        } else {
            onSaveFailed();
        }
    }


    @Override
    public void switchView(int state) {
        // State 0 turns orientation tracking on where supported, and every other state turns it
        // off, before the base switch runs.
        if (null != orientationListener) {
            if (state == 0) {
                orientationListener.enableIfSupported();
            } else {
                orientationListener.stop();
            }
        }
        super.switchView(state);
    }

    @Override
    public OverlayViews createCaptureOverlay() {
        if (rotation == 90 || rotation == 270) {
            // Built lazily the first time a sideways orientation is seen; later calls return this
            // same instance.
            if (idCardOverlay == null) {
                idCardOverlay = createIdCardOverlay();
                setHintText(idCardOverlay);
                bindCaptureListeners(idCardOverlay);
            }
            return idCardOverlay;
        } else {
            if (portraitOverlay == null) {
                portraitOverlay = createPortraitOverlay();
                setHintText(portraitOverlay);
                bindCaptureListeners(portraitOverlay);
            }
            return portraitOverlay;
        }
    }

    @Override
    public void showImage(final ImageView fullScreenImageView, PictureResult result, boolean patchRotation) {
        // An early return keeps the previous croppedBitmap, so a later save would write that older
        // crop.
        if (null == fullScreenImageView || isFinishing() || null == result) {
            PhotoViewManager.getLogger().e("BaseSensorCardActivity", "showImageWithBitmap failed!");
            return;
        }

        Bitmap bitmap = createRotatedBitmap(result);
        if (null == bitmap) {
            PhotoViewManager.getLogger().e("BaseSensorCardActivity", "Created bitmap is null!");
            return;
        }

        // Uses captureView's frame as it is now, which is the overlay chosen for the current
        // rotation.
        croppedBitmap = cropBitmap(bitmap, computeCropRect(bitmap.getWidth(), bitmap.getHeight()));
        if (null != croppedBitmap) {
            Glide.with(this)
                    .load(croppedBitmap)
                    .into(fullScreenImageView);
        } else {
            PhotoViewManager.getLogger().e("BaseSensorCardActivity", "Crop bitmap is null!");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientationListener = new OrientationController(this);
        orientationListener.setListener(new OrientationController.RotationListener() {
            @Override
            public void onRotationChanged(final int orientation) {
                // A finishing activity stops the listener here, so no overlay is swapped while it
                // closes.
                if (isFinishing()) {
                    orientationListener.stop();
                    return;
                }
                // A missing setting reads as 0 and is treated like rotation lock, so the change is
                // ignored.
                boolean autoRotateOn = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
                PhotoViewManager.getLogger().d("BaseSensorCardActivity", "autoRotateOn:" + autoRotateOn);
                //锁定了就不需要处理了
                if (!autoRotateOn) {
                    return;
                }
                PhotoViewManager.getLogger().d("BaseSensorCardActivity", "orientation:" + orientation);
                // Only exact right angles are acted on; any other value leaves rotation and the
                // overlay unchanged.
                if (orientation == 0 || orientation == 180 || orientation == 90 || orientation == 270) {
                    // rotation must be set before createCaptureOverlay, because that method picks
                    // the overlay from it.
                    rotation = orientation;
                    captureView = createCaptureOverlay();
                    captureView.getStartView().setClickable(true);
                    // Passing state 0 re-enables the listener through this class's switchView and
                    // then hands the new overlay state to the base switch.
                    switchView(0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking resumes only in state 0, matching the rule in switchView.
        if (currentState == 0 && orientationListener != null) {
            orientationListener.enableIfSupported();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped on every onStop regardless of state; onResume in state 0 or switchView(0) starts
        // it again.
        if (orientationListener != null) {
            orientationListener.stop();
        }
    }

    /**
     * 创建旋转处理后的bitmap
     */
    public Bitmap createRotatedBitmap(PictureResult result) {
        if (null == result || null == result.getData() || result.getData().length <= 0) {
            PhotoViewManager.getLogger().e("BaseSensorCardActivity", "showImageWithBitmap byte[] is null!");
            return null;
        }
        // A 90 or 270 degree turn swaps width and height, so the crop rectangle is computed on an
        // upright image.
        int imageRotation = getImageRotation(result);
        Bitmap bitmap = BitmapFactory.decodeByteArray(
                result.getData(), 0, result.getData().length);
        Matrix matrix = new Matrix();
        matrix.postRotate(imageRotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * 裁剪bitmap
     */
    public Bitmap cropBitmap(@NonNull Bitmap bitmap, @NonNull Rect cropRect) {
        if (null == bitmap || null == cropRect) {
            return null;
        }
        Bitmap croppedBitmap = null;
        try {
            // createBitmap throws if the rectangle exceeds the bitmap; the catch turns that or any
            // later error into a null result.
            croppedBitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());

            if (rotation == 90 || rotation == 270) {
                //横屏模式，且是手机横过来拍摄才需要反向旋转回来
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                // Example: a 2000x1200 crop becomes 1200x2000, turned counterclockwise without
                // filtering.
                croppedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, false);
            }
        } catch (Throwable t) {
            PhotoViewManager.getLogger().e("BaseSensorCardActivity", "Crop picture error: " + t.getMessage());
            croppedBitmap = null;
        }
        return croppedBitmap;
    }

    public Rect getFrameViewRect() {
        // Frame bounds are relative to the frame view's parent, in view pixels, taken from
        // whichever overlay captureView holds.
        Rect originRect = new Rect();
        originRect.left = captureView.getFrameView().getLeft();
        originRect.top = captureView.getFrameView().getTop();
        originRect.right = captureView.getFrameView().getRight();
        originRect.bottom = captureView.getFrameView().getBottom();
        return originRect;
    }

    /**
     * 通过参数计算裁剪范围
     */
    public Rect computeCropRect(int bitmapWidth, int bitmapHeight) {
        Rect originRect = getFrameViewRect();

        PhotoViewManager.getLogger().d("BaseSensorCardActivity", " originRect: " + originRect);
        PhotoViewManager.getLogger().d("BaseSensorCardActivity", " originRect width: " + originRect.width()
                + " height: " + originRect.height());

        int frameWidth = mContainer.getWidth();
        int frameHeight = mContainer.getHeight();

        PhotoViewManager.getLogger().d("BaseSensorCardActivity", "bitmap width: " + bitmapWidth + " height: " + bitmapHeight);
        PhotoViewManager.getLogger().d("BaseSensorCardActivity", "FrameContainer width: " + frameWidth + " height: " + frameHeight);

        Rect cropRect = new Rect();
        double scaleNum;
        // Chooses the axis along which the bitmap fills the container; on the other axis, half of
        // the leftover bitmap length is added as an offset.
        if (1.0f * frameWidth / frameHeight < 1.0f * bitmapWidth / bitmapHeight) {
            //根据比例原理
            //预览宽高比小于相片宽高比：按高度缩放，水平方向居中
            scaleNum = 1.0f * bitmapHeight / frameHeight;

            cropRect.left = (int) ((int) ((bitmapWidth - frameWidth * scaleNum) / 2) + originRect.left * scaleNum);
            cropRect.top = (int) (originRect.top * scaleNum);

        } else {
            //根据比例原理
            //否则按宽度缩放，垂直方向居中
            scaleNum = 1.0 * bitmapWidth / frameWidth;

            // Example for this branch: container 1080x1920 (0.5625) and bitmap 1080x2400 (0.45)
            // give scale 1.0 and a top margin of (2400 - 1920) / 2 = 240 added to the frame's top.
            cropRect.left = (int) (originRect.left * scaleNum);
            cropRect.top = (int) ((int) ((bitmapHeight - frameHeight * scaleNum) / 2) + originRect.top * scaleNum);
        }

        // Edges are truncated toward zero after adding the frame size scaled by the same factor.
        cropRect.right = (int) (cropRect.left + originRect.width() * scaleNum);
        cropRect.bottom = (int) (cropRect.top + originRect.height() * scaleNum);

        PhotoViewManager.getLogger().d("BaseSensorCardActivity", " scale: " + scaleNum + " fixedCropRect: " + cropRect);
        return cropRect;
    }

    /**
     * Factory for the overlay used at 90 and 270 degrees, called once from createCaptureOverlay.
     */
    public OverlayViews createIdCardOverlay() {
        return new CaptureOverlayIDCard(this);
    }

    ;

    /**
     * Factory for the overlay used at 0 and 180 degrees, called once from createCaptureOverlay.
     */
    public OverlayViews createPortraitOverlay() {
        return new CapturePortraitOverlayIDCard(this);
    }

    ;

    /**
     * A null result gives 0; otherwise the reported rotation is taken modulo 360, so 450 becomes
     * 90.
     */
    public final int getImageRotation(PictureResult result) {
        int imageRotation = 0;
        if (result != null) {
            imageRotation = result.getRotation() % 360;
        }
        return imageRotation;
    }

    public final void setHintText(OverlayViews captureOverlay) {
        // Text is applied only when parameters exist, the overlay has a hint view, and the
        // resource id is non-zero; otherwise the overlay's own text stays.
        if (mPhotoParam != null) {
            TextView captureHintTextView = captureOverlay.getHintTextView();
            if (captureHintTextView != null) {
                int textResourceId = mPhotoParam.textResourceId;
                if (textResourceId != 0) {
                    try {
                        // An invalid resource id makes setText throw; it is caught and logged, so
                        // overlay setup continues.
                        captureHintTextView.setText(textResourceId);
                    } catch (Throwable t) {
                        PhotoViewManager.getLogger().e("BaseSensorCardActivity", "set CaptureView hint text error");
                    }
                }
            }
        }
    }
}
