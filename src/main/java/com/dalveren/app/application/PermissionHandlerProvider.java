/*
 * Declares a single accessor through which an implementer hands out its PermissionManager.
 */
package com.dalveren.app.application;

import com.dalveren.addon.permissions.PermissionManager;

public interface PermissionHandlerProvider {
    PermissionManager getPermissionHandler();
}
