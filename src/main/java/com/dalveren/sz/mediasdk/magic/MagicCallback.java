/*
 * Hears the magic panel drop the magic it was going to recommend (the user began to take media).
 */
package com.dalveren.sz.mediasdk.magic;

public interface MagicCallback {
    void onRecommendedMagicCleared();
}
