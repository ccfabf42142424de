/*
 * Layout resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class Layouts {

    private Layouts() {
    }

    public static final int activity_media_preview = R.layout.media_sdk_activity_media_preview;
}
