/*
 * Base of the edit page's per-media fragments (picture, video): it takes the page's edit state
 * (MediaEditViewModel, read from the fragment arguments), lays out the content in the root
 * container once the view exists, lets the subclass fill it, and then lays the edit layer
 * (stickers, music, voice effect, volume) over it. The edit page drives the media through the
 * hooks below; a picture has no player, so there they act on the edit layer and the entity only
 * (its GIF stickers are what plays), and the video fragment overrides them for its player.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalveren.sz.mediasdk.bgm.audioplayer.AudioCommand;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressManager;
import com.dalveren.sz.mediasdk.ui.view.edit.viewmodel.MediaEditViewModel;

public abstract class MediaPickEditFragment extends Fragment implements PickEditView {
    public MediaEditViewModel editParams;
    /** The fragment's root, holding the picture or video. */
    public FrameLayout contentContainer;
    /** The layer over the media, made by initEditLayer once the content is shown. */
    public EditLayer editLayer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editParams = new ViewModelProvider(this).get(MediaEditViewModel.class);
        editParams.loadFromBundle(getArguments());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout((FrameLayout) view);
        initContent();
        initEditLayer();
    }

    @Override
    public void onDestroyView() {
        // The layer stays registered on the EventBus until it is released.
        if (editLayer != null) {
            editLayer.release();
            editLayer = null;
        }
        super.onDestroyView();
    }

    public void initLayout(FrameLayout container) {
        contentContainer = container;
    }

    /** Shows the current media in the laid-out container. */
    public abstract void initContent();

    public MediaEditBottomBarEntity getCurrentEntity() {
        return editParams == null ? null : editParams.getBottomBarEntity();
    }

    /**
     * Lays the edit layer over the content, for the current entity and its job, and fits its
     * sticker area to the media's shape when the page gave its region and the size is known (the
     * video fragment fits it again when the player reports the video size).
     */
    public void initEditLayer() {
        if (contentContainer == null || getContext() == null) {
            return;
        }
        editLayer = new EditLayer(getContext());
        contentContainer.addView(editLayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editLayer.setPickEditView(this);
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity != null && entity.getJobId() != null) {
            editLayer.setJobId(entity.getJobId());
        }
        editLayer.setEditMediaParams(editParams.getEditMediaParams());
        editLayer.setEntity(entity);
        if (entity != null && editParams.getAdaptRegion() != null
                && entity.calculateAndGetVideoWidth() > 0 && entity.calculateAndGetVideoHeight() > 0) {
            editLayer.adjustLayout(entity.calculateAndGetVideoWidth(), entity.calculateAndGetVideoHeight(),
                    editParams.getAdaptRegion());
        }
    }

    /** The edit layer pauses the media while a tooltip or the text editor is up. */
    @Override
    public void pause() {
        pausePlayer();
    }

    @Override
    public void resume() {
        startPlayer();
    }

    /** The media's place in the selection, as the sticker duration page takes it. */
    @Override
    public String getCurrentProgress() {
        return editParams.getFormattedPosition();
    }

    /** Starts the media over: the GIF stickers go back to their first frame. */
    public void resetPlayback() {
        if (editLayer != null) {
            editLayer.updateGifFrames();
        }
    }

    /** The page became the one shown (true) or left it: GIF stickers play only while shown. */
    public void setPlayerActive(boolean enable) {
        if (editLayer != null) {
            editLayer.setGifAnimating(!enable);
        }
    }

    /** Shows the current entity again after it changed. */
    public void reloadEntity() {
        if (editLayer != null) {
            editLayer.setEntity(getCurrentEntity());
            editLayer.updateGifFrames();
        }
    }

    /** New background sound: the command's music plays on the edit layer's music player. */
    public void applyAudioCommand(AudioCommand command) {
        if (editLayer != null && command.musicInfo != null) {
            editLayer.onMusicSelected(command.musicInfo,
                    command.trimStartPos != null ? command.trimStartPos : command.musicInfo.getTrimStartTime());
        }
    }

    /** The media's own sound level (0..1), kept on the entity. */
    public void onVideoVolumeChanged(float volume) {
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity != null) {
            entity.setVolume(volume);
        }
    }

    /** The picked voice effect (0: none), kept on the entity. */
    public void applyVoiceEffect(int mode) {
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (entity != null) {
            entity.setVoiceEffectType(mode);
        }
    }

    public void setStickerCompressManager(StickerCompressManager stickerManager) {
        if (editLayer != null) {
            editLayer.setStickerCompressManager(stickerManager);
        }
    }

    public void pausePlayer() {
        if (editLayer != null) {
            editLayer.setGifAnimating(true);
        }
    }

    public void startPlayer() {
        if (editLayer != null) {
            editLayer.setGifAnimating(false);
        }
    }

    /** The entity's music plays on the edit layer's music player. */
    public void applyBgm(MediaEditBottomBarEntity entity) {
        if (editLayer != null && entity.getMusicInfo() != null) {
            editLayer.onMusicSelected(entity.getMusicInfo(), entity.getMusicInfo().getTrimStartTime());
        }
    }

    public void onBgmVolumeChanged(float volume) {
        if (editLayer != null) {
            editLayer.setMusicVolume(volume);
        }
    }

    public void setVideoTrackVolume(float volume) {
        onVideoVolumeChanged(volume);
    }

    public void setBgmTrackVolume(float volume) {
        onBgmVolumeChanged(volume);
    }

    /** Where the media is (ms): the edit layer's player position, 0 without a player. */
    public long getPlaybackPosition() {
        return editLayer != null ? editLayer.getCurrentPosition() : 0L;
    }
}
