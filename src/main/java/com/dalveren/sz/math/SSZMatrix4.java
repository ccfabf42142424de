/*
 * A 4x4 float matrix in OpenGL's column-major order (translation in val[12..14]). translate,
 * scale and rotate multiply on the right, so the last call applies to a vertex first.
 */
package com.dalveren.sz.math;

import android.opengl.Matrix;

public class SSZMatrix4 {
    public final float[] val = new float[16];

    public SSZMatrix4() {
        idt();
    }

    public SSZMatrix4 idt() {
        Matrix.setIdentityM(val, 0);
        return this;
    }

    public SSZMatrix4 translate(float x, float y, float z) {
        Matrix.translateM(val, 0, x, y, z);
        return this;
    }

    public SSZMatrix4 scale(float x, float y, float z) {
        Matrix.scaleM(val, 0, x, y, z);
        return this;
    }

    /** Turns by degrees around axis. */
    public SSZMatrix4 rotate(SSZVector3 axis, float degrees) {
        if (degrees != 0f) {
            Matrix.rotateM(val, 0, degrees, axis.x, axis.y, axis.z);
        }
        return this;
    }

    public float[] getValues() {
        return val;
    }
}
