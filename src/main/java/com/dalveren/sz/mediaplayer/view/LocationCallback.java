/*
 * A view the player draws its video into (a TextureRenderView or a PreviewSurfaceView), as
 * SSZMediaVideoPlayerView drives it.
 */
package com.dalveren.sz.mediaplayer.view;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.dalveren.videorecorder.render.StickerRender;

import java.util.List;

public interface LocationCallback {
    View getView();

    void setPlayer(Player.VideoComponent player);

    void setStickerRenders(List<StickerRender> stickerRenders);

    void release();

    void setFilterParams(String tag, boolean value);

    void resetSurface(boolean detachSurface);

    void setVideoSize(int videoWidth, int videoHeight, int unappliedRotationDegrees);

    default void setRenderMode(int mode) {
    }

    default void setRenderRotation(int rotation) {
    }
}
