/*
 * Callback type that receives a ScreenshotEvent, registered through ScreenshotManager.
 */
package com.dalveren.addon.screenshot;

public interface ScreenshotListener {
    void onScreenshot(ScreenshotEvent data);
}
