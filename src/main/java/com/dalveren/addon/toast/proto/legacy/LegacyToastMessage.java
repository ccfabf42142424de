/*
 * Toast payload that accepts the inherited flat fields together with a nested "toast" object;
 * ShowToastBridge picks between them.
 */
package com.dalveren.addon.toast.proto.legacy;

import com.google.gson.annotations.SerializedName;
import com.dalveren.addon.toast.proto.ToastMessage;
import com.dalveren.web.sdk.bridge.protocol.toast.Toast;

public class LegacyToastMessage extends ToastMessage {
    @SerializedName("toast")
    private Toast toast;

    public Toast getToast() {
        return toast;
    }
}
