/*
 * Turns a captured camera frame into an upright bitmap cropped to the region under the overlay's
 * frame view, shows that crop, and writes it to captureUri on save. showImage drives the flow:
 * decodeRotatedBitmap decodes and rotates the frame bytes, computeFixedCropRect maps
 * getFrameRect's view bounds into bitmap pixels, and cropBitmap cuts that region out. The crop is
 * kept in croppedBitmap, the only state shared with saveImageToFile, so a save can succeed only
 * after showImage has produced a crop.
 */
package com.dalveren.photo.camera.activity.portrait;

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
import com.dalveren.photo.camera.activity.BaseCardActivity;
import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcBase;
import com.dalveren.photo.util.FileUtils;

import org.devio.takephoto.d;

/**
 * Class descripton:
 * Actually it is crop activity which support custom size rectangle
 */

public class PortraitCardCropActivity extends BaseCardActivity {

    /**
     * Assigned only in showImage. An early return there keeps whatever was stored before, while a
     * failed crop stores null and makes the next save fail.
     */
    public Bitmap croppedBitmap;

    @Override
    public int getImageRotation() {
        return getRotationDegrees(capturedImage);
    }

    @Override
    public void saveImageToFile() {
        showSaveLoading();
        PhotoViewManager.getLogger().d("SaveFileFlow", "start to save image to file!");
        // With no cropped bitmap, onSaveFailed is called.
        if (croppedBitmap != null) {
            // The boolean from copyBitmapToUri alone decides between the success and failure
            // callbacks.
            boolean isSave = FileUtils.copyBitmapToUri(this, croppedBitmap, captureUri);
            if (isSave) {
                PhotoViewManager.getLogger().i("SaveFileFlow", "finish activity : " + SystemClock.elapsedRealtime());
                onSaveSucceeded();
            } else {
                PhotoViewManager.getLogger().e("SaveFileFlow", "Save File Error : " + d.g);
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
    public void showImage(ImageView bitmapView, PictureResult frame, boolean isFromClick) {
        // A missing view, a missing frame or a finishing activity aborts before croppedBitmap is
        // touched.
        if (bitmapView == null || isFinishing() || frame == null) {
            PhotoViewManager.getLogger().e(TAG, "showImageWithBitmap failed!");
            return;
        }

        Bitmap originBitmap = decodeRotatedBitmap(frame);
        if (originBitmap == null) {
            PhotoViewManager.getLogger().e(TAG, "Created bitmap is null!");
            return;
        }

        // Width and height are read after rotation, so the crop rectangle is in the rotated
        // bitmap's pixel space.
        Rect fixedRect = computeFixedCropRect(originBitmap.getWidth(), originBitmap.getHeight());
        croppedBitmap = cropBitmap(originBitmap, fixedRect);
        if (croppedBitmap != null) {
            Glide.with(this)
                    .load(croppedBitmap)
                    .into(bitmapView);
        } else {
            PhotoViewManager.getLogger().e(TAG, "Crop bitmap is null!");
        }
    }

    /**
     * Returns null for a missing or empty byte array. Otherwise it decodes the bytes with
     * BitmapFactory and returns a new bitmap rotated by getRotationDegrees of the frame.
     */
    public Bitmap decodeRotatedBitmap(PictureResult frame) {
        if (frame == null || frame.getData() == null || frame.getData().length <= 0) {
            PhotoViewManager.getLogger().e(TAG, "showImageWithBitmap byte[] is null!");
            return null;
        }
        int rotation = getRotationDegrees(frame);
        // adjust image rotated by ourselves
        Bitmap bitmap = BitmapFactory.decodeByteArray(frame.getData(), 0, frame.getData().length);
        Matrix matrix = new Matrix();
        // createBitmap sizes the output to the rotated bounds, so a 4000x3000 decode rotated by 90
        // comes back as 3000x4000.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A null bitmap or rect yields null despite the annotations. Bitmap.createBitmap throws when
     * the rect leaves the bitmap or has zero width or height, and that is caught, logged and
     * turned into null.
     */
    public Bitmap cropBitmap(@NonNull Bitmap bitmap, @NonNull Rect rect) {
        if (bitmap == null || rect == null) {
            return null;
        }
        try {
            return Bitmap.createBitmap(bitmap,
                    rect.left, rect.top, rect.width(), rect.height());
        } catch (Throwable e) {
            PhotoViewManager.getLogger().e(TAG, "Crop picture error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Copies the frame view's layout bounds, which are relative to that view's parent;
     * computeFixedCropRect treats them as positions inside mContainer.
     */
    public Rect getFrameRect() {
        Rect rect = new Rect();
        int left = captureView.getFrameView().getLeft();
        int top = captureView.getFrameView().getTop();
        int right = captureView.getFrameView().getRight();
        int bottom = captureView.getFrameView().getBottom();
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        return rect;
    }

    /**
     * Maps the frame rect from container coordinates into bitmap pixels. It assumes the picture is
     * scaled to cover the container and centred, so the overflowing axis is trimmed equally on
     * both sides.
     */
    public Rect computeFixedCropRect(int bitmapWidth, int bitmapHeight) {
        Rect originRect = getFrameRect();
        PhotoViewManager.getLogger().d(TAG, " originRect: " + originRect);
        PhotoViewManager.getLogger().d(TAG, " originRect width: " + originRect.width() + " height: " + originRect.height());
        int frameContainerWidth = mContainer.getWidth();
        int frameContainerHeight = mContainer.getHeight();
        PhotoViewManager.getLogger().d(TAG, "bitmap width: " + bitmapWidth + " height: " + bitmapHeight);
        PhotoViewManager.getLogger().d(TAG, "FrameContainer width: " + frameContainerWidth + " height: " + frameContainerHeight);
        int left = 0, top = 0;
        double scale = 1.0;
        Rect fixedCropRect = new Rect();
        // Example: a 1080x1920 container (ratio 0.5625) against a 3000x4000 bitmap (0.75) takes
        // this branch. The scale is 4000/1920 ≈ 2.083 and the hidden width is 3000 - 2250 = 750,
        // so the offset is 375. A frame at (100, 400) sized 880x560 becomes left 583 (the double
        // is added before truncation), top 833, right 2416 and bottom 1999.
        if (frameContainerWidth * 1.0f / frameContainerHeight < bitmapWidth * 1.0f / bitmapHeight) {
            scale = bitmapHeight * 1.0f / frameContainerHeight;
            left = (int) ((bitmapWidth - frameContainerWidth * scale) / 2);
            left += originRect.left * scale;
            top = (int) (originRect.top * scale);
        } else {
            scale = bitmapWidth * 1.0 / frameContainerWidth;
            left = (int) (originRect.left * scale);
            top = (int) ((bitmapHeight - frameContainerHeight * scale) / 2);
            top += originRect.top * scale;
        }
        fixedCropRect.left = left;
        fixedCropRect.top = top;
        // Right and bottom come from the truncated left and top plus the scaled size, not from
        // scaling originRect.right and bottom.
        fixedCropRect.right = (int) (fixedCropRect.left + originRect.width() * scale);
        fixedCropRect.bottom = (int) (fixedCropRect.top + originRect.height() * scale);
        PhotoViewManager.getLogger().d(TAG, " scale: " + scale + " fixedCropRect: " + fixedCropRect);
        return fixedCropRect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // previewView is read after super.onCreate, and the hint is shown only when the preview
        // overlay returns a non-null hint view.
        TextView hintView = previewView.getHintView();
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }
    }

    public final int getRotationDegrees(PictureResult capturedFrame) {
        if (capturedFrame == null) {
            return 0;
        }
        // Java's remainder keeps the sign, so 450 becomes 90 and -90 stays -90.
        return capturedFrame.getRotation() % 360;
    }
}
