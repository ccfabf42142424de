package com.dalveren.videorecorder.videoengine.render.shader;

import com.dalveren.sz.math.SSZMatrix4;

/**
 * A mat4 uniform; its value starts as the identity. For a video source it takes the decoder's
 * texture transform (uSTMatrix).
 */
public class MatrixParam extends ShaderParam<SSZMatrix4> {

    public final boolean isVideo;
    public final SSZMatrix4 value = new SSZMatrix4();

    public MatrixParam(String name) {
        this(name, false);
    }

    public MatrixParam(String name, boolean isVideo) {
        super(name);
        this.isVideo = isVideo;
    }
}
