package com.dalveren.silentlivenesscheckpw;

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

    void onSaveDebugFile(File file, String data);

    void onNativeLog(@NonNull String log);
}
