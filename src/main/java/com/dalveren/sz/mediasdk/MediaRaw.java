/*
 * Raw resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class MediaRaw {

    private MediaRaw() {
    }

    public static final int countDown = R.raw.mediasdk_count_down;
}
