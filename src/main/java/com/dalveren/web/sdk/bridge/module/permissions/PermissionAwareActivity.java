package com.dalveren.web.sdk.bridge.module.permissions;

/**
 * An activity that answers the permission calls of the pages it hosts.
 */
public interface PermissionAwareActivity extends PermissionHandler {
}
