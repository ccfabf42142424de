/*
 * Gson model that inherits top-level iconType and message from ToastContent and adds a nested
 * "toast" object.
 */
package com.dalveren.sz.livechat.addon.showtoast.proto;

import com.google.gson.annotations.SerializedName;

public class ShowToastRequest extends ToastContent {

    @SerializedName("toast")
    private ToastDetail toast;

    public ToastDetail getToast() {
        return toast;
    }
}
