package com.dalveren.app.manager;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encodes, decodes, sizes and stores the app's images. Saved images go to the app's image
 * directory as JPEG.
 */
public final class ImageProcessor {

    private static final String TAG = "ImageProcessor";
    private static final ImageProcessor INSTANCE = new ImageProcessor();

    private ImageProcessor() {
    }

    public static ImageProcessor getInstance() {
        return INSTANCE;
    }

    /** The image directory, ending with a separator. */
    public static String getImageDirectory() {
        return AppManager.getInstance().getImageDirPath();
    }

    /** The JPEG bytes of the bitmap at the given quality (0-100). */
    public byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public byte[] compressToBytes(Bitmap bitmap, int quality) {
        return compress(bitmap, quality);
    }

    /** Writes the bitmap as JPEG into the image directory under the name; null on failure. */
    public Uri saveBitmap(Bitmap bitmap, String name) {
        File file = new File(getImageDirectory() + name);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    /** Adds the image file to the device gallery and returns its gallery uri; null on failure. */
    public Uri toUri(File file) {
        try {
            String uri = MediaStore.Images.Media.insertImage(resolver(), file.getAbsolutePath(),
                    file.getName(), null);
            return uri == null ? null : Uri.parse(uri);
        } catch (IOException | RuntimeException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    /** Turns the image file upright by its EXIF orientation, rewriting it in place. */
    public void process(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) {
                return;
            }
            Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (source == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                    source.getHeight(), matrix, true);
            try (OutputStream out = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            LogUtil.logException(TAG, e);
        }
    }

    /** Decodes the image at the uri, subsampled to about the requested size; null on failure. */
    public Bitmap decodeScaled(Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, false);
        options.inJustDecodeBounds = false;
        return decode(uri, options);
    }

    /** The pixel size of the image at the uri, read from its header (0 x 0 when unreadable). */
    public static ImageSize getImageSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        return new ImageSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * The largest power-of-two sample size that keeps the image at least the requested size, or,
     * with fitInside, the smallest that brings it within the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight, boolean fitInside) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        if (fitInside) {
            while (width / sampleSize > reqWidth || height / sampleSize > reqHeight) {
                sampleSize *= 2;
            }
        } else {
            while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    private static Bitmap decode(Uri uri, BitmapFactory.Options options) {
        try (InputStream in = resolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    private static ContentResolver resolver() {
        return ShopeeApplication.get().getContentResolver();
    }

    /** An image's pixel size. */
    public static class ImageSize {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
