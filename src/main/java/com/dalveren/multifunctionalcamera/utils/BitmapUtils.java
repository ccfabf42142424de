/*
 * Decodes image byte arrays into bitmaps that are downsampled toward a target size and turned
 * upright. decodeSampledBitmap reads the EXIF orientation when the caller passes -1 and converts
 * it to degrees with OrientationUtils. It then sizes inSampleSize with calculateInSampleSize
 * against the rotated dimensions, decodes, and applies a single rotate-and-mirror matrix.
 * scaleToFit resizes a finished bitmap so that it fits a square bound and keeps its aspect ratio.
 */
package com.dalveren.multifunctionalcamera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.exifinterface.media.ExifInterface;

import com.dalveren.multifunctionalcamera.FunctionalCameraView;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Doubles the factor while half of each side, divided by the factor, still reaches the target,
     * so the decoded size stays at or above the target. Example: 4000x3000 toward 1000x1000 gives
     * halves of 2000 and 1500. Factor 1 passes, but factor 2 gives 750 < 1000, so 2 is returned
     * and the decode is 2000x1500. Returns 1 when the image already fits.
     */
    public static int calculateInSampleSize(int width, int height, int targetWidth, int targetHeight) {
        int inSampleSize = 1;

        if (height > targetHeight || width > targetWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= targetHeight
                    && (halfWidth / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @WorkerThread
    @Nullable
    public static Bitmap decodeSampledBitmap(
            @NonNull byte[] imageData,
            int targetWidth,
            int targetHeight,
            @NonNull BitmapFactory.Options options,
            int rotation) {
        boolean requiresMirror = false;
        Bitmap bitmap = null;
        int width;
        int height;

        // A non-positive target means that side is unbounded. If only one side is unbounded, its
        // half can never reach Integer.MAX_VALUE, so the sample size stays 1.
        if (targetWidth <= 0) {
            targetWidth = Integer.MAX_VALUE;
        }
        if (targetHeight <= 0) {
            targetHeight = Integer.MAX_VALUE;
        }

        // Read orientation information if rotation is not specified (-1)
        if (rotation == -1) {
            ByteArrayInputStream inputStream = null;
            try {
                inputStream = new ByteArrayInputStream(imageData);
                ExifInterface exifInterface = new ExifInterface(inputStream);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                rotation = OrientationUtils.orientationToDegrees(orientation);
                // Only this EXIF path sets requiresMirror, so an explicit rotation from the caller
                // is applied as given and never mirrors.
                requiresMirror =
                        orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                        orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                        orientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                        orientation == ExifInterface.ORIENTATION_TRANSPOSE;
            } catch (IOException e) {
                FunctionalCameraView.LOGGER.e("Error when reading orientation in decodeBitmap(): ", e);
                e.printStackTrace();
                // A failed read means no rotation and no mirror.
                rotation = 0;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        try {
            // When both sides are unbounded, the image is decoded at full size and the passed
            // options are ignored.
            if (targetWidth >= Integer.MAX_VALUE && targetHeight >= Integer.MAX_VALUE) {
                bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            } else {
                // Calculate inSampleSize
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                height = options.outHeight;
                width = options.outWidth;

                // The target refers to the upright image, so for 90 or 270 degrees the stored
                // width and height are swapped before they are compared.
                if (rotation % 180 != 0) {
                    // swap width and height
                    int temp = width;
                    width = height;
                    height = temp;
                }

                // Decode bitmap with inSampleSize set
                options.inSampleSize = calculateInSampleSize(width, height, targetWidth, targetHeight);
                // inJustDecodeBounds must be cleared, or the second decode returns no pixels.
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
            }

            if (bitmap != null && (rotation != 0 || requiresMirror)) {
                FunctionalCameraView.LOGGER.i("Transforming bitmap using a matrix", rotation, requiresMirror);
                Matrix matrix = new Matrix();
                // The mirror is applied after the rotation. For FLIP_VERTICAL that is 180 degrees
                // plus a horizontal mirror, which together flip the image vertically.
                matrix.setRotate(rotation);
                if (requiresMirror) {
                    matrix.postScale(-1, 1);
                }

                Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);

                // createBitmap can return the source itself, and in that case it must not be
                // recycled.
                if (temp != bitmap) {
                    bitmap.recycle();
                }
                bitmap = temp;
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory in either decode or the transform yields null instead of
            // crashing.
            FunctionalCameraView.LOGGER.e("Error in decodeBitmap(): ", e);
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Scales the bitmap so that its longer side matches the larger of the box sides,
     * keeping the aspect ratio.
     *
     * @param bitmap     bitmap
     * @param boxWidth   box width
     * @param boxHeight  box height
     * @return scaled bitmap
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int boxWidth, int boxHeight){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Example: a 400x200 bitmap in a 300x500 box has ratio 2 and bound 500, so it becomes
        // 500x250. A square bitmap takes the else branch and becomes 500x500.
        int bound = Math.max(boxWidth, boxHeight);

        float rates = (float)width / (float)height;
        if(rates > 1){
            height = (int)(bound / rates);
            width = bound;
        }else{
            width = (int)(bound * rates);
            height = bound;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
