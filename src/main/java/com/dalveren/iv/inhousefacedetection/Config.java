package com.dalveren.iv.inhousefacedetection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of the in-house face detection, parsed from its JSON config: the model file paths of
 * the box and landmark detectors (named like the downloaded model paths, e.g. "ifdBoxModelPath")
 * and the score a face needs after non-maximum suppression (0.5 when not given).
 */
public class Config {
    private final String faceDetectorModelPath;
    private final String landmarkDetectorModelPath;
    private final float postNmsFaceConfThreshold;

    public Config(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        faceDetectorModelPath = object.optString("ifdBoxModelPath");
        landmarkDetectorModelPath = object.optString("ifdLandmarkModelPath");
        postNmsFaceConfThreshold = (float) object.optDouble("postNmsFaceConfThreshold", 0.5);
    }

    public String getFaceDetectorModelPath() {
        return faceDetectorModelPath;
    }

    public String getLandmarkDetectorModelPath() {
        return landmarkDetectorModelPath;
    }

    public float getPostNmsFaceConfThreshold() {
        return postNmsFaceConfThreshold;
    }
}
