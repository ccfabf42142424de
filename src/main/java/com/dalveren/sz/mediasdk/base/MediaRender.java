/*
 * Base of the media SDK's effect renderers (template, face swap, face fat). Each step does nothing
 * here; a renderer overrides the steps its engine provides. With no template loaded the duration
 * is 0, the timeline (timeLineRanges, which a renderer refills) is empty and there is no output
 * spec.
 */
package com.dalveren.sz.mediasdk.base;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class MediaRender {
    protected final ArrayList<SSZMediaTimeLineRange> timeLineRanges = new ArrayList<>();

    public void init() {
    }

    public void updateInputTexture(int texId, int width, int height, int rotation, boolean vMirrorCoords) {
    }

    public void render(float timeMicro, SSZMediaOutputInfo outputInfo) {
    }

    public void release() {
    }

    public int getDurationMicroTime() {
        return 0;
    }

    public ArrayList<SSZMediaTimeLineRange> getTimeLine() {
        return timeLineRanges;
    }

    public SSZMediaOutputSpec getOutputSpec() {
        return null;
    }
}
