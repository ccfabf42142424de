/*
 * Id resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class MediaSdkIds {

    private MediaSdkIds() {
    }

    public static final int colorPickerContainer = R.id.colorPickerContainer;
    public static final int doneButton = R.id.doneButton;
    public static final int editText = R.id.editText;
    public static final int editTextContainer = R.id.editTextContainer;
    public static final int editTextRoot = R.id.editTextRoot;
    public static final int keyboardLayout = R.id.keyboardLayout;
}
