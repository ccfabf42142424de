package com.dalveren.sdk.modules.ui.sharing;

/**
 * Sharing access the host app hands to the SDK.
 */
public interface SharingModule {
}
