package com.dalveren.videorecorder.videoengine.render.shader;

import com.dalveren.sz.math.SSZVector4;

/**
 * A vec4 uniform; its value starts at (0, 0, 0, 0).
 */
public class Vec4Param extends ShaderParam<SSZVector4> {

    public final SSZVector4 value = new SSZVector4();

    public Vec4Param(String name) {
        super(name);
    }
}
