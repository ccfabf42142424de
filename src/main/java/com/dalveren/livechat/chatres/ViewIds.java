package com.dalveren.livechat.chatres;

import com.dalveren.app.R;

/**
 * View ids of the live chat bubble.
 */
public final class ViewIds {
    public static final int agentImage = R.id.agentImage;
    public static final int queueImage = R.id.queueImage;
    public static final int tipText = R.id.tipText;

    private ViewIds() {
    }
}
