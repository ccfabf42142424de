/*
 * Immutable dialog settings: a title, a message, two button texts and a cancelable flag. The
 * constructor is private, so instances come only from Builder.build(), which copies the builder's
 * current values into a new config. Text fields that are never set stay null. The flag is true
 * unless setCancelable(false) is called, because the builder's field starts at true.
 */
package com.dalveren.sdk.modules.ui.dialog;

import androidx.annotation.NonNull;

public class DialogConfig {

    private String title;

    private String message;

    private String positiveText;

    private String negativeText;

    /**
     * This initializer is always overwritten by the constructor, so the default that actually
     * applies is the one on the builder's field.
     */
    private boolean cancelable = true;

    private DialogConfig(Builder builder) {
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        negativeText = builder.negativeText;
        cancelable = builder.cancelable;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public static final class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * Gives true when setCancelable is never called, so a dialog can be cancelled unless the
         * caller turns this off.
         */
        private boolean cancelable = true;

        @NonNull
        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setMessage(@NonNull String message) {
            this.message = message;
            return this;
        }

        @NonNull
        public Builder setPositiveText(@NonNull String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @NonNull
        public Builder setNegativeText(@NonNull String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @NonNull
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NonNull
        public DialogConfig build() {
            return new DialogConfig(this);
        }
    }
}
