/*
 * Animator evaluator that moves between two path segments. It returns a new point for each
 * fraction, and only the end segment's flag chooses the curve type.
 */
package com.dalveren.app.util;

import android.animation.TypeEvaluator;

public class PathSegmentEvaluator implements TypeEvaluator<PathSegment> {

    // This function is called by the PropertyAnimator to calculate the animation frames
    @Override
    public PathSegment evaluate(float fraction, PathSegment startPathSegment, PathSegment endPathSegment) {
        float x, y;

        // Flag 2 is a cubic Bezier whose controls are (c1, d1) and (c2, d2) on the end segment;
        // flag 1 is a straight line; any other flag jumps to the end point.
        if (endPathSegment.flag == 2) {

            // cubic Bezier curve
            float fractInv = 1 - fraction;

            // The start weight (1-t)^3 is 1 at t=0 and the end weight t^3 is 1 at t=1, so the
            // curve starts at the start point and ends at the end point.
            x = fractInv * fractInv * fractInv * startPathSegment.x;
            x += 3 * fractInv * fractInv * fraction * endPathSegment.c1;
            x += 3 * fractInv * fraction * fraction * endPathSegment.c2;
            x += fraction * fraction * fraction * endPathSegment.x;

            y = fractInv * fractInv * fractInv * startPathSegment.y;
            y += 3 * fractInv * fractInv * fraction * endPathSegment.d1;
            y += 3 * fractInv * fraction * fraction * endPathSegment.d2;
            y += fraction * fraction * fraction * endPathSegment.y;

        } else if (endPathSegment.flag == 1) {

            // f(t) = P0 + t(P1-P0)
            x = startPathSegment.x + (fraction * (endPathSegment.x - startPathSegment.x));
            // For example, from (0, 0) to (10, 20) at fraction 0.5 this gives (5, 10).
            y = startPathSegment.y + (fraction * (endPathSegment.y - startPathSegment.y));

        } else {
            // No interpolation here, so the value jumps to the end point for every fraction.
            x = endPathSegment.x;
            y = endPathSegment.y;
        }

        // Only the coordinates are returned, as a point segment, whatever the input type.
        return PathSegment.point(x, y);
    }
}
