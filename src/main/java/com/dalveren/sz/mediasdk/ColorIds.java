/*
 * Color resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class ColorIds {

    private ColorIds() {
    }

    public static final int NAVIGATION_BAR = R.color.mediasdk_navigation_bar;
    public static final int audioWaveActive = R.color.mediasdk_audio_wave_active;
    public static final int colorAction = R.color.mediasdk_color_action;
    public static final int colorDetail = R.color.mediasdk_color_detail;
    public static final int frameColor = R.color.mediasdk_frame_color;
    public static final int highlightDefault = R.color.mediasdk_highlight_default;
    public static final int loading_text = R.color.mediasdk_loading_text;
    public static final int navigationBar = R.color.mediasdk_navigation_bar;
    public static final int navigation_bar_color = R.color.mediasdk_navigation_bar_color;
    public static final int subToolTextShadow = R.color.mediasdk_sub_tool_text_shadow;
    public static final int textBackground = R.color.mediasdk_text_background;
    public static final int textColor = R.color.mediasdk_text_color;
}
