/*
 * Converts an EXIF orientation value into a rotation of 0, 90, 180 or 270 degrees and leaves
 * mirroring to the caller, as BitmapUtils does.
 */
package com.dalveren.multifunctionalcamera.utils;

import androidx.exifinterface.media.ExifInterface;

public class OrientationUtils {

    public static int orientationToDegrees(int orientation) {
        int degrees = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_NORMAL:
                degrees = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                degrees = 270;
                break;
            // FLIP_VERTICAL maps to 180 because the caller adds a horizontal mirror.
            // FLIP_HORIZONTAL and unknown values fall to 0, so only the mirror applies.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                degrees = 180;
                break;
            default:
                degrees = 0;
        }
        return degrees;
    }

}
