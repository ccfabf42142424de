/*
 * Asks for runtime permissions and reports the outcome through granted or denied callbacks.
 */
package com.dalveren.sz.printer.permission;

import android.content.Context;

public interface PermissionRequester {
    void requestPermissions(Context context, GrantedCallback granted, DeniedCallback denied, String... permissions);
}
