/*
 * Color resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class Colors {

    private Colors() {
    }

    public static final int confirm_text_disabled = R.color.mediasdk_confirm_text_disabled;
    public static final int confirm_text_enabled = R.color.mediasdk_confirm_text_enabled;
}
