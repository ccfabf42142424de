package com.dalveren.app.ui.common;

import com.dalveren.app.util.EventBusWrapper;

/**
 * The alert bar of one activity. It is active between resume and pause of its activity, so that
 * alerts reach only the screen in front.
 */
public class AlertBar {

    public final EventBusWrapper eventBus;
    private boolean resumed;

    public AlertBar(EventBusWrapper eventBus) {
        this.eventBus = eventBus;
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
