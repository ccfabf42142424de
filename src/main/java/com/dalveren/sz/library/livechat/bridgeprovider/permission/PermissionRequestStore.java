/*
 * Reads, from the preferences held by PermissionStoreBase, whether a given permission has been
 * asked for before.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.permission;

import android.content.SharedPreferences;

public final class PermissionRequestStore extends PermissionStoreBase {

    public PermissionRequestStore(SharedPreferences preferences) {
        super(preferences);
    }

    /**
     * The key is the permission name plus "_permissionRequestedOnce_preference". A key that was
     * never written reads as false.
     */
    public final boolean isPermissionRequestedOnce(String permission) {
        return super.getPreferences().getBoolean(permission + "_permissionRequestedOnce_preference", false);
    }
}
