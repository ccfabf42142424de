/*
 * Puts a native face-swap engine behind a reference-counted singleton that extends MediaRender.
 * The constructor is public, so separate instances can also exist. setModelPath loads the model
 * and decides hasInit. setTemplatePath stores the path that both process methods pass as the first
 * native argument. use() and unUse() share one count on the class, and reaching zero releases the
 * native side and clears the instance.
 */
package com.dalveren.sz.mediasdk.mediatemplate;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.base.MediaRender;
import com.dalveren.sz.mediasdk.base.SSZMediaMMUImageOutputInfo;
import com.dalveren.sz.mediasdk.base.SSZMediaOutputInfo;

@Keep
public class SSZFaceSwapRender extends MediaRender {
    private static final String TAG = SSZFaceSwapRender.class.getSimpleName();

    /**
     * Set by setModelPath and cleared by release. It gates the native release and the call to
     * super.release().
     */
    private boolean hasInit;

    private static final int RESULT_FACE_SWAP_SUCCESS = 0;

    static {
        System.loadLibrary("euler");
        System.loadLibrary("SNNEngine");
    }

    public SSZFaceSwapRender() {
        nativeSetUp();
    }

    private static volatile SSZFaceSwapRender instance;
    private static int refeCount = 0;

    public static SSZFaceSwapRender getInstance() {
        if(instance == null) {
            synchronized (SSZFaceSwapRender.class) {
                // Unlike the face-child and face-fat singletons, this does not reset refeCount, so
                // the count keeps its value when the instance is recreated.
                if(instance == null) instance = new SSZFaceSwapRender();
            }
        }
        return instance;
    }

    private void nativeSetUp() {}
    @Override
    public void init() {
        super.init();
    }

    private void nativeRelease() {}
    @Override
    public synchronized void release() {
        if (!hasInit) {
            return;
        }
        nativeRelease();
        hasInit = false;
        super.release();
    }

    private int nativeProcess(String point1, byte[] data,int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {return 0; }
    private int nativeProcessByBitmap(String point1, Bitmap bitmap,int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {return 0; }
    public void faceSwapProcess(byte[] pixels, int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {
        // Frames are skipped with no native call while the template path is null or empty. The
        // bitmap variant below has no such check.
        if(TextUtils.isEmpty(templatePath)){
            return;
        }
        nativeProcess(templatePath, pixels, width, height, bytesPerRow, rotation, outputInfo);
    }

    public boolean faceSwapProcessBitmap(Bitmap bitmap, int width, int height, int bytesPerRow, int rotation, SSZMediaMMUImageOutputInfo outputInfo) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        // Only a native return of 0 counts as success. A null or recycled bitmap returns false
        // first.
        return nativeProcessByBitmap(templatePath, bitmap, width, height, bytesPerRow, rotation, outputInfo) == RESULT_FACE_SWAP_SUCCESS;
    }


    private int nativeSetModelPath(String modelPath) {
        return 0;
    }

    public boolean setModelPath(String modelPath) {
        this.modelPath = modelPath;
        int ret = nativeSetModelPath(modelPath);
        Log.d(TAG, " setModelPath: model path = " + modelPath + " ret = " + ret);
        // A non-zero native result leaves hasInit false, so release will do nothing.
        hasInit = ret == 0;
        return hasInit;
    }

    private String modelPath;
    private String templatePath;

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public boolean isInit() {
        return hasInit;
    }

    @Override
    public void render(float timeMicro, SSZMediaOutputInfo outputInfo) {
        super.render(timeMicro, outputInfo);
    }

    public boolean unUse() {
        synchronized (SSZFaceSwapRender.class) {
            refeCount--;
            // Releases only when the count lands exactly on 0. An unUse with no matching use takes
            // 0 to -1 and does not release.
            if(refeCount == 0) {
                release();
                instance = null;
                return true;
            }
        }
        return false;
    }

    public SSZFaceSwapRender use() {
        synchronized (SSZFaceSwapRender.class) {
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
