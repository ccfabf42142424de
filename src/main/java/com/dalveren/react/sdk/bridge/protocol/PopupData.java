package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * A popup: title, message, button texts, whether a tap closes it, vertical buttons, and an
 * optional content view (contentViewType 1 text input, 2 passcode; contentView its JSON).
 */
public class PopupData extends JsonModel {
    private String title;
    private String content;
    private String cancelText;
    private String okText;
    private boolean autoDismiss = true;
    private boolean verticalButtons;
    private int contentViewType;
    private String contentView;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getOkText() {
        return okText;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isVerticalButtons() {
        return verticalButtons;
    }

    public int getContentViewType() {
        return contentViewType;
    }

    public String getContentView() {
        return contentView;
    }
}
