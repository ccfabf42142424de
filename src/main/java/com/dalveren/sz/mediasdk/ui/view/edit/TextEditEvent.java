package com.dalveren.sz.mediasdk.ui.view.edit;

/**
 * Posted on the EventBus when the edit layer's text editor opens (state 1) or closes (state 2).
 */
public class TextEditEvent {
    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;

    private final int state;

    public TextEditEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
