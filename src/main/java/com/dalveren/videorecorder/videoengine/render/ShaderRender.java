package com.dalveren.videorecorder.videoengine.render;

import com.dalveren.videorecorder.videoengine.render.shader.ShaderParam;

import java.util.List;

/**
 * Draws a source through a template's own vertex and fragment shader, with the given parameters,
 * from startTime to stopTime.
 */
public class ShaderRender extends VideoRenderer {

    public final List<ShaderParam> params;
    public final String vertexShader;
    public final String fragmentShader;

    public ShaderRender(List<ShaderParam> params, String vertexShader, String fragmentShader, long startTime,
            long stopTime) {
        super(startTime, stopTime, false);
        this.params = params;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
