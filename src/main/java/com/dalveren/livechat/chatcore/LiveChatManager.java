package com.dalveren.livechat.chatcore;

import com.dalveren.livechat.chatcore.util.RouteType;

/**
 * State the live chat core's views share in one process: which bubble layout and feedback
 * parameters to use (new version), how RN pages are opened (route type), and whether the
 * leave-chat confirm dialog is up. The host sets the version, route type and confirm listener.
 */
public final class LiveChatManager {

    private static final LiveChatManager INSTANCE = new LiveChatManager();

    private volatile boolean newVersion;
    private volatile RouteType routeType = RouteType.APPRL;
    private volatile boolean dialogShowing;
    private volatile Runnable dialogConfirmListener;

    private LiveChatManager() {
    }

    public static LiveChatManager getInstance() {
        return INSTANCE;
    }

    public boolean isNewVersion() {
        return newVersion;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public void setRouteType(RouteType routeType) {
        this.routeType = routeType;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    /** Run when the user confirms leaving the chat in the proxy's confirm dialog. */
    public void setDialogConfirmListener(Runnable listener) {
        this.dialogConfirmListener = listener;
    }

    public void onDialogConfirmed() {
        dialogShowing = false;
        Runnable listener = dialogConfirmListener;
        if (listener != null) {
            listener.run();
        }
    }
}
