package com.dalveren.sz.mediacamera.contracts.render;

/**
 * Where the camera's GL thread finds the renderer it hands frames to: a source binds itself, the
 * render loop takes the bound one for each frame.
 */
public final class RenderCallbacks {
    private static volatile FrameRenderer renderer;

    private RenderCallbacks() {
    }

    public static void bindRenderer(FrameRenderer frameRenderer) {
        renderer = frameRenderer;
    }

    public static FrameRenderer getRenderer() {
        return renderer;
    }
}
