/*
 * A view the player draws its video into (a TextureRenderView or a PreviewSurfaceView), as
 * SSZMediaVideoPlayerView drives it.
 */
package com.dalveren.sz.mediaplayer.view;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.dalveren.videorecorder.render.StickerRender;

import java.util.List;

public interface LocationCallback {
    View getView();

    void setPlayer(ExoPlayer.VideoComponent player);

    /** A view that draws no stickers ignores them. */
    default void setStickerRenders(List<StickerRender> stickerRenders) {
    }

    /** A view that holds nothing of its own has nothing to release. */
    default void release() {
    }

    void setFilterParams(String tag, boolean value);

    void resetSurface(boolean detachSurface);

    void setVideoSize(int videoWidth, int videoHeight, int unappliedRotationDegrees);

    default void setRenderMode(int mode) {
    }

    default void setRenderRotation(int rotation) {
    }
}
