package com.dalveren.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * One push-notification option: its id and whether it is on.
 */
public class NetItem {

    @SerializedName("id")
    private long id;

    @SerializedName("enabled")
    private boolean enabled;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "NetItem{id=" + id + ", enabled=" + enabled + "}";
    }
}
