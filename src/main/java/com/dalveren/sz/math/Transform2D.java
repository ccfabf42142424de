/*
 * A 2D affine transform as the template transforms fill it: the linear part's first column
 * (m00, m10) and the translation (tx, ty).
 */
package com.dalveren.sz.math;

public class Transform2D {
    public float m00 = 1f;
    public float m10;
    public float tx;
    public float ty;
}
