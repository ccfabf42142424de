package com.dalveren.app.ui.home.follow.listener;

/**
 * Receives the keyboard changes that KeyboardLayoutListener detects.
 */
public interface KeyboardListener {

    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden();
}
