package com.dalveren.offlinepackage.resource;

/**
 * State of a module's local package against the server's; the order matters, since every state
 * before AVAILABLE needs a download.
 */
public enum ResourceState {
    EXPRIED,
    NEEDDOWNLOAD,
    AVAILABLE
}
