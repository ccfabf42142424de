package com.dalveren.sdk.modules.ui.login;

/**
 * Login access the host app hands to the SDK.
 */
public interface LoginModule {
}
