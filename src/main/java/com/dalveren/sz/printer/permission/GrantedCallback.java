/*
 * Callback invoked when requested runtime permissions have been granted.
 */
package com.dalveren.sz.printer.permission;

public interface GrantedCallback {
    void onGranted();
}
