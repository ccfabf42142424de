/*
 * Immutable tier made of a min bound, a max bound and a long price. The constructor fixes all
 * three, and callers read them as public final fields.
 */
package com.dalveren.app.web.protocol;

public class WholesaleTier {
    private static final String TAG = "WholesaleTier";

    public final int min;
    public final int max;
    public final long price;

    public WholesaleTier(int min, int max, long price) {
        this.min = min;
        this.max = max;
        this.price = price;
    }
}
