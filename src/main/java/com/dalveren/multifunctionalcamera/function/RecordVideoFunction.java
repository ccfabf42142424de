/*
 * Video recording request made of camera settings and an optional output file. Its listener gets
 * recording start, stop, saved-file and error events on the UI thread. The builder starts from the
 * shared VIDEO preset, which has audio on and video mode, and passes its file to the function
 * unchanged.
 */
package com.dalveren.multifunctionalcamera.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.otaliastudios.cameraview.CameraException;
import com.dalveren.multifunctionalcamera.CameraSettings;

import java.io.File;

public class RecordVideoFunction extends CameraFunction<RecordVideoFunction.RecordListener> {

    @Nullable
    public final File file;

    public RecordVideoFunction(@NonNull CameraSettings camera, @Nullable File file) {
        super(camera);
        this.file = file;
    }

    public interface RecordListener {

        @UiThread
        void onRecordingStarted();

        @UiThread
        void onRecordingStopped();

        @UiThread
        void onVideoSaved(@NonNull File video);

        @UiThread
        void onRecordingError(@NonNull CameraException e);
    }

    public static class RecordVideoBuilder extends CameraFunctionBuilder<RecordVideoFunction, RecordVideoBuilder> {

        /**
         * Stays null unless assigned directly; no setter exists.
         */
        @Nullable
        public File file;

        @NonNull
        @Override
        public CameraSettings getCamera() {
            return CameraSettings.Presets.VIDEO;
        }

        @NonNull
        public RecordVideoFunction build() {
            return new RecordVideoFunction(camera, file);
        }
    }

}
