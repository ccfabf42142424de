/*
 * Base for camera functions: it holds the settings to run with and a listener kept only through a
 * weak reference. Builders supply default settings through getCamera, may replace them with
 * setCamera, and then build the concrete function.
 */
package com.dalveren.multifunctionalcamera.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.multifunctionalcamera.CameraSettings;

import java.lang.ref.WeakReference;

public abstract class CameraFunction<Listener> {

    public static abstract class CameraFunctionBuilder<T extends CameraFunction, M extends CameraFunctionBuilder<T, M>> {

        /**
         * Set from getCamera while the base builder is constructed, before subclass field
         * initializers run, so an override must not read subclass fields.
         */
        @NonNull
        public CameraSettings camera = getCamera();

        @NonNull
        public abstract CameraSettings getCamera();

        public M setCamera(@NonNull CameraSettings camera) {
            this.camera = camera;
            return (M) this;
        }

        @NonNull
        public abstract T build();

    }

    @NonNull
    public CameraSettings camera;

    @NonNull
    public WeakReference<Listener> listenerRef = new WeakReference<>(null);

    public CameraFunction(@NonNull CameraSettings camera) {
        this.camera = camera;
    }

    @NonNull
    public CameraSettings getCamera() {
        return camera;
    }

    @Nullable
    public Listener getListener() {
        return listenerRef.get();
    }

    /**
     * Only weakly held, so the caller must keep its own strong reference, or getListener may
     * return null after collection.
     */
    public void setListener(
            @Nullable Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
}
