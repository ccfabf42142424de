package com.dalveren.multifunctionalcamera.state;

/**
 * The state of the camera's current use case: it runs its action on resume() and stops it on
 * pause(). Every use case state is one of these.
 */
public interface VideoLifecycle {
    void resume();

    void pause();
}
