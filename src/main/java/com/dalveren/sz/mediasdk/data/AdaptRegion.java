/*
 * Where a media page lays out its parts on this screen, in pixels: the 9:16 preview (uiWidth x
 * uiHeight), the top margin that keeps controls clear of the status bar and notch, the function
 * area under the preview (functionBottomHeight) and the system navigation bar under that
 * (remainHeight). useStatusBar tells whether the preview starts below the status bar.
 */
package com.dalveren.sz.mediasdk.data;

public class AdaptRegion {
    private final int uiWidth;
    private final int uiHeight;
    private final int marginTop;
    private final int statusBarHeight;
    private final boolean useStatusBar;
    private final int functionBottomHeight;
    private final int remainHeight;

    public AdaptRegion(int uiWidth, int uiHeight, int marginTop, int statusBarHeight, boolean useStatusBar,
                       int functionBottomHeight, int remainHeight) {
        this.uiWidth = uiWidth;
        this.uiHeight = uiHeight;
        this.marginTop = marginTop;
        this.statusBarHeight = statusBarHeight;
        this.useStatusBar = useStatusBar;
        this.functionBottomHeight = functionBottomHeight;
        this.remainHeight = remainHeight;
    }

    public int getUiWidth() {
        return uiWidth;
    }

    public int getUiHeight() {
        return uiHeight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public boolean isUseStatusBar() {
        return useStatusBar;
    }

    public int getFunctionBottomHeight() {
        return functionBottomHeight;
    }

    /** True when the screen leaves room for a function area under the preview. */
    public boolean isUseFunctionBottom() {
        return functionBottomHeight > 0;
    }

    public int getRemainHeight() {
        return remainHeight;
    }
}
