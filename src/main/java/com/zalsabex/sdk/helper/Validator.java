package com.zalsabex.sdk.helper;

/**
 * Argument checks for the SDK's public helpers.
 */
public final class Validator {

    private Validator() {
    }

    /**
     * Throws NullPointerException naming the argument when it is null.
     */
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
