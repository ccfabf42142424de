/*
 * Drawable IDs used for the "success" and "failure" toast icons.
 */
package com.dalveren.addon.toast.impl;

public final class ToastIconResources {
    public static final int failureIcon = R.drawable.toast_icon_failure;
    public static final int successIcon = R.drawable.toast_icon_success;
}
