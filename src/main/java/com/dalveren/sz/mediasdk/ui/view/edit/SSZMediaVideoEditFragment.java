/*
 * Plays the video being edited and keeps the edit overlay in step with it. initPlayer builds the
 * player inside the inflated layout's video container and attaches a cover component and a
 * snapshot trim component. It also wires player callbacks that loop playback between the start and
 * end positions, forward progress and size changes to the edit layer, and record the render size.
 * The edit layer drives volume, voice effect and sticker changes back into the player through the
 * overridden methods. Event bus subscriptions for music downloads and mute changes exist only
 * between onResume and onPause.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.audioplayer.AudioCommand;
import com.dalveren.sz.mediasdk.bgm.audioplayer.AudioProcessorFactory;
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore;
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils;
import com.dalveren.sz.mediasdk.event.MusicDownloadedEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessage;
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessageBus;
import com.dalveren.sz.mediasdk.trim.view.SnapshotComponent;
import com.dalveren.sz.mediasdk.ui.uti.MusicVolumeUtils;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressManager;
import com.dalveren.sz.mediasdk.util.EffectUtils;
import com.dalveren.sz.mediasdk.util.IntentUtils;
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener;
import com.dalveren.sz.player.component.VideoCoverComponent;
import com.dalveren.sz.player.controller.ComponentController;
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer;
import com.dalveren.sz.sszplayer.listeners.PlayerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSZMediaVideoEditFragment extends MediaPickEditFragment {

    public SnapshotComponent trimView;
    public SSZBusinessVideoPlayer videoPlayer;
    public StickerCompressManager stickerManager;
    public VideoCoverComponent coverComponent;

    /**
     * The trim view calls this when a new cover snapshot is written. Only the file path is stored
     * on the current entity; the job id and key time are not used.
     */
    private void updateCoverPath(String jobId, long keyTime, String path) {
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity != null) {
            Logger.info("SSZMediaVideoEditFragment", "update cover path: " + path);
            entity.setCoverPath(path);
        }
    }

    @Override
    public void resetPlayback() {
        // Playback starts before the seek, so it resumes from the configured start position rather
        // than from wherever the player stopped.
        if (videoPlayer != null) {
            videoPlayer.play();
            videoPlayer.seekTo(editParams.getStartPosition());
        }
    }

    @Override
    public void initContent() {
        // initPlayer returns without creating a player when the view, context or entity is
        // missing, so videoPlayer may still be null when the effects are applied.
        initPlayer();
        EffectUtils.applyEntitySettings(videoPlayer, editParams.getBottomBarEntity());
    }

    @Override
    public void initLayout(FrameLayout container) {
        super.initLayout(container);

        int width = editParams.getUiWidth();
        int height = editParams.getUiHeight();

        FrameLayout.LayoutParams params;
        // The sizing rule matches the picture fragment, but here a fixed box is centred
        // horizontally. The params go on the video container that the player is later attached to.
        if (height > 0) {
            params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        View bgLayout = container.findViewById(ViewIds.videoContainer);
        bgLayout.setLayoutParams(params);
    }

    @Override
    public void setPlayerActive(boolean enable) {
        if (videoPlayer != null) {
            videoPlayer.setActive(enable);
        }
    }

    @Override
    public void reloadEntity() {
        // Re-applies everything that depends on the current entity: effects, start position, a
        // newly built renderable, cover image, trim start and the edit layer's GIF frames.
        // Playback starts and then seeks, so the entity plays from its trim start.
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity == null) {
            return;
        }

        EffectUtils.applyEntitySettings(videoPlayer, entity);

        if (videoPlayer != null) {
            videoPlayer.setPosition(editParams.getStartPosition());
            videoPlayer.addRenderable(EffectUtils.buildRenderable(entity, hasVideoAudio()));
            videoPlayer.play();
            videoPlayer.seekTo(editParams.getStartPosition());
        }
        if (coverComponent != null) {
            coverComponent.loadLocalFile(entity.getCoverPath());
        }
        if (trimView != null) {
            trimView.setStartPosition(editParams.getStartPosition());
            trimView.refresh();
        }
        if (editLayer != null) {
            editLayer.setEntity(entity);
            editLayer.updateGifFrames();
        }
    }

    @Override
    public void applyAudioCommand(AudioCommand command) {
        videoPlayer.addAudioProcessor(AudioProcessorFactory.create(command));
    }

    @Override
    public void onVideoVolumeChanged(float volume) {
        videoPlayer.setFloatOption("TRACK_VIDEO", volume);
    }

    @Override
    public void applyVoiceEffect(int mode) {
        videoPlayer.setRenderMode(mode);
    }

    @Override
    public void setStickerCompressManager(StickerCompressManager stickerManager) {
        this.stickerManager = stickerManager;
    }

    @Override
    public void initEditLayer() {
        super.initEditLayer();

        // This runs after the base class has set up editLayer, and it returns without reloading
        // when either the entity or the layer is missing.
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity == null) {
            return;
        }
        EditLayer layer = editLayer;
        if (layer == null) {
            return;
        }

        layer.setDefaultSelectedVoiceEffect(entity.getVoiceEffectType());
        layer.setStickerCompressManager(stickerManager);
        layer.setSourceView(videoPlayer);

        // A negative volume means none was stored, and the layer keeps its default. The track
        // volume is the stored fraction times 100, truncated, so 0.456 becomes 45. It reaches the
        // player only when the entity does not keep the video sound.
        if (entity.getVolume() >= 0) {
            layer.setOriginalVolume(entity.getVolume());
            if (!entity.isKeepVideoSound()) {
                setVideoTrackVolume((int) (entity.getVolume() * 100));
            }
        }
        if (entity.getStitchAudioEntity() != null) {
            // When stitched audio exists, its camera audio volume is applied after the entity
            // volume. It therefore overrides both the layer value and the video track volume set
            // just above.
            if (entity.getStitchAudioEntity().getCameraAudio() != null) {
                layer.setOriginalVolume(entity.getStitchAudioEntity().getCameraAudio().getVolume());
                Logger.debug(
                        "SSZMediaVideoEditFragment",
                        "original volume = " + entity.getStitchAudioEntity().getCameraAudio().getVolume()
                );
                if (!entity.isKeepVideoSound()) {
                    setVideoTrackVolume((int) (entity.getStitchAudioEntity().getCameraAudio().getVolume() * 100));
                }
            }
            // The stitch volume is used only when stitch audio exists with a loudness above -96;
            // otherwise setStitchVolumeDisable(false) is called on the layer.
            if (entity.getStitchAudioEntity().getStitchAudio() != null
                && entity.getStitchAudioEntity().getStitchAudio().getLoudness() > -96) {
                layer.setStitchVolume(entity.getStitchAudioEntity().getStitchAudio().getVolume());

                Logger.debug(
                        "SSZMediaVideoEditFragment",
                        "stitch volume = " + entity.getStitchAudioEntity().getStitchAudio().getVolume()
                );
                if (!entity.isKeepVideoSound()) {
                    setBgmTrackVolume((int) (entity.getStitchAudioEntity().getStitchAudio().getVolume() * 100));
                }
            } else {
                layer.setStitchVolumeDisable(false);
            }
        }

        // Volumes and layer settings are applied before reloadEntity restarts playback, and the
        // voice effect is applied afterwards. A type of 0 or below leaves the render mode
        // unchanged.
        reloadEntity();

        if (entity.getVoiceEffectType() > 0) {
            applyVoiceEffect(entity.getVoiceEffectType());
        }
    }

    @Override
    public void pausePlayer() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void startPlayer() {
        if (videoPlayer != null) {
            videoPlayer.play();
        }
    }

    @Override
    public void applyBgm(MediaEditBottomBarEntity entity) {
        videoPlayer.addAudioProcessor(EffectUtils.buildAudioProcessor(entity));
    }

    @Override
    public void onBgmVolumeChanged(float volume) {
        videoPlayer.setFloatOption("TRACK_BGM", volume);
    }

    @Override
    public void setVideoTrackVolume(float volume) {
        videoPlayer.setFloatOption("TRACK_VIDEO", volume);
    }

    @Override
    public void setBgmTrackVolume(float volume) {
        videoPlayer.setFloatOption("TRACK_BGM", volume);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.videoEditFragment, container, false);
    }

    public final float getCurrentVolume() {
        // Returns the music volume at the player's current position, which MusicVolumeUtils
        // computes from the entity. The result is 0 when there is no entity or no player yet.
        MediaEditBottomBarEntity entity = editParams.getBottomBarEntity();
        float currentVolume = 0.0f;
        if (entity != null && videoPlayer != null) {
            currentVolume = MusicVolumeUtils.getVolumeAt(entity, videoPlayer.getCurrentPosition());
        }
        return currentVolume;
    }

    /**
     * Called on every progress update, so the edit layer's music volume follows the volume at the
     * current playback position.
     */
    public final void refreshEditLayerTime() {
        if (editLayer != null) {
            float volume = getCurrentVolume();
            editLayer.setMusicVolume(volume);
        }
    }

    public final void initPlayer() {
        ViewGroup ratioView = (ViewGroup) getView();
        Context context = getContext();
        MediaEditBottomBarEntity entity = getCurrentEntity();

        // The player needs the inflated view for its container, so this must run after
        // onCreateView. Otherwise nothing is built and videoPlayer keeps its previous value.
        if (ratioView == null || context == null || entity == null) {
            return;
        }

        // The player is bound to the fragment lifecycle and starts at the edit start position. Its
        // dimensions stay at zero until onRenderSizeChanged reports the real render size.
        videoPlayer = new SSZBusinessVideoPlayer(SSZMediaVideoEditFragment.this, editParams.getPlayerConfig());
        videoPlayer.bindLifecycle(getLifecycle());
        videoPlayer.setContainer((FrameLayout) ratioView.findViewById(ViewIds.videoContainer));
        videoPlayer.applyMediaItem(EffectUtils.toMediaItem(getCurrentEntity()));
        videoPlayer.setMuted(false);
        videoPlayer.setPosition(editParams.getStartPosition());
        videoPlayer.setDimensions(0, 0);

        // The cover is frozen and shows the entity's stored cover file. The trim component reads
        // snapshots from a source built for the same entity and reports new covers back through
        // updateCoverPath.
        ComponentController controller = new ComponentController(context);
        coverComponent = new VideoCoverComponent(context);
        coverComponent.freeze();
        coverComponent.loadLocalFile(getCurrentEntity().getCoverPath());
        controller.addComponent(coverComponent);
        trimView = new SnapshotComponent("SSZMediaVideoEditFragment");
        controller.addComponent(trimView);
        trimView.setMediaList(EditPageMediaUtils.DataSourceUtils.getMediaList(entity));

        trimView.setStartPosition(editParams.getStartPosition());
        trimView.setOnCoverUpdateListener((id, time, file) -> SSZMediaVideoEditFragment.this.updateCoverPath(id, time, file));
        videoPlayer.setController(controller);

        videoPlayer.setPlayerListener(new PlayerListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Event 3916 posts a newly created sticker message to the sticker bus.
                if (event == 3916) {
                    StickerMessageBus.INSTANCE.post(StickerMessage.Factory.create());
                }
            }

            @Override
            public void onPlayStateChanged(int type) {
                // Player state 5 restarts playback from the start position.
                if (type == 5) {
                    restartPlayback();
                }
            }
        });

        videoPlayer.setBusinessListener(new BusinessPlayerListener() {
            @Override
            public void onPlaybackComplete() {
                // On completion the player returns to the start position and the edit layer
                // restores its stickers.
                videoPlayer.seekTo(editParams.getStartPosition());
                editLayer.restoreStickers();
            }

            @Override
            public void onRenderSizeChanged(int width, int height, int frameRate) {
                // The render size is kept in three places: the entity, the player, and the compose
                // store under the entity's job id.
                entity.setRenderSize(width, height);
                videoPlayer.setDimensions(width, height);
                EditPageComposeStore.getInstance().setRenderSize(entity.getJobId(), new int[] {width, height});
            }

            @Override
            public void onProgressUpdate(long currentTime, long totalTime) {
                if (editLayer != null) {
                    // Progress arrives as a long and is narrowed to an int for the layer. Playback
                    // loops when the player reports its end or the time reaches the end position;
                    // with a start of 2000 and an end of 8000, an update at 8000 seeks back to
                    // 2000.
                    int currentTimeStamp = (int) currentTime;
                    editLayer.onVideoProgressUpdated(currentTimeStamp);
                }

                refreshEditLayerTime();

                if (IntentUtils.isPlayEnd(currentTime, videoPlayer) || currentTime >= editParams.getEndPosition()) {
                    restartPlayback();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotation) {
                if (editLayer != null) {
                    int videoWidth, videoHeight;
                    // A rotation of 90 or 270 swaps the axes so the layer adapts to the shape as
                    // displayed. For example, a 1920 by 1080 video at rotation 90 is treated as
                    // 1080 by 1920.
                    videoWidth = (rotation == 90 || rotation == 270) ? height : width;
                    videoHeight = (rotation == 90 || rotation == 270) ? width : height;
                    Logger.debug("media_sdk", "onVideoSizeChanged videoWidth = " + videoWidth + " videoHeight = " + videoHeight + " rotation = " + rotation);
                    editLayer.adjustLayout(videoWidth, videoHeight, editParams.getAdaptRegion());
                }
            }
        });

        // The renderable depends on whether the loaded media has an audio track. hasVideoAudio
        // checks this through the player id and returns false while there is no player.
        videoPlayer.addRenderable(EffectUtils.buildRenderable(entity, hasVideoAudio()));
    }

    public boolean hasVideoAudio() {
        return videoPlayer != null && IntentUtils.hasAudioTrack(videoPlayer.getPlayerId());
    }

    public final void restartPlayback() {
        // Seeks back to the start, then defers stopping the entity's GIF animations through
        // editLayer.post, while the layer's music is released at once.
        videoPlayer.seekTo(editParams.getStartPosition());
        if (editLayer != null) {
            editLayer.post(this::applyEditEntity);
            editLayer.releaseMusic();
        }
    }

    private void applyEditEntity() {
        MediaEditBottomBarEntity entity = editParams.getBottomBarEntity();
        editLayer.stopGifAnimations(entity, true);
    }

    @Override
    public long getPlaybackPosition() {
        return videoPlayer.getCurrentPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onGetDownloadMusicResultEvent(MusicDownloadedEvent event) {
        if (editLayer != null) {
            editLayer.onMusicSelected(
                    event.musicInfo,
                    MediaDurationUtils.getDuration(event.musicInfo.musicPath)
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMuteChangeMessage(MuteChangeMessage message) {
        // Muting sets the video track to 0. Unmuting restores the entity volume, or 1.0 when there
        // is no current entity.
        if (videoPlayer != null) {
            MediaEditBottomBarEntity entity = getCurrentEntity();
            float currentVolume = entity != null ? entity.getVolume() : 1.0f;
            videoPlayer.setFloatOption("TRACK_VIDEO", message.muted ? 0 : currentVolume);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so both subscriber methods receive events
        // only while the fragment is resumed, and always on the main thread.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
