package com.dalveren.addon.zenbedex.proto;

import com.google.gson.annotations.SerializedName;

/**
 * Blackbox string on success (error 0), or an error message (error 1).
 */
public final class ZenbedexResult {
    @SerializedName("blackbox") private final String blackbox;
    @SerializedName("error") private final int error;
    @SerializedName("errorMessage") private final String errorMessage;

    private ZenbedexResult(String blackbox, int error, String errorMessage) {
        this.blackbox = blackbox;
        this.error = error;
        this.errorMessage = errorMessage;
    }

    public static ZenbedexResult success(String blackbox) {
        return new ZenbedexResult(blackbox, 0, "");
    }

    public static ZenbedexResult error(String errorMessage) {
        return new ZenbedexResult(null, 1, errorMessage);
    }

    public String getBlackbox() {
        return blackbox;
    }
}
