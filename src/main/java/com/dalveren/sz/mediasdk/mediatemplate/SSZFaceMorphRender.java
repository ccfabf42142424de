/*
 * Drives a native face-morph object through its handle. morphCreate stores the texture size and
 * creates the handle, and hasInit is true only for a non-zero handle. getFrame asks native code to
 * fill a reused four-int array for a timestamp, then writes the stored width and height into it.
 * setMorphImgRes hands two bitmaps to the same handle. release frees the handle once, and finalize
 * covers objects never released.
 */
package com.dalveren.sz.mediasdk.mediatemplate;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class SSZFaceMorphRender {
    /**
     * Allocates only the output array. It creates no native object, so isInit stays false until
     * morphCreate.
     */
    public void init() {
        outputTexInfo = new int[4];
    }

    public boolean isInit() {
        return hasInit;
    }

    private boolean hasInit;

    private int mTexWidth;
    private int mTexHeight;

    public long nativeCreate(String path, int texWidth, int texHeight) {
        return 0;
    }

    public void morphCreate(int texWidth, int texHeight, String path) {
        release();
        mTexWidth = texWidth;
        mTexHeight = texHeight;
        nativeObject = nativeCreate(path, texWidth, texHeight);
        // A zero handle means creation failed. In that case getFrame returns null and
        // setMorphImgRes returns false.
        hasInit = nativeObject != 0;
    }

    public void nativeRelease(long nativeObject) {}
    public void release() {
        if (!hasInit) {
            return;
        }
        nativeRelease(nativeObject);
        nativeObject = 0;
        hasInit = false;
    }

    private int[] outputTexInfo;
    public void nativeGetFrame(long nativeObject, float pts, int[] outputTexInfo) {}
    /**
     * Returns null until morphCreate gives a non-zero handle. The same array comes back on every
     * call, so a caller keeping it will see it overwritten by the next frame.
     */
    public int[] getFrame(float pts) {
        if (nativeObject == 0) {
            return null;
        }

        if (outputTexInfo == null) {
            outputTexInfo = new int[4];
        }

        // outputTexInfo
        // [1] - texwidth, [2] - texheight
        nativeGetFrame(nativeObject, pts, outputTexInfo);
        // Slots 1 and 2 always end up holding the size given to morphCreate, whatever native code
        // wrote there. For example, morphCreate(720, 1280, p) leaves slot 1 at 720 and slot 2 at
        // 1280.
        outputTexInfo[1] = mTexWidth;
        outputTexInfo[2] = mTexHeight;

        return outputTexInfo;
    }

    public boolean nativeSetImage(long nativeObject, int href, Bitmap ref, int hsrc, Bitmap src) {
        return false;
    }
    public boolean setMorphImgRes(Bitmap templateReference, Bitmap selectedReference) {
        if (nativeObject == 0 || templateReference == null || selectedReference == null) {
            return false;
        }

        // Each bitmap goes to native code together with its hashCode as an int.
        return nativeSetImage(nativeObject,
                templateReference.hashCode(), templateReference,
                selectedReference.hashCode(), selectedReference);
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

    private long nativeObject = 0;
}
