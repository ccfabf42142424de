/*
 * Toast payload whose iconType and message map to JSON keys via Gson. Instances come either from
 * Gson through the no-argument constructor or from the fluent ToastContentBuilder, whose setters
 * return the builder for chaining.
 */
package com.dalveren.sz.livechat.addon.showtoast.proto;

import com.google.gson.annotations.SerializedName;

public class ToastContent {

    @SerializedName("iconType")
    private String iconType;

    @SerializedName("message")
    private String message;

    public ToastContent(ToastContentBuilder builder) {
        this.message = builder.message;
        this.iconType = builder.iconType;
    }

    /**
     * Gson and the subclass ShowToastRequest's implicit constructor both rely on this constructor.
     */
    public ToastContent() {

    }

    public String getMessage() {
        return message;
    }

    public static final class ToastContentBuilder {

        public String iconType;
        public String message;

        public ToastContentBuilder setIconType(String iconType) {
            this.iconType = iconType;
            return this;
        }

        public ToastContentBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Builder fields left unset stay null in the built content.
         */
        public ToastContent build() {
            return new ToastContent(this);
        }
    }
}
