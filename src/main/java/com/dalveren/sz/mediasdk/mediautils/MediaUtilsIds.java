/*
 * Id resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.mediautils;

import com.dalveren.sz.mediasdk.R;

public final class MediaUtilsIds {

    private MediaUtilsIds() {
    }

    public static final int toastContainer = R.id.toastContainer;
    public static final int toastIcon = R.id.toastIcon;
    public static final int toastText = R.id.toastText;
}
