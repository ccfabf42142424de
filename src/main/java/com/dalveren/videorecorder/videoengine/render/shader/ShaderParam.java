package com.dalveren.videorecorder.videoengine.render.shader;

import com.dalveren.videorecorder.videoengine.ShaderParamAnimator;

/**
 * One uniform or attribute of a template shader, found by its name in the shader source; an
 * animator (null: none) gives its value per frame.
 */
public abstract class ShaderParam<T> {

    public final String name;
    public ShaderParamAnimator<T> animator;

    public ShaderParam(String name) {
        this.name = name;
    }

    public void setAnimator(ShaderParamAnimator<T> animator) {
        this.animator = animator;
    }
}
