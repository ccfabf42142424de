/*
 * The level of the background music under a single-video edit: the edit layer's music player
 * takes it on every progress tick of the video.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

public final class MusicVolumeUtils {

    private MusicVolumeUtils() {
    }

    /**
     * Level (0..1) of the entity's music at positionMs of the video. The picked music loops under
     * the whole video at the one level it was given, so every position gives that level; with no
     * music it is full level (1), the level a music picked next starts at.
     */
    public static float getVolumeAt(MediaEditBottomBarEntity entity, long positionMs) {
        if (entity.getMusicInfo() == null) {
            return 1f;
        }
        return entity.getMusicInfo().volume;
    }
}
