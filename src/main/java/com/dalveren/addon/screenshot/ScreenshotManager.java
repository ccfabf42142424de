/*
 * Contract for screenshot detection: register listeners, query whether it is enabled, and start or
 * stop it.
 */
package com.dalveren.addon.screenshot;

public interface ScreenshotManager {

    boolean isEnabled();
    boolean registerListener(ScreenshotListener listener);
    void start();
    void stop();
}
