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

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
