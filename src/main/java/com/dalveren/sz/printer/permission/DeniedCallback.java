/*
 * Callback invoked when requested runtime permissions are refused.
 */
package com.dalveren.sz.printer.permission;

public interface DeniedCallback {
    void onDenied();
}
