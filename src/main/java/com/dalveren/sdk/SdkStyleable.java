package com.dalveren.sdk;

import com.dalveren.app.R;

/**
 * Styleable attribute sets read by the SDK's custom views.
 */
public final class SdkStyleable {
    public static final int[] DrawShadowFrameLayout = R.styleable.DrawShadowFrameLayout;
    public static final int DrawShadowFrameLayout_shadowDrawable = R.styleable.DrawShadowFrameLayout_shadowDrawable;
    public static final int DrawShadowFrameLayout_shadowVisible = R.styleable.DrawShadowFrameLayout_shadowVisible;

    private SdkStyleable() {
    }
}
