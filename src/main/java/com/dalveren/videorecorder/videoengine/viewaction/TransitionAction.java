package com.dalveren.videorecorder.videoengine.viewaction;

import com.dalveren.videorecorder.videoengine.render.TwoInputShaderRender;

/**
 * Stand-in for a transition of the GL engine's timeline: over its range it blends the end of one
 * clip into the start of the next with its render; it draws nothing.
 */
public class TransitionAction extends ViewAction {

    public ViewAction fromAction;
    public ViewAction toAction;
    public TwoInputShaderRender render;

    public TransitionAction(long startTime, long endTime) {
        super(startTime, endTime);
    }

    public void setFromAction(ViewAction fromAction) {
        this.fromAction = fromAction;
    }

    public void setToAction(ViewAction toAction) {
        this.toAction = toAction;
    }

    public void setRender(TwoInputShaderRender render) {
        this.render = render;
    }

    @Override
    public void release() {
        super.release();
        fromAction = null;
        toAction = null;
        render = null;
    }
}
