/*
 * One beauty setting of a recording for tracking: which beauty effect and its strength in percent.
 */
package com.dalveren.sz.mediasdk.data;

public class BeautyInfo {
    public final int beautyType;
    public final int beautyPct;

    public BeautyInfo(int beautyType, int beautyPct) {
        this.beautyType = beautyType;
        this.beautyPct = beautyPct;
    }
}
