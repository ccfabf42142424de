/*
 * Records per permission, in shared preferences, whether a request has been made, using a key
 * built from the permission string.
 */
package com.dalveren.app.data.store

import android.content.SharedPreferences

class PermissionRequestStore(pref: SharedPreferences): PrefStore(pref) {

    fun hasRequestedPermission(permission: String): Boolean {
        // This returns false until markPermissionRequested has been called for the same string.
        return mPref.getBoolean(
            "${permission}_permissionRequestedOnce_preference",
            false
        )
    }

    fun markPermissionRequested(permission: String) {
        mPref.edit().putBoolean(
            "${permission}_permissionRequestedOnce_preference",
            true
        ).apply()
    }
}
