package com.ixtefen.cropimage.library;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Reads the EXIF orientation of an image file.
 */
public final class ImageExifUtil {

    private ImageExifUtil() {
    }

    /** The file's EXIF data, or null when the path is null or the file can't be read. */
    @Nullable
    public static ExifInterface readExif(@Nullable String path) {
        if (path == null) {
            return null;
        }
        try {
            return new ExifInterface(path);
        } catch (IOException e) {
            return null;
        }
    }

    /** Clockwise rotation in degrees (0, 90, 180 or 270) that the EXIF orientation asks for; 0 for null. */
    public static int getRotationDegrees(@Nullable ExifInterface exif) {
        return exif == null ? 0 : exif.getRotationDegrees();
    }
}
