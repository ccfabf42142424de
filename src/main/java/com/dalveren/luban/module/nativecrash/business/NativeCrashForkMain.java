/*
 * Loads fork_unwind and then calls the native dump. The order is required because dump is a native
 * method that cannot be linked before the library is loaded. If loading fails, the stack trace is
 * written out and the process exits with a fixed status, so dump is never reached.
 */
package com.dalveren.luban.module.nativecrash.business;

import android.util.Log;

import com.dalveren.luban.base.basic.BasicInitializer;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * Entry point of a separate process that loads libfork_unwind and runs the native dump.
 */
public class NativeCrashForkMain {
    private static final String TAG = "NativeCrashForkMain";

    /**
     * Process exit status used only when the library fails to load.
     */
    private static final int ERR_EXIT_STATUS_FOR_LIBRARY = 111;

    public static native boolean dump();

    /**
     * Opens the file in append mode, so repeated failures add up in the same file. An unset or
     * empty LD_ERR_OUTFILE falls back to a single logcat line.
     */
    private static void writeException(Throwable t) {
        Map<String, String> env = System.getenv();
        String ldLibraryPath = env.get("LD_LIBRARY_PATH");
        String errOutFile = env.get("LD_ERR_OUTFILE");
        if (errOutFile != null && errOutFile.length() != 0) {
            try (
                    PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(errOutFile, true)))
            ) {
                out.println("Load Library libfork_unwind.so Exception! LD_LIBRARY_PATH: " + ldLibraryPath);
                t.printStackTrace(out);
                out.flush();
            } catch (IOException e) {
                Log.e(TAG, "Output exception(" + t.getMessage() + ") fail.", e);
            }
        } else {
            Log.e(TAG, "No error output file for library loading fail: " + t.getMessage());
        }
    }

    public static void main(String[] args) {

        try {
            BasicInitializer.INSTANCE.loadLibrary("fork_unwind");
            Log.w(TAG, "Load Library libfork_unwind.so Success.");
        } catch (Throwable e) {
            Log.e(TAG, "Load Library libfork_unwind.so Fail:", e);
            // Any failure while reporting is swallowed, so System.exit below always runs.
            try {
                writeException(e);
            } catch (Throwable ignore) {
            }

            System.exit(ERR_EXIT_STATUS_FOR_LIBRARY);
        }

        dump();
    }

}
