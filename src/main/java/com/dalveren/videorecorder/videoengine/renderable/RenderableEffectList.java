package com.dalveren.videorecorder.videoengine.renderable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data: transition effects (or nested lists of them) for a canvas of the given size.
 */
public class RenderableEffectList extends RenderInfo {
    private final List<RenderInfo> effects;
    private int width;
    private int height;

    public RenderableEffectList(List<? extends RenderInfo> effects) {
        // The caller's list is kept, so effects it adds later are part of this list.
        this.effects = effects == null ? new ArrayList<RenderInfo>() : (List<RenderInfo>) effects;
    }

    public List<RenderInfo> getEffects() {
        return effects;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
