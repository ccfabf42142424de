package com.dalveren.sz.chatbot.presenter;

import android.text.TextUtils;

import com.dalveren.sz.chatbot.ChatBotManager;
import com.dalveren.sz.chatbot.ChatBotWindowController;
import com.dalveren.sz.chatbot.entity.ChatDataEntity;
import com.dalveren.sz.chatbot.entity.ChatLocalCacheEntity;
import com.dalveren.sz.chatbot.permission.PermissionHelper;
import com.dalveren.sz.chatbot.presenter.callback.PresenterEvent;
import com.dalveren.sz.chatbot.util.ChatBubbleTracker;
import com.dalveren.sz.chatbot.util.ChatDataMapper;
import com.dalveren.sz.chatbot.util.UserSessionUtils;

/**
 * Keeps the current chat session of the floating bubble and drives the bubble's window from it:
 * the bubble shows while the session asks to be shown, the session is cached per user, and the
 * feedback page is launched when the session asks for it.
 */
public class ChatBotPresenter {

    public final ChatBotWindowController window;
    public ChatLocalCacheEntity current;
    public PresenterEvent event;
    public boolean loading = false;
    public int x;
    public int y;

    public ChatBotPresenter(ChatBotWindowController window) {
        this.window = window;
    }

    public void onEvent(PresenterEvent presenterEvent) {
        this.event = presenterEvent;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Shows the cached session of the user, or hides the bubble when there is none to show. */
    public void loadChat(ChatLocalCacheEntity entity) {
        current = entity;
        render();
    }

    public void toggleShow(ChatLocalCacheEntity entity) {
        current = entity;
        save();
        render();
    }

    /** Keeps the shown state of the session and takes the rest of the new status. */
    public void updateStatus(ChatLocalCacheEntity entity) {
        if (current != null) {
            entity.setShow(current.getShow());
        }
        current = entity;
        save();
        render();
    }

    /** Launches the feedback page once for a session that asks for it. */
    public void checkFeedback() {
        if (current != null && current.getShowFeedback() && event != null) {
            current.setShowFeedback(false);
            save();
            event.launchFeedback(ChatBotManager.getContext(), current.getChatKey(), current.getTokenSuffix(),
                    current.getChannel());
        }
    }

    public ChatDataEntity getChatData(String sessionKey) {
        if (current == null || !TextUtils.equals(current.getSessionKey(), sessionKey)) {
            return null;
        }
        return ChatDataMapper.toChatData(current);
    }

    public void onFloatClick() {
        if (current != null) {
            ChatBubbleTracker.getInstance().trackBubbleClick(current.getSessionId(), String.valueOf(current.getStatus()));
        }
    }

    /** The chat page covers the screen, so the bubble hides until an activity resumes. */
    public void onChatPageOpened() {
        window.hide();
    }

    public void onFloatPositionChanged(int statusBarHeight, int xOffset, int x, int y) {
        this.x = x;
        this.y = y - statusBarHeight;
        window.updatePosition(this.x, this.y);
    }

    public void onViewShown() {
        if (current != null) {
            ChatBubbleTracker.getInstance().trackBubbleImpression(current.getSessionId(), String.valueOf(current.getStatus()));
        }
    }

    public void onViewHidden() {
        window.hide();
    }

    public void onViewResized(int width, int height) {
        window.updateLayout(width, height);
    }

    public void setLoggedOut() {
        current = null;
        window.hide();
    }

    public void clear() {
        current = null;
    }

    public void onActivityResumed() {
        render();
    }

    public void resume() {
        render();
    }

    public void stop() {
        window.remove();
    }

    private void save() {
        if (current != null) {
            ChatBotManager.getInstance().getStore().putEntity(UserSessionUtils.getUserId(), current);
        }
    }

    /**
     * The system overlay is used when the app may draw over others, else the bubble is laid over
     * the resumed activity.
     */
    private void render() {
        if (current == null || !current.getShow() || loading) {
            window.hide();
            return;
        }
        window.switchWindow(PermissionHelper.hasFloatingPermission(ChatBotManager.getContext()));
        if (window.getChatBotView() != null) {
            window.getChatBotView().bind(current);
        }
        window.add();
        window.updatePosition(x, y);
        window.show();
    }
}
