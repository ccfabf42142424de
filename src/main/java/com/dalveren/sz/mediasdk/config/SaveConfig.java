/*
 * The camera state the take page restores when the camera connects again: which camera was used,
 * whether its flash was on, and whether there is anything to restore.
 */
package com.dalveren.sz.mediasdk.config;

public class SaveConfig {
    private boolean frontCamera;
    private boolean flashOn;
    private boolean needRecover;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
    }

    public boolean isNeedRecover() {
        return needRecover;
    }

    public void setNeedRecover(boolean needRecover) {
        this.needRecover = needRecover;
    }
}
