package com.dalveren.plugins.chat;

import com.dalveren.app.R;

/**
 * Drawable resources of the chat plugin views.
 */
public final class ChatDrawables {
    public static final int product_image_placeholder = R.drawable.chat_plugin_product_image_placeholder;

    private ChatDrawables() {
    }
}
