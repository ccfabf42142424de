package com.dalveren.iv.inhousefacedetection;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Log of the in-house face detection: each line goes to logcat and is appended to
 * InhouseFaceDetector.log in the temp folder (the app's cache folder on Android).
 */
public final class LogToFile {
    private static final String TAG = "InhouseFaceDetector";

    private LogToFile() {
    }

    public static synchronized void log(String message) {
        Log.i(TAG, message);
        File file = new File(System.getProperty("java.io.tmpdir"), TAG + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + message + "\n");
        } catch (IOException e) {
            Log.w(TAG, "log file not writable: " + e.getMessage());
        }
    }
}
