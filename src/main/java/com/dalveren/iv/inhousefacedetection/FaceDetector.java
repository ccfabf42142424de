package com.dalveren.iv.inhousefacedetection;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Java side of the face box detector in ifd-native-lib (loaded by IVInhouseFaceDetection). It
 * runs on the image last fed through IVInhouseFaceDetection's nativeConvertToImageMatRGB.
 */
public class FaceDetector {

    /**
     * Loads the box model named by the config; false when the file is missing or the native load
     * fails.
     */
    public boolean initialize(Context context, Config config) {
        String modelPath = config.getFaceDetectorModelPath();
        if (TextUtils.isEmpty(modelPath) || !new File(modelPath).isFile()) {
            LogToFile.log("face detector model not found: " + modelPath);
            return false;
        }
        return nativeInitialize(modelPath, config.getPostNmsFaceConfThreshold());
    }

    /**
     * [0] face count, [2] detection time in ms, then from offset 4 one record of 15 floats per
     * face: score, 4 box values, 10 key-point values.
     */
    public float[] detectBox_Bytes() {
        return nativeDetectBox();
    }

    private native boolean nativeInitialize(String modelPath, float postNmsFaceConfThreshold);

    private native float[] nativeDetectBox();
}
