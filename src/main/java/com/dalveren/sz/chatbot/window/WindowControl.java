package com.dalveren.sz.chatbot.window;

/**
 * What the chat bot controller can do with the window that holds the floating bubble.
 */
public interface WindowControl {
    void show();

    void hide();

    void updatePosition(int x, int y);

    void updateX(int x);

    void updateLayout(int width, int height);

    void remove();
}
