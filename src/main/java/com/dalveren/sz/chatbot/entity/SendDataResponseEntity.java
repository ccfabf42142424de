package com.dalveren.sz.chatbot.entity;

import com.google.gson.JsonObject;

/**
 * The answer to a call from the live chat page: an error code (0 for success), its message and
 * the data.
 */
public class SendDataResponseEntity {
    private int error;
    private String errorMessage;
    private JsonObject data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
