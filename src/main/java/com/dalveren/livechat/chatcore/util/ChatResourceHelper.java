package com.dalveren.livechat.chatcore.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dalveren.sz.chatbot.ChatBotResources;
import com.dalveren.sz.chatbot.util.CountryImageLoader;

/**
 * Resource lookups of the chat bubble, plus the bubble's avatar loading: the agent avatar, or the
 * queue avatar while the user waits in the queue.
 */
public class ChatResourceHelper {

    private final CountryImageLoader loader = new CountryImageLoader();

    public static Drawable getDrawable(int id) {
        return ChatBotResources.getDrawable(id);
    }

    public static String getString(int id, Object... args) {
        return ChatBotResources.getFormattedString(id, args);
    }

    public void setAgentImageUrl(String url) {
        loader.setImageUrl(url);
    }

    public void setQueueImageUrl(String url) {
        loader.setFallbackUrl(url);
    }

    /** Loads the queue avatar when inQueue is true, the agent avatar otherwise. */
    public void bindImage(ImageView target, boolean inQueue) {
        loader.showImage(target, inQueue);
    }
}
