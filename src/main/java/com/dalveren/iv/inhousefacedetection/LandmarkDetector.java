package com.dalveren.iv.inhousefacedetection;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Java side of the face landmark detector in ifd-native-lib (loaded by IVInhouseFaceDetection).
 * It runs on the image last fed through IVInhouseFaceDetection's nativeConvertToImageMatRGB.
 */
public class LandmarkDetector {

    /**
     * Loads the landmark model named by the config; false when the file is missing or the native
     * load fails.
     */
    public boolean initialize(Context context, Config config) {
        String modelPath = config.getLandmarkDetectorModelPath();
        if (TextUtils.isEmpty(modelPath) || !new File(modelPath).isFile()) {
            LogToFile.log("landmark detector model not found: " + modelPath);
            return false;
        }
        return nativeInitialize(modelPath);
    }

    /**
     * Landmarks of the face inside the given box: x,y pairs, then 6 values whose second is the
     * detection time in ms and whose last three are the head rotation.
     */
    public float[] detectLandmarks_Bytes(int x1, int x2, int y1, int y2) {
        return nativeDetectLandmarks(x1, x2, y1, y2);
    }

    private native boolean nativeInitialize(String modelPath);

    private native float[] nativeDetectLandmarks(int x1, int x2, int y1, int y2);
}
