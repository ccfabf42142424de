/*
 * Dimen resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class MediaSdkDimens {

    private MediaSdkDimens() {
    }

    public static final int editTextHorizontalMargin = R.dimen.mediasdk_edit_text_horizontal_margin;
    public static final int editTextVerticalMargin = R.dimen.mediasdk_edit_text_vertical_margin;
    public static final int folderWindowOffsetX = R.dimen.mediasdk_folder_window_offset_x;
    public static final int folderWindowOffsetY = R.dimen.mediasdk_folder_window_offset_y;
    public static final int folder_window_offset_x = R.dimen.mediasdk_folder_window_offset_x;
    public static final int folder_window_offset_y = R.dimen.mediasdk_folder_window_offset_y;
    public static final int textEditHorizontalMargin = R.dimen.mediasdk_text_edit_horizontal_margin;
    public static final int textEditVerticalMargin = R.dimen.mediasdk_text_edit_vertical_margin;
}
