/*
 * Wraps a native face-processing engine as a reference-counted singleton. The static block loads
 * the two native libraries before any instance exists. getInstance creates the instance lazily and
 * starts its count at zero. Callers pair use() with unUse(), and the last unUse releases the
 * native side and clears the instance, so the next getInstance builds a fresh one. setModelPath
 * decides hasInit, and release and finalize act only when it is set.
 */
package com.dalveren.sz.mediasdk.mediatemplate;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.base.SSZMediaMMUImageOutputInfo;

@Keep
public class SSZFaceChildRender {
    private static final String TAG = "SSZFaceChildRender";

    /**
     * Only setModelPath sets this, on a native result of 0, and release clears it. It guards
     * release so native teardown runs once per successful model load.
     */
    private boolean hasInit;

    private static final int RESULT_FACE_CHILD_SUCCESS = 0;

    static {
        System.loadLibrary("euler");
        System.loadLibrary("SNNEngine");
    }

    private SSZFaceChildRender() {
        nativeSetUp();
    }

    /**
     * Volatile, so the unlocked first check in getInstance sees a fully constructed object.
     */
    private static volatile SSZFaceChildRender instance;
    /**
     * Counts holders registered through use(). getInstance never increments it.
     */
    private static int refeCount = 0;

    public static SSZFaceChildRender getInstance() {
        if(instance == null) {
            synchronized (SSZFaceChildRender.class) {
                if(instance == null) {
                    // A new instance starts from zero references, so a count that went negative
                    // earlier does not carry over.
                    refeCount = 0;
                    instance = new SSZFaceChildRender();
                }
            }
        }
        return instance;
    }

    public void nativeSetUp() {}
    public void init() {}

    public void nativeRelease() {}
    public void release() {
        if (!hasInit) {
            return;
        }
        nativeRelease();
        mNativeContext = 0;
        hasInit = false;
    }

    private int nativeProcess(byte[] data, int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {return 0; }
    public void faceChildProcess(byte[] pixels, int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {
        nativeProcess(pixels, width, height, bytesPerRow, rotation, outputInfo);
    }

    public int nativeFaceChildProcess(Bitmap bitmap, int width, int height, int bytesPerRow, int rotation,
                                                SSZMediaMMUImageOutputInfo outputInfo) {
        return 0;
    }

    public boolean faceChildProcess(Bitmap bitmap, int width, int height, int bytesPerRow, int rotation,
                                     SSZMediaMMUImageOutputInfo outputInfo) {
        // A null or recycled bitmap is rejected before native code sees it, and the method returns
        // false with a warning.
        if (bitmap == null || bitmap.isRecycled()) {
            Log.w(TAG, " faceChildProcess bmp empty");
            return false;
        }
        // Only a native return of 0 counts as success.
        return nativeFaceChildProcess(bitmap, width, height, bytesPerRow, rotation, outputInfo) == RESULT_FACE_CHILD_SUCCESS;
    }


    public int nativeSetModelPath(String modelPath) {
        return 0;
    }
    public boolean setModelPath(String modelPath) {
        int ret = nativeSetModelPath(modelPath);
        Log.d(TAG, " setModelPath: model path = " + modelPath + " ret = " + ret);
        // Any non-zero native result leaves the object uninitialised, so release will not call
        // nativeRelease.
        hasInit = ret == 0;
        return hasInit;
    }
    public boolean isInit() {
        return hasInit;
    }

    public boolean unUse() {
        synchronized (SSZFaceChildRender.class) {
            refeCount--;
            // The <= test also releases when there are more unUse calls than use calls. For
            // example, a count of 0 drops to -1 and still releases.
            if(refeCount <= 0) {
                release();
                instance = null;
                return true;
            }
        }
        return false;
    }

    public SSZFaceChildRender use() {
        synchronized (SSZFaceChildRender.class) {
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
