package org.devio.takephoto.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a JPEG copy of an image within the limits of a CompressConfig: scaled so that its longest
 * side is at most maxPixel, then saved at the highest quality (down to 10) whose size is at most
 * maxSize. The EXIF orientation of the source is applied to the pixels.
 */
public final class ImageCompressor {

    private ImageCompressor() {
    }

    /** Returns the written file, or null when the source can't be decoded or written. */
    public static File compress(File source, File target, CompressConfig config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int maxPixel = config.getMaxPixel();
        int sample = 1;
        if (maxPixel > 0) {
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxPixel) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (maxPixel > 0 && longest > maxPixel) {
            float scale = (float) maxPixel / longest;
            matrix.postScale(scale, scale);
        }
        int degrees = exifDegrees(source);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap changed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (changed != bitmap) {
                bitmap.recycle();
                bitmap = changed;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (config.getMaxSize() > 0 && out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    private static int exifDegrees(File file) {
        try {
            return new ExifInterface(file.getPath()).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
