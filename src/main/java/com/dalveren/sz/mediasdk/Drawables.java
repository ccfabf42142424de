/*
 * Drawable resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class Drawables {

    private Drawables() {
    }

    public static final int confirm_button_disabled = R.drawable.mediasdk_confirm_button_disabled;
    public static final int confirm_button_enabled = R.drawable.mediasdk_confirm_button_enabled;
}
