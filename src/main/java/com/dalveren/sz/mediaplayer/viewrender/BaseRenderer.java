package com.dalveren.sz.mediaplayer.viewrender;

import java.util.LinkedList;

/**
 * A renderer that draws players into a target of renderWidth x renderHeight on the GL thread.
 * Work from other threads is queued with queueEvent and runs on the GL thread at the start of the
 * next drawFrame, before renderPlayer advances the players to the frame's time.
 */
public abstract class BaseRenderer {
    public int renderWidth;
    public int renderHeight;

    private final LinkedList<Runnable> eventQueue = new LinkedList<>();

    public void setRenderSize(int width, int height) {
        this.renderWidth = width;
        this.renderHeight = height;
    }

    public void queueEvent(Runnable event) {
        synchronized (eventQueue) {
            eventQueue.addLast(event);
        }
    }

    /**
     * Runs on the GL thread once per frame.
     */
    public void drawFrame(long frameRenderTime) {
        while (true) {
            Runnable event;
            synchronized (eventQueue) {
                event = eventQueue.pollFirst();
            }
            if (event == null) {
                break;
            }
            event.run();
        }
        renderPlayer(frameRenderTime);
    }

    public abstract void renderPlayer(long frameRenderTime);
}
