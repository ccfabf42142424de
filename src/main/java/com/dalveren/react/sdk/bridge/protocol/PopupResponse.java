package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * How a popup ended: the action code and the value typed, if any.
 */
public class PopupResponse extends JsonModel {
    private final int action;
    private final String value;

    private PopupResponse(int action, String value) {
        this.action = action;
        this.value = value;
    }

    public static class Builder {
        private int action;
        private String value;

        public Builder action(int action) {
            this.action = action;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public PopupResponse build() {
            return new PopupResponse(action, value);
        }
    }
}
