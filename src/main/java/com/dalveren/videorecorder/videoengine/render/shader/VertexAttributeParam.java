package com.dalveren.videorecorder.videoengine.render.shader;

/**
 * The two vertex attributes of a quad: the texture coordinates and the positions, by their names
 * in the vertex shader; a video source's coordinates go through its texture transform.
 */
public class VertexAttributeParam extends ShaderParam<Void> {

    public final String textureCoordName;
    public final String positionName;
    public final boolean isVideo;

    public VertexAttributeParam(String textureCoordName, String positionName, boolean isVideo) {
        super(textureCoordName);
        this.textureCoordName = textureCoordName;
        this.positionName = positionName;
        this.isVideo = isVideo;
    }
}
