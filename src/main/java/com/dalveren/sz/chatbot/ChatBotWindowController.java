/*
 * Holds the chat bot view and routes show, hide, move, resize and remove calls to whichever window
 * is current. switchWindow chooses between a status bar window and an overlay window. Each window
 * is built once, on first selection, around the same view, so setChatBotView must run first. add()
 * attaches to the activity held by a weak reference, which is set on resume and cleared on pause.
 * visible follows the last add, show, hide or remove that reached a window, and exceptions from
 * add, the update calls and remove are logged and swallowed.
 */
package com.dalveren.sz.chatbot;

import android.app.Activity;
import android.util.Log;

import com.dalveren.sz.chatbot.view.ChatBotView;
import com.dalveren.sz.chatbot.window.FloatWindow;
import com.dalveren.sz.chatbot.window.OverlayWindow;
import com.dalveren.sz.chatbot.window.StatusBarWindow;
import com.dalveren.sz.chatbot.window.WindowControl;

import java.lang.ref.WeakReference;

/**
 * Manage float view show, hide, layout status
 * Manager switch between primary and secondary window
 */
public class ChatBotWindowController implements WindowControl {

    public StatusBarWindow primaryWindow;
    public OverlayWindow secondaryWindow;
    public ChatBotView chatBotView;
    public FloatWindow currentWindow;
    /**
     * Weak, so a paused activity the controller still points to can be garbage collected.
     */
    public WeakReference<Activity> activityRef;
    public boolean visible = false;

    public void add() {
        try {
            if (currentWindow != null && activityRef != null) {
                // Passes null if the activity was already collected. If addView throws, the catch
                // leaves visible unchanged.
                currentWindow.addView(activityRef.get());
                visible = true;
            }
        } catch (Throwable e) {
            Log.e("chatbot_ViewImpl", "chatbot addView");
        }
    }

    public ChatBotView getChatBotView() {
        return chatBotView;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public void show() {
        if (currentWindow != null) {
            // An already showing window returns early and is not shown a second time.
            if (currentWindow.isShowing()) {
                return;
            }
            currentWindow.show();
            visible = true;
        }
    }

    @Override
    public void hide() {
        if (currentWindow != null) {
            currentWindow.hide();
            visible = false;
        }
    }

    @Override
    public void updatePosition(int x, int y) {
        try {
            if (currentWindow != null) {
                currentWindow.updatePosition(x, y);
            }
        } catch (Throwable e) {
            Log.e("chatbot_ViewImpl", "chatbot updatePosition");
        }
    }

    @Override
    public void updateX(int x) {
        try {
            if (currentWindow != null) {
                currentWindow.updateX(x);
            }
        } catch (Throwable e) {
            Log.e("chatbot_ViewImpl", "chatbot updatePosition x");
        }
    }

    @Override
    public void updateLayout(int width, int height) {
        try {
            if (currentWindow != null) {
                currentWindow.updateLayout(width, height);
            }
        } catch (Throwable e) {
            Log.e("chatbot_ViewImpl", "chatbot updatePosition");
        }
    }

    @Override
    public void remove() {
        try {
            if (currentWindow != null) {
                currentWindow.remove();
                visible = false;
            }
        } catch (Throwable e) {
            Log.e("chatbot_ViewImpl", "chatbot removeView");
        }
    }

    public void switchWindow(boolean isPrimary) {
        if (chatBotView == null) {
            // Does nothing until setChatBotView has run, so currentWindow keeps its previous
            // value.
            return;
        }

        if (isPrimary) {
            if (primaryWindow == null) {
                primaryWindow = new StatusBarWindow(chatBotView.getContext());
                primaryWindow.setView(chatBotView);
            }
            // The primary window counts the status bar height and resets translation to zero. The
            // overlay branch keeps whatever translation the view already has.
            chatBotView.setUseStatusBarHeight(true);
            chatBotView.setTranslationX(0);
            chatBotView.setTranslationY(0);
            currentWindow = primaryWindow;
        } else {
            if (secondaryWindow == null) {
                secondaryWindow = new OverlayWindow();
                secondaryWindow.setView(chatBotView);
            }
            chatBotView.setUseStatusBarHeight(false);
            currentWindow = secondaryWindow;
        }
    }

    public void setChatBotView(ChatBotView view) {
        this.chatBotView = view;
    }

    public void clearActivity() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public void setActivity(Activity activity) {
        // The old reference is cleared and dropped before the new activity is stored, so only one
        // activity is ever held.
        clearActivity();
        this.activityRef = new WeakReference<>(activity);
    }
}
