/*
 * Top-level JSON sent to a bundle: a "type" of "nativeRequest" plus the payload under "data",
 * whose callback id this envelope exposes.
 */
package com.dalveren.core.rnnative;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class NativeRequestEnvelope {

    @SerializedName("type")
    private String type = "nativeRequest";

    @SerializedName("data")
    private final RequestPayload data;

    public NativeRequestEnvelope(@NonNull RequestPayload data) {
        this.data = data;
    }

    public int getCallBackId() {
        return data.callBackId;
    }
}
