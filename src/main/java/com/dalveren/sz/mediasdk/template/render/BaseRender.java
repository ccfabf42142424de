/*
 * Carries one render action's time window, looping flag and template action. It declares the hooks
 * a subclass overrides to build its VideoRenderer, to say whether it needs an offscreen buffer,
 * and to give the name that RenderRegistry matches.
 */
package com.dalveren.sz.mediasdk.template.render;

import com.dalveren.sz.mediasdk.template.entity.ActionEntity;
import com.dalveren.videorecorder.videoengine.render.VideoRenderer;

public class BaseRender {
    public long startTime;
    public long endTime;
    public boolean looping;
    public ActionEntity action;
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public ActionEntity getAction() {
        return action;
    }

    public void setAction(ActionEntity action) {
        this.action = action;
    }
public VideoRenderer createRender(){
        return null;
    }

    public boolean usesOffscreenBuffer() {
        return false;
    }
    /**
     * RenderRegistry skips an empty name, so a subclass that keeps this default is never selected.
     */
    public String getRenderName() {
        return "";
    }
}
