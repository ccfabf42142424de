/*
 * A four-component float vector, the value of a vec4 shader parameter. The template transforms
 * fill it through its Transform2D part.
 */
package com.dalveren.sz.math;

public class SSZVector4 extends Transform2D {
    public float x;
    public float y;
    public float z;
    public float w;

    public SSZVector4() {
    }

    public SSZVector4(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
