package com.dalveren.app.util;

/**
 * What screens ask of the deep-link handler; DeepLinkHelper is the one in use.
 */
public abstract class RedirectHelper {

    /** Whether this app path (without query) can be opened. */
    public abstract boolean canRedirect(String path);
}
