/*
 * Barcode decoding function whose listener receives, on the UI thread, a list of decoded strings
 * and a list of type strings. Its builder starts from the PICTURE preset.
 */
package com.dalveren.multifunctionalcamera.function;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.dalveren.multifunctionalcamera.CameraSettings;

import java.util.List;

public class BarcodeFunction extends CameraFunction<BarcodeFunction.DecodeListener> {

    public interface DecodeListener {

        @UiThread
        void onDecodeSucceeded(@NonNull List<String> barcode, @NonNull List<String> type);

    }

    public BarcodeFunction(@NonNull CameraSettings cameraSettings) {
        super(cameraSettings);
    }

    public static class BarcodeBuilder extends CameraFunctionBuilder<BarcodeFunction, BarcodeBuilder> {

        @NonNull
        @Override
        public CameraSettings getCamera() {
            // Returns the shared preset, not a copy, so the built function holds that same
            // instance unless setCamera replaces it.
            return CameraSettings.Presets.PICTURE;
        }

        @NonNull
        public BarcodeFunction build() {
            return new BarcodeFunction(camera);
        }
    }

}
