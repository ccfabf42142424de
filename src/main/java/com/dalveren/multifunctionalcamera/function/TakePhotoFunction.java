/*
 * Photo capture request made of camera settings, an optional output file, size limits, quality
 * values, a preferred orientation and thumbnail settings. The builder holds defaults: -1 for unset
 * sizes, 80 for both qualities and ANY orientation. Its setters ignore out-of-range values and
 * keep the previous one. build copies everything into final fields except the thumbnail sizes,
 * which are assigned after construction.
 */
package com.dalveren.multifunctionalcamera.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.otaliastudios.cameraview.CameraException;
import com.dalveren.multifunctionalcamera.CameraSettings;

import java.io.File;

public class TakePhotoFunction extends CameraFunction<TakePhotoFunction.PhotoListener> {

    public enum PreferOrientation {
        ANY, PORTRAIT, LANDSCAPE
    }

    @Nullable
    public final File file;
    public final int minWidth;
    public final int width;
    public final int height;
    public final int minHeight;
    public final int quality;
    public final PreferOrientation orientation;
    public final int thumbnailQuality;
    /** Thumbnail size limits; 0 or less falls back to the photo's limits. */
    public int thumbnailWidth = -1;
    public int thumbnailHeight = -1;

    /**
     * Parameters come in the order minWidth, width, quality, height, minHeight, which differs from
     * the field order; build passes them in this same order.
     */
    public TakePhotoFunction(@NonNull CameraSettings camera, @Nullable File file, int minWidth,
            int width, int quality, int height, int minHeight, int thumbnailQuality,
            PreferOrientation orientation) {
        super(camera);
        this.file = file;
        this.minWidth = minWidth;
        this.width = width;
        this.quality = quality;
        this.height = height;
        this.minHeight = minHeight;
        this.thumbnailQuality = thumbnailQuality;
        this.orientation = orientation;
    }

    public interface PhotoListener {

        @UiThread
        void onPhotoTaken(@NonNull File photo, @Nullable File thumbnail);

        @UiThread
        void onPhotoError(@NonNull CameraException e);
    }

    public static class TakePhotoBuilder extends
            CameraFunctionBuilder<TakePhotoFunction, TakePhotoBuilder> {

        @Nullable
        public File file;
        /**
         * -1 marks an unset limit; the size setters accept only positive values, so it comes back
         * only by assigning the field directly.
         */
        public int minWidth = -1;
        public int width = -1;
        public int quality = 80;
        public int height = -1;
        public int minHeight = -1;
        public int thumbnailQuality = 80;
        /**
         * Thumbnail sizes have no setters; they are public fields copied onto the function after
         * construction.
         */
        public int thumbnailWidth = -1;
        public int thumbnailHeight = -1;
        public PreferOrientation orientation = PreferOrientation.ANY;

        @NonNull
        @Override
        public CameraSettings getCamera() {
            return CameraSettings.Presets.DEFAULT;
        }

        @NonNull
        public TakePhotoFunction build() {
            // Each call makes a new function from the builder's current values, and the camera
            // settings are passed by reference.
            TakePhotoFunction function = new TakePhotoFunction(camera, file, minWidth, width, quality,
                    height, minHeight, thumbnailQuality, orientation);
            function.thumbnailWidth = thumbnailWidth;
            function.thumbnailHeight = thumbnailHeight;
            return function;
        }

        /**
         * Non-positive values are ignored, so setMinWidth(0) leaves -1 or the earlier value;
         * setWidth, setHeight and setMinHeight work the same way.
         */
        public TakePhotoBuilder setMinWidth(int minWidth) {
            if (minWidth > 0) {
                this.minWidth = minWidth;
            }

            return this;
        }

        public TakePhotoBuilder setWidth(int width) {
            if (width > 0) {
                this.width = width;
            }

            return this;
        }

        /**
         * Accepts 1 to 100 inclusive, so setQuality(0) or setQuality(101) keeps the current value,
         * 80 by default.
         */
        public TakePhotoBuilder setQuality(int quality) {
            if (quality > 0 && quality <= 100) {
                this.quality = quality;
            }

            return this;
        }

        public TakePhotoBuilder setHeight(int height) {
            if (height > 0) {
                this.height = height;
            }

            return this;
        }

        public TakePhotoBuilder setMinHeight(int minHeight) {
            if (minHeight > 0) {
                this.minHeight = minHeight;
            }

            return this;
        }

        public TakePhotoBuilder setThumbnailQuality(int thumbnailQuality) {
            if (thumbnailQuality > 0 && thumbnailQuality <= 100) {
                this.thumbnailQuality = thumbnailQuality;
            }

            return this;
        }

        /**
         * Unlike the other setters, this one stores any value, null included.
         */
        public TakePhotoBuilder setOrientation(PreferOrientation orientation) {
            this.orientation = orientation;
            return this;
        }
    }
}
