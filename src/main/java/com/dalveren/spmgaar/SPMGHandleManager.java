/*
 * Wraps a set of native media-effect and face-detection functions behind a Java object whose
 * methods mostly pass their arguments straight to a matching native method and return its int
 * status. loadLibrary must run before any native call so the methods can resolve. start, close and
 * setLogCallback are static and act without an instance. The per-instance calls cover creating and
 * initialising a handle, loading and selecting effects, and feeding frames for rendering or
 * detection. queryDetectResult is the one method with Java logic: it unpacks a flat float array
 * from native code into SPMGDetectResult and SPMGDetectFace objects.
 */
package com.dalveren.spmgaar;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.dalveren.spmgaar.spmgparam.SPMGParameterObj;

import java.nio.ByteBuffer;

@Keep
public final class SPMGHandleManager {

    private static final String LOG_TAG = "SPMG-AAR";

    /**
     * Set to 0 by the constructor; no Java code here assigns it again.
     */
    private long mSPMGHandle;
    private AssetManager mAssetManager;

    /**
     * Each library is loaded in this fixed order. If one is missing, System.loadLibrary throws
     * UnsatisfiedLinkError and the ones after it are not loaded. The native methods below only
     * resolve once their library is loaded.
     */
    public static void loadLibrary() {
        System.loadLibrary("euler");
        System.loadLibrary("SNNEngine");
        System.loadLibrary("SPMagicSDK");
        System.loadLibrary("spmgaar");
    }

    private native static int startNative(int glesVersion);

    private native static int closeNative();

    private native int createHandleNative();

    private native int setDeviceinfoNative(String deviceInfo);

    private native int initHandleNative();

    private native int loadMagicNative(String magicPath);

    private native int unloadMagicNative(String magicPath);

    private native int resizeNative(float statBarHeight, float navBarHeight, float width,
            float height);

    /**
     * Its int status is dropped by the public updateInputEvent wrapper.
     */
    private native int updateInputEventNative(long touch, long moveEv,
            SPMGParameterObj spmgParameterObj);

    private native int updateParameterNative(SPMGParameter[] spmgParameters, int spmgParametersSize);

    private native int enabledMagicAbilitysNative(String magicPath,
            SPMGAbilitys spmgAbilitys, boolean flag);

    private native int getMagicAbilitysNative(String magicPath, SPMGAbilitys spmgAbilitys);

    private native int setMagicNative(String magicPath);

    private native int doRenderNative(double presentationTimeMs);

    private native int resumeNative();

    private native int pauseNative();

    private native int deinitHandleNative();

    private native int beginRecordNative(int flag);

    private native int endRecordNative();

    private native int commitRenderWithBufferNative(ByteBuffer frame,
            int width, int height, int stride, int flag, int rotateFlag);

    /**
     * Takes rotateFlag before flag, the reverse of the two buffer-based commit methods.
     */
    private native int commitRenderWithTextureNative(int texture, int width, int height, int rotateFlag,
            int flag);

    private native void setGeneralCallbackNative(SPMGGeneralCallback spmgGeneralCallback);

    private native int SyncDetectNative();

    private native int setCacheSizeLimitNative(float sizeMB);

    private native static void setLogCallbackNative(SPMGLogCallback spmgLogCallback);

    private native int queryDetectResultNative(float[] spmgDetectResult);

    private native int commitDetectionWithBufferNative(ByteBuffer frame,
            int width, int height, int stride, int flag, int rotateFlag);

    private native int setAlgorithmConfigNative(String name, int value);

    /**
     * Only stores the context's AssetManager and zeroes the handle. No native code runs here, so
     * loadLibrary must already have been called before any instance method is used.
     */
    public SPMGHandleManager(Context context) {
        mAssetManager = context.getAssets();
        mSPMGHandle = 0;
    }

    public static void setLogCallback(SPMGLogCallback spmgLogCallback) {
        setLogCallbackNative(spmgLogCallback);
    }

    /**
     * The native int status is discarded, so callers cannot see whether start succeeded.
     */
    public static void start(int glesVersion) {
        startNative(glesVersion);
    }

    /**
     * As with start, the native status is discarded.
     */
    public static void close() {
        closeNative();
    }

    public int createHandle() {
        int result = createHandleNative();
        return result;
    }

    public int setDeviceinfo(String deviceInfo) {
        int result = setDeviceinfoNative(deviceInfo);
        return result;
    }

    public int initHandle() {
        int result = initHandleNative();
        return result;
    }

    public int loadMagic(String magicPath) {
        int result = loadMagicNative(magicPath);
        return result;
    }

    public int unloadMagic(String magicPath) {
        int result = unloadMagicNative(magicPath);
        return result;
    }

    public int resize(float statBarHeight, float navBarHeight, float width, float height) {
        int result = resizeNative(statBarHeight, navBarHeight, width, height);
        return result;
    }

    /**
     * Unlike most wrappers here, this returns nothing and ignores the native status.
     */
    public void updateInputEvent(long touch, long moveEv, SPMGParameterObj spmgParameterObj) {
        updateInputEventNative(touch, moveEv, spmgParameterObj);
    }

    /**
     * The array's length is passed alongside it. A null array throws NullPointerException here,
     * before native code is reached.
     */
    public int updateParameter(SPMGParameter[] spmgParameters) {
        int result = updateParameterNative(spmgParameters, spmgParameters.length);
        return result;
    }

    public int enabledMagicAbilitys(String magicPath, SPMGAbilitys spmgAbilitys, boolean flag) {
        int result = enabledMagicAbilitysNative(magicPath, spmgAbilitys, flag);
        return result;
    }

    public int getMagicAbilitys(String magicPath, SPMGAbilitys spmgAbilitys) {
        int result = getMagicAbilitysNative(magicPath, spmgAbilitys);
        return result;
    }

    public int setMagic(String magicPath) {
        int result = setMagicNative(magicPath);
        return result;
    }

    public int doRender(double presentationTimeMs) {
        int result = doRenderNative(presentationTimeMs);
        return result;
    }

    public int resume() {
        int result = resumeNative();
        return result;
    }

    public int pause() {
        int result = pauseNative();
        return result;
    }

    public int deinitHandle() {
        int result = deinitHandleNative();
        return result;
    }

    public int beginRecord(int flag) {
        int result = beginRecordNative(flag);
        return result;
    }

    public int endRecord() {
        int result = endRecordNative();
        return result;
    }

    /**
     * Argument order is flag then rotateFlag, the same as commitDetectionWithBuffer.
     */
    public int commitRenderWithBuffer(ByteBuffer frame, int width, int height, int stride, int flag,
            int rotateFlag) {
        int result = commitRenderWithBufferNative(frame, width, height, stride, flag, rotateFlag);
        return result;
    }

    /**
     * Callers must pass rotateFlag before flag here, the reverse of commitRenderWithBuffer.
     */
    public int commitRenderWithTexture(int texture, int width, int height, int rotateFlag, int flag) {
        int result = commitRenderWithTextureNative(texture, width, height, rotateFlag, flag);
        return result;
    }

    public void setGeneralCallback(SPMGGeneralCallback spmgGeneralCallback) {
        setGeneralCallbackNative(spmgGeneralCallback);
    }

    public int SyncDetect() {
        int result = SyncDetectNative();
        return result;
    }

    public int setCacheSizeLimit( float sizeMB){
        int result = setCacheSizeLimitNative(sizeMB);
        return result;
    }

    /**
     * Native code fills a 3000-float scratch array, and this method then copies it field by field
     * into the caller's object. A negative native status is returned at once, leaving
     * spmgDetectResult untouched. Each face uses 619 floats: 5 + 260 + 130 + 8 + 128 + 44 + 44.
     * The buffer therefore fits at most four faces, since 1 + 4 × 619 = 2477.
     */
    public int queryDetectResult(SPMGDetectResult spmgDetectResult) {
        float[] spmgListDetectResult = new float[3000];
        int result = queryDetectResultNative(spmgListDetectResult);
        if (result < 0) {
            return result;
        }
        // Index 0 holds the face count, followed by each face's fields in order.
        int field = 0;
        // The float is truncated to int, so 2.0f gives 2. A count of zero or below skips the block
        // below and leaves faces as it was.
        spmgDetectResult.faceCount = (int) spmgListDetectResult[field++];
        if (spmgDetectResult.faceCount > 0) {
            spmgDetectResult.faces = new SPMGDetectFace[spmgDetectResult.faceCount];
            for (int i = 0; i < spmgDetectResult.faceCount; i++) {
                SPMGDetectFace spmgDetectFace = new SPMGDetectFace();
                spmgDetectResult.faces[i] = spmgDetectFace;
                // Reading is strictly sequential, so the order of these assignments must match the
                // order in which native code writes the values.
                spmgDetectFace.rectLeft = spmgListDetectResult[field++];
                spmgDetectFace.rectTop = spmgListDetectResult[field++];
                spmgDetectFace.rectRight = spmgListDetectResult[field++];
                spmgDetectFace.rectBottom = spmgListDetectResult[field++];
                spmgDetectFace.score = spmgListDetectResult[field++];
                for (int j = 0; j < 260; j++) {
                    spmgDetectFace.face_kp[j] = spmgListDetectResult[field++];
                }
                for (int k = 0; k < 130; k++) {
                    spmgDetectFace.visibility[k] = spmgListDetectResult[field++];
                }
                // Eight single values follow the 130 visibility entries. The int cast on faceid
                // truncates any fractional part.
                spmgDetectFace.yaw = spmgListDetectResult[field++];
                spmgDetectFace.pitch = spmgListDetectResult[field++];
                spmgDetectFace.poll = spmgListDetectResult[field++];
                spmgDetectFace.x = spmgListDetectResult[field++];
                spmgDetectFace.y = spmgListDetectResult[field++];
                spmgDetectFace.z = spmgListDetectResult[field++];
                spmgDetectFace.eyedist = spmgListDetectResult[field++];
                spmgDetectFace.faceid = (int) spmgListDetectResult[field++];
                // The mouth points come after the scalars, followed by two blocks of 44 for eyelkp
                // and then eyerkp.
                for (int m = 0; m < 128; m++) {
                    spmgDetectFace.mouthkp[m] = spmgListDetectResult[field++];
                }
                for (int l = 0; l < 44; l++) {
                    spmgDetectFace.eyelkp[l] = spmgListDetectResult[field++];
                }
                for (int l2 = 0; l2 < 44; l2++) {
                    spmgDetectFace.eyerkp[l2] = spmgListDetectResult[field++];
                }
            }
        }
        return result;
    }

    /**
     * Uses the same argument order as commitRenderWithBuffer.
     */
    public int commitDetectionWithBuffer(ByteBuffer frame, int width, int height, int stride, int flag,
                                         int rotateFlag){
        int result = commitDetectionWithBufferNative(frame,width,height,stride, flag, rotateFlag);
        return result;
    }

    public int setAlgorithmConfig(String name, int value) {
        int result = setAlgorithmConfigNative(name, value);
        return result;
    }

}
