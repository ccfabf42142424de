/*
 * GL error checks shared by the renderers.
 */
package com.dalveren.sz.graphics;

import android.opengl.GLES20;
import android.util.Log;

public final class GlUtil {
    private static final String TAG = "GlUtil";

    private GlUtil() {
    }

    /** Logs and clears every pending GL error; op names the call that was just made. */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
