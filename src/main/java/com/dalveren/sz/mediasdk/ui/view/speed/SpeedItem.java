/*
 * One choice of the speed panel: the label shown on its tab and the playback speed it stands for.
 */
package com.dalveren.sz.mediasdk.ui.view.speed;

public class SpeedItem {
    private final String label;
    private final float speed;

    public SpeedItem(String label, float speed) {
        this.label = label;
        this.speed = speed;
    }

    public String getLabel() {
        return label;
    }

    public float getSpeed() {
        return speed;
    }
}
