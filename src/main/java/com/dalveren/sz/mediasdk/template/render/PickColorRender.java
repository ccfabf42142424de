/*
 * Maps the "pickColor" action to a PickColorRenderer over the render's time window and looping
 * flag, and requests an offscreen buffer.
 */
package com.dalveren.sz.mediasdk.template.render;

import com.dalveren.videorecorder.videoengine.render.PickColorRenderer;
import com.dalveren.videorecorder.videoengine.render.VideoRenderer;

public class PickColorRender extends BaseRender{
    @Override
    public VideoRenderer createRender() {
        return new PickColorRenderer(getStartTime(), getEndTime(), isLooping(), true);
    }

    @Override
    public boolean usesOffscreenBuffer() {
        return true;
    }

    @Override
    public String getRenderName() {
        return "pickColor";
    }
}
