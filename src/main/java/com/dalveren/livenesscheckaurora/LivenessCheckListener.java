package com.dalveren.livenesscheckaurora;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Events of a liveness check, on the thread that feeds the frames.
 */
public interface LivenessCheckListener {
    /** Final result: 0 passed; any other code is a failure or an error. */
    void onResult(int code, String message);

    void onStateChanged(int state);

    void onGeneratedUUID(String uuid);

    void onSaveCaptureImage(File file);

    /** The colour shown on screen to light the face changed. */
    void onColorChange(int color);

    void onSaveDebugFile(File file, String data);

    void onNativeLog(@NonNull String log);
}
