package com.dalveren.sz.videoengine.view;

import androidx.annotation.Nullable;

import com.dalveren.sz.videoengine.PlayerController;
import com.dalveren.sz.videoengine.context.RenderContext;
import com.dalveren.sz.videoengine.contracts.RenderParams;

/**
 * A surface the video engine draws decoded frames on.
 */
public interface PlayerSurface {
    void setup(@Nullable RenderParams params, RenderContext context, PlayerController listener);

    void drawFrame(long textureId, int textureWidth, int textureHeight, FrameInfo frameInfo, boolean updateTexImage,
            boolean canSkipDraw);

    void pause();

    void release();

    void resume();

    void seekTo(long positionUs);
}
