/*
 * A three-component float vector; Z is the axis that 2D rotations turn around.
 */
package com.dalveren.sz.math;

public class SSZVector3 {
    public static final SSZVector3 X = new SSZVector3(1f, 0f, 0f);
    public static final SSZVector3 Y = new SSZVector3(0f, 1f, 0f);
    public static final SSZVector3 Z = new SSZVector3(0f, 0f, 1f);

    public float x;
    public float y;
    public float z;

    public SSZVector3() {
    }

    public SSZVector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
