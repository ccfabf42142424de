package com.dalveren.security;

/**
 * R file class
 */
public final class R {
    private R() {
    }

    /**
     * String value holder class
     */
    public static final class string {
        public static final int app_name = 2131820944;

        private string() {
        }
    }
}
