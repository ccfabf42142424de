/*
 * Layout resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.mediautils;

import com.dalveren.sz.mediasdk.R;

public final class MediaUtilsLayouts {

    private MediaUtilsLayouts() {
    }

    public static final int mediaToastView = R.layout.media_sdk_media_toast_view;
}
