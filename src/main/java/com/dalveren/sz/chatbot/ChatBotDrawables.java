package com.dalveren.sz.chatbot;

import com.dalveren.app.R;

/**
 * Per-country avatar placeholder and fallback drawables of the chat bot bubble.
 */
public final class ChatBotDrawables {
    public static final int fallbackDefault = R.drawable.chatbot_fallback_default;
    public static final int fallbackId = R.drawable.chatbot_fallback_id;
    public static final int fallbackMy = R.drawable.chatbot_fallback_my;
    public static final int fallbackPh = R.drawable.chatbot_fallback_ph;
    public static final int fallbackSg = R.drawable.chatbot_fallback_sg;
    public static final int fallbackTh = R.drawable.chatbot_fallback_th;
    public static final int fallbackTw = R.drawable.chatbot_fallback_tw;
    public static final int fallbackVn = R.drawable.chatbot_fallback_vn;
    public static final int placeholderBr = R.drawable.chatbot_placeholder_br;
    public static final int placeholderDefault = R.drawable.chatbot_placeholder_default;
    public static final int placeholderId = R.drawable.chatbot_placeholder_id;
    public static final int placeholderMx = R.drawable.chatbot_placeholder_mx;
    public static final int placeholderMy = R.drawable.chatbot_placeholder_my;
    public static final int placeholderPh = R.drawable.chatbot_placeholder_ph;
    public static final int placeholderSg = R.drawable.chatbot_placeholder_sg;
    public static final int placeholderTh = R.drawable.chatbot_placeholder_th;
    public static final int placeholderTw = R.drawable.chatbot_placeholder_tw;
    public static final int placeholderVn = R.drawable.chatbot_placeholder_vn;

    private ChatBotDrawables() {
    }
}
