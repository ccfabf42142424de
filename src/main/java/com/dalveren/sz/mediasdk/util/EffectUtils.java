package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.effects.EffectListUtils;
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer;
import com.dalveren.sz.videoengine.extension.TextureCreator;
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo;

/** Helpers of the effect pages' player. */
public final class EffectUtils {
    private EffectUtils() {
    }

    /** The single-video edit entity's file as the player's media item. */
    public static MediaItem toMediaItem(MediaEditBottomBarEntity entity) {
        return new MediaItem(entity.getPath());
    }

    /** The effects the entity already carries, as the player's effect list. */
    public static RenderInfo createPlayerEffect(MediaEditBottomBarEntity entity) {
        return EffectListUtils.createTransitionEffect(
                EffectListUtils.resolveIntervals(entity.getTransitionEffectList()), entity, new TextureCreator());
    }

    /** Plays the entity's video with its own sound settings: muted, or at its volume when one was set. */
    public static void applyEntitySettings(SSZBusinessVideoPlayer player, MediaEditBottomBarEntity entity) {
        player.setMuted(entity.isMute() || !entity.isKeepVideoSound());
        if (entity.getVolume() >= 0) {
            player.setFloatOption("TRACK_VIDEO", entity.getVolume());
        }
    }
}
