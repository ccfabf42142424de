package com.dalveren.app.util;

/**
 * One segment of a PathBuilder path: a point (flag 0), a straight line to x/y (flag 1) or a cubic
 * curve to x/y with the control points (c1, d1) and (c2, d2) (flag 2).
 */
public class PathSegment {

    public static final int POINT = 0;
    public static final int LINE = 1;
    public static final int CUBIC = 2;

    public float x, y, c1, d1, c2, d2;
    public int flag;

    private PathSegment(int flag, float x, float y) {
        this.flag = flag;
        this.x = x;
        this.y = y;
    }

    public static PathSegment point(float x, float y) {
        return new PathSegment(POINT, x, y);
    }

    public static PathSegment line(float x, float y) {
        return new PathSegment(LINE, x, y);
    }

    public static PathSegment cubic(float x, float y, float c1, float d1, float c2, float d2) {
        PathSegment segment = new PathSegment(CUBIC, x, y);
        segment.c1 = c1;
        segment.d1 = d1;
        segment.c2 = c2;
        segment.d2 = d2;
        return segment;
    }
}
