package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.bgm.audioplayer.AudioCommand;
import com.dalveren.sz.mediasdk.bgm.audioplayer.AudioProcessorFactory;
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils;
import com.dalveren.sz.mediasdk.effects.EffectListUtils;
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer;
import com.dalveren.sz.videoengine.extension.TextureCreator;
import com.dalveren.videorecorder.audioprocessor.AudioTrackData;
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

    /**
     * Plays the entity's video with its own sound settings: muted, or at its volume when one was
     * set. Nothing to do while there is no player or no entity yet.
     */
    public static void applyEntitySettings(SSZBusinessVideoPlayer player, MediaEditBottomBarEntity entity) {
        if (player == null || entity == null) {
            return;
        }
        player.setMuted(entity.isMute() || !entity.isKeepVideoSound());
        if (entity.getVolume() >= 0) {
            player.setFloatOption("TRACK_VIDEO", entity.getVolume());
        }
    }

    /**
     * What the edit player draws over the single-video edit entity: its magic effect and its shown
     * transitions, sized for the render size the player last reported. Stickers are left out: the
     * edit layer shows them over the player while editing. hasAudio tells whether the video has a
     * sound track of its own; the render infos are pictures only, so it does not change them.
     */
    public static RenderInfo buildRenderable(MediaEditBottomBarEntity entity, boolean hasAudio) {
        return DataSourceUtils.toRenderEffects(null, null, entity.getMagicEffectEntity(),
                EffectListUtils.resolveIntervals(entity.getTransitionEffectList()), false, false, entity.getRenderSize());
    }

    /** The entity's background sound (its music, else the stitched video's sound) as the player's audio track. */
    public static AudioTrackData buildAudioProcessor(MediaEditBottomBarEntity entity) {
        return AudioProcessorFactory.create(new AudioCommand(entity.getMusicInfo(), entity.getStitchAudioEntity(), null));
    }
}
