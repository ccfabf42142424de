/*
 * Holds the SharedPreferences shared by permission stores. Subclasses read their flags through
 * getPreferences, which returns the instance given to the constructor.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.permission;

import android.content.SharedPreferences;

public abstract class PermissionStoreBase {

    public final SharedPreferences preferences;

    public PermissionStoreBase(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }
}
