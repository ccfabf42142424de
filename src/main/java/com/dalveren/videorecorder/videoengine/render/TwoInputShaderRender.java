package com.dalveren.videorecorder.videoengine.render;

import com.dalveren.videorecorder.videoengine.render.shader.ShaderParam;

import java.util.List;

/**
 * Draws a transition from two frames (outgoing and incoming) through a template's shader: the
 * vertex-side parameters and the two texture parameters are kept apart. It spans the whole
 * transition it is set on.
 */
public class TwoInputShaderRender extends VideoRenderer {

    public final List<ShaderParam> vertexParams;
    public final List<ShaderParam> textureParams;
    public final String vertexShader;
    public final String fragmentShader;

    public TwoInputShaderRender(List<ShaderParam> vertexParams, List<ShaderParam> textureParams,
            String vertexShader, String fragmentShader) {
        super(0L, Long.MAX_VALUE, false);
        this.vertexParams = vertexParams;
        this.textureParams = textureParams;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
