/*
 * STAND-IN for the beauty engines' default strengths. The baseline of a beauty item is the
 * strength its engine starts it at (ST items 1 smooth, 2 brighten, 3 face, 4 eye, 5 contrast; MMC
 * items 1 to 14; the lite beauty's one level); a tracked score equal to it counts as unedited.
 * These tables come with the ST/MMC engines and their resources, which are not part of the app
 * (see VideoResourceManager), so every item starts at 0, beauty off.
 */
package com.dalveren.sz.mediasdk.beauty;

public class BeautyScoreUtil {
    private static final int ENGINE_DEFAULT = 0;

    public static int getStBaseScore(int beautyType) {
        return ENGINE_DEFAULT;
    }

    public static int getMmcBaseScore(int beautyType) {
        return ENGINE_DEFAULT;
    }

    public static int getLiteBaseScore(int level, boolean mmc) {
        return ENGINE_DEFAULT;
    }
}
