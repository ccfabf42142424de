package com.dalveren.livechat.chatres;

import com.dalveren.app.R;

/**
 * Drawable resources of the live chat bubble.
 */
public final class Drawables {
    public static final int agentAvatar = R.drawable.livechat_agent_avatar;
    public static final int avatarCircle = R.drawable.livechat_avatar_circle;
    public static final int queueIcon = R.drawable.livechat_queue_icon;
    public static final int tipBackground = R.drawable.livechat_tip_background;

    private Drawables() {
    }
}
