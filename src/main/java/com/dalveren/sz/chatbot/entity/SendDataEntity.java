package com.dalveren.sz.chatbot.entity;

/**
 * A call from the live chat page: the action it asks for and the session state it carries.
 */
public class SendDataEntity {
    private String action;
    private ChatDataEntity data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ChatDataEntity getData() {
        return data;
    }

    public void setData(ChatDataEntity data) {
        this.data = data;
    }
}
