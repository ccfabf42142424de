/*
 * Stand-in for the liveness-check engine (a native face-analysis library that this project does
 * not ship and that can't run on the JVM). It checks its JSON config, keeps the latest frame in the
 * FrameBank and, having no engine to judge liveness, ends every check with result 1 (error):
 * it never reports a pass.
 */
package com.dalveren.silentlivenesscheckpw.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalveren.silentlivenesscheckpw.LivenessCheckListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class LivenessCheckProcessor {
    public static final int RESULT_ENGINE_UNAVAILABLE = 1;

    private final JSONObject config;
    private final FrameBank frameBank;
    @Nullable
    private LivenessCheckListener listener;
    private boolean finished;
    private boolean released;

    public LivenessCheckProcessor(String configJson, FrameBank frameBank, Context context) throws JSONException {
        this.config = new JSONObject(configJson == null ? "{}" : configJson);
        this.frameBank = frameBank;
    }

    public void setCheckListener(@Nullable LivenessCheckListener listener) {
        this.listener = listener;
    }

    /** One preview frame (NV21), its size, its rotation to the user and whether it is mirrored. */
    public void receiveFrames(byte[] data, int width, int height, int rotation, boolean mirror) {
        LivenessCheckListener l;
        synchronized (this) {
            if (released || finished || data == null) {
                return;
            }
            frameBank.setFrame(new byte[][]{data});
            finished = true;
            l = listener;
        }
        if (l != null) {
            String uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            l.onGeneratedUUID(uuid);
            l.onNativeLog("liveness engine not available (" + width + "x" + height + ", config keys: "
                    + config.length() + ")");
            l.onResult(RESULT_ENGINE_UNAVAILABLE, uuid);
        }
    }

    public synchronized void release() {
        released = true;
        frameBank.setFrame(null);
    }
}
