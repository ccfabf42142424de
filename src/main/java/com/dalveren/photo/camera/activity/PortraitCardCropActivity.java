/*
 * Turns a captured photo into an upright image cropped to the on-screen card frame, shows it, and
 * writes it to the capture URI on save. showImage decodes the picture bytes and rotates them by
 * the reported angle. It then maps the frame view's rectangle from container coordinates into
 * bitmap pixels with computeCropRect, crops, and keeps the result in croppedBitmap.
 * saveImageToFile later writes that shared bitmap, so saving only succeeds after showImage has
 * produced a crop.
 */
package com.dalveren.photo.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.PictureResult;
import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcBase;
import com.dalveren.photo.util.FileUtils;

public class PortraitCardCropActivity extends BaseCardActivity {

    /**
     * Result of the last successful showImage crop, read by saveImageToFile; it stays null until a
     * crop succeeds.
     */
    public Bitmap croppedBitmap;

    @Override
    public int getImageRotation() {
        // Uses the base activity's capturedImage, normalized by the overload at the end of this
        // class.
        return getImageRotation(capturedImage);
    }

    @Override
    public void saveImageToFile() {
        // The loading state is shown before the write is attempted, whichever way the save ends.
        showSaveLoading();
        PhotoViewManager.getLogger().d("SaveFileFlow", "start to save image to file!");
        // With no cropped bitmap nothing is written, and the failure callback runs.
        if (croppedBitmap != null) {

            // copyBitmapToUri reports the write as a boolean: true leads to onSaveSucceeded, false
            // to onSaveFailed.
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
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlaySpcBase(this);
    }

    @Override
    public void showImage(final ImageView fullScreenImageView, PictureResult result, boolean patchRotation) {
        // Returning early leaves croppedBitmap untouched, so an earlier crop remains the one that
        // would be saved.
        if (null == fullScreenImageView || isFinishing() || null == result) {
            PhotoViewManager.getLogger().e(TAG, "showImageWithBitmap failed!");
            return;
        }
        Bitmap bitmap = createRotatedBitmap(result);
        if (null == bitmap) {
            PhotoViewManager.getLogger().e(TAG, "Created bitmap is null!");
            return;
        }
        // The crop rectangle is computed on the rotated bitmap's size, so width and height already
        // reflect any 90 or 270 degree turn.
        croppedBitmap = cropBitmap(bitmap, computeCropRect(bitmap.getWidth(), bitmap.getHeight()));
        if (null != croppedBitmap) {
            // Glide loads the in-memory crop directly, and the same bitmap object stays in
            // croppedBitmap for saving.
            Glide.with(this)
                    .load(croppedBitmap)
                    .into(fullScreenImageView);
        } else {
            PhotoViewManager.getLogger().e(TAG, "Crop bitmap is null!");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hintView = previewView.getHintView();
        // The hint view may be absent; it is forced visible only when present.
        if (null!=hintView){
            hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建旋转处理后的bitmap
     */
    public Bitmap createRotatedBitmap(PictureResult result) {
        // Missing or empty picture bytes yield null, which showImage logs and treats as nothing to
        // show.
        if (null == result || null == result.getData() || result.getData().length <= 0) {
            PhotoViewManager.getLogger().e(TAG, "showImageWithBitmap byte[] is null!");
            return null;
        }
        int imageRotation = getImageRotation(result);
        // Decodes the full picture, then rotates it with filtering; at 90 degrees a 4000x3000
        // decode becomes a 3000x4000 bitmap.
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
        // Null inputs give null despite the annotations.
        if (null == bitmap || null == cropRect) {
            return null;
        }
        Bitmap croppedBitmap = null;
        try {
            // createBitmap throws when the rectangle reaches outside the bitmap; that is caught
            // and logged, and null is returned.
            croppedBitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        } catch (Throwable t) {
            PhotoViewManager.getLogger().e(TAG, "Crop picture error: " + t.getMessage());
        }
        return croppedBitmap;
    }

    public Rect getFrameViewRect() {
        // Frame bounds come from getLeft/getTop/getRight/getBottom, so they are relative to the
        // frame view's parent, in view pixels.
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

        PhotoViewManager.getLogger().d(TAG, " originRect: " + originRect);
        PhotoViewManager.getLogger().d(TAG, " originRect width: " + originRect.width()
                + " height: " + originRect.height());

        int frameWidth = mContainer.getWidth();
        int frameHeight = mContainer.getHeight();

        PhotoViewManager.getLogger().d(TAG, "bitmap width: " + bitmapWidth + " height: " + bitmapHeight);
        PhotoViewManager.getLogger().d(TAG, "FrameContainer width: " + frameWidth + " height: " + frameHeight);

        Rect cropRect = new Rect();
        double scaleNum;
        // Example: container 1080x1920 (ratio 0.5625) and bitmap 3000x4000 (0.75) take this branch
        // with scale 4000/1920 ≈ 2.083 and a hidden side margin of (3000 - 2250) / 2 = 375. A
        // frame at left 100, top 500 then maps to left 583, top 1041.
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

            cropRect.left = (int) (originRect.left * scaleNum);
            cropRect.top = (int) ((int) ((bitmapHeight - frameHeight * scaleNum) / 2) + originRect.top * scaleNum);
        }

        // Right and bottom add the frame size times the same scale to the mapped corner; in the
        // example an 880-wide frame adds 1833, giving right 2416.
        cropRect.right = (int) (cropRect.left + originRect.width() * scaleNum);
        cropRect.bottom = (int) (cropRect.top + originRect.height() * scaleNum);

        PhotoViewManager.getLogger().d(TAG, " scale: " + scaleNum + " fixedCropRect: " + cropRect);
        return cropRect;
    }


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
}
