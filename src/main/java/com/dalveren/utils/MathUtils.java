/*
 * Greatest common divisor by Euclid's remainder loop, so gcd(12, 18) ends at 6; returns -1 if
 * either argument is not positive.
 */
package com.dalveren.utils;

public class MathUtils {

    public static int gcd(int a, int b) {
        if (a > 0 && b > 0) {
            int max = Math.max(a, b);
            int min = Math.min(a, b);
            int r;
            while ((r = max % min) != 0) {
                max = min;
                min = r;
            }
            return min;
        } else {
            return -1;
        }
    }
}
