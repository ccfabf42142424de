package com.dalveren.app.pushnotification;

import com.google.gson.Gson;

/**
 * One push notification as the app keeps it: its notification id, metadata ("ti/<task id>,..."),
 * the sound to play, and whether it stacks with earlier ones of the same id. Stored as its JSON
 * text (toString / fromString).
 */
public class NotificationData {

    private static final Gson GSON = new Gson();

    private int id;
    private String metadata;
    private String shopeeFoodSound;
    private boolean stacked;
    private boolean inGroup;
    private String title;
    private String message;
    private String redirect;
    private int code = -1;
    private String params;
    private String traceId;
    private long receivedTime;

    public NotificationData() {
    }

    /** Builds the data of one push payload (its key/value pairs). */
    public static NotificationData fromPush(java.util.Map<String, String> payload) {
        NotificationData data = new NotificationData();
        data.id = parseInt(payload.get("id"), 0);
        data.title = payload.get("title");
        data.message = payload.get("message");
        data.redirect = payload.get("redirect");
        data.code = parseInt(payload.get("code"), -1);
        data.params = payload.get("params");
        data.traceId = payload.get("trace_id");
        data.metadata = payload.get("metadata");
        data.shopeeFoodSound = payload.get("sound");
        data.stacked = "1".equals(payload.get("stacked")) || "true".equals(payload.get("stacked"));
        data.receivedTime = System.currentTimeMillis();
        return data;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static NotificationData fromString(String json) {
        return GSON.fromJson(json, NotificationData.class);
    }

    public int getId() {
        return id;
    }

    public String getMetadata() {
        return metadata;
    }

    /** Name of the food order sound; "" when none. */
    public String getShopeeFoodSound() {
        return shopeeFoodSound == null ? "" : shopeeFoodSound;
    }

    public boolean isStacked() {
        return stacked;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getRedirect() {
        return redirect;
    }

    public int getCode() {
        return code;
    }

    public String getParams() {
        return params;
    }

    public String getTraceId() {
        return traceId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
