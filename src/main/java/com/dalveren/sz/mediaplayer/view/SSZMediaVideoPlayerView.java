/*
 * The player's view: a frame holding the render view the video is drawn into. The player hands
 * itself over with setPlayer, and the render mode and rotation pass through to the render view.
 */
package com.dalveren.sz.mediaplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class SSZMediaVideoPlayerView extends FrameLayout {
    private LocationCallback renderView;

    public SSZMediaVideoPlayerView(Context context) {
        this(context, null);
    }

    public SSZMediaVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderView(new TextureRenderView(context));
    }

    /** Replaces the render view (released first). */
    public void setRenderView(LocationCallback view) {
        if (renderView != null) {
            renderView.release();
            removeView(renderView.getView());
        }
        renderView = view;
        addView(view.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LocationCallback getRenderView() {
        return renderView;
    }

    public void setPlayer(ExoPlayer.VideoComponent player) {
        renderView.setPlayer(player);
    }

    public void setRenderMode(int mode) {
        renderView.setRenderMode(mode);
    }

    public void setRenderRotation(int rotation) {
        renderView.setRenderRotation(rotation);
    }

    /** Detaches the surface from the player; clearLastImage also drops the last frame shown. */
    public void reset(boolean clearLastImage) {
        renderView.resetSurface(clearLastImage);
    }
}
