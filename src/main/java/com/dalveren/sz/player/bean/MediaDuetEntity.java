/*
 * A duet: the other video (videoId), how the two share the screen (layout 0 left_right,
 * 1 top_bottom, 2 picture_in_picture, 3 green_screen), which side the other video takes
 * (direction 0 left, 1 right, 2 top, 3 bottom), its loudness in dB, and the camera video's place
 * as {x, y, width, height} fractions of the frame.
 */
package com.dalveren.sz.player.bean;

import java.io.Serializable;

public class MediaDuetEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String videoId;
    private int duetLayoutType;
    private int duetVideoDirection;
    private Float duetLoudness;
    private float[] cameraVideoPosition;

    public String getVideoId() {
        return videoId;
    }

    public int getDuetLayoutType() {
        return duetLayoutType;
    }

    public int getDuetVideoDirection() {
        return duetVideoDirection;
    }

    public Float getDuetLoudness() {
        return duetLoudness;
    }

    public float[] getCameraVideoPosition() {
        return cameraVideoPosition;
    }

    /**
     * Duets saved before the camera position was kept have none: it is derived from the layout,
     * the camera taking the half the other video leaves, or the whole frame otherwise.
     */
    public void adaptOldDuet() {
        if (cameraVideoPosition != null && cameraVideoPosition.length >= 4) {
            return;
        }
        if (duetLayoutType == 0) {
            cameraVideoPosition = duetVideoDirection == 0 ? new float[]{0.5f, 0f, 0.5f, 1f} : new float[]{0f, 0f, 0.5f, 1f};
        } else if (duetLayoutType == 1) {
            cameraVideoPosition = duetVideoDirection == 2 ? new float[]{0f, 0.5f, 1f, 0.5f} : new float[]{0f, 0f, 1f, 0.5f};
        } else {
            cameraVideoPosition = new float[]{0f, 0f, 1f, 1f};
        }
    }
}
