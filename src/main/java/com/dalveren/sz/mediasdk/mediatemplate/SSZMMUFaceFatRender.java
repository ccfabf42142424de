/*
 * Wraps a native face-fat effect as a reference-counted singleton that extends MediaRender. The
 * static block loads the native libraries, and getInstance creates the instance lazily with its
 * count starting at zero. setModelPath decides hasInit, and the release done by unUse, a direct
 * call or finalize runs only while it is set. init is overridden to do nothing, and release does
 * not call super.release().
 */
package com.dalveren.sz.mediasdk.mediatemplate;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.base.MediaRender;
import com.dalveren.sz.mediasdk.base.SSZMediaMMUImageOutputInfo;

@Keep
public class SSZMMUFaceFatRender extends MediaRender {
    private static final String TAG = "SSZFaceChildRender";

    /**
     * Only setModelPath sets this, on a native result of 0, and release clears it.
     */
    private boolean hasInit;

    private static final int RESULT_FACE_CHILD_SUCCESS = 0;

    static {
        System.loadLibrary("euler");
        System.loadLibrary("SNNEngine");
    }

    private SSZMMUFaceFatRender() {
        nativeSetUp();
    }

    /**
     * Volatile, so the unlocked check in getInstance sees a fully constructed object.
     */
    private static volatile SSZMMUFaceFatRender instance;
    private static int refeCount = 0;

    public static SSZMMUFaceFatRender getInstance() {
        if(instance == null) {
            synchronized (SSZMMUFaceFatRender.class) {
                if(instance == null) {
                    // Each new instance starts counting from zero, so leftover negative counts are
                    // discarded.
                    refeCount = 0;
                    instance = new SSZMMUFaceFatRender();
                }
            }
        }
        return instance;
    }

    public void nativeSetUp() {}
    @Override
    public void init() {}

    public void nativeRelease() {}
    @Override
    public void release() {
        if (!hasInit) {
            return;
        }
        nativeRelease();
        mNativeContext = 0;
        hasInit = false;
    }

    private int nativeProcess(byte[] data, int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {return 0; }
    /**
     * The native return value is dropped, so callers cannot tell whether this byte-buffer path
     * succeeded.
     */
    public void faceChildProcess(byte[] pixels, int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {
        nativeProcess(pixels, width, height, bytesPerRow, rotation, outputInfo);
    }

    public int nativeFaceFatProcess(Bitmap bitmap, int width, int height, int bytesPerRow, int rotation,
                                      SSZMediaMMUImageOutputInfo outputInfo) {
        return 0;
    }

    public boolean faceFatProcess(Bitmap bitmap, int width, int height, int bytesPerRow, int rotation,
                                    SSZMediaMMUImageOutputInfo outputInfo) {
        // A null or recycled bitmap never reaches native code. The method logs a warning and
        // returns false.
        if (bitmap == null || bitmap.isRecycled()) {
            Log.w(TAG, " faceFatProcess bmp empty");
            return false;
        }
        // Only a native return of 0 counts as success.
        return nativeFaceFatProcess(bitmap, width, height, bytesPerRow, rotation, outputInfo) == RESULT_FACE_CHILD_SUCCESS;
    }


    public int nativeSetModelPath(String modelPath) {
        return 0;
    }

    public boolean setModelPath(String modelPath) {
        int ret = nativeSetModelPath(modelPath);
        Log.d(TAG, " setModelPath: model path = " + modelPath + " ret = " + ret);
        hasInit = ret == 0;
        return hasInit;
    }

    public boolean isInit() {
        return hasInit;
    }

    public boolean unUse() {
        synchronized (SSZMMUFaceFatRender.class) {
            refeCount--;
            // The <= test releases even when unUse has outnumbered use. For example, a count of 0
            // becomes -1 and still tears down.
            if(refeCount <= 0) {
                release();
                instance = null;
                return true;
            }
        }
        return false;
    }

    public SSZMMUFaceFatRender use() {
        synchronized (SSZMMUFaceFatRender.class) {
            refeCount++;
        }
        return this;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (hasInit) {
                release();
            }
        } finally {
            super.finalize();
        }
    }

    private long mNativeContext = 0;
}
