package com.dalveren.videorecorder.videoengine.render.shader;

/**
 * The mat4 uniform that takes the renderer's camera (projection) matrix.
 */
public class CameraMatrixParam extends MatrixParam {

    public CameraMatrixParam(String name, boolean isVideo) {
        super(name, isVideo);
    }
}
