package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

/** Helpers of the effect pages' player. */
public final class EffectUtils {
    private EffectUtils() {
    }

    /** The single-video edit entity's file as the player's media item. */
    public static MediaItem toMediaItem(MediaEditBottomBarEntity entity) {
        return new MediaItem(entity.getPath());
    }
}
