package com.dalveren.videorecorder.videoengine.render.shader;

/**
 * A sampler uniform bound to a source frame: an external OES texture for a video, a 2D texture
 * otherwise.
 */
public class TextureParam extends ShaderParam<Integer> {

    public final boolean isVideo;

    public TextureParam(String name, boolean isVideo) {
        super(name);
        this.isVideo = isVideo;
    }
}
